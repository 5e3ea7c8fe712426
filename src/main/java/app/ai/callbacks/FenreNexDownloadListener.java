/*
 * Relays the outcome of the face-mask model download to a clip view holder, which may be null.
 * onCompleted and onProgress both call onSuccess, so the holder can be told twice if both fire,
 * and state changes are ignored. Errors are forwarded with the fixed code 20120 and, when the
 * asset has an i0 entry, recorded with code "20" under the first entry's id.
 */
package app.ai.callbacks;

import aicallback.ClipViewHolder;
import app.editor.util.EditorUtils;
import app.util3.Logger2;
import app.callback2.TransferCallback;
import stats.Analytics;

public final class FenreNexDownloadListener implements TransferCallback {
    public final com.huawei.hms.videoeditor.sdk.asset.d asset;
    public final ClipViewHolder listener;
    public final long startTime;

    public FenreNexDownloadListener(com.huawei.hms.videoeditor.sdk.asset.d visibleAsset, ClipViewHolder clipViewHolder, long time) {
        asset = visibleAsset;
        listener = clipViewHolder;
        startTime = time;
    }

    @Override
    public final void onError(int code, String message) {
        Logger2.info("fenreNex onError:"+code+":"+message);
        ClipViewHolder clipViewHolder = this.listener;
        if (clipViewHolder != null) {
            clipViewHolder.onError(20120, message);
        }
        // Elapsed time is counted from startTime to the moment the error arrives.
        long elapsed = System.currentTimeMillis() - startTime;
        com.huawei.hms.videoeditor.sdk.asset.d visibleAsset = asset;
        if (!EditorUtils.isListEmpty(visibleAsset.i0)) {
            Analytics.report(elapsed, visibleAsset.i0.get(0).id, "faceMask_modelDownload", "20");
        }
    }

    @Override
    public final void onStateChanged(int state) {
    }

    @Override
    public final void onCompleted() {
        Logger2.info("fenreNex onDownloadSuccess");
        ClipViewHolder clipViewHolder = this.listener;
        if (clipViewHolder != null) {
            clipViewHolder.onSuccess();
        }
    }

    @Override
    public final void onProgress(int progress, long algorithmTime) {
        Logger2.info("fenreNex onSuccess");
        ClipViewHolder clipViewHolder = this.listener;
        if (clipViewHolder != null) {
            clipViewHolder.onSuccess();
        }
    }
}
