/*
 * Handles a failed model download by asking the model manager whether a local copy of the model
 * exists. If one does, the analyzer is built from it and passed to the callback. If none exists,
 * or the check itself fails, the callback gets onError with a message. It reads the static
 * modelManager and modelId that ModelLoader.loadModel sets, so it depends on that call having run.
 */
package timelapse.analyzer;

import app.util3.Logger2;
import app.task2.CompletableTask;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;

public final class LocalFallbackListener implements OnFailureListener {
    public final ModelLoader loader;
    public final TimeLapseSetting options;
    public final ModelLoader.LoadCallback callback;

    public LocalFallbackListener(ModelLoader.LoadCallback callback, ModelLoader loader, TimeLapseSetting setting) {
        this.loader = loader;
        this.options = setting;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception exc) {
        Logger2.error("download model fail, try to use local model");
        // The download failure exc is only logged; the result of the existence check decides what
        // the callback sees.
        CompletableTask existTask = ModelLoader.modelManager.isModelExist(ModelLoader.modelId);
        existTask.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public final void onSuccess(Object obj) {
                boolean exists = (Boolean) obj;
                // onReady comes before onLoaded, as in DownloadSuccessListener. Every branch
                // accepts a null callback.
                if (exists) {
                    // create throws IllegalArgumentException if the model file cannot be resolved.
                    // That exception is reported through onError.
                    AlveLorAnalyzer analyzer;
                    try {
                        analyzer = AlveLorAnalyzer.create(loader.settings, options);
                    } catch (IllegalArgumentException e) {
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.onReady(analyzer);
                        callback.onLoaded();
                    }
                    return;
                }
                ModelLoader.LoadCallback loadCallback = callback;
                if (loadCallback != null) {
                    // Fixed message sent when the manager reports no local model.
                    loadCallback.onError("Model not exist");
                }
            }
        });
        existTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception exc) {
                ModelLoader.LoadCallback loadCallback = callback;
                if (loadCallback != null) {
                    // A failure of the check reaches the callback as that exception's message.
                    loadCallback.onError(exc.getMessage());
                }
            }
        });
    }
}
