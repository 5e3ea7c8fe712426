/*
 * Builds and caches beauty analyzers and prepares the shared native beauty engine for them. create
 * keys each analyzer by the context key and the options, finds the newest local model file, passes
 * the Android context to the bridge, then initializes the engine with the app bundle and the model
 * path. Any failure reaches the caller as IllegalArgumentException. toNativeParams copies the two
 * settings of a BeautyParams into the engine's parameter record and sets every other field to zero
 * or null.
 */
package beauty;

import android.content.Context;
import android.os.Bundle;

import analyzer.AnalyzerKey;
import core.AppContext;
import analyzer.BaseAnalyzer;
import beauty.ipc.BeautyExtras;
import beauty2.BeautyCreatorBridge;
import beauty2.BeautyManager;
import com.huawei.hms.videoeditor.ai.common.AIException;
import logutil.LogUtil;
import ai.localmodel.LocalModelManager;
import app.util3.Logger2;
import prinolia.AnalyzerOptions;

import java.io.IOException;
import java.util.HashMap;

public final class BeautyAnalyzer extends BaseAnalyzer<BeautyParams> {
    /**
     * Maps each AnalyzerKey to its analyzer. It is guarded by the class lock, because create is
     * static synchronized.
     */
    public static final HashMap analyzers = new HashMap();
    /**
     * Replaced on every create call, not only on the first.
     */
    public static ModelDescriptor modelKey;
    /**
     * Canonical path of the newest model file found by the latest create call. It stays empty
     * until a lookup succeeds.
     */
    public static String modelPath = "";
    public final AppContext config;

    public BeautyAnalyzer(AppContext appContext) {
        this.config = appContext;
    }

    public static synchronized BeautyAnalyzer create(AppContext appContext, AnalyzerOptions analyzerOptions) {
        Logger2.debug("create Enter!");
        String key = appContext.getKey();
        AnalyzerKey analyzerKey = new AnalyzerKey(key, analyzerOptions);
        HashMap hashMap = analyzers;
        // A cached analyzer is reused, but the engine below is still initialized again on every
        // call.
        BeautyAnalyzer beautyAnalyzer = (BeautyAnalyzer) hashMap.get(analyzerKey);
        if (beautyAnalyzer == null) {
            beautyAnalyzer = new BeautyAnalyzer(appContext);
            hashMap.put(analyzerKey, beautyAnalyzer);
        }
        modelKey = new ModelDescriptor("beauty-kit");
        LocalModelManager modelManager = LocalModelManager.getInstance();
        try {
            // An IOException from resolving the path, or an AIException, ends in the Missing model
            // error below.
            modelPath = modelManager.getRecentModelFile(modelKey).getCanonicalPath();
            BeautyManager beautyManager = BeautyManager.Holder.INSTANCE;
            Context context = appContext.context;
            synchronized (beautyManager) {
                BeautyCreatorBridge.Holder.INSTANCE.setContext(context);
            }
            // The bundle gets a service-name entry and is then wrapped together with the model
            // path for initialize.
            Bundle bundle = appContext.getBundle();
            bundle.putString("com.huawei.hms.client.service.name:video-editor-ai", "video-editor-ai-Beauty:1.8.0.300");
            // A negative result drops the cached analyzer and fails the call.
            if (beautyManager.initialize(new BeautyExtras(bundle, modelPath)) < 0) {
                Logger2.error("create|Initial failed.");
                hashMap.remove(analyzerKey);
                throw new IllegalArgumentException("Initial failed.");
            }
            return beautyAnalyzer;
        } catch (AIException | IOException e) {
            Logger2.error(LogUtil.newBuilder("create AIFenreNexAnalyzer error: ").append(e.getMessage()).toString());
            throw new IllegalArgumentException("Missing model.");
        }
    }

    /**
     * Example: kind 2 and strength 50 give level 2 and style 50, with every other field 0 or null.
     */
    public static beauty.ipc.BeautyParams toNativeParams(BeautyParams beautyParams) {
        beauty.ipc.BeautyParams nativeParams = new beauty.ipc.BeautyParams();
        nativeParams.mode = 0;
        nativeParams.level = beautyParams.kind;
        nativeParams.style = beautyParams.strength;
        nativeParams.smooth = 0.0f;
        nativeParams.whiten = 0.0f;
        nativeParams.ruddy = 0.0f;
        nativeParams.contrast = 0.0f;
        nativeParams.saturation = 0.0f;
        nativeParams.sharpen = 0.0f;
        nativeParams.shape = 0;
        nativeParams.mask = null;
        nativeParams.brightness = 0.0f;
        nativeParams.warmth = 0.0f;
        nativeParams.filterType = 0;
        nativeParams.quality = 0;
        return nativeParams;
    }
}
