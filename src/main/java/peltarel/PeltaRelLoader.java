/*
 * Starts loading the detector model. downloadModel sets the static key and manager that
 * LocalModelFallback later reads and requests a download. It attaches a success listener that
 * creates the analyzer and a failure listener that falls back to a local copy.
 */
package peltarel;

import ai.localmodel.LocalModelManager;
import ai.localmodel.RegionConfig;
import ai.localmodel.ModelListener;
import core.AppContext;
import app.task2.CompletableTask;
import app.util3.Logger2;
public final class PeltaRelLoader {
    /**
     * One config object shared by every analyzer created through either listener.
     */
    public static final AnalyzerConfig sharedConfig = new AnalyzerConfig();
    public static ModelKey modelKey;
    public static LocalModelManager downloader;
    public final AppContext analyzerConfig;

    public final void downloadModel(LoadCallback callback) {
        modelKey = new ModelKey("peltarel-app");
        downloader = LocalModelManager.getInstance();

        int logLevel = Logger2.level;
        Object defaults = RegionConfig.Holder.INSTANCE;
        RegionConfig key = new RegionConfig();

        ModelListener downloadListener = new DownloadCallback(callback);
        CompletableTask task = downloader.downloadModel(modelKey, key, downloadListener);
        task.addOnSuccessListener(new DownloadSuccessListener(callback, this));
        task.addOnFailureListener(new LocalModelFallback(callback, this));
    }

    public PeltaRelLoader(AppContext analyzerConfig) {
        this.analyzerConfig = analyzerConfig;
    }

    /**
     * On success onLoaded is followed by onComplete, while failures call onError alone.
     */
    public interface LoadCallback {
        void onLoaded(PeltaRelAnalyzer analyzer);

        void onComplete();

        void onError(String errorMessage);
    }
}
