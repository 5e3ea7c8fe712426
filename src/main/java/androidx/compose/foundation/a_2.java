/*
 * Sets the video-frames-played count on a PlaybackMetrics builder, passing the value through
 * unchanged.
 */
package androidx.compose.foundation;

import android.media.metrics.PlaybackMetrics;

public final class a_2 {
    public static void b(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesPlayed(value);
    }
}
