/*
 * Starts the model download and routes its outcome: success goes to DownloadSuccessListener, and
 * failure goes to LocalFallbackListener, which falls back to a local model. loadModel also
 * publishes modelId and modelManager as statics that the fallback reads.
 */
package timelapse.analyzer;

import core.AppContext;
import ai.localmodel.LocalModelManager;
import ai.localmodel.RegionConfig;
import app.util3.Logger2;
import app.task2.CompletableTask;

public final class ModelLoader {
    public static ModelId modelId;
    public static LocalModelManager modelManager;
    public final AppContext settings;

    public interface LoadCallback {
        void onLoaded();

        void onReady(AlveLorAnalyzer analyzer);

        void onError(String message);
    }

    public ModelLoader(AppContext appContext) {
        this.settings = appContext;
    }

    public final void loadModel(TimeLapseSetting setting, LoadCallback callback) {
        // These statics are overwritten on every call and must be set before the download task
        // completes.
        modelId = new ModelId("alvelor-kit");
        modelManager = LocalModelManager.getInstance();
        int logLevel = Logger2.level;
        Object regionDefault = RegionConfig.Holder.INSTANCE;
        CompletableTask downloadTask = modelManager.downloadModel(modelId, new RegionConfig(), new ModelProgressListener(callback));
        downloadTask.addOnSuccessListener(new DownloadSuccessListener(callback, this, setting));
        downloadTask.addOnFailureListener(new LocalFallbackListener(callback, this, setting));
    }
}
