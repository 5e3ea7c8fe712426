/*
 * Drives the panel's cloud callbacks through QueryTask against a local CloudServer, with an
 * AiFunFragment hosted in a Robolectric VideoClipsActivity. setUp shows a loading dialog so that
 * each case can check whether the dialog was closed. Each case builds an input file and wraps it
 * in an image asset that is also set as the fragment's F. It then starts a task with a callback,
 * polls until a condition shows the outcome arrived, and idles the main looper so posted UI work
 * runs before the assertions. The time-out case wraps the smile callback to observe cancellation,
 * then checks that a second time-out after the task has ended changes nothing.
 */
package app.ai.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hms.videoeditor.cloud.CloudFixture;
import com.huawei.hms.videoeditor.cloud.CloudServer;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.Collections;

import javax.imageio.ImageIO;

import ai.imageedit.QueryTask;
import analytics.AppContextHolder;
import app.cloud.ResponseHolder;
import app.cloud.TaskConfig;
import app.effect.FaceReenactEffect;
import app.effect.FaceSmileEffect;
import app.meltalix.FaceSmileTimerTask;
import app.meltalix.MeltaLixCloudCallback;
import app.meltalix.MeltaLixCloudListener;
import dialog.LoadingDialog;

/**
 * Cloud AI, the AI-fun panel's side: a smile or reenact task run against the
 * replacement server hands its result to the panel's callback, which puts the effect on the picture
 * and tells the panel; an error code reaches the panel; the smile time-out stops the task.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiCloudCallbackTest {
    /**
     * Each test gets a fresh root for the server's data folder and the generated inputs, and JUnit
     * deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private CloudServer server;
    private AiFunFragment fragment;

    @Before
    public void setUp() throws IOException {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        CloudFixture.online();
        // The server keeps its files under the temporary root's "cloud" subfolder and is stopped
        // in tearDown.
        server = new CloudServer(tmp.newFolder("cloud"));
        server.start();
        VideoClipsActivity activity = Robolectric.buildActivity(VideoClipsActivity.class).setup().get();
        fragment = new AiFunFragment();
        // commitNow attaches the fragment at once, so it belongs to the activity before its dialog
        // H is assigned and shown.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.H = new LoadingDialog(activity);
        fragment.H.show();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes a 40 by 30 PNG whose grey level rises with x. Level l = x * 6 runs from 0 at x 0 to
     * 234 at x 39 and is copied into red, green and blue, so at x 10 every pixel is 0x3C3C3C.
     */
    private File picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                int l = x * 6;
                image.setRGB(x, y, (l << 16) | (l << 8) | l);
            }
        }
        File file = new File(tmp.getRoot(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    private HVEImageAsset asset(File file) {
        // The asset's editor reference is empty. Assigning it to the fragment's F means each
        // case's asset is the one the fragment holds when its callback runs.
        HVEImageAsset asset = new HVEImageAsset(new WeakReference<HuaweiVideoEditor>(null), file.getPath(), 3000, 40, 30);
        fragment.F = asset;
        return asset;
    }

    private static QueryTask task(File file, String feature) {
        // The feature string ("ai-smile" or "face-reenact") picks the service the server runs. The
        // cast to Object gives the "level" map the Object value type TaskConfig is handed.
        return new QueryTask(new TaskConfig(file.getPath(), feature, "key", Collections.singletonMap("level", (Object) 1)));
    }

    /** Runs the task to its end (the server's answers come on the task's threads), then the UI posts. */
    private void run(QueryTask task, ResponseHolder callback, java.util.function.BooleanSupplier ended)
        throws InterruptedException {
        // The callback is invoked from the task's threads, so the loop polls the end condition
        // every 20 ms for at most 20 s. A case that never ends falls through the deadline and
        // fails on its assertions instead of hanging.
        task.start(callback);
        long end = System.currentTimeMillis() + 20000;
        while (!ended.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The short pause after the condition holds lets the callback finish posting. Idling the
        // main looper then runs the posted dialog and toast work before the caller asserts.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first effect in v that is an instance of type, or null if there is none, so a
     * missing effect surfaces as a NullPointerException in the caller's stringParams lookup.
     */
    private static HVEEffect first(HVEImageAsset asset, Class<?> type) {
        for (HVEEffect effect : asset.v) {
            if (type.isInstance(effect)) {
                return effect;
            }
        }
        return null;
    }

    @Test
    public void smileAndReenactResultsGoOnThePictureAndTheErrorCodeReachesThePanel() throws Exception {
        // AI smile: the result becomes the picture's source, with a smile effect keeping the origin.
        File face = picture("smile.png");
        HVEImageAsset smiling = asset(face);
        long now = System.currentTimeMillis();
        FaceSmileCallback smile = new FaceSmileCallback(smiling, new MeltaLixCloudListener(fragment), now, now);
        // The smile run ends once the asset's source path u no longer equals the input file's
        // path.
        run(task(face, "ai-smile"), smile, () -> !smiling.u.equals(face.getPath()));
        HVEEffect smileEffect = first(smiling, FaceSmileEffect.class);
        assertEquals(face.getPath(), smileEffect.stringParams.get("face_smile_origin_path"));
        assertEquals(smiling.u, smileEffect.stringParams.get("face_smile_path"));
        // The new source is a real file under a content/aicloud/ folder, while the smile effect
        // keeps the original path as face_smile_origin_path.
        assertTrue(smiling.u.contains("content/aicloud/"));
        assertTrue(new File(smiling.u).isFile());
        assertTrue(fragment.J);
        assertTrue(fragment.resultShown);
        assertFalse(fragment.H.isShowing());
        assertEquals("Smile added", ShadowToast.getTextOfLatestToast());

        // Face reenact: the picture keeps its source; the effect points at the video made from it.
        fragment.H.show();
        File still = picture("face.png");
        HVEImageAsset reenacted = asset(still);
        // This case passes a MeltaLixCloudCallback to the callback rather than the
        // MeltaLixCloudListener used for smile.
        FaceReenactCallback reenact = new FaceReenactCallback(reenacted, new MeltaLixCloudCallback(fragment), now, now);
        // The reenact run ends when L0, the path of the generated video, is no longer empty.
        run(task(still, "face-reenact"), reenact, () -> !reenacted.L0.isEmpty());
        HVEEffect reenactEffect = first(reenacted, FaceReenactEffect.class);
        assertTrue(new File(reenacted.L0).isFile());
        assertEquals(reenacted.L0, reenactEffect.stringParams.get("faceReenactPath"));
        assertEquals(still.getPath(), reenacted.u);
        assertFalse(fragment.H.isShowing());
        assertEquals("Face animated", ShadowToast.getTextOfLatestToast());

        // A clip the smile service does not take: 20103 reaches the panel; the picture is untouched.
        fragment.H.show();
        // A .mp4 file of 3000 zero bytes, which the smile service refuses with code 20103.
        File clip = new File(tmp.getRoot(), "clip.mp4");
        Files.write(clip.toPath(), new byte[3000]);
        HVEImageAsset refused = asset(clip);
        run(task(clip, "ai-smile"), new FaceSmileCallback(refused, new MeltaLixCloudListener(fragment), now, now),
            () -> !fragment.H.isShowing() || ShadowToast.shownToastCount() > 2);
        assertEquals("The AI effect failed (20103). Please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.H.isShowing());
        // On error the asset gets no effect and keeps the clip's path as its source.
        assertTrue(refused.v.isEmpty());
        assertEquals(clip.getPath(), refused.u);
    }

    @Test
    public void smileTimeOutStopsTheRunningTaskOnce() throws Exception {
        File face = picture("late.png");
        HVEImageAsset asset = asset(face);
        QueryTask task = task(face, "ai-smile");
        // M0 holds the running task so the time-out has something to stop; the test expects it
        // cleared to null afterwards.
        asset.M0 = task;
        boolean[] cancelled = new boolean[1];
        long now = System.currentTimeMillis();
        FaceSmileCallback smile = new FaceSmileCallback(asset, new MeltaLixCloudListener(fragment), now, now);
        // Forwards every event to the smile callback except onCancel, which only sets a flag the
        // test thread waits on.
        task.start(new ResponseHolder() {
            @Override
            public void onStart() {
                smile.onStart();
            }

            @Override
            public void onProgress(int progress) {
                smile.onProgress(progress);
            }

            @Override
            public void onResult(String result) {
                smile.onResult(result);
            }

            @Override
            public void onError(int code, String message) {
                smile.onError(code, message);
            }

            @Override
            public void onCancel() {
                cancelled[0] = true;
            }
        });
        long end = System.currentTimeMillis() + 20000;
        // Waits up to 20 s for a task id, so the time-out fires on a task the server has already
        // accepted.
        while (task.taskId == null && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        // run is called directly on the test thread rather than scheduled through a timer.
        FaceSmileTimerTask timeOut = new FaceSmileTimerTask(fragment);
        timeOut.run();
        while (!cancelled[0] && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        assertTrue(fragment.J);
        assertNull(asset.M0);
        assertFalse(fragment.H.isShowing());
        assertEquals("The smile took too long and was stopped.", ShadowToast.getTextOfLatestToast());
        // Waits three result intervals so that any late result poll would already have landed; the
        // asset must still have no effect and its original path.
        Thread.sleep(3 * QueryTask.RESULT_INTERVAL);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(asset.v.isEmpty());
        assertEquals(face.getPath(), asset.u);

        // Once ended, a second time-out does nothing.
        int toasts = ShadowToast.shownToastCount();
        // M0 is put back so that a second time-out which acted would clear it again. An unchanged
        // M0 and toast count show the second call did nothing.
        asset.M0 = task;
        timeOut.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(task, asset.M0);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
