/*
 * Runs interactive segmentation through a video range. setUp publishes a segmentation model on a
 * signed-in fixture. The test loads it through ModelLoader into a SegmentFrameDecoder, taps an
 * object on one picture, then decodes fake frames in which the object moves. The fake codec draws
 * each picture into an offscreen renderer whose pixel buffer the decoder reads. The per-time masks
 * are then read back from the decoder's static cache.
 */
package ai.imageedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hms.videoeditor.cloud.CloudFixture;
import com.huawei.hms.videoeditor.cloud.CloudServer;
import com.huawei.hms.videoeditor.cloud.Waits;
import com.huawei.hms.videoeditor.sdk.asset.c;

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

import analytics.AppContextHolder;
import app.remote.NativeLoader;
import app.segment.ModelLoader;
import core.AppContext;
import video.reverse.OffscreenRenderer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VideoSegmentationTest {
    /**
     * Frames, the tap map and each mask hold SIZE × SIZE = 262144 entries, one per pixel.
     */
    private static final int SIZE = 512;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        File dir = tmp.newFolder();
        server = CloudFixture.startSignedIn(dir);
        CloudFixture.addModel(dir, "interactiveseg-kit", "1", "seg.bin", new byte[] {2, 7, 1, 8});
    }

    @After
    public void tearDown() {
        CloudFixture.stop(server);
    }

    @Test
    public void aTappedObjectIsSegmentedThroughAVideoRangeAndEachFramesMaskIsReadBack() throws Exception {
        SegmentFrameDecoder decoder = new SegmentFrameDecoder();
        List<String> events = new CopyOnWriteArrayList<>();
        // The callback records "downloaded" or an error, and the test waits for the first of them
        // and expects only the download.
        new ModelLoader(AppContext.getInstance()).loadModel(new AiSegInitCallback(decoder, new c.a_2() {
            @Override
            public void onDownloadSuccess() {
                events.add("downloaded");
            }

            @Override
            public void onError(String message) {
                events.add("error " + message);
            }
        }, System.currentTimeMillis()));
        Waits.until(() -> !events.isEmpty());
        assertEquals(Arrays.asList("downloaded"), events);
        assertNotNull(decoder.segmenter);

        // the user taps the red object on the first frame
        byte[] taps = new byte[SIZE * SIZE];
        // Row 20, column 20 lies inside the red block, which covers rows 10–29 and columns 10–29
        // when x is 10.
        taps[20 * SIZE + 20] = 1;
        assertEquals(1, decoder.segmenter.analyseFrame(picture(10), taps).size());
        // Cleared so the list below holds only the decoding events.
        events.clear();

        File video = tmp.newFile("walk.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 1});
        decoder.videoPath = video.getPath();
        decoder.startSecond = 0;
        decoder.endSecond = 80;
        decoder.durationSecond = 80;
        decoder.frameRate = 25;
        OffscreenRenderer renderer = new OffscreenRenderer(SIZE, SIZE);
        renderer.setup();
        // the frames the codec draws: the object moves right by 10 pixels a frame
        ByteBuffer pixels = ByteBuffer.allocate(SIZE * SIZE * 4);
        // The picture's x is 10 + timeUs / 4000: 10 at 0, 20 at 40000, 30 at 80000.
        FakeVideo.Codec codec = new FakeVideo.Codec(renderer, pixels, timeUs -> picture(10 + (int) (timeUs / 4000)));
        // the video asset the range belongs to, with its decoder, as the editor keeps them
        c asset = new c(video.getPath());
        com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor editor = new com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor();
        asset.D = new java.lang.ref.WeakReference<>(editor);
        asset.U0 = decoder;
        // The fake extractor offers frames at 0, 40000, 80000 and 160000.
        decoder.decodeFrames(new FakeVideo.Extractor(0, 40000, 80000, 160000), codec, renderer, pixels,
            new app.ai.callbacks.SegmentationListener(asset, new aicallback.AiCallback() {
                @Override
                public void onProgress(int progress) {
                    events.add("progress " + progress);
                }

                @Override
                public void onSuccess() {
                    events.add("success");
                }

                @Override
                public void onError(int code, String message) {
                    events.add("error " + code);
                }
            }, System.currentTimeMillis()));
        // Two "progress 100" events come before success; the masks are applied and the decoder
        // released as the result is handed on.
        assertEquals(Arrays.asList("progress 0", "progress 50", "progress 100", "progress 100", "success"), events);
        // the masks are applied to the asset, and its decoder is stopped and let go
        assertTrue(asset.segmented);
        assertEquals(editor, asset.k1());
        assertEquals(null, asset.U0);
        assertFalse(NativeLoader.LoaderHolder.instance.initialized);

        // each frame's mask follows the object
        byte[] mask = SegmentFrameDecoder.getMask(40000, video.getPath());
        assertEquals(SIZE * SIZE, mask.length);
        // At 40000 the block covers columns 20–39, so column 30 is masked and column 10 is not.
        assertEquals(1, mask[20 * SIZE + 30]);
        assertEquals(0, mask[20 * SIZE + 10]);
        // At 80000 it covers columns 30–49, so column 40 is masked.
        assertEquals(1, SegmentFrameDecoder.getMask(80000, video.getPath())[20 * SIZE + 40]);
        // a time with no frame has no mask, and the frame past the range was not analysed
        assertArrayEquals(new byte[0], SegmentFrameDecoder.getMask(20000, video.getPath()));
        assertArrayEquals(new byte[0], SegmentFrameDecoder.getMask(160000, video.getPath()));
        // the range is marked as cached whole
        File maskDir = new File(SegmentFrameDecoder.cacheRootPath,
            app.util3.FileUtils.getFileKey(video, true));
        assertTrue(new File(maskDir, "080").isFile());

        // The renderer from setup is released here because the test owns it.
        renderer.release();
    }

    /** A white frame with a red 20 x 20 object whose left edge is at x. */
    private static Bitmap picture(int x) {
        // A white ARGB_8888 frame with red at rows 10–29 and columns x to x + 19.
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int row = 10; row < 30; row++) {
            for (int col = x; col < x + 20; col++) {
                bitmap.setPixel(col, row, Color.RED);
            }
        }
        return bitmap;
    }
}
