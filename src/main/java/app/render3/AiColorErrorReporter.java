/*
 * Forwards an AI color task failure to a result callback and, for three error codes only, also
 * sends an analytics event with the time since construction and the asset's id.
 */
package app.render3;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import java.lang.ref.WeakReference;

import aitask.AiTask;
import ai.features.ResultCallback;
import stats.Analytics;

public final class AiColorErrorReporter implements AiTask.Callback {
    public final WeakReference<com.huawei.hms.videoeditor.sdk.asset.d> assetRef;
    public final ResultCallback listener;
    /**
     * Set once, so the reported cost runs from construction to the reportError call.
     */
    public final long startTimeMillis = System.currentTimeMillis();
    public String assetId;
    public final int mode;
    public final String taskId;
    public final String sourcePath;

    public AiColorErrorReporter(com.huawei.hms.videoeditor.sdk.asset.d asset,final ResultCallback listener,final int mode,final String taskId,final String path) {
        this.assetRef = new WeakReference<>(asset);
        this.listener = listener;
        HVEAsset visibleAsset = assetRef.get();
        // assetId stays null when a null asset is passed in.
        if (visibleAsset != null)  this.assetId = visibleAsset.u;
        this.taskId = taskId;
        this.sourcePath = path;
        this.mode = mode;
    }

    public void reportError(final int errorCode, final String errorMessage) {
        this.listener.onError(errorCode, errorMessage);
        long costTimeMillis = System.currentTimeMillis()-this.startTimeMillis;
        String errCode;
        // Only these three codes reach analytics, sent as their last two digits (20112 is sent as
        // "12"); the listener has already been told about every code.
        if (errorCode == 20101) {
            errCode = "01";
        } else if (errorCode == 20105) {
            errCode = "05";
        } else if (errorCode == 20112) {
            errCode = "12";
        } else {
            // other error codes are not reported
            return;
        }
        Analytics.report(costTimeMillis, this.assetId, "AiColor_Color", errCode);
    }
}
