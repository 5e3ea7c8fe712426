/*
 * Robolectric test of interactive segmentation from start to end. The engine is initialised
 * against a signed-in cloud fixture holding a small model. A SegmentTask then segments one tap on
 * a small picture, and the result goes through SegmentResultCallback and the SegTaskOwner listener
 * chain to ObjectSegActivity. Events from the segmentation listener are collected so the test can
 * check that only readiness was reported.
 */
package ai.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.huawei.hms.videoeditor.cloud.CloudFixture;
import com.huawei.hms.videoeditor.cloud.CloudServer;
import com.huawei.hms.videoeditor.cloud.Waits;
import com.huawei.hms.videoeditor.ui.mediaeditor.ai.ObjectSegActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ai.detect.SegmentResultCallback;
import ai.detect.SegmentTask;
import analytics.AppContextHolder;
import segmentation.SegTaskOwner;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InteractiveSegmentationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        File dir = tmp.newFolder();
        server = CloudFixture.startSignedIn(dir);
        // Makes a four-byte seg.bin available under interactiveseg-kit version 1 before the engine
        // is initialised.
        CloudFixture.addModel(dir, "interactiveseg-kit", "1", "seg.bin", new byte[] {2, 7, 1, 8});
    }

    @After
    public void tearDown() {
        CloudFixture.stop(server);
    }

    @Test
    public void initializedEngineSegmentsATapAndTheMaskReachesTheScreen() throws Exception {
        InteractiveSegmentation segmentation = new InteractiveSegmentation();
        // A copy-on-write list, since listener callbacks may come from another thread while the
        // test reads it.
        List<Object> events = new CopyOnWriteArrayList<>();
        segmentation.initialize(new SegmentationListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(int retCode, String retMsg) {
                events.add("error " + retCode);
            }

            @Override
            public void onSuccess() {
                events.add("ready");
            }
        });
        // The first event decides the check: ready must come before any error.
        Waits.until(() -> !events.isEmpty());
        assertEquals("ready", events.get(0));
        assertNotNull(segmentation.engine.engine);

        // a red square on white, tapped inside the square
        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        for (int y = 1; y < 4; y++) {
            for (int x = 2; x < 5; x++) {
                picture.setPixel(x, y, Color.RED);
            }
        }
        // One byte per pixel, row by row: index 2 * 8 + 3 = 19 marks x 3, y 2, inside the red
        // square (x 2 to 4, y 1 to 3).
        byte[] taps = new byte[8 * 6];
        taps[2 * 8 + 3] = 1;
        ObjectSegActivity screen = Robolectric.buildActivity(ObjectSegActivity.class).setup().get();
        screen.y = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        screen.z = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        screen.s = new ImageView(screen);
        SegTaskOwner.SegListener.SegCallback screenCallback =
                new SegTaskOwner.SegListener.SegCallback(new SegTaskOwner.SegListener(new SegTaskOwner(screen)));

        new SegmentTask(segmentation.engine, picture, taps,
                new SegmentResultCallback(segmentation, screenCallback, System.currentTimeMillis(), "tap")).run();
        // The mask arrives asynchronously, so the test waits until the activity's A field is set.
        Waits.until(() -> screen.A != null);

        // A matches the 640 x 480 bitmaps set on the screen, not the 8 x 6 picture.
        assertEquals(640, screen.A.getWidth());
        assertEquals(480, screen.A.getHeight());
        // Still one event, so segmenting after initialisation reported no error.
        assertTrue(events.size() == 1);
    }
}
