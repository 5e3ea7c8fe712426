/*
 * Receives the result of a face-reenactment job and applies it to an image asset. Handling
 * continues only if the result path is non-empty and the asset's w1 returns true for it. It then
 * points the asset's first FaceReenactEffect at the asset's L0 value, or creates and attaches one
 * if none exists. Finally it notifies the listener and reports success with the elapsed time.
 * Progress and failures are forwarded to the listener, and failures are also reported; start and
 * cancel do nothing.
 */
package app.ai.callbacks;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.Iterator;

import aicallback.AiCallback;
import app.meltalix.MeltaLixCloudCallback;
import app.editor.util.EditorUtils;
import app.effect.FaceReenactEffect;
import ai.detect.ApiUsageEvent;
import ai.detect.AiResultEvent;
import app.cloud.ResponseHolder;
import app.util3.Logger2;
public final class FaceReenactCallback implements ResponseHolder {
    public final HVEImageAsset asset;
    public final AiCallback listener;
    public final long startTime;
    public final long reportStart;

    public FaceReenactCallback(HVEImageAsset asset, MeltaLixCloudCallback listener, long startTime, long reportStart) {
        this.asset = asset;
        this.listener = listener;
        this.startTime = startTime;
        this.reportStart = reportStart;
    }

    @Override
    public void onResult(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // If w1 returns false, handling ends with no effect change, no listener call and no
        // report.
        if (!this.asset.w1(path)) {
            return;
        }
        HVEImageAsset asset = this.asset;
        boolean found = false;
        Iterator<HVEEffect> iterator = asset.v.iterator();
        // Only the first FaceReenactEffect in the list is updated, because the loop breaks on the
        // first match.
        while (true) {
            if (iterator.hasNext()) {
                HVEEffect effect = iterator.next();
                if (effect instanceof FaceReenactEffect) {
                    ((FaceReenactEffect) effect).M("faceReenactPath", asset.L0);
                    found = true;
                    break;
                }
            } else {
                break;
            }
        }
        if (!found) {
            HVEEffect.a_2 faceReenact = new HVEEffect.a_2("faceReenact", "", "");
            HVEEffect effect = EditorUtils.createEffect(asset.D, faceReenact);
            // If the factory returns another effect type, nothing is attached, but success is
            // still signalled and reported below.
            if (effect instanceof FaceReenactEffect) {
                FaceReenactEffect reenactEffect = (FaceReenactEffect) effect;
                reenactEffect.M("faceReenactPath", asset.L0);
                asset.v.add(reenactEffect);
            }
        }
        listener.onSuccess();
        // The elapsed time is measured from the caller's startTime, while AiResultEvent is given
        // reportStart instead.
        long totalCost = System.currentTimeMillis() - startTime;
        com.huawei.hms.videoeditor.sdk.util.k_2.t(this.asset.u);
        String shapeSize = this.asset.G + "*" + this.asset.H;
        ApiUsageEvent.report(true, "AiHumanReenact_HumanReenact", 0, "", 1, totalCost);
        AiResultEvent.report(true, "AiHumanReenact_HumanReenact", this.reportStart);
        Logger2.logDebug("ai humanReenact coast：" + totalCost);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {
        listener.onProgress(progress);
    }

    /**
     * A failure produces no ApiUsageEvent entry; only the listener and AiResultEvent hear of
     * it.
     */
    @Override
    public void onError(int errorCode, String errorInfo) {
        listener.onError(errorCode, errorInfo);
        AiResultEvent.report(false, "AiHumanReenact_HumanReenact", this.reportStart);
    }

    @Override
    public void onCancel() {
    }
}
