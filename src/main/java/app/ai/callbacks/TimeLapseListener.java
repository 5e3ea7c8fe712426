/*
 * Wraps a caller's listener for the time-lapse model download and forwards progress, success and
 * errors. Every forward tolerates a null listener.
 */
package app.ai.callbacks;

import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity$c;

import aicallback.AiCallback;
import stats.Analytics;

public final class TimeLapseListener implements AiCallback {
    public final HVEImageAsset asset;
    public final AiCallback listener;
    public final long startTime;

    public TimeLapseListener(HVEImageAsset asset, VideoClipsActivity$c listener, long startTime) {
        this.asset = asset;
        this.listener = listener;
        this.startTime = startTime;
    }

    @Override
    public void onProgress(int i) {
        if (this.listener != null) {
            this.listener.onProgress(i);
        }
    }

    @Override
    public void onError(int i, String str) {
        if (this.listener != null) {
            // Whatever code arrives, the caller sees 20120. The error report is always sent, with
            // the time elapsed since startTime and the asset's u, even when the listener is null.
            this.listener.onError(20120, str);
        }
        Analytics.report(System.currentTimeMillis() - this.startTime, this.asset.u, "AiTimeLapse_modelDownload", "20");
    }

    @Override
    public void onSuccess() {
        if (this.listener != null) {
            this.listener.onSuccess();
        }
    }
}
