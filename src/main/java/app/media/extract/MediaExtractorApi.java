package app.media.extract;

import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Common contract for the extractors returned by MediaExtractorFactory. setDataSource must succeed
 * before samples can be read. In HwMediaExtractor, calls made before that or after release do
 * nothing and return false, 0 or null.
 */
public interface MediaExtractorApi {
    /**
     * Advance the current data source to the next sample.
     */
    boolean advance();

    /**
     * Returns the current sample's presentation time in microseconds.
     */
    long getSampleTime();

    /**
     * Returns the number of tracks in the current data source.
     */
    int getTrackCount();

    /**
     * Retrieve the current encoded data sample from the source.
     */
    int readSampleData(ByteBuffer byteBuf);

    /**
     * Get the track format at the specified index.
     *
     * @param index track index
     * @return format, or null if unavailable.
     */
    MediaFormat getTrackFormat(int index);

    /**
     * Returns the current sample's flags.
     */
    int getSampleFlags();

    /**
     * Seek to the given time.
     *
     * @param us      Desired presentation time <code>in microseconds</code>.
     * @param seekDir Choose from  {@link MediaExtractor#SEEK_TO_PREVIOUS_SYNC},
     *                {@link MediaExtractor#SEEK_TO_NEXT_SYNC},
     *                {@link MediaExtractor#SEEK_TO_CLOSEST_SYNC}.
     */
    void seekTo(long us, int seekDir);

    /**
     * Releases the extractor if previously opened with setDataSource.
     */
    void release();

    /**
     * Select the track at the specified index.
     *
     * @param index track index
     */
    void selectTrack(int index);

    /**
     * Sets the data source as a file.
     *
     * @param path the path of the file.
     * @throws IOException Data source failed to setup
     */
    void setDataSource(String path) throws IOException;
}
