/*
 * Contract for a seekable, pausable playback source that hands out AudioPackage data for a given
 * range.
 */
package app.ai.callbacks;

import app.audio.AudioPackage;

public interface PlaybackController {
    void finish();

    void release();

    void prepare();

    void seek(final long position);

    void pause();

    boolean isActive();

    boolean isReady();

    AudioPackage fetchRange(final long start, final long end);
}
