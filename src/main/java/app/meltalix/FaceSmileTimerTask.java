/*
 * A TimerTask that, on its first run while fragment.z() holds, marks fragment.J and posts an
 * InterruptUiRunnable to the activity's UI thread. If fragment.F is an image asset, it also stops
 * and clears that asset's QueryTask. Because MeltaLixCloudListener sets J on success or error, a
 * timer firing after such a report does nothing.
 */
package app.meltalix;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;

import ai.imageedit.QueryTask;

import app.util3.Logger2;

import app.video.InterruptUiRunnable;

import java.util.TimerTask;

public final class FaceSmileTimerTask extends TimerTask {
    public final AiFunFragment fragment;

    public FaceSmileTimerTask(AiFunFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Acts at most once per fragment. J is set before posting, and MeltaLixCloudListener also sets J,
     * so any later run returns at once.
     */
    @Override
    public final void run() {
        AiFunFragment fragment = this.fragment;

        if (!fragment.J) {
            // When z() is false the method returns without setting J, so a later run can still
            // act.
            if (!fragment.z()) {
                return;
            }

            fragment.J = true;
            // Only this runnable goes to the UI thread. The query stop below runs on the timer's
            // own thread.
            fragment.r.runOnUiThread(new InterruptUiRunnable(this, 5));
            if (fragment.F.getType() != null && fragment.F.getType() == HVEAsset.HVEAssetType.IMAGE) {
                HVEImageAsset imageAsset = (HVEImageAsset) fragment.F;
                Logger2.e("enter interruptFaceSmile");
                // Clearing M0 after stop means a second pass finds null and skips the stop.
                QueryTask queryTask = imageAsset.M0;
                if (queryTask != null) {
                    queryTask.stop();
                    imageAsset.M0 = null;
                }
            }
        }
    }
}
