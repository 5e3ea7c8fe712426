/*
 * Fallback for a failed model download: it asks the shared model manager whether a local copy of
 * the model exists and, if so, builds an analyzer from it. The manager and model info are the
 * static fields that PrinoLiaLoader.loadModel sets before attaching this listener, so this
 * listener depends on that call having run. Outcomes reach the LoadCallback either as onLoaded
 * followed by onComplete, or as onError.
 */
package prinolia;

import app.task2.CompletableTask;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.util3.Logger2;
public final class DownloadFailureListener implements OnFailureListener {

    public final PrinoLiaLoader.LoadCallback callback;
    public final PrinoLiaLoader loader;
    public final AnalyzerOptions options;

    public DownloadFailureListener(PrinoLiaLoader.LoadCallback callback, PrinoLiaLoader loader, AnalyzerOptions options) {
        this.loader = loader;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception e) {
        Logger2.error("download model fail, try to use local model");
        // The existence check is itself asynchronous; its result arrives in the two listeners
        // attached below.
        CompletableTask existTask = PrinoLiaLoader.modelManager.isModelExist(PrinoLiaLoader.modelInfo);
        existTask.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public final void onSuccess(Object obj) {
                Boolean result = (Boolean) obj;
                // Without a callback nothing is created or reported. If create throws
                // IllegalArgumentException, its message goes to onError.
                if (result && callback != null) {
                    PrinoLiaAnalyzer analizer;
                    try {
                        analizer = PrinoLiaAnalyzer.create(loader.context, options);
                    } catch (IllegalArgumentException e) {
                        callback.onError(e.getMessage());
                        return;
                    }
                    callback.onLoaded(analizer);
                    callback.onComplete();
                } else if (callback != null) {
                    // Reached when the check reports false and a callback exists.
                    callback.onError("Model not exist");
                }
            }
        });
        existTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception e) {
                // A failed existence check is reported with the exception's message.
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }
        });
    }
}
