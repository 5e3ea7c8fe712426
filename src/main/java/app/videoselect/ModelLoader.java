/*
 * Starts the model load for video selection. load downloads the videoselection-kit model through
 * the shared LocalModelManager. On success, control passes to DownloadSuccessHandler; on failure,
 * to LocalFallbackErrorHandler. Both report through LoadCallback. The static kitKey and
 * modelManager are reassigned on every load and read later by the fallback handler.
 */
package app.videoselect;

import ai.localmodel.LocalModelManager;
import ai.localmodel.RegionConfig;
import core.AppContext;
import app.util3.Logger2;
import app.task2.CompletableTask;
import app.util3.ClassLock;

public final class ModelLoader {
    public final AppContext config;

    public static AppKey kitKey;
    public static LocalModelManager modelManager;

    public ModelLoader(AppContext modelContext) {
        this.config = modelContext;
    }

    public final void load(ClassLock request, LoadCallback callback) {
        kitKey = new AppKey("videoselection-kit");
        modelManager = LocalModelManager.getInstance();

        int level = Logger2.level;
        Object regionCodes = RegionConfig.RegionCodes.codes;
        RegionConfig downloadConfig = new RegionConfig();
        // Download progress is not forwarded to the callback, because ProgressIgnorer discards it.
        ProgressIgnorer progressIgnorer = new ProgressIgnorer(callback);

        CompletableTask task = modelManager.downloadModel(kitKey, downloadConfig, progressIgnorer);
        task.addOnSuccessListener(new DownloadSuccessHandler(callback, this, request));
        task.addOnFailureListener(new LocalFallbackErrorHandler(callback, this, request));
    }

    public interface LoadCallback {
        void onLoaded(FaceAnalyzerManager manager);

        void onReady();

        void onError(String message);
    }
}
