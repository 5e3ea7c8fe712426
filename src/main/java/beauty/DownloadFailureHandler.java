/*
 * Handles a failed model download by falling back to a model already stored on the device.
 * onFailure asks ModelHolder's shared store whether the model named by ModelHolder.modelKey
 * exists. If it does, it builds an analyzer from the holder's context and the request options and
 * hands it to the download callback. If it does not, or if anything fails, it reports a message
 * through onError. Both static fields of ModelHolder must be set before a failure arrives.
 */
package beauty;


import ai.detect.ApkDownloadCallback;
import ai.localmodel.LocalModelManager;
import app.util3.Logger2;
import prinolia.AnalyzerOptions;
import app.task2.CompletableTask;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;

public final class DownloadFailureHandler implements OnFailureListener {
    /**
     * Declared as the interface type, but cast to ApkDownloadCallback wherever it is used.
     */
    public final ModelHolder.Callback callback;
    public final ModelHolder loader;
    public final AnalyzerOptions request;

    public DownloadFailureHandler(ApkDownloadCallback apkDownloadCallback, ModelHolder modelHolder, AnalyzerOptions analyzerOptions) {
        this.loader = modelHolder;
        this.request = analyzerOptions;
        this.callback = apkDownloadCallback;
    }

    @Override
    public final void onFailure(Exception exc) {
        Logger2.error("download model fail, try to use local model");
        LocalModelManager localModelManager = ModelHolder.modelStore;
        ModelDescriptor modelDescriptor = ModelHolder.modelKey;
        // The answer arrives through the listeners added below, not as a return value.
        CompletableTask completableTask = localModelManager.isModelExist(modelDescriptor);
        completableTask.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public final void onSuccess(Object obj) {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                DownloadFailureHandler downloadFailureHandler = DownloadFailureHandler.this;
                if (booleanValue) {
                    BeautyAnalyzer beautyAnalyzerCreate;
                    try {
                        // create reports both a failed engine start and a missing model file as
                        // IllegalArgumentException, and that message goes to onError.
                        beautyAnalyzerCreate = BeautyAnalyzer.create(downloadFailureHandler.loader.config, downloadFailureHandler.request);
                    } catch (IllegalArgumentException e) {
                        if (downloadFailureHandler.callback != null) {
                            ((ApkDownloadCallback) downloadFailureHandler.callback).onError(e.getMessage());
                        }
                        return;
                    }
                    ApkDownloadCallback apkDownloadCallback = (ApkDownloadCallback) downloadFailureHandler.callback;
                    Logger2.info(" createBeautyAnalyzer\uff1a");
                    // The analyzer is placed on the callback's engine before onSuccess, so the
                    // callback can read it from there.
                    apkDownloadCallback.engine.model = beautyAnalyzerCreate;
                    apkDownloadCallback.onSuccess();
                } else {
                    ModelHolder.Callback callback = downloadFailureHandler.callback;
                    if (callback != null) {
                        ((ApkDownloadCallback) callback).onError("Model not exist");
                    }
                }
            }
        });
        completableTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception exc2) {
                // A failed existence query is reported with the exception's message.
                ModelHolder.Callback callback = DownloadFailureHandler.this.callback;
                if (callback != null) {
                    ((ApkDownloadCallback) callback).onError(exc2.getMessage());
                }
            }
        });
    }
}
