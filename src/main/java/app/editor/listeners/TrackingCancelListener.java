package app.editor.listeners;

import android.content.DialogInterface;

import app.editor.EditorHolder;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditorkit.sdkdemo.R;
import toast.ToastUtils;
import videodetect.VideoDetector;

/**
 * Runs when the person-tracking dialog is cancelled: the detection stops at its next frame (the
 * tracked asset is the tracking panel's or one of the main lane's) and the user is told.
 */
public final class TrackingCancelListener implements DialogInterface.OnCancelListener {
    public final VideoClipsActivity activity;

    public TrackingCancelListener(VideoClipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.B != null) {
            stop(activity.B.r);
        }
        HVELane mainLane = EditorHolder.InstanceHolder.instance.getFirstLane();
        if (mainLane != null) {
            for (HVEAsset asset : mainLane.r) {
                stop(asset);
            }
        }
        ToastUtils.makeText(activity, 0, activity.getString(R.string.identify_interrupts));
        ToastUtils.show();
    }

    private static void stop(HVEAsset asset) {
        if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.c && ((com.huawei.hms.videoeditor.sdk.asset.c) asset).T0 != null) {
            VideoDetector detector = ((com.huawei.hms.videoeditor.sdk.asset.c) asset).T0.videoDetector;
            if (detector != null) {
                detector.enabled = false;
            }
        }
    }
}
