/*
 * Receives the outcome of an AI color cloud job for one visible asset and forwards progress and
 * errors to the stored callback. On a result, it writes the origin path and the result path onto
 * the asset's first AiColorEffect, or creates and appends an aiColor effect when the list holds
 * none. It then hands the result to the editor and reports success statistics. The success
 * callback and the reporting run only when the result is non-empty and the editor reference still
 * resolves; otherwise onResult returns without notifying anyone.
 */
package app.ai.callbacks;

import android.text.TextUtils;

import aicallback.AiCallback;
import app.cloud.ResponseHolder;
import app.meltalix.MeltaLixCallback;
import logutil.LogUtil;
import ai.detect.ApiUsageEvent;
import ai.detect.AiResultEvent;
import app.util3.Logger2;
import app.effect.AiColorEffect;
import app.editor.util.EditorUtils;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.util.k_2;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class AiColorCloudListener implements ResponseHolder {
    public final com.huawei.hms.videoeditor.sdk.asset.d editAsset;
    public final AiCallback listener;
    public final long startTime;
    public final long loadTime;

    /**
     * The MeltaLixCallback is kept as the AiCallback listener. startTime is the wall-clock start
     * used for the elapsed time in onResult, and loadTime is passed unchanged to the result event.
     */
    public AiColorCloudListener(com.huawei.hms.videoeditor.sdk.asset.d asset, MeltaLixCallback callback, long time, long load) {
        editAsset = asset;
        listener = callback;
        startTime = time;
        loadTime = load;
    }

    @Override
    public final void onProgress(int progress) {
        Pattern pattern = Logger2.pattern;
        this.listener.onProgress(progress);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResult(String result) {
        LogUtil.logMessage("onAICloudSuccess filePath: ",result);
        com.huawei.hms.videoeditor.sdk.asset.d visibleAsset = editAsset;
        // The loop re-reads the editor's weak reference on each pass, so the reference is set
        // whichever branch ends the loop.
        Iterator iterator = visibleAsset.v.iterator();
        WeakReference<HuaweiVideoEditor> reference;
        while (true) {
            boolean hasNext = iterator.hasNext();
            reference = visibleAsset.D;
            if (!hasNext) {
                // Reached only after the whole list has been scanned without finding an
                // AiColorEffect; if the factory returns any other type, nothing is added.
                HVEEffect effect = EditorUtils.createEffect(reference, new HVEEffect.a_2("aiColor", "", ""));
                if (effect instanceof AiColorEffect) {
                    HVEEffect effect1 = (AiColorEffect) effect;
                    effect1.M("AIColorOriginPath", visibleAsset.u);
                    effect1.M("AIColorPath", result);
                    visibleAsset.v.add(effect);
                    visibleAsset.I();
                }
                break;
            }
            HVEEffect effect = (HVEEffect) iterator.next();
            if (effect instanceof AiColorEffect) {
                // An existing effect is updated in place at the first match, and I() is not
                // called, unlike the creation path above.
                HVEEffect effect1 = (AiColorEffect) effect;
                effect1.M("AIColorOriginPath", visibleAsset.u);
                effect1.M("AIColorPath", result);
                break;
            }
        }
        // The effect paths above are already written even when the result is empty or the editor
        // is gone; those cases only skip the editor update, the success callback and the
        // reporting.
        boolean isEmpty = TextUtils.isEmpty(result);
        int updated = 0;
        HuaweiVideoEditor editor = reference.get();
        if (!isEmpty && editor != null) {
            editor.r().u(visibleAsset.s).T(visibleAsset.r, result, false);
            updated = 1;
        }
        if (updated == 0) {
            return;
        }
        listener.onSuccess();
        // Elapsed is the wall-clock time since startTime, e.g. a start of 1000 ms and a finish at
        // 4500 ms gives 3500 ms, reported as the last argument below.
        long elapsed = System.currentTimeMillis() - startTime;
        k_2.t(visibleAsset.u);
        LogUtil.newBuilder("").append(visibleAsset.G).append("*").append(visibleAsset.H);
        ApiUsageEvent.report(true, "AiColor_Color", 0.0, "", 1.0, elapsed);
        AiResultEvent.report(true, "AiColor_Color", loadTime);
    }

    @Override
    public final void onError(int code, String message) {
        LogUtil.logMessage("onAICloudError: ",code);
        this.listener.onError(code, message);
        AiResultEvent.report(false, "AiColor_Color", this.loadTime);
    }
}
