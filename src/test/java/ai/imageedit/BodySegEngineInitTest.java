/*
 * Checks how EngineInitCallback routes the result of PrinoLiaLoader. On success, the loaded
 * analyzer lands on the given BodySegDecoder and the wrapped AiCallback hears onSuccess. Without
 * the model on the fixture, it hears error 20120 and the decoder keeps a null analyzer. load()
 * builds that callback chain, starts the loader and waits until the first event arrives.
 */
package ai.imageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import aicallback.AiCallback;
import analytics.AppContextHolder;
import app.ai.callbacks.AssetTimingCallback;
import core.AppContext;
import prinolia.AnalyzerOptions;
import prinolia.PrinoLiaLoader;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BodySegEngineInitTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;
    /**
     * dir is kept so that each test decides for itself whether the model is added.
     */
    private File dir;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        dir = tmp.newFolder();
        server = CloudFixture.startSignedIn(dir);
    }

    @After
    public void tearDown() {
        CloudFixture.stop(server);
    }

    private List<String> load(BodySegDecoder decoder) throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        // The video file is never created; only its path is used.
        c asset = new c(new File(tmp.getRoot(), "dance.mp4").getPath());
        asset.m0 = "AiBodySeg_Segmentation";
        AiCallback clipScreen = new AiCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onError(int code, String message) {
                events.add("error " + code);
            }
        };
        // The same start time goes to both AssetTimingCallback and EngineInitCallback.
        long start = System.currentTimeMillis();
        new PrinoLiaLoader(AppContext.getInstance()).loadModel(new AnalyzerOptions(2),
            new EngineInitCallback(decoder, new AssetTimingCallback(asset, clipScreen, start), start, "bodySeg"));
        // The wait ends on the first entry, and the tests then read the list either as a whole or
        // as element 0.
        Waits.until(() -> !events.isEmpty());
        return events;
    }

    @Test
    public void theLoadedEngineGoesToTheDecoderAndTheClipScreenHearsSuccess() throws Exception {
        CloudFixture.addModel(dir, "prinolia-kit", "1", "prinolia.bin", new byte[] {1, 1, 2, 3, 5, 8});
        BodySegDecoder decoder = new BodySegDecoder();
        // Exactly one entry, success, is expected, with no error before or after it.
        assertEquals("[success]", load(decoder).toString());
        assertNotNull(decoder.analyzer);
        decoder.stop();
    }

    @Test
    public void withoutTheModelTheClipScreenHearsTheEngineError() throws Exception {
        BodySegDecoder decoder = new BodySegDecoder();
        assertEquals("error 20120", load(decoder).get(0));
        assertNull(decoder.analyzer);
    }
}
