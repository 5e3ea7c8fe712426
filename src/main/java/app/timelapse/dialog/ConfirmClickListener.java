/*
 * Handles the confirm button. If the dialog has a listener, it calls m1 on that listener's image
 * asset and G on its activity with the listener's index, logging the step. It then dismisses the
 * dialog.
 */
package app.timelapse.dialog;

import android.view.View;

import app.editor.listeners.TimeLapseEffectListener;
import app.util3.Logger2;

import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

/**
 * confirm dialog
 */
public final class ConfirmClickListener implements View.OnClickListener {

    public final TimeLapseConfirmDialog dialog;

    public ConfirmClickListener(TimeLapseConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        final TimeLapseConfirmDialog dialog = this.dialog;
        final TimeLapseConfirmDialog.Listener listener = dialog.listener;
        if (listener != null) {
            // the listener is expected to be a TimeLapseEffectListener
            TimeLapseEffectListener effectListener = (TimeLapseEffectListener) listener;
            VideoClipsActivity activity = effectListener.activity;
            HVEImageAsset asset = effectListener.asset;
            Logger2.info("enter removeTimeLapseEffect");
            // m1 runs on the asset before the activity is told the index, so G sees the asset
            // after the call.
            asset.m1();

            activity.G(effectListener.index);
        }
        // The dialog closes whether or not a listener was set.
        dialog.dismiss();
    }

}
