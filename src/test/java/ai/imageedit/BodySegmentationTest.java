/*
 * Segments a dark figure across a short scripted video range through BodySegDecoder, then checks
 * per-frame mask caching. The model is loaded first and the analyzer is stored on the decoder.
 * decodeFrames then pulls samples from FakeVideo.Extractor, has FakeVideo.Codec draw them into the
 * shared pixel buffer, and reports progress and statistics to a DecodeCallback. getMask reads
 * stored masks by time, video path and project id. A second decodeFrames over the same range must
 * reuse those masks instead of analysing again.
 */
package ai.imageedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hms.videoeditor.cloud.CloudFixture;
import com.huawei.hms.videoeditor.cloud.CloudServer;
import com.huawei.hms.videoeditor.cloud.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ai.prinolia.PrinoLiaEngine;
import analytics.AppContextHolder;
import core.AppContext;
import prinolia.AnalyzerOptions;
import prinolia.PrinoLiaAnalyzer;
import prinolia.PrinoLiaLoader;
import video.reverse.OffscreenRenderer;
import videodetect.DecodeCallback;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BodySegmentationTest {
    /**
     * This is the width and height of the renderer, of the drawn frames and of each mask, so a
     * mask has SIZE * SIZE entries.
     */
    private static final int SIZE = 480;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        File dir = tmp.newFolder();
        server = CloudFixture.startSignedIn(dir);
        CloudFixture.addModel(dir, "prinolia-kit", "1", "prinolia.bin", new byte[] {1, 1, 2, 3, 5, 8});
    }

    @After
    public void tearDown() {
        CloudFixture.stop(server);
    }

    @Test
    public void aPersonIsSegmentedThroughAVideoRangeAndACachedRangeIsNotAnalysedAgain() throws Exception {
        BodySegDecoder decoder = new BodySegDecoder();
        List<String> events = new CopyOnWriteArrayList<>();
        new PrinoLiaLoader(AppContext.getInstance()).loadModel(new AnalyzerOptions(2), new PrinoLiaLoader.LoadCallback() {
            @Override
            public void onLoaded(PrinoLiaAnalyzer analyzer) {
                decoder.analyzer = analyzer;
            }

            @Override
            public void onComplete() {
                events.add("complete");
            }

            @Override
            public void onError(String error) {
                events.add("error " + error);
            }
        });
        Waits.until(() -> !events.isEmpty());
        assertEquals(Arrays.asList("complete"), events);
        events.clear();

        // Only the path and the file key derived from it matter here; the frames themselves come
        // from FakeVideo.
        File video = tmp.newFile("dance.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 1});
        decoder.videoPath = video.getPath();
        decoder.projectId = "project-3";
        decoder.startTime = 0;
        decoder.endTime = 80;
        decoder.duration = 80;
        // The asserted frame count of 3, together with the empty mask at 160000, shows that only
        // the samples at 0, 40000 and 80000 fall inside this range.
        decoder.frameRate = 25;
        DecodeCallback callback = new DecodeCallback() {
            @Override
            public void onProgress(int progress) {
                events.add("progress " + progress);
            }

            @Override
            public void onStatistics(int frameCount, long analyseCostMs) {
                events.add("frames " + frameCount);
            }

            @Override
            public void onFail(String code, String message) {
                events.add("fail " + code);
            }
        };
        // setup() must run before decodeFrames, and the renderer is released only after both
        // passes.
        OffscreenRenderer renderer = new OffscreenRenderer(SIZE, SIZE);
        renderer.setup();
        // The buffer is heap-backed with 4 bytes per pixel. FakeVideo.Codec writes RGBA into its
        // backing array, and the same buffer is handed to decodeFrames.
        ByteBuffer pixels = ByteBuffer.allocate(SIZE * SIZE * 4);
        // a dark person on a light ground, stepping right by 10 pixels a frame
        BodySegDecoder.decodeFrames(decoder, new FakeVideo.Extractor(0, 40000, 80000, 160000),
            new FakeVideo.Codec(renderer, pixels, timeUs -> person(100 + (int) (timeUs / 4000))), renderer, pixels, callback);
        // The person's left edge is 100 + timeUs / 4000, so at 40000 it is 110 and covers columns
        // 110 to 129. Progress reads 0, 50 and 100, then 100 again for the sample past the range,
        // followed by three analysed frames.
        assertEquals(Arrays.asList("progress 0", "progress 50", "progress 100", "progress 100", "frames 3"), events);

        byte[] mask = BodySegDecoder.getMask(40000, video.getPath(), "project-3");
        assertEquals(SIZE * SIZE, mask.length);
        // Row 200 lies within the person's rows 150 to 269. At time 40000, column 115 is inside
        // the person, column 105 is to its left, and row 10 is above it.
        assertEquals(1, mask[200 * SIZE + 115]);
        assertEquals(0, mask[200 * SIZE + 105]);
        assertEquals(0, mask[10 * SIZE + 115]);
        // Neither the sample outside the range nor a different project id with the same video has
        // a mask, and both return an empty array.
        assertArrayEquals(new byte[0], BodySegDecoder.getMask(160000, video.getPath(), "project-3"));
        assertArrayEquals(new byte[0], BodySegDecoder.getMask(40000, video.getPath(), "project-4"));

        // the range again: each frame's mask is cached, so nothing is analysed
        events.clear();
        BodySegDecoder.decodeFrames(decoder, new FakeVideo.Extractor(0, 40000, 80000, 160000),
            new FakeVideo.Codec(renderer, pixels, timeUs -> person(0)), renderer, pixels, callback);
        // The second pass draws the person at x 0 and analyses no frame. The mask at 40000 still
        // has column 115 set, so it is the cached mask, not a new result.
        assertEquals(Arrays.asList("progress 0", "progress 50", "progress 100", "progress 100", "frames 0"), events);
        assertEquals(1, BodySegDecoder.getMask(40000, video.getPath(), "project-3")[200 * SIZE + 115]);

        renderer.release();
        decoder.stop();
        assertFalse(PrinoLiaEngine.InstanceHolder.INSTANCE.initialized);
        // The mask for the 80000 sample is stored as a file named 080, in a folder named from the
        // project id followed by the video's file key.
        assertTrue(new File(BodySegDecoder.CACHE_DIR, "project-3" + app.util3.FileUtils.getFileKey(video, true) + "/080").isFile());
    }

    /** A light frame with a dark 20 x 120 person whose left edge is at x. */
    private static Bitmap person(int x) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(220, 220, 210));
        // The figure covers rows 150 to 269 and columns x to x + 19. x + 19 must stay below SIZE,
        // or setPixel throws.
        for (int row = 150; row < 270; row++) {
            for (int col = x; col < x + 20; col++) {
                bitmap.setPixel(col, row, Color.rgb(40, 30, 30));
            }
        }
        return bitmap;
    }
}
