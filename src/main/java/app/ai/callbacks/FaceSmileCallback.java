/*
 * Applies a face-smile result path to an image asset, and does nothing at all when the path is
 * empty. Otherwise, the asset's first FaceSmileEffect gets the asset's current source path u as
 * its origin and the result as its smile path. If no such effect exists, a new one is created and
 * attached, the asset's u is switched to the result, and its type is set to IMAGE. Success is then
 * signalled to the listener and reported. Failures are forwarded to the listener and reported.
 */
package app.ai.callbacks;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.Iterator;

import aicallback.AiCallback;
import app.meltalix.MeltaLixCloudListener;
import app.editor.util.EditorUtils;
import app.effect.FaceSmileEffect;
import ai.detect.ApiUsageEvent;
import ai.detect.AiResultEvent;
import app.cloud.ResponseHolder;
import app.util3.Logger2;
public final class FaceSmileCallback implements ResponseHolder {
    public final HVEImageAsset asset;
    public final AiCallback listener;
    public final long startTime;
    public final long reportStart;

    public FaceSmileCallback(HVEImageAsset image, MeltaLixCloudListener listener, long startTime, long reportStart) {
        this.asset = image;
        this.listener = listener;
        this.startTime = startTime;
        this.reportStart = reportStart;
    }

    @Override
    public void onResult(String smilePath) {
        HVEImageAsset asset = this.asset;
        boolean handled = false;
        if (!TextUtils.isEmpty(smilePath)) {
            Iterator<HVEEffect> iterator = asset.v.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    HVEEffect next = iterator.next();
                    if (next instanceof FaceSmileEffect) {
                        // Only the first FaceSmileEffect found is updated, and in this branch the
                        // asset's own source path is left unchanged.
                        HVEEffect smileEffect = (FaceSmileEffect) next;
                        smileEffect.M("face_smile_origin_path", asset.u);
                        smileEffect.M("face_smile_path", smilePath);
                        handled = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            // The new effect must record asset.u as its origin before u is overwritten with
            // smilePath below, so this order has to be kept.
            if (!handled) {
                HVEEffect.a_2 smileEffectOptions = new HVEEffect.a_2("faceSmile", "", smilePath);
                HVEEffect createEffect = EditorUtils.createEffect(asset.D, smileEffectOptions);
                if (createEffect instanceof FaceSmileEffect) {
                    HVEEffect newSmileEffect = (FaceSmileEffect) createEffect;
                    newSmileEffect.M("face_smile_origin_path", asset.u);
                    newSmileEffect.M("face_smile_path", smilePath);
                    asset.v.add(createEffect);
                    asset.I();
                }
                // This runs even when createEffect did not return a FaceSmileEffect, so the
                // asset's source path switches to the result either way.
                if (!TextUtils.isEmpty(smilePath)) {
                    asset.u = smilePath;
                    asset.C0 = HVEImageAsset.a_2.IMAGE;
                    asset.S();
                    asset.R();
                }
                handled = true;
            }
        }
        // handled is false only when smilePath was empty, because both branches above set it to
        // true.
        if (!handled) {
            return;
        }
        listener.onSuccess();
        // The elapsed time since startTime goes to ApiUsageEvent, while AiResultEvent is
        // given reportStart.
        long costTime = System.currentTimeMillis() - this.startTime;
        com.huawei.hms.videoeditor.sdk.util.k_2.t(this.asset.u);
        String shapeSizeStr = this.asset.G + "*" + this.asset.H;
        ApiUsageEvent.report(true, "AiHumanSmile_HumanSmile", 0, "", 1, costTime);
        AiResultEvent.report(true, "AiHumanSmile_HumanSmile", this.reportStart);
        Logger2.logDebug("ai faceSmile coast：" + costTime);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {
        listener.onProgress(progress);
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        listener.onError(errorCode, errorInfo);
        AiResultEvent.report(false, "AiHumanSmile_HumanSmile", this.reportStart);
    }

    @Override
    public void onCancel() {
    }
}
