/*
 * Checks that a head segmentation can load its engine from a local model service, analyse one
 * picture and release everything. setUp points the app context at the test application and starts
 * a signed-in cloud fixture whose folder also holds a published model; tearDown stops it. The test
 * loads the model through PrinoLiaLoader, keeps the analyzer it receives in the segmentation's
 * holder, and waits for the complete callback. It then analyses a 64x48 bitmap with one point,
 * reads what the engine delegate received behind its IPC proxy, and expects releaseEngine to drop
 * the holder and deinitialise both engine and delegate.
 */
package prinolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;

import com.huawei.hms.videoeditor.cloud.CloudFixture;
import com.huawei.hms.videoeditor.cloud.CloudServer;
import com.huawei.hms.videoeditor.cloud.Waits;
import com.huawei.hms.videoeditor.prinolia.PrinoLiaCreator;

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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ai.features.HeadSegmentation;
import ai.prinolia.PrinoLiaDelegateFactory;
import ai.prinolia.PrinoLiaEngine;
import analytics.AppContextHolder;
import analyzer.FrameData;
import core.AppContext;
import prinolia.ipc.PrinoLiaDelegate;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HeadSegmentationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before anything else so later code that reads this holder finds the test
        // application.
        AppContextHolder.appContext = app;
        File dir = tmp.newFolder();
        server = CloudFixture.startSignedIn(dir);
        // Publishes model prinolia-kit, version 1, with one file prinolia.bin, into the same
        // folder the server was started on.
        CloudFixture.addModel(dir, "prinolia-kit", "1", "prinolia.bin", new byte[] {1, 1, 2, 3, 5, 8});
    }

    @After
    public void tearDown() {
        CloudFixture.stop(server);
    }

    @Test
    public void headSegmentationLoadsItsEngineSegmentsAPictureAndReleases() throws Exception {
        HeadSegmentation segmentation = new HeadSegmentation();
        // Copy-on-write because the callbacks may add events from another thread while Waits.until
        // reads the list.
        List<String> events = new CopyOnWriteArrayList<>();
        // The level passed in the options here is the one getModelLevel is expected to report
        // after loading.
        new PrinoLiaLoader(AppContext.getInstance()).loadModel(new AnalyzerOptions(1), new PrinoLiaLoader.LoadCallback() {
            @Override
            public void onLoaded(PrinoLiaAnalyzer analyzer) {
                segmentation.holder.analyzer = analyzer;
                events.add("loaded");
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
        Waits.until(() -> events.contains("complete"));
        // onLoaded must fire before onComplete, so loaded is first in the list.
        assertEquals("loaded", events.get(0));
        assertTrue(PrinoLiaEngine.InstanceHolder.INSTANCE.initialized);
        assertEquals(1, PrinoLiaEngine.getModelLevel());

        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        ArrayList<Point> points = new ArrayList<>();
        points.add(new Point(10, 12));
        SparseArray<ByteArrayKey> masks = segmentation.holder.analyzer.analyseFrame(new FrameData(picture), points);
        // the engine stand-in finds no head: the answer is an empty set of masks
        assertNotNull(masks);
        assertEquals(0, masks.size());
        // Reaches past the proxy to the in-process delegate object to read the last image and
        // options it was given.
        PrinoLiaCreator.Delegate engine = (PrinoLiaCreator.Delegate)
            ((PrinoLiaDelegate.Stub.Proxy) PrinoLiaDelegateFactory.InstanceHolder.INSTANCE.getDynamicDelegate()).remote;
        assertEquals(64, engine.lastImage.width);
        assertEquals(48, engine.lastImage.height);
        assertEquals(1, engine.lastImage.points.size());
        assertEquals(PrinoLiaAnalyzer.folderPath, engine.options.tag);

        segmentation.releaseEngine();
        assertNull(segmentation.holder);
        assertFalse(PrinoLiaEngine.InstanceHolder.INSTANCE.initialized);
        assertFalse(engine.initialized);
    }
}
