/*
 * Observes a list of labels and starts tracing them on the lane of the activity's current asset.
 * The lane is looked up among the editor's lanes by the asset's index s. The progress dialog is
 * shown if hidden. A Tracer built from the activity, handler, dialog, asset and labels is then
 * handed to the editor's c method.
 */
package app.editor.listeners;

import android.os.Handler;

import androidx.lifecycle.Observer;

import dialog.LoadingDialog;
import app.util3.Logger2;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import java.util.List;

public final class LaneAssetObserver implements Observer {
    public final VideoClipsActivity activity;
    public final LoadingDialog progressDialog;
    public final Handler handler;

    public LaneAssetObserver(VideoClipsActivity activity, LoadingDialog dialog,
                              Handler handler) {
        this.activity = activity;
        this.progressDialog = dialog;
        this.handler = handler;
    }

    @Override
    public void onChanged(Object value) {
        List labels = (List) value;
        HVEAsset currentAsset = activity.D.q;
        // With no current asset the change is ignored; a missing lane is only logged.
        if (currentAsset != null) {
            com.huawei.hms.videoeditor.sdk.lane.c videoLane =
                    (com.huawei.hms.videoeditor.sdk.lane.c) activity.n0.r().A().get(currentAsset.s);
            if (videoLane == null) {
                Logger2.error("VideoLane is null!");
            } else {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                Tracer tracer =
                        new Tracer(activity, handler, progressDialog, currentAsset, labels);

                Tracer tracer2 = tracer;
                HuaweiVideoEditor editor = activity.n0;
                // The call holds the editor's monitor, serialising it with other code that
                // synchronises on the same editor.
                synchronized (editor) {
                    editor.c(currentAsset.s, activity.A.S, tracer2);
                }
            }
        }

    }
}
