/*
 * Checks the on-device beauty analyzer from start to end against a local catalogue server. With no
 * model, creation fails. Once the model is downloaded, creation succeeds and returns an equal
 * analyzer on a second call, parameters reach the engine through the remote delegate, and the
 * manager's release shuts everything down. Before each test, setUp signs in and registers a
 * four-byte model named beauty-kit. After each test, tearDown releases the manager singleton
 * before stopping the server, so no initialized state carries into the next test.
 */
package beauty2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.hms.videoeditor.ai.beauty.BeautyCreator;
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

import ai.localmodel.LocalModelManager;
import analytics.AppContextHolder;
import app.task2.CompletableTask;
import beauty.ModelDescriptor;
import beauty.BeautyAnalyzer;
import prinolia.AnalyzerOptions;
import beauty.ipc.RemoteBeautyDelegate;
import core.AppContext;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BeautyManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The holder is static, so each run points it at the fresh Robolectric application before
        // the fixture starts the server.
        AppContextHolder.appContext = app;
        File dir = tmp.newFolder();
        server = CloudFixture.startSignedIn(dir);
        // This only changes the catalogue and the server's files folder; nothing is downloaded, so
        // the device still has no model when the test begins.
        CloudFixture.addModel(dir, "beauty-kit", "1", "beauty.bin", new byte[] {4, 5, 6, 7});
    }

    @After
    public void tearDown() {
        // The manager is a singleton shared across tests. If it were left initialized, the next
        // test's check that it starts uninitialized would fail.
        BeautyManager.Holder.INSTANCE.release();
        CloudFixture.stop(server);
    }

    @Test
    public void beautyAnalyzerIsCreatedTakesParametersAndIsReleased() throws Exception {
        // no model on the device yet: the analyzer can't be made
        try {
            BeautyAnalyzer.create(AppContext.getInstance(), new AnalyzerOptions(0));
            // This line runs only if create did not throw. An AssertionError is not an
            // IllegalArgumentException, so it escapes the catch and fails the test.
            throw new AssertionError("created");
        } catch (IllegalArgumentException e) {
            assertEquals("Missing model.", e.getMessage());
        }
        BeautyManager manager = BeautyManager.Holder.INSTANCE;
        assertFalse(manager.initialized);

        ModelDescriptor model = new ModelDescriptor("beauty-kit");
        // The returned task is polled rather than given a callback; Waits.until pumps the main
        // looper until completed is true, or fails after 15 seconds.
        CompletableTask task = LocalModelManager.getInstance().downloadModel(model, null, null);
        Waits.until(() -> task.completed);
        String modelPath = LocalModelManager.getInstance().getRecentModelFile(model).getCanonicalPath();

        BeautyAnalyzer analyzer = BeautyAnalyzer.create(AppContext.getInstance(), new AnalyzerOptions(0));
        // A second create with equal options is expected to give an analyzer equal to the first,
        // while modelPath holds the canonical path of the downloaded file.
        assertEquals(analyzer, BeautyAnalyzer.create(AppContext.getInstance(), new AnalyzerOptions(0)));
        assertEquals(modelPath, BeautyAnalyzer.modelPath);
        assertTrue(manager.initialized);
        assertEquals(1, BeautyManager.getModelLevel());

        // The bridge singleton's dynamic delegate is cast down to the proxy type, so the test can
        // reach the engine object behind it and read what that engine received.
        RemoteBeautyDelegate delegate = (RemoteBeautyDelegate) BeautyCreatorBridge.Holder.INSTANCE.getDynamicDelegate();
        beauty.BeautyParams params = new beauty.BeautyParams();
        params.kind = 3;
        params.strength = 7;
        // submitParams is expected to return 0. The assertions below show that the engine then
        // holds kind 3 as its level and strength 7 as its style.
        assertEquals(0, delegate.submitParams(BeautyAnalyzer.toNativeParams(params)));
        BeautyCreator.Delegate engine = (BeautyCreator.Delegate)
            ((RemoteBeautyDelegate.RemoteBeautyDelegateStub.RemoteBeautyDelegateProxy) delegate).remote;
        assertEquals(modelPath, engine.extras.label);
        assertEquals(3, engine.params.level);
        assertEquals(7, engine.params.style);

        // After release, both the manager and the engine are expected to report not initialized.
        manager.release();
        assertFalse(manager.initialized);
        assertFalse(engine.initialized);
    }
}
