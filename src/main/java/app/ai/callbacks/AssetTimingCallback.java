/*
 * Decorates an AiCallback, forwarding each event to an optional delegate. On any error code it
 * also reports the time elapsed since startTime, together with the asset's u and m0 values, under
 * the fixed record id "20".
 */
package app.ai.callbacks;

import aicallback.AiCallback;
import app.analytics.HianalyticsUtil;

public final class AssetTimingCallback implements AiCallback {
    public final AiCallback delegate;
    public final com.huawei.hms.videoeditor.sdk.asset.d asset;
    public final long startTime;

    public AssetTimingCallback(com.huawei.hms.videoeditor.sdk.asset.d asset, AiCallback delegate, long startTime) {
        this.asset = asset;
        this.delegate = delegate;
        this.startTime = startTime;
    }

    @Override
    public final void onProgress(int progress) {
        if (delegate != null) {
            delegate.onProgress(progress);
        }
    }

    @Override
    public final void onSuccess() {
        if (delegate != null) {
            delegate.onSuccess();
        }
    }

    @Override
    public final void onError(int errorCode, String message) {
        if (delegate != null) {
            delegate.onError(errorCode, message);
        }

        // Elapsed milliseconds, taken after the delegate's onError returns.
        long duration = System.currentTimeMillis() - startTime;
        HianalyticsUtil.reportEvent(duration, asset.u, asset.m0, "20");
    }
}
