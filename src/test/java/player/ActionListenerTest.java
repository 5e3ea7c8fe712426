/*
 * Checks ActionListener's onCancel on a VideoClipsActivity with a segmentation run in progress.
 * The run is expected to stop, the clip's AssetHolder to drop its engine, the dialog in activity.Y
 * to close, and a cancellation toast to appear. The clip, its holder and the run are linked by
 * hand, and the clip is made the view model's selected asset, the only path the test gives from
 * the activity to the run.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;

import com.huawei.hms.videoeditor.sdk.asset.c;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import ai.imageedit.BodySegDecoder;
import analytics.AppContextHolder;
import app.render3.AssetHolder;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ActionListenerTest {

    @Test
    public void cancellingSegmentationStopsTheRunAndClosesItsDialog() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        VideoClipsActivity activity = Robolectric.buildActivity(VideoClipsActivity.class).setup().get();
        BodySegDecoder run = new BodySegDecoder();
        c clip = new c("clip.mp4");
        AssetHolder effect = new AssetHolder(clip);
        effect.engine = run;
        clip.l0 = effect;
        activity.A = new EditPreviewViewModel();
        activity.A.selectedAsset = clip;
        activity.Y = new Dialog(activity);
        activity.Y.show();
        // The dialog is kept in a local because onCancel is expected to null activity.Y, and
        // isShowing must be checked on the dialog object itself.
        Dialog dialog = activity.Y;

        new ActionListener(activity, 0).onCancel();

        assertFalse(run.running);
        assertNull(effect.engine);
        assertFalse(dialog.isShowing());
        assertNull(activity.Y);
        assertEquals(activity.getString(com.huawei.hms.videoeditorkit.sdkdemo.R.string.segmentation_cancel),
            ShadowToast.getTextOfLatestToast());
    }
}
