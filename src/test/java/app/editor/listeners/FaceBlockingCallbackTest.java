/*
 * Exercises FaceBlockingCallback on a VideoClipsActivity whose preview and face-blocking view
 * models and loading dialog are assigned by hand, against a signed-in CloudServer that offers a
 * "fenrenex" model. pictureAsset runs InitializeTask with a FenreNexDetector, then gives the same
 * detector to a picture asset holding one timeline range over a generated PNG. The callback is
 * then driven directly through onProgress, onSuccess and onError. The tests check the dialog's
 * progress text, the faces posted to C.o, the error code posted to A.L and the panel recorded by
 * MenuFragment.
 */
package app.editor.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.hms.videoeditor.cloud.CloudFixture;
import com.huawei.hms.videoeditor.cloud.CloudServer;
import com.huawei.hms.videoeditor.cloud.Waits;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.asset.c;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity$a;
import com.huawei.hms.videoeditor.ui.mediaeditor.blockface.FaceBlockingFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.blockface.FaceBlockingViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ai.imageedit.FenreNexDetector;
import analytics.AppContextHolder;
import app.ai.callbacks.InitializeTask;
import dialog.LoadingDialog;
import effect.TimelineRange;
import values.Label;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceBlockingCallbackTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;
    private VideoClipsActivity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        File dir = tmp.newFolder();
        server = CloudFixture.startSignedIn(dir);
        CloudFixture.addModel(dir, "fenrenex", "1", "fenrenex.bin", new byte[] {3, 1, 4, 1});
        CloudFixture.installServiceFramework();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        // FACE_DIR is fixed when the detector class first loads (in a shared sandbox, an earlier test's
        // files folder), while the engine writes its boxes under this test's: the one is made the other.
        File faceDir = new File(FenreNexDetector.FACE_DIR);
        File written = new File(app.getFilesDir(), FenreNexDetector.getRelativeFaceDir());
        // The link is made only when the two paths differ. It points the location the engine
        // writes to at FACE_DIR, so boxes written under this test's files folder are found where
        // the detector looks.
        if (!faceDir.getCanonicalPath().equals(written.getCanonicalPath())) {
            faceDir.mkdirs();
            written.getParentFile().mkdirs();
            Files.createSymbolicLink(written.toPath(), faceDir.toPath());
        }
        activity = Robolectric.buildActivity(VideoClipsActivity.class).setup().get();
        // Both view models and the dialog are assigned before any callback runs. The dialog is
        // shown so the tests can see the callback close it.
        activity.A = new EditPreviewViewModel();
        activity.C = new FaceBlockingViewModel();
        activity.j0 = new LoadingDialog(activity, "identifying");
        activity.j0.show();
    }

    @After
    public void tearDown() {
        CloudFixture.stop(server);
    }

    @Test
    public void bothStagesShareTheBarAndTheFacesFoundOpenTheBlockingPanel() throws Exception {
        // Two int arrays are passed for the picture, and the test expects two faces to be found in
        // it.
        HVEImageAsset picture = pictureAsset(CloudFixture.picture(tmp.getRoot(), "group.png", new int[] {4, 4, 12, 14}, new int[] {20, 6, 30, 16}));
        // 101 is the operate id the opened panel must carry in its arguments and in MenuFragment's
        // static field.
        FaceBlockingCallback callback = new FaceBlockingCallback(activity, new AtomicBoolean(), picture,
                System.currentTimeMillis(), 101);

        // the first stage fills the first tenth; reports under 20 are not shown
        callback.onProgress(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.j0.progressView.getText().toString());
        callback.onProgress(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5%", activity.j0.progressView.getText().toString());

        // Clears the static panel record so the wait below can only succeed on the panel this
        // callback opens.
        MenuFragment.shownPanel = null;
        callback.onSuccess();
        // the dialog closes on the main thread after the faces are posted; the panel opens on the worker
        Waits.until(() -> !activity.j0.isShowing() && MenuFragment.shownPanel != null);

        List<Label> faces = activity.C.o.getValue();
        assertEquals(2, faces.size());
        // No error code is posted when faces are found.
        assertNull(activity.A.L.getValue());
        // detection's progress runs on from the tenth to the whole bar
        assertEquals("100%", activity.j0.progressView.getText().toString());
        assertTrue(MenuFragment.shownPanel instanceof FaceBlockingFragment);
        assertEquals(101, MenuFragment.shownPanel.getArguments().getInt("operate_id"));
        assertEquals(101, MenuFragment.shownOperateId);
    }

    @Test
    public void noFaceOrAFailedFirstStageReportsTheErrorAndClosesTheDialog() throws Exception {
        // A picture made with no arrays, for which the callback is expected to post 20101 and
        // never set C.o.
        HVEImageAsset empty = pictureAsset(CloudFixture.picture(tmp.getRoot(), "empty.png"));
        new FaceBlockingCallback(activity, new AtomicBoolean(), empty, System.currentTimeMillis(), 101).onSuccess();
        Waits.until(() -> !activity.j0.isShowing());
        assertEquals(20101, (int) activity.A.L.getValue());
        assertNull(activity.C.o.getValue());

        activity.j0.show();
        // onError posts its work to the main thread, so the looper is idled before checking the
        // code and the dialog.
        new FaceBlockingCallback(activity, new AtomicBoolean(), empty, System.currentTimeMillis(), 101)
                .onError(20112, "model download failed");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20112, (int) activity.A.L.getValue());
        assertFalse(activity.j0.isShowing());
    }

    /** A picture asset with its face-privacy detector made through the model download the editor starts. */
    private HVEImageAsset pictureAsset(String path) throws Exception {
        HuaweiVideoEditor editor = new HuaweiVideoEditor();
        editor.t = "editor-13";
        FenreNexDetector detector = new FenreNexDetector(editor);
        c asset = new c(new File(tmp.getRoot(), "street.mp4").getPath());
        asset.h0 = detector;
        VideoClipsActivity$a clip = new VideoClipsActivity$a();
        // run executes on the test thread, but its outcome is read from the clip object, so the
        // helper waits until success or a non-zero error code appears.
        new InitializeTask(asset, clip, System.currentTimeMillis()).run();
        Waits.until(() -> clip.success || clip.errorCode != 0);
        assertTrue(clip.success);
        HVEImageAsset picture = new HVEImageAsset();
        picture.h0 = detector;
        // The picture holds a single timeline range over the generated file, and shares the
        // detector the initialisation used.
        picture.i0 = new ArrayList<>(Collections.singletonList(new TimelineRange(path, 0, 5000, 5000, null)));
        return picture;
    }
}
