/*
 * Starts the download of the "fenrenex" model and wires the outcome to handlers that build a
 * FenreNexAnalyzer and report back through the caller's EngineInitCallback2.
 */
package app.fenrenex;

import ai.imageedit.EngineInitCallback2;
import ai.localmodel.LocalModelManager;
import ai.localmodel.RegionConfig;
import core.AppContext;
import app.util3.Logger2;
import app.task2.CompletableTask;

public final class FaceModelLoader {
    /**
     * These statics are set by loadModel and read by DownloadFailureHandler, so loadModel must run
     * before that handler fires.
     */
    public static PrivacyKey sKey;
    public static LocalModelManager modelManager;
    public final AppContext options;

    public final void loadModel(PlaceholderKey placeholderKey, EngineInitCallback2 engineInitCallback2) {
        sKey = new PrivacyKey("fenrenex");
        modelManager = LocalModelManager.getInstance();
        int logLevel = Logger2.logLevel;
        Object regionDefault = RegionConfig.RegionCodes.codes;
        RegionConfig regionConfig = new RegionConfig();
        DownloadRequest downloadRequest = new DownloadRequest(engineInitCallback2);
        // The default RegionConfig is used; the success handler builds the analyzer from this
        // loader's options, and the failure handler falls back to a local copy.
        CompletableTask downloadModel = modelManager.downloadModel(sKey, regionConfig, downloadRequest);
        downloadModel.addOnSuccessListener(new DownloadSuccessHandler(engineInitCallback2, this, placeholderKey));
        downloadModel.addOnFailureListener(new DownloadFailureHandler(engineInitCallback2, this, placeholderKey));
    }

    public FaceModelLoader(AppContext appContext) {
        this.options = appContext;
    }

    /**
     * Told the analyzer made for the model (null when none); the handlers cast it back to
     * EngineInitCallback2 for its transfer callback.
     */
    public interface Callback {
        void onCreated(FenreNexAnalyzer created);
    }
}
