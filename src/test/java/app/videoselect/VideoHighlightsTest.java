/*
 * Checks the cloud-loaded highlights engine end to end. Each test starts a signed-in fixture
 * server, with or without the videoselection model, and loads it through ModelLoader into a
 * VideoSelection's engine. A fake screen callback records success and error codes. When the model
 * is present, the engine becomes ready and answers a remote detect query, and stopping it must
 * clear both the delegate and the ModelEngine initialized flags. When the model is absent, the
 * load ends in a single error and no engine.
 */
package app.videoselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.hms.videoeditor.ai.videoselection.VideoSelectionCreator;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ai.detect.VideoSelectionDownloadListener;
import ai.detect.VideoSelectionInitCallback;
import ai.features.VideoSelection;
import analytics.AppContextHolder;
import app.engine.ModelEngine;
import app.engine.VideoSelectionDelegate;
import app.ui.callbacks.HighlightsCallback;
import core.AppContext;
import videoselection.ipc.RemoteVideoSelectionDelegate;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VideoHighlightsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;
    /**
     * A copy-on-write list, so callback threads can append while Waits.until polls from the test
     * thread.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    /**
     * Progress is ignored; only success and the error code are recorded, so the assertions see the
     * final outcome alone.
     */
    private final HighlightsCallback screen = new HighlightsCallback() {
        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onError(int retCode, String retMsg) {
            events.add("error " + retCode);
        }

        @Override
        public void onSuccess() {
            events.add("success");
        }
    };

    /**
     * The context holder is set before the server starts. The model is only registered when
     * withModel is true, which lets the second test exercise the download failure.
     */
    private void startServer(boolean withModel) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        File dir = tmp.newFolder();
        server = CloudFixture.startSignedIn(dir);
        if (withModel) {
            // The version "1" given here is the suffix that the engine's label ends with later.
            CloudFixture.addModel(dir, "videoselection-kit", "1", "vs.bin", new byte[] {9, 8, 7});
        }
    }

    @After
    public void tearDown() {
        CloudFixture.stop(server);
    }

    @Test
    public void highlightsEngineLoadsAnswersQueriesAndIsReleased() throws Exception {
        startServer(true);
        VideoSelection selection = new VideoSelection();
        // The init callback gets the selection's engine holder, a start time and a download
        // listener that reports to the fake screen.
        new ModelLoader(AppContext.getInstance()).load(null, new VideoSelectionInitCallback(selection.engine,
            System.currentTimeMillis(), new VideoSelectionDownloadListener(screen)));
        // Both conditions are needed: success can be reported before the engine result is set, and
        // waiting on only one would race the other.
        Waits.until(() -> selection.engine.result != null && events.contains("success"));
        assertEquals(1, ModelEngine.getModelLevel());

        // The detect task is expected to return 0 after querying the loaded engine.
        assertEquals(0L, new RemoteDetectTask("highlights").call());
        // The delegate behind the singleton's proxy is reached through its remote field to inspect
        // which queries it received.
        VideoSelectionCreator.Delegate engine = (VideoSelectionCreator.Delegate)
            ((RemoteVideoSelectionDelegate.Stub.Proxy) VideoSelectionDelegate.SingletonHolder.instance.getDynamicDelegate()).remote;
        // A single query arrived for "highlights" with the value 3000 attached.
        assertEquals(Collections.singletonList("highlights@3000"), engine.queries);
        assertTrue(engine.initialized);
        // The label combines the kit name, the detected phone type and version "1".
        assertTrue(engine.params.label.endsWith("videoeditorkit-videoselection-kit-" + device.cpu.CpuTypeDetector.getPhoneType() + "-1"));

        // Stopping through the engine result must reset initialized on the delegate and on the
        // ModelEngine singleton.
        selection.engine.result.stop();
        assertFalse(engine.initialized);
        assertFalse(ModelEngine.SingletonHolder.instance.initialized);
    }

    @Test
    public void highlightsWithoutTheirModelReportTheDownloadError() throws Exception {
        startServer(false);
        VideoSelection selection = new VideoSelection();
        new ModelLoader(AppContext.getInstance()).load(null, new VideoSelectionInitCallback(selection.engine,
            System.currentTimeMillis(), new VideoSelectionDownloadListener(screen)));
        Waits.until(() -> !events.isEmpty());
        // The only event is error 20120, and the engine result was never set.
        assertEquals(Collections.singletonList("error 20120"), events);
        assertEquals(null, selection.engine.result);
    }
}
