/*
 * Starts the model download and routes its result to a LoadCallback through the download
 * listeners.
 */
package prinolia;

import ai.localmodel.LocalModelManager;
import ai.localmodel.RegionConfig;
import core.AppContext;
import app.task2.CompletableTask;
import app.util3.Logger2;
public final class PrinoLiaLoader {

    public final AppContext context;

    public static ModelInfo modelInfo;

    public static LocalModelManager modelManager;

    public PrinoLiaLoader(AppContext config) {
        this.context = config;
    }

    /**
     * Sets the static model info and manager before the listeners are attached, because the
     * failure listener reads them to check for a local copy.
     */
    public final void loadModel(final AnalyzerOptions parseOptions, final LoadCallback callback) {
        modelInfo = new ModelInfo("prinolia-kit");
        modelManager = LocalModelManager.getInstance();
        int logLevel = Logger2.level;
        Object defaultRegion = RegionConfig.Holder.INSTANCE;
        CompletableTask download =
            modelManager.downloadModel(modelInfo, new RegionConfig(),
                     new ModelListener(callback));
        download.addOnSuccessListener(new DownloadSuccessListener(callback, this, parseOptions));
        download.addOnFailureListener(new DownloadFailureListener(callback, this, parseOptions));
    }

    /**
     * Success gives onLoaded followed by onComplete; any failure gives onError with a message.
     */
    public interface LoadCallback {

        void onLoaded(PrinoLiaAnalyzer prinoLiaAnalyzer);

        void onComplete();

        void onError(String error);
    }
}
