/*
 * Fallback that runs when the model download fails: it asks the shared model manager whether a
 * local copy of the model exists and reports the outcome to the load callback. It reads the static
 * modelKey and modelManager that ModelLoader.loadModel sets, so it depends on that call having run
 * first.
 */
package app.segment;

import app.task2.CompletableTask;

import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;

import app.util3.Logger2;
public final class DownloadFailureListener implements OnFailureListener {
    public final ModelLoader loader;
    public final ModelLoader.ModelLoadCallback callback;

    public DownloadFailureListener(
    ModelLoader modelLoader, ModelLoader.ModelLoadCallback modelLoadCallback) {
        this.loader = modelLoader;
        this.callback = modelLoadCallback;
    }

    @Override
    public void onFailure(final Exception exception) {
        Logger2.error("download model fail, try to use local model");
        // If a local copy is found, an analyzer is built and handed over through onLoaded and then
        // onDone. If there is no copy or the lookup fails, the callback gets onError instead. A
        // null callback receives no outcome at all.
        CompletableTask task = ModelLoader.modelManager.isModelExist(ModelLoader.modelKey);
        task.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                final boolean isExist = (Boolean) o;
                if (isExist) {
                    final InteractiveSegAnalyzer analyzer = InteractiveSegAnalyzer.create
                            (DownloadFailureListener.this.loader.context);
                    ModelLoader.ModelLoadCallback engine = DownloadFailureListener.this
                            .callback;
                    if (engine != null) {
                        engine.onLoaded(analyzer);
                        engine.onDone();
                    }
                } else {
                    if (callback != null) {
                        callback.onError("Model not exist");
                    }
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }
        });
    }
}
