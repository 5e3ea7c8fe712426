/*
 * Runs time-lapse analysis of frames through a shared remote engine and returns the results
 * indexed by position. create resolves the local model file path into the static modelPath, caches
 * one analyzer per context key and setting, and initializes the engine. analyseFrame requires that
 * path, initializes the engine on demand, sends the frame bitmap with a TimeLapseConfig, and maps
 * each TimeLapseResult into a SegmentResult. stop destroys the engine and clears its initialized
 * flag. analyseFrame and stop hold the engine's lock while they read or change that flag.
 */
package timelapse.analyzer;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.SparseArray;

import com.huawei.hms.videoeditor.ai.common.AIException;

import analyzer.AnalyzerKey;
import core.AppContext;
import analyzer.BaseAnalyzer;
import analyzer.FrameData;
import app.alvelor.AlveLorModule;
import app.alvelor.RemoteEngine;
import alvelor.ImageDataParcel;
import alvelor.AlveLorDelegate;
import alvelor.TimeLapseConfig;
import alvelor.TimeLapseResult;
import ai.localmodel.LocalModelManager;
import app.util3.Logger2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AlveLorAnalyzer extends BaseAnalyzer<SegmentResult> {
    /**
     * Shared by all instances and rewritten by each create call; analyseFrame refuses to run while
     * it is empty.
     */
    public static String modelPath = "";
    public static ModelId modelId;
    /**
     * Maps an AnalyzerKey built from the context key and setting to its analyzer, so create
     * returns the cached instance for a matching key.
     */
    public static final HashMap cache = new HashMap();
    public final AppContext settings;
    public final TimeLapseSetting options;

    public AlveLorAnalyzer(AppContext appContext, TimeLapseSetting setting) {
        this.settings = appContext;
        this.options = setting;
    }

    public static synchronized AlveLorAnalyzer create(AppContext appContext, TimeLapseSetting setting) {
        AlveLorAnalyzer result;
        synchronized (AlveLorAnalyzer.class) {
            Logger2.debug("create|Enter!");
            AnalyzerKey key = new AnalyzerKey(appContext.getKey(), setting);
            AlveLorAnalyzer analyzer = (AlveLorAnalyzer) cache.get(key);
            modelId = new ModelId("alvelor-kit");
            LocalModelManager localModelManager = LocalModelManager.getInstance();
            try {
                // The path is resolved before the cache is touched, so a missing model throws
                // before any new analyzer is stored.
                modelPath = localModelManager.getRecentModelFile(modelId).getCanonicalPath();
                if (analyzer == null) {
                    analyzer = new AlveLorAnalyzer(appContext, setting);
                    cache.put(key, analyzer);
                }
                RemoteEngine engine = RemoteEngine.EngineHolder.INSTANCE;
                Context context = appContext.context;
                // The module context is set under the engine's lock, the same lock that
                // analyseFrame and stop hold.
                synchronized (engine) {
                    AlveLorModule.ModuleHolder.INSTANCE.setContext(context);
                }
                Bundle bundle = appContext.getBundle();
                bundle.putString("com.huawei.hms.client.service.name:video-editor-ai", "video-editor-ai-AlveLor:1.9.0.300");
                // A negative status is only logged: create still returns the analyzer and leaves
                // the engine's initialized flag unchanged, so analyseFrame tries initialization
                // again.
                if (engine.initialize(new TimeLapseConfig(bundle, setting.mode, setting.speed, setting.angle, setting.width, setting.height, setting.quality, null, null, modelPath)) < 0) {
                    Logger2.error("create|Initial failed.");
                }
                result = analyzer;
            } catch (AIException | IOException e) {
                Logger2.error("create AIAlveLorAnalyzer error: " + e.getMessage());
                // AIException and IOException from the model lookup both surface as
                // IllegalArgumentException, with the same message that analyseFrame uses.
                throw new IllegalArgumentException("Missing model.");
            }
        }
        return result;
    }

    public final SparseArray analyseFrame(FrameData frameData, ArrayList arrayList, ArrayList arrayList2, Boolean bool) {
        Logger2.debug("analyseFrame|Enter!");
        if (TextUtils.isEmpty(modelPath)) {
            Logger2.error("asyncAnalyseFrame|model is null!");
            throw new IllegalArgumentException("Missing model.");
        }
        frameData.prepareBitmap();
        frameData.prepareBuffer();
        Bundle bundle = settings.getBundle();
        bundle.putString("com.huawei.hms.client.service.name:video-editor-ai", "video-editor-ai-AlveLor:1.9.0.300");
        // Unlike the config built in create, this one also carries the two lists passed by the
        // caller.
        TimeLapseConfig config = new TimeLapseConfig(bundle, options.mode, options.speed, options.angle, options.width, options.height, options.quality, arrayList, arrayList2, modelPath);
        RemoteEngine aiClient = RemoteEngine.EngineHolder.INSTANCE;
        Context context = settings.context;
        ImageDataParcel dataCompat = new ImageDataParcel();
        // With no bitmap, enabled keeps its constructed value; bool is applied only when there is
        // an image to send.
        if (frameData.bitmap == null) {
            dataCompat.image = null;
        } else {
            dataCompat.image = frameData.bitmap;
            dataCompat.enabled = bool;
        }
        List results;
        synchronized (aiClient) {
            // Initialization is retried on each call until it returns a non-negative status, and
            // only then is the flag set to true.
            if (!aiClient.initialized && aiClient.initialize(config) >= 0) {
                aiClient.initialized = true;
            }
            if (!aiClient.initialized) {
                Logger2.error("detectFromRemote|is not initialed, return!");
                results = new ArrayList<>();
            } else {
                // A null delegate, a delegate of another type, or an exception from process each
                // yield an empty list rather than an error.
                IInterface creator = AlveLorModule.ModuleHolder.INSTANCE.getDynamicDelegate();
                if (creator == null) {
                    Logger2.error("detectFromRemote|delegate is null, return!");
                    results = new ArrayList<>();
                } else {
                    try {
                        if (creator instanceof AlveLorDelegate) {
                            results = ((AlveLorDelegate) creator).process(dataCompat, config);
                        } else {
                            results = new ArrayList();
                        }
                    } catch (Exception e) {
                        Logger2.error("detectFromRemote|has exception: " + e);
                        results = new ArrayList<>();
                    }
                }
            }
        }

        List arrayList4 = new ArrayList();
        if (results == null) {
            Logger2.warn("convert|result is null!");
            arrayList4 = new ArrayList();
        } else {
            // Fields map by position: width, height, offsetX, offsetY and quality become left,
            // top, right, bottom and label, and the three images become mask, image and overlay.
            for (int i = 0; i < results.size(); i++) {
                arrayList4.add(new SegmentResult(
                        ((TimeLapseResult) results.get(i)).width,
                        ((TimeLapseResult) results.get(i)).height,
                        ((TimeLapseResult) results.get(i)).offsetX,
                        ((TimeLapseResult) results.get(i)).offsetY,
                        ((TimeLapseResult) results.get(i)).quality,
                        ((TimeLapseResult) results.get(i)).leftImage,
                        ((TimeLapseResult) results.get(i)).middleImage,
                        ((TimeLapseResult) results.get(i)).rightImage,
                        ((TimeLapseResult) results.get(i)).floatPoints));
            }
        }
        // An empty result is only logged, and the caller receives an empty SparseArray.
        if (arrayList4.isEmpty()) {
            Logger2.error("analyseFrame|results is empty!");
        }
        // Keys are list positions, so two results become entries 0 and 1.
        SparseArray sparseArray = new SparseArray<>();
        for (int i = 0; i < arrayList4.size(); i++) {
            sparseArray.put(i, arrayList4.get(i));
        }
        return sparseArray;
    }

    public final void stop() {
        Logger2.debug("stop|Enter!");
        try {
            RemoteEngine engine = RemoteEngine.EngineHolder.INSTANCE;
            Context context = settings.context;
            synchronized (engine) {
                Logger2.debug("release|Enter!");
                // Destroy runs only for an initialized engine, and clearing the flag makes the
                // next analyseFrame initialize again.
                if (engine.initialized) {
                    engine.destroy();
                    engine.initialized = false;
                }
                Logger2.debug("release|Enter!");
            }
        } catch (Exception e) {
            androidx.collection.b_2.g("exception:", e);
        }
    }
}
