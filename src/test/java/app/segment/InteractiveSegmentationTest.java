/*
 * Checks the full path from a cloud-hosted segmentation model to a per-pixel mask. Each test
 * starts a signed-in fixture server in a temporary folder and registers the model on it.
 * ModelLoader then fetches the model and reports through its callback. The analyzer it hands back
 * turns a picture plus a tap map into masks, and stop() has to release the native engine
 * afterwards.
 */
package app.segment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;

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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.AppContextHolder;
import app.remote.NativeLoader;
import core.AppContext;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InteractiveSegmentationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The static context holder is pointed at the Robolectric application before the fixture
        // and the loader run, and it stays set for later tests.
        AppContextHolder.appContext = app;
        File dir = tmp.newFolder();
        server = CloudFixture.startSignedIn(dir);
        // The model is registered under this kit name with version "1" and a four-byte payload;
        // the load in the test is served from here.
        CloudFixture.addModel(dir, "interactiveseg-kit", "1", "seg.bin", new byte[] {2, 7, 1, 8});
    }

    @After
    public void tearDown() {
        // Each test gets its own server, and stopping it here keeps one test's server from
        // answering the next test.
        CloudFixture.stop(server);
    }

    @Test
    public void aTapOnAnImageLoadsTheEngineAndGivesBackTheTappedRegionsMask() throws Exception {
        // A copy-on-write list, so callbacks arriving off the test thread can append while
        // Waits.until polls it.
        List<Object> events = new CopyOnWriteArrayList<>();
        new ModelLoader(AppContext.getInstance()).loadModel(new ModelLoader.ModelLoadCallback() {
            @Override
            public void onLoaded(InteractiveSegAnalyzer analyser) {
                events.add(analyser);
            }

            @Override
            public void onError(String error) {
                events.add("error " + error);
            }

            @Override
            public void onDone() {
                events.add("done");
            }
        });
        // The cast below relies on onLoaded having added the analyzer first; if onError came
        // first, get(0) is a String and the cast throws ClassCastException.
        Waits.until(() -> events.contains("done"));
        InteractiveSegAnalyzer analyzer = (InteractiveSegAnalyzer) events.get(0);

        // a red square on white, tapped inside the square
        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        // The loop bounds are exclusive, so the red square covers x 2 to 4 and y 1 to 3 on the 8
        // by 6 picture.
        for (int y = 1; y < 4; y++) {
            for (int x = 2; x < 5; x++) {
                picture.setPixel(x, y, Color.RED);
            }
        }
        // The tap map holds one byte per pixel in row-major order, at index y * width + x.
        byte[] taps = new byte[8 * 6];
        // Index 2 * 8 + 3 = 19 marks the pixel at x 3, y 2, which lies inside the square.
        taps[2 * 8 + 3] = 1;
        SparseArray<MaskResult> masks = analyzer.analyseFrame(picture, taps);
        assertTrue(NativeLoader.LoaderHolder.instance.initialized);
        // A single tap yields exactly one mask, stored under key 0 of the SparseArray.
        assertEquals(1, masks.size());
        byte[] mask = masks.get(0).data;
        assertNotNull(mask);
        // The mask uses the same indexing: 1 * 8 + 2 is the square's top-left pixel (2, 1), and 3
        // * 8 + 4 is its bottom-right pixel (4, 3).
        assertEquals(1, mask[1 * 8 + 2]);
        assertEquals(1, mask[3 * 8 + 4]);
        // Index 0 and index 5 * 8 + 7 = 47 are the white corners of the picture, so they must stay
        // outside the region.
        assertEquals(0, mask[0]);
        assertEquals(0, mask[5 * 8 + 7]);

        // stop() must clear the native loader's initialized flag, which the analysis had set.
        analyzer.stop();
        assertFalse(NativeLoader.LoaderHolder.instance.initialized);
    }
}
