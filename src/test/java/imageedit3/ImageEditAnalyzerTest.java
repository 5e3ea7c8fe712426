/*
 * Runs an image edit end to end. A model is published on a signed-in local server, downloaded
 * through LocalModelManager, loaded into a FilterEngine by the success callback, and then used to
 * analyse one frame. Success goes through ModelLoadCallback and failure through
 * DownloadFailureHandler, and both report to the same listener, whose errors the test collects.
 * The frame is a small blue picture with one red spot marked in a mask, and the edit is expected
 * to return it all blue.
 */
package imageedit3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ai.imageedit.FilterEngine;
import ai.localmodel.LocalModelManager;
import ai.localmodel.RegionConfig;
import analytics.AppContextHolder;
import analyzer.FrameData;
import app.task2.CompletableTask;
import app.throttle.CheckThrottle;
import core.AppContext;
import imageedit2.ImageEditDetector;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ImageEditAnalyzerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        File dir = tmp.newFolder();
        server = CloudFixture.startSignedIn(dir);
        // The model is added under "imageedit", the same name the test's ModelKey asks for.
        CloudFixture.addModel(dir, "imageedit", "1", "imageedit.bin", new byte[] {1, 6, 1, 8});
        // the service framework on the device, which the detector's availability check asks for
        CloudFixture.installServiceFramework();
        // The throttle is a shared singleton, so its last check time is reset and the clock moved
        // four seconds on before each test.
        CheckThrottle.Holder.instance.lastCheckTime = 0;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
    }

    @After
    public void tearDown() {
        CloudFixture.stop(server);
    }

    @Test
    public void anImageGoesThroughTheAnalyzerToTheEngineAndTheEditedImageComesBack() throws Exception {
        // A concurrent list, because the wait below reads it while the callbacks may add to it.
        List<String> errors = new CopyOnWriteArrayList<>();
        FilterEngine engine = new FilterEngine();
        FilterEngine.ResultListener listener = new FilterEngine.ResultListener(engine, errors::add);
        // These static fields are set before the holder is built and the download is requested.
        AnalyzerCache.analyzerKey = new ModelKey("imageedit");
        AnalyzerCache.modelManager = LocalModelManager.getInstance();
        IdKey config = new IdKey();
        AnalyzerCache holder = new AnalyzerCache(AppContext.getInstance());
        CompletableTask task = AnalyzerCache.modelManager.downloadModel(AnalyzerCache.analyzerKey, new RegionConfig(), new LoaderFactory(listener));
        task.addOnSuccessListener(new ModelLoadCallback(listener, holder, config));
        task.addOnFailureListener(new DownloadFailureHandler(listener, holder, config));
        // The wait ends on a loaded analyzer or on any error, so a failed download stops it early
        // and its errors appear in the assertion message.
        Waits.until(() -> engine.analyzer != null || !errors.isEmpty());
        assertTrue(errors.toString(), errors.isEmpty());

        // a blue picture with a red spot, the spot marked for the edit
        Bitmap picture = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        picture.setPixel(2, 1, Color.RED);
        Bitmap mask = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        mask.setPixel(2, 1, Color.WHITE);
        // The detector takes the mask as its config. Every mask pixel but (2,1) is left at the
        // bitmap's zero fill, so only that pixel of the 6 by 4 picture is marked.
        ImageEditDetector.DetectorHolder.instance.config = new FrameSource(mask);

        SparseArray<ImageFrame> results = engine.analyzer.analyseFrame(new FrameData(picture));
        assertTrue(ImageEditDetector.DetectorHolder.instance.initialized);
        assertEquals(1, results.size());
        assertTrue(results.get(0).flag);
        Bitmap edited = results.get(0).bitmap;
        assertNotNull(edited);
        // The marked pixel, red before, now matches the blue around it, while an unmarked pixel
        // such as (0,0) stays blue.
        assertEquals(Color.BLUE, edited.getPixel(2, 1));
        assertEquals(Color.BLUE, edited.getPixel(0, 0));
    }
}
