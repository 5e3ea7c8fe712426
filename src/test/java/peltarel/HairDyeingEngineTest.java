/*
 * Downloads the hair-dyeing model from a signed-in CloudFixture server through PeltaRelLoader,
 * runs one frame through the loaded PeltaRelAnalyzer, and then stops it. Loader callbacks record
 * events into a CopyOnWriteArrayList, and the test waits for "complete" before touching the
 * analyzer. The engine is reached through PeltaRelDelegateFactory's proxy to inspect what
 * analyseFrame passed it and whether stop released it.
 */
package peltarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;

import com.huawei.hms.videoeditor.ai.hairdyeing.PeltaRelCreator;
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
import analyzer.FrameData;
import app.peltarel.IRemotePeltaRelDelegate;
import core.AppContext;
import peltarel.delegate.PeltaRelDelegateFactory;
import peltarel.delegate.PeltaRelDetector;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HairDyeingEngineTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        File dir = tmp.newFolder();
        server = CloudFixture.startSignedIn(dir);
        // Puts a model "peltarel-app" at version "1" with file peltarel.bin on the server for
        // downloadModel to fetch.
        CloudFixture.addModel(dir, "peltarel-app", "1", "peltarel.bin", new byte[] {2, 7, 1, 8});
    }

    @After
    public void tearDown() {
        CloudFixture.stop(server);
    }

    @Test
    public void hairDyeEngineLoadsTakesAnImageAndAColourAndReleases() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        // A one-element array lets the anonymous callback hand the analyzer out, because a local
        // it captures must be effectively final.
        PeltaRelAnalyzer[] loaded = new PeltaRelAnalyzer[1];
        new PeltaRelLoader(AppContext.getInstance()).downloadModel(new PeltaRelLoader.LoadCallback() {
            @Override
            public void onLoaded(PeltaRelAnalyzer analyzer) {
                loaded[0] = analyzer;
                events.add("loaded");
            }

            @Override
            public void onComplete() {
                events.add("complete");
            }

            @Override
            public void onError(String errorMessage) {
                events.add("error " + errorMessage);
            }
        });
        // onLoaded is expected to run before onComplete, so loaded[0] is set once the wait ends.
        Waits.until(() -> events.contains("complete"));
        assertNotNull(loaded[0]);
        assertTrue(PeltaRelDetector.InstanceHolder.instance.initialized);

        Bitmap image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        Bitmap colour = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        colour.eraseColor(Color.RED);
        SparseArray<MaskResult> masks = loaded[0].analyseFrame(new FrameData(image), colour, Boolean.FALSE);
        // the engine stand-in finds no hair: no masks come back
        assertEquals(0, masks.size());
        // The cast goes through the binder Proxy's remote field to reach the in-process engine
        // object and read what it received.
        PeltaRelCreator.Delegate engine = (PeltaRelCreator.Delegate)
            ((IRemotePeltaRelDelegate.Stub.Proxy) PeltaRelDelegateFactory.InstanceHolder.instance.getDynamicDelegate()).remote;
        assertEquals(64, engine.lastFrame.width);
        assertEquals(48, engine.lastFrame.height);
        assertEquals(PeltaRelAnalyzer.folderPath, engine.params.label);
        assertEquals(1, engine.params.quality);

        // stop() is expected to clear both the detector's initialized flag and the engine's own.
        loaded[0].stop();
        assertFalse(PeltaRelDetector.InstanceHolder.instance.initialized);
        assertFalse(engine.initialized);
    }
}
