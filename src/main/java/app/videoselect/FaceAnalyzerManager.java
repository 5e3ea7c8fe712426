/*
 * Creates and caches managers per model key and request, and drives the shared ModelEngine
 * singleton that runs video selection. create resolves the newest local videoselection-kit model
 * file and stores its canonical path in static state. It then points the VideoSelectionDelegate at
 * the context and initializes the engine with a bundle naming the service client; any failure
 * becomes IllegalArgumentException. stop tears the engine down if it was initialized. Because the
 * engine and delegate are singletons, initialize and destroy affect every manager, not only the
 * caller's.
 */
package app.videoselect;

import logutil.LogUtil;
import android.content.Context;
import android.os.Bundle;

import ai.localmodel.LocalModelManager;
import analyzer.AnalyzerKey;
import core.AppContext;
import app.engine.ModelEngine;
import app.engine.VideoSelectionDelegate;
import app.util3.Logger2;
import app.util3.ClassLock;
import com.huawei.hms.videoeditor.ai.common.AIException;
import videoselection.ipc.VideoSelectionParams;

import java.io.IOException;
import java.util.HashMap;

public final class FaceAnalyzerManager {
    /**
     * Keyed by an AnalyzerKey built from the context key and the request; create adds entries and
     * nothing here removes them.
     */
    public static final HashMap instances = new HashMap();
    /**
     * Canonical path of the most recent model file, overwritten by each create call.
     */
    public static String modelPath = "";
    public static AppKey videoKey;
    public final AppContext config;

    public FaceAnalyzerManager(AppContext config) {
        this.config = config;
    }

    /**
     * Synchronized on the class, so concurrent create calls run one at a time. A cached manager is
     * reused, but the engine is still re-initialized on every call.
     */
    public static synchronized FaceAnalyzerManager create(AppContext modelContext, ClassLock request) {
        Logger2.debug("create|Enter!");

        String modelKey = modelContext.getKey();
        AnalyzerKey key = new AnalyzerKey(modelKey, request);
        FaceAnalyzerManager manager = (FaceAnalyzerManager) instances.get(key);

        videoKey = new AppKey("videoselection-kit");
        LocalModelManager modelManager = LocalModelManager.getInstance();
        String modelClient;

        try {
            // This is resolved before the cache check, so a missing model fails even when a
            // manager is already cached, and a new manager is stored only once the path is found.
            modelPath = modelManager.getRecentModelFile(videoKey).getCanonicalPath();

            if (manager == null) {
                manager = new FaceAnalyzerManager(modelContext);
                // The manager is cached before initialize runs, so it stays in the map even when
                // initialize later fails.
                instances.put(key, manager);
            }

            ModelEngine engine = ModelEngine.SingletonHolder.instance;
            Context context = modelContext.context;
            int ready;

            // Takes the engine monitor, the same lock that stop and RemoteDetectTask use, while
            // setting the delegate's context.
            synchronized (engine) {
                VideoSelectionDelegate delegate = VideoSelectionDelegate.SingletonHolder.instance;
                delegate.setContext(context);
            }

            Bundle bundle = modelContext.getBundle();
            modelClient = "video-editor-ai-VideoSelection:1.9.0.300";
            bundle.putString("com.huawei.hms.client.service.name:video-editor-ai", modelClient);
            VideoSelectionParams params = new VideoSelectionParams(bundle, modelPath);
            ready = engine.initialize(params);
            // A negative result is logged and reported to the caller as IllegalArgumentException.
            if (ready < 0) {
                Logger2.error("create|Initial failed.");
                throw new IllegalArgumentException("Initial failed.");
            }

            return manager;
        } catch (AIException exception) {
            Logger2.error(LogUtil.newBuilder("create AIFenreNexAnalyzer error: ")
                    .append(exception.getMessage()).toString());
            // Both model errors map to the same message, "Missing model.", which the load handlers
            // pass on to onError.
            throw new IllegalArgumentException("Missing model.");
        } catch (IOException exception) {
            Logger2.error(LogUtil.newBuilder("create AIFenreNexAnalyzer error: ")
                    .append(exception.getMessage()).toString());
            throw new IllegalArgumentException("Missing model.");
        }
    }

    public interface ProgressListener {
        void onProgress(long value);
    }

    public final void stop() {
        Logger2.debug("stop|Enter!");
        try {
            ModelEngine engine = ModelEngine.SingletonHolder.instance;
            Context context = this.config.context;
            synchronized (engine) {
                Logger2.debug("release|Enter!");
                // This guard means repeated stop calls destroy the engine only once, until
                // something sets initialized again.
                if (engine.initialized) {
                    engine.destroy();
                    engine.initialized = false;
                }
                Logger2.debug("release|Enter!");
            }
        } catch (Exception exception) {
            // Any Exception is logged here rather than thrown to the caller.
            androidx.collection.b_2.g("exception:", exception);
        }
    }
}
