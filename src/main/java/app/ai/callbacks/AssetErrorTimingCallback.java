/*
 * Decorates an AiCallback so each event reaches an optional delegate. On error it also reports,
 * through HianalyticsUtil, the time elapsed since startTime together with the asset's u and m0
 * fields. Only codes 20101, 20112 and 20105 are reported, mapped to record ids "01", "12" and
 * "05". Any other code is forwarded but not reported.
 */
package app.ai.callbacks;

import aicallback.AiCallback;
import app.analytics.HianalyticsUtil;

public final class AssetErrorTimingCallback implements AiCallback {
    public final AiCallback delegate;
    public final com.huawei.hms.videoeditor.sdk.asset.d asset;
    public final long startTime;

    public AssetErrorTimingCallback(com.huawei.hms.videoeditor.sdk.asset.d asset, AiCallback delegate, long startTime) {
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

        // Measured after the delegate has already handled the error.
        long duration = System.currentTimeMillis() - startTime;
        String recordId;

        String assetId;
        String assetPath;

        if (errorCode == 20101) {
            assetId = asset.u;
            assetPath = asset.m0;
            recordId = "01";
        } else if (errorCode == 20112) {
            assetId = asset.u;
            assetPath = asset.m0;
            recordId = "12";
        } else {
            // This early return skips reporting for unlisted codes: for example, 20120 reaches the
            // delegate and nothing more.
            if (errorCode != 20105) {
                return;
            }

            assetId = asset.u;
            assetPath = asset.m0;
            recordId = "05";
        }

        HianalyticsUtil.reportEvent(duration, assetId, assetPath, recordId);
    }
}
