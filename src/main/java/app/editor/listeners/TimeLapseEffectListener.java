package app.editor.listeners;

import app.timelapse.dialog.TimeLapseConfirmDialog;

import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

/**
 * What the time-lapse remove dialog acts on when confirmed: the editor screen, the picture and the
 * effect's index.
 */
public final class TimeLapseEffectListener implements TimeLapseConfirmDialog.Listener {
    public final VideoClipsActivity activity;
    public final HVEImageAsset asset;
    public final int index;

    public TimeLapseEffectListener(VideoClipsActivity activity, HVEImageAsset asset, int index) {
        this.activity = activity;
        this.asset = asset;
        this.index = index;
    }
}
