/*
 * Keeps a video asset, a callback, a name and an index so that, once the step it listens to
 * succeeds, it can call the asset's u1 with the callback, name and index; progress and errors are
 * ignored.
 */
package app.ai.callbacks;

import aicallback.AiCallback;
import aicallback.ClipViewHolder;
import target.EditTarget;

public final class DeferredApplyCallback implements ClipViewHolder {
    public final com.huawei.hms.videoeditor.sdk.asset.c asset;
    public final AiCallback listener;
    public final String name;
    public final int index;

    /**
     * The EditTarget is stored as the AiCallback listener and becomes the first argument to u1.
     */
    public DeferredApplyCallback(com.huawei.hms.videoeditor.sdk.asset.c videoAsset, EditTarget target, String targetName, int targetIndex) {
        asset = videoAsset;
        listener = target;
        name = targetName;
        index = targetIndex;
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onError(int code, String message) {
    }

    @Override
    public final void onSuccess() {
        com.huawei.hms.videoeditor.sdk.asset.c videoAsset = this.asset;
        AiCallback callback = this.listener;
        String featureName = this.name;
        int laneId = this.index;
        videoAsset.u1(callback, featureName, laneId);
    }
}
