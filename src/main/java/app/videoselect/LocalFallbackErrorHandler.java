/*
 * Failure listener for the model download. Instead of failing outright, it asks the model manager
 * whether a local copy of the kit model exists and, if so, builds a FaceAnalyzerManager from it.
 * Outcomes reach the optional callback as onLoaded followed by onReady. Otherwise they arrive as
 * onError with "Model not exist", the creation message, or the lookup exception's message. The
 * original download error is logged with a fixed message and is otherwise discarded.
 */
package app.videoselect;

import app.util3.Logger2;
import app.task2.CompletableTask;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.util3.ClassLock;

public final class LocalFallbackErrorHandler implements OnFailureListener {
    public final ModelLoader loader;
    public final ClassLock request;
    public final ModelLoader.LoadCallback callback;

    @Override
    public final void onFailure(Exception error) {
        Logger2.error("download model fail, try to use local model");
        // Relies on ModelLoader.load having set the static modelManager and kitKey before the
        // download task failed.
        CompletableTask localTask = ModelLoader.modelManager.isModelExist(ModelLoader.kitKey);

        localTask.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public final void onSuccess(Object item) {
                // The lookup result is unboxed directly, so it must be a non-null Boolean.
                boolean localModelExist = (Boolean) item;
                if (localModelExist) {
                    // IllegalArgumentException from create is reported through the callback.
                    FaceAnalyzerManager detector;
                    try {
                        detector = FaceAnalyzerManager.create(
                                loader.config,
                                request
                        );
                    } catch (IllegalArgumentException e) {
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                        return;
                    }
                    // Callback may be null; every branch checks it.
                    if (callback != null) {
                        callback.onLoaded(detector);
                        callback.onReady();
                    }
                } else {
                    if (callback != null) {
                        callback.onError("Model not exist");
                    }
                }
            }
        });

        // A failed lookup reports its own message, not the download error's.
        localTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception exception) {
                if (callback != null) {
                    callback.onError(exception.getMessage());
                }
            }
        });
    }

    public LocalFallbackErrorHandler(ModelLoader.LoadCallback callback, ModelLoader loader, ClassLock request) {
        this.loader = loader;
        this.request = request;
        this.callback = callback;
    }
}
