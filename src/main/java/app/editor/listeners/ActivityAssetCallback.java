/*
 * Bundles an operate type, an HVEAsset and the VideoClipsActivity into final fields of a
 * TrackingDialog.Callback, set once by the constructor; the shown code only stores them.
 */
package app.editor.listeners;

import app.tracking.TrackingDialog;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

public final class ActivityAssetCallback implements TrackingDialog.Callback {
    public final VideoClipsActivity activity;
    public final HVEAsset asset;
    public final int operateType;

    public ActivityAssetCallback(int operateType, HVEAsset asset,
                                 VideoClipsActivity activity) {
        this.activity = activity;
        this.asset = asset;
        this.operateType = operateType;
    }
}
