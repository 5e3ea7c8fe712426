/*
 * When the recognition dialog is cancelled, hands the asset to FaceBlockingViewModel.h, shows the
 * identify_interrupts message as a toast and sets the activity's j0 to null.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import toast.ToastUtils;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.blockface.FaceBlockingViewModel;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

public final class FaceBlockingCancelListener implements DialogInterface.OnCancelListener {
    public final VideoClipsActivity activity;
    public final HVEAsset asset;

    public FaceBlockingCancelListener(VideoClipsActivity activity, HVEAsset asset) {
        this.activity = activity;
        this.asset = asset;
    }

    @Override
    public void onCancel(DialogInterface d) {
        FaceBlockingViewModel.h(asset);
        ToastUtils.makeText(activity, 0, activity.getString(R.string.identify_interrupts));
        ToastUtils.show();
        activity.j0 = null;
    }
}
