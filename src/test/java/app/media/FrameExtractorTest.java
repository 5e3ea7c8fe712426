/*
 * Tests FrameExtractor on FakeVideo, an in-memory MediaExtractorApi: media info is filled from the
 * track format when the metadata read fails, key frame times are indexed and compared, and a
 * duration scan with nothing loaded reports -1. It also checks which extractor
 * MediaExtractorFactory picks for a file extension.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import app.media.extract.HwMediaExtractor;
import app.media.extract.MediaExtractorApi;
import app.media.extract.MediaExtractorFactory;

import com.huawei.hms.videoeditor.sdk.engine.extractor.HmcMediaExtractor;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class FrameExtractorTest {

    /** A 10 s 1920x1080 video track at 25 fps with a key frame every 2 s. */
    static final class FakeVideo implements MediaExtractorApi {
        /**
         * 250 samples 40000 us apart cover 0 to 9.96 s: 10 s at 25 fps.
         */
        final long[] frames = new long[250];
        /**
         * Cursor over frames; once it passes the last sample, getSampleTime and readSampleData
         * give -1.
         */
        int index;

        FakeVideo() {
            for (int i = 0; i < frames.length; i++) {
                frames[i] = i * 40_000L;
            }
        }

        static boolean isKey(long time) {
            // Key frames fall on multiples of 2 s: 0, 2, 4, 6 and 8 s, since 10 s is past the last
            // sample.
            return time % 2_000_000L == 0;
        }

        @Override public boolean advance() { index++; return index < frames.length; }
        @Override public long getSampleTime() { return index < frames.length ? frames[index] : -1; }
        @Override public int getTrackCount() { return 1; }
        @Override public int readSampleData(ByteBuffer byteBuf) { return index < frames.length ? 1 : -1; }
        @Override public MediaFormat getTrackFormat(int i) {
            MediaFormat format = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
            format.setLong("durationUs", 10_000_000L);
            format.setInteger("frame-rate", 25);
            format.setInteger("display-width", 2000);
            format.setInteger("display-height", 1000);
            return format;
        }
        /**
         * Flag 1 marks a key frame sample.
         */
        @Override public int getSampleFlags() { return isKey(getSampleTime()) ? 1 : 0; }
        @Override public void seekTo(long us, int mode) {
            // 0 previous, 1 next, 2 closest key frame
            long previous = Math.min(us / 2_000_000L * 2_000_000L, 8_000_000L);
            long next = (us + 1_999_999L) / 2_000_000L * 2_000_000L;
            long target = mode == 0 ? previous : mode == 1 ? next
                    : (us - previous <= next - us ? previous : next);
            // The key time maps back to its sample, 4000000 / 40000 = 100; a next of 10 s gives
            // 250, already past the end.
            index = (int) (target / 40_000L);
        }
        @Override public void release() { }
        @Override public void selectTrack(int i) { }
        @Override public void setDataSource(String path) { }
    }

    @Test
    public void mediaInfoAndKeyFrameIndexAndExtractorChoice() throws Exception {
        // the metadata cannot be read, so the track format fills in every field
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/movies/clip.mp4"), new IllegalArgumentException());
        FrameExtractor extractor = new FrameExtractor("/movies/clip.mp4", 0L);
        FakeVideo video = new FakeVideo();
        extractor.readFormat(video);
        MediaInfo info = extractor.getInfo();
        assertEquals("video/avc", info.getMimeType());
        assertEquals(1920, info.getWidth(0L));
        assertEquals(1080, info.getHeight());
        assertEquals(10_000L, info.getDurationMs());
        assertEquals(0, info.getRotation());
        // display 2000x1000 is fitted inside the coded size: 1920x960
        assertEquals(1920, info.displayWidth);
        assertEquals(960, info.displayHeight);

        // Starting at 0, loadIFrame lists all five key frame times in order.
        assertEquals(0, extractor.loadIFrame(0L, video));
        // The queue is read while holding frameTimes.lock.
        synchronized (extractor.frameTimes.lock) {
            assertEquals(Arrays.asList(0L, 2_000_000L, 4_000_000L, 6_000_000L, 8_000_000L),
                    new ArrayList<>(extractor.frameTimes.queue));
        }
        assertEquals(1, extractor.compareFrameTime(3_000_000L, 1_000_000L));
        assertEquals(0, extractor.compareFrameTime(5_000_000L, 5_000_000L));

        // .AVI in capitals still picks HmcMediaExtractor, so the extension is matched without
        // regard to case.
        assertTrue(MediaExtractorFactory.createExtractor("/movies/a.AVI") instanceof HmcMediaExtractor);
        assertTrue(MediaExtractorFactory.createExtractor("/movies/b.mts") instanceof HmcMediaExtractor);
        assertTrue(MediaExtractorFactory.createExtractor("/movies/c.mp4") instanceof HwMediaExtractor);
        // The dot here is in the folder name and the file has none, so it gets HwMediaExtractor
        // like .mp4.
        assertTrue(MediaExtractorFactory.createExtractor("/movies.d/noext") instanceof HwMediaExtractor);
    }

    @Test
    public void noKeyFrameAndNoDurationLeaveTheDurationUnknown() {
        // no path: nothing reads metadata or key frames, so the duration scan has no frame to start at
        FrameExtractor extractor = new FrameExtractor("", 0L);
        // The fake is never read before this scan, so no key frame has been indexed.
        extractor.scanDuration(new FakeVideo());
        assertEquals(-1L, extractor.getInfo().durationUs);
    }
}
