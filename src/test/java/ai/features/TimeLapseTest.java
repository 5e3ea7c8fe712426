/*
 * Drives the sky time-lapse feature end to end against a signed-in cloud fixture that holds one
 * model file. ModelLoader loads the model and hands back an analyzer, which is stored in a
 * TimeLapseEngineHolder. The holder then feeds TimeLapseDetectTask for sky detection, and its
 * session feeds SkyTimeLapseTask for encoding. The single test runs in a fixed order: load,
 * detect, encode with and without a callback, reject a wall photo, then stop the analyzer and
 * check that both engine flags are cleared. Session state such as frameCount carries over between
 * the encoding runs.
 */
package ai.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hms.videoeditor.ai.HVEAIApplication;
import com.huawei.hms.videoeditor.ai.alvelor.AlveLorCreator;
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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ai.detect.AlveLorCallback;
import ai.detect.SkyTimeLapseTask;
import ai.detect.TimeLapseEncoder;
import ai.detect.TimeLapseSession;
import alvelor.AlveLorDelegate;
import analytics.AppContextHolder;
import app.alvelor.AlveLorModule;
import app.alvelor.RemoteEngine;
import app.ui.callbacks.ActivityHolder;
import core.AppContext;
import timelapse.analyzer.AlveLorAnalyzer;
import timelapse.analyzer.ModelLoader;
import timelapse.analyzer.TimeLapseSetting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TimeLapseTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;

    /**
     * Each test gets a fresh temp folder as the fixture root, so the model added here is the only
     * one the loader can find.
     */
    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both holders are given the same application instance before any loader runs.
        AppContextHolder.appContext = app;
        HVEAIApplication.a = app;
        File dir = tmp.newFolder();
        server = CloudFixture.startSignedIn(dir);
        CloudFixture.addModel(dir, "alvelor-kit", "1", "alvelor.bin", new byte[] {3, 1, 4, 1, 5});
    }

    @After
    public void tearDown() {
        CloudFixture.stop(server);
    }

    @Test
    public void aPhotosSkyIsDetectedAndTheSkyPhotoBecomesAThreeSecondTimeLapse() throws Exception {
        TimeLapseEngineHolder holder = new TimeLapseEngineHolder();
        List<String> events = new CopyOnWriteArrayList<>();
        // The second setting argument is 30, the same frame rate the encoder reports later.
        // onError adds to events too, so the wait below ends on failure as well as on success, and
        // the assertion then shows the message.
        new ModelLoader(AppContext.getInstance()).loadModel(new TimeLapseSetting(0, 30, 0f, 0f, 0f, 0f),
            new ModelLoader.LoadCallback() {
                @Override
                public void onLoaded() {
                    events.add("loaded");
                }

                @Override
                public void onReady(AlveLorAnalyzer analyzer) {
                    // onReady stores the analyzer in the holder, not in events, so it does not end
                    // the wait by itself.
                    holder.analyzer.analyzer = analyzer;
                }

                @Override
                public void onError(String message) {
                    events.add("error " + message);
                }
            });
        // events is a CopyOnWriteArrayList because the callbacks can be added on another thread
        // while this one checks the list.
        Waits.until(() -> !events.isEmpty());
        assertEquals(Arrays.asList("loaded"), events);
        assertTrue(RemoteEngine.EngineHolder.INSTANCE.initialized);

        // detection: sky above a meadow is 1, sky above a lake 3, a grey wall 0
        List<Integer> kinds = new ArrayList<>();
        // A method reference turns List.add into the listener, so each detection appends its kind
        // in call order.
        TimeLapseListener listener = kinds::add;
        // Each photo is 40 x 32 with a blue top half. Per the assertion below, a green bottom
        // gives kind 1, a blue bottom gives 3, and two grey halves give 0.
        new TimeLapseDetectTask(holder, photo(Color.rgb(60, 120, 230), Color.rgb(40, 160, 40)), 0L, listener::onDetected).run();
        new TimeLapseDetectTask(holder, photo(Color.rgb(60, 120, 230), Color.rgb(30, 80, 200)), 0L, listener::onDetected).run();
        new TimeLapseDetectTask(holder, photo(Color.GRAY, Color.DKGRAY), 0L, listener::onDetected).run();
        assertEquals(Arrays.asList(1, 3, 0), kinds);
        // a photo that can't be read is reported, not detected
        new TimeLapseDetectTask(holder, new File(tmp.getRoot(), "missing.png").getPath(), 0L, listener::onDetected).run();
        // The missing file adds no entry, so the size stays at the three earlier kinds, and run()
        // returns without throwing.
        assertEquals(3, kinds.size());

        // the time-lapse: 90 frames at 30 a second, each drawn into the encoder's surface
        TimeLapseSession session = holder.analyzer;
        // running and encoder are set directly on the session that the analyzer was stored in,
        // before the task runs.
        session.running = true;
        session.encoder = new TimeLapseEncoder(new File(tmp.getRoot(), "sky.mp4").getPath());
        List<String> progress = new CopyOnWriteArrayList<>();
        // Records progress values and outcomes in one list so that their order can be asserted.
        ActivityHolder home = new ActivityHolder(null) {
            @Override
            public void onProgress(int percent) {
                progress.add(String.valueOf(percent));
            }

            @Override
            public void onSuccess(Object result) {
                progress.add("success " + result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                progress.add("error " + errorCode);
            }
        };
        Bitmap sky = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        sky.eraseColor(Color.rgb(60, 120, 230));
        // run() is called directly on this thread, so every callback has fired before the
        // assertions below.
        new SkyTimeLapseTask(session, sky, 0L, new AlveLorCallback(home, 0L, "task-1"), "sky").run();
        // The list holds exactly 90 entries, which is 90 frames at 30 a second, or three seconds.
        // Index 45 reports 50 and the last index, 89, reports 98, so no entry reaches 100.
        assertEquals(90, progress.size());
        assertEquals("0", progress.get(0));
        assertEquals("50", progress.get(45));
        assertEquals("98", progress.get(89));
        assertEquals(90, session.frameCount);
        assertEquals(30, session.encoder.frameRate);
        assertFalse(session.firstFrame);
        // The engine's frame counter is reached through the module's dynamic delegate proxy. Its
        // value of 90 shows that every frame reached that engine.
        AlveLorCreator.Delegate engine = (AlveLorCreator.Delegate) ((AlveLorDelegate.Stub.Proxy)
            AlveLorModule.ModuleHolder.INSTANCE.getDynamicDelegate()).remote;
        assertEquals(90, engine.frames);

        // with no callback the time-lapse still runs through its frames
        session.encoder = new TimeLapseEncoder(new File(tmp.getRoot(), "quiet.mp4").getPath());
        // With a null callback, frameCount rises from 90 to 180. The counter is therefore
        // cumulative on the session, and encoding does not need a callback.
        new SkyTimeLapseTask(session, sky, 0L, null, "quiet").run();
        assertEquals(180, session.frameCount);

        // a photo with neither sky nor water makes no time-lapse
        progress.clear();
        Bitmap wall = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        wall.eraseColor(Color.GRAY);
        session.encoder = new TimeLapseEncoder(new File(tmp.getRoot(), "wall.mp4").getPath());
        // The grey wall yields a single error entry and no progress entries.
        new SkyTimeLapseTask(session, wall, 0L, new AlveLorCallback(home, 0L, "task-2"), "wall").run();
        assertEquals(Arrays.asList("error 20101"), progress);

        // Stopping the analyzer clears the initialized flag of both the engine holder and the
        // delegate engine.
        holder.analyzer.analyzer.stop();
        assertFalse(RemoteEngine.EngineHolder.INSTANCE.initialized);
        assertFalse(engine.initialized);
    }

    /** A 40 x 32 photo: its top half in one colour, its bottom half in another. */
    private String photo(int top, int bottom) throws Exception {
        // Rows 0 to 15 get the top colour and rows 16 to 31 get the bottom colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 32, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 40; x++) {
                bitmap.setPixel(x, y, y < 16 ? top : bottom);
            }
        }
        // The photo is written as a PNG at quality 100 into a new temp file, so each call returns
        // a distinct path.
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
