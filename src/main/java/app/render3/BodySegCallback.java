/*
 * Receives the outcome of a body-segmentation decode run and turns it into editor state and usage
 * reports. On failure it forwards error 20101 to the listener, stops and clears the holder's
 * decoder engine, and reports a failed result. On completion (onStatistics) it builds a "bodySeg"
 * effect, puts it in place of any BODY_SEG effects already in the asset's effect list or appends
 * it, then reports success plus per-item timings. onProgress only relays the value to the
 * listener. Each engine is nulled right after stop, so a later cleanup of the same holder skips
 * it.
 */
package app.render3;

import analytics.AppContextHolder;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import ai.imageedit.BodySegDecoder;
import aicallback.AiCallback;
import app.ai.callbacks.AssetErrorTimingCallback;
import app.editor.util.EditorUtils;
import app.effect.BodySegEffect;
import sdk.SdkInfo;
import videodetect.DecodeCallback;
import logutil.LogUtil;
import ai.detect.ApiUsageEvent;
import ai.detect.AiResultEvent;
import app.util3.Logger2;
import app.util3.DecimalMath;

import java.lang.ref.WeakReference;
import java.util.List;

public final class BodySegCallback implements DecodeCallback {
    public final AssetHolder holder;
    public final AiCallback listener;
    public final long startTime;

    public BodySegCallback(AssetHolder assetHolder, AssetErrorTimingCallback assetErrorTimingCallback, long startTime) {
        this.holder = assetHolder;
        this.listener = assetErrorTimingCallback;
        this.startTime = startTime;
    }

    @Override
    public final void onFail(String str, String str2) {
        AiCallback progressListener = this.listener;
        if (progressListener != null) {
            progressListener.onError(20101, str2);
        }
        AssetHolder assetHolder = this.holder;
        BodySegDecoder engine = assetHolder.engine;
        if (engine != null) {
            engine.stop();
            assetHolder.engine = null;
        }
        AiResultEvent.report(false, assetHolder.reportKey, this.startTime);
    }

    @Override
    public final void onProgress(int i) {
        AiCallback progressListener = this.listener;
        if (progressListener != null) {
            progressListener.onProgress(i);
        }
    }

    @Override
    public final void onStatistics(int i, long algorithmCostTime) {
        // The effect is only built when the asset's k1() is non-null; otherwise control goes
        // straight to the success reporting below, so the listener gets onSuccess either way.
        if (this.holder.asset.k1() != null) {
            com.huawei.hms.videoeditor.sdk.asset.d asset = this.holder.asset;
            Logger2.info("enter appendBodySegEffectImpl");
            // The effect is built from the holder stored on the asset (l0), which need not be
            // this.holder; its asset path (u) becomes the effect's third constructor argument.
            AssetHolder bodySegHolder = asset.l0;
            if (bodySegHolder != null) {
                WeakReference<HuaweiVideoEditor> editorReference = asset.D;
                String assetPath = asset.u;
                List effects = asset.v;
                String version = new SdkInfo().version;
                com.huawei.hms.videoeditor.sdk.util.k_2.e(AppContextHolder.appContext, "bodySegEffect", version);
                HVEEffect effect = EditorUtils.createEffect(editorReference, new HVEEffect.a_2("bodySeg", "", bodySegHolder.asset.u));
                if (effect == null) {
                    Logger2.error("BodySegEffect failed");
                } else {
                    boolean isBodySegEffect = effect instanceof BodySegEffect;
                    if (isBodySegEffect) {
                        BodySegEffect bodySegEffect = (BodySegEffect) effect;
                        bodySegEffect.assetPath = assetPath;
                        // isValidPath records whether the lookup on the path returned anything, so
                        // a null result marks the path invalid without failing the effect.
                        bodySegEffect.isValidPath = com.huawei.hms.videoeditor.sdk.util.a_2.h(assetPath) != null;
                        effect.M("segType", bodySegHolder.segType);
                    }
                    effect.r(bodySegHolder.asset.o);
                    // Replace any existing body segmentation effect
                    boolean replaced = false;
                    // Every BODY_SEG entry is overwritten, not only the first, so a list with two
                    // such entries ends with the new effect in both slots; set keeps the indices
                    // stable during the loop.
                    for (int index = 0; index < effects.size(); index++) {
                        if (((HVEEffect) effects.get(index)).t == HVEEffect.HVEEffectType.BODY_SEG) {
                            effects.set(index, effect);
                            replaced = true;
                            bodySegHolder.asset.I();
                        }
                    }
                    // Appended only when no BODY_SEG entry existed.
                    if (!replaced) {
                        effects.add(effect);
                    }
                    bodySegHolder.asset.I();
                    // The editor is weakly held; if it has been collected, the refresh call is
                    // skipped.
                    if (editorReference != null) {
                        HuaweiVideoEditor editor = editorReference.get();
                        if (editor != null) {
                            editor.A(editor.r().s);
                        }
                    }
                    if (isBodySegEffect) {
                        ((BodySegEffect) effect).engine = bodySegHolder.engine;
                    }
                    BodySegDecoder holderEngine = bodySegHolder.engine;
                    if (holderEngine != null) {
                        holderEngine.stop();
                        bodySegHolder.engine = null;
                    }
                }
            }
        }
        AiCallback progressListener = this.listener;
        if (progressListener != null) {
            progressListener.onSuccess();
        }
        // Total elapsed time runs from construction to now and includes the effect setup above,
        // while algorithmCostTime is supplied by the caller.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        Logger2.info("bodySeg algorithm cost time: " + algorithmCostTime);
        LogUtil.logCost(currentTimeMillis, new StringBuilder().append("bodySeg cost time: "));
        // A zero count becomes 1 so the averages below never divide by zero; with i = 0 and
        // algorithmCostTime = 900 the reported average is 900 and the count 1.
        if (i == 0) {
            i = 1;
        }
        float count = i;
        float algorithmAverage = DecimalMath.divideFloatScaled(algorithmCostTime, count, 1);
        float totalAverage = DecimalMath.divideFloatScaled(currentTimeMillis, count, 1);
        // Each float is converted through its decimal string so the reported double keeps the
        // float's printed value, e.g. 333.3f becomes 333.3 rather than the widened
        // 333.29998779296875.
        ApiUsageEvent.report(true, this.holder.reportKey, Double.parseDouble(String.valueOf(algorithmAverage)), "", i, Double.parseDouble(String.valueOf(totalAverage)));
        AiResultEvent.report(true, this.holder.reportKey, this.startTime);
        // Stops this.holder's engine after reporting; if l0 is this same holder, its engine was
        // already nulled above and this is skipped.
        BodySegDecoder engine = this.holder.engine;
        if (engine != null) {
            engine.stop();
            this.holder.engine = null;
        }
    }
}
