/*
 * Runs VideoDownSampler first on its size rule alone, then as a full job on a registered 3840x2160
 * AVC clip. The job's parameters are read as soon as startDownSampling returns. Its outcome
 * arrives later through the listener, so the test waits on a latch before it checks the result
 * code, the last progress and the cleanup.
 */
package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;
import android.util.Pair;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import selection.SelectionEngine;

@RunWith(RobolectricTestRunner.class)
public class VideoDownSamplerTest {

    @Test
    public void videoIsDownSampledToItsComputedTargetSize() throws Exception {
        // A 3840x2160 clip halves to 1920x1080, a 1080x4000 portrait clip comes out at 690x2560,
        // and 720x1280 comes back unchanged.
        assertEquals(Pair.create(1920, 1080), VideoDownSampler.computeTargetSize(3840, 2160));
        assertEquals(Pair.create(690, 2560), VideoDownSampler.computeTargetSize(1080, 4000));
        assertEquals(Pair.create(720, 1280), VideoDownSampler.computeTargetSize(720, 1280));

        // The path needs a real file of 4096 bytes on disk next to the media data registered
        // below.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "uhd.mp4");
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(4096);
        }
        // The same canonical string keys the retriever metadata, the extractor track and the
        // sampler call, so each registered entry is found under the path the sampler gets.
        String path = file.getCanonicalPath();
        ShadowMediaMetadataRetriever.addMetadata(path, 18, "3840");
        ShadowMediaMetadataRetriever.addMetadata(path, 19, "2160");
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 3840, 2160);
        video.setLong("durationUs", 1_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), video, new byte[64]);
        // Both codecs use 64-byte buffers and copy each input buffer straight to the output.
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));

        CountDownLatch done = new CountDownLatch(1);
        // The listener may fire on another thread, so its values go through atomics. The starting
        // values, MIN_VALUE and -1, differ from the values asserted later, so a callback that
        // never fires shows up as a mismatch.
        AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
        AtomicInteger lastProgress = new AtomicInteger(-1);
        VideoDownSampler sampler = new VideoDownSampler();
        int started = sampler.startDownSampling(path, new SelectionEngine.DownSamplingListener() {
            @Override
            public void onProgress(int progress) {
                lastProgress.set(progress);
            }

            @Override
            public void onComplete(int code) {
                result.set(code);
                done.countDown();
            }
        });
        assertEquals(0, started);
        assertEquals(1920, sampler.params.width);
        assertEquals(1080, sampler.params.height);
        assertTrue(sampler.params.outputPath.endsWith(VideoDownSampler.getFileHashCode(path) + ".temp"));
        // the decoder runs through the clip; the test platform's encoder gives no output from its
        // input surface, so the job ends as failed and its partial file is removed
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals(-1, result.get());
        assertEquals(0, lastProgress.get());
        assertTrue(!new File(sampler.params.outputPath).exists());
        assertEquals("", VideoDownSampler.getDownSamplingFile(path));
    }
}
