/*
 * Starts the download of the interactive segmentation model and routes its result to a
 * ModelLoadCallback. loadModel fills the static modelKey and modelManager before downloading.
 * DownloadFailureListener reads those statics, so they are in place before any download outcome
 * arrives.
 */
package app.segment;

import ai.localmodel.LocalModelManager;
import ai.localmodel.ModelListener;
import ai.localmodel.RegionConfig;

import app.task2.CompletableTask;

import core.AppContext;

import app.util3.Logger2;
public final class ModelLoader {
    /**
     * Callers receive either onLoaded with a ready analyzer followed by onDone, or onError with a
     * message.
     */
    public interface ModelLoadCallback {
        // 响应模型初始化完成回调
        void onLoaded(InteractiveSegAnalyzer analyser);
        void onError(String error);
        void onDone();
    }
    public static SegmentModelKey modelKey;
    public static LocalModelManager modelManager;
    public final AppContext context;

    public ModelLoader(AppContext context) {
        this.context = context;
    }

    public void loadModel(final ModelLoadCallback loadCallback) {
        modelKey = new SegmentModelKey("interactiveseg-kit");
        modelManager = LocalModelManager.getInstance();
        int logLevel = Logger2.level;
        Object regionCodes = RegionConfig.RegionCodes.codes;
        RegionConfig regionConfig = new RegionConfig();
        ModelListener listener = new EmptyLoadListener(loadCallback);
        CompletableTask task = modelManager
                .downloadModel(modelKey, regionConfig, listener);
        task.addOnSuccessListener(new DownloadSuccessListener(this, loadCallback));
        task.addOnFailureListener(new DownloadFailureListener(this, loadCallback));
    }
}
