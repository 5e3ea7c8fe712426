/*
 * Checks how HomeActivityCallback reports an AI task's progress, success and error through the
 * activity's loading dialog. The test places a LoadingDialog in the activity's x field and shows
 * it, and each callback then acts on that dialog. Success closes the dialog and opens
 * ViewFileActivity on the output path. An error closes it and shows a toast, but only while the
 * activity is not finishing.
 */
package app.ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.videoeditor.HomeActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.ai.ViewFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import dialog.LoadingDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeActivityCallbackTest {
    @Test
    public void progressShowsInTheDialogAndTheResultOpensTheFileView() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The callback works on whichever dialog the x field holds, so it is set and shown before
        // the callback is created.
        activity.x = new LoadingDialog(activity);
        activity.x.show();
        HomeActivityCallback callback = new HomeActivityCallback(activity, "/missing/source.mp4");

        // A progress of 40 shows up as "40%" in the dialog's progress view, after the main looper
        // is idled.
        callback.onProgress(40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40%", activity.x.progressView.getText().toString());

        // The source path passed to the constructor does not exist on disk; that is what the later
        // flag assertion depends on.
        callback.onSuccess("/out/result.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        // Success must dismiss the dialog before starting ViewFileActivity with the output path.
        assertFalse(activity.x.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewFileActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/out/result.mp4", started.getStringExtra("path"));
        // The source could not be probed.
        assertFalse(started.getBooleanExtra("flag", true));
    }

    @Test
    public void anErrorClosesTheDialogAndTellsTheUserUnlessTheScreenIsGone() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.x = new LoadingDialog(activity);
        activity.x.show();
        // The numeric code and message are not shown to the user; the toast uses the generic
        // ai_exception string instead.
        new HomeActivityCallback(activity, "a.mp4").onError(20101, "no sky or water");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.x.isShowing());
        assertEquals(activity.getString(com.huawei.hms.videoeditorkit.sdkdemo.R.string.ai_exception), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // After finish() the same error still runs, but no toast may appear.
        activity.finish();
        new HomeActivityCallback(activity, "a.mp4").onError(20101, "no sky or water");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }
}
