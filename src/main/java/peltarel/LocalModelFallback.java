/*
 * Failure handler for the model download that falls back to a model already on the device. It asks
 * the static downloader set up by PeltaRelLoader.downloadModel whether the model key exists. It
 * then either creates an analyzer and reports it, or reports an error. Every outcome goes to the
 * load callback, and a null callback silences all of them.
 */
package peltarel;

import core.AppContext;
import app.task2.CompletableTask;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import peltarel.PeltaRelLoader.LoadCallback;
import app.util3.Logger2;
public final class LocalModelFallback implements OnFailureListener {
    public final PeltaRelLoader loader;
    public final AnalyzerConfig config;
    public final LoadCallback listener;

    public LocalModelFallback(LoadCallback callback, PeltaRelLoader loader) {
        this.loader = loader;
        this.config = PeltaRelLoader.sharedConfig;
        this.listener = callback;
    }

    @Override
    public final void onFailure(Exception exception) {
        Logger2.error("download model fail, try to use local model");
        // downloader and modelKey are assigned in downloadModel before this listener is attached,
        // so they are set by the time a failure arrives; the download exception itself is not
        // forwarded, only a fixed message is logged.
        CompletableTask task = PeltaRelLoader.downloader.isModelExist(PeltaRelLoader.modelKey);
        task.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public final void onSuccess(Object result) {
                // Unboxing means a null result throws NullPointerException inside this listener.
                Boolean exists = (Boolean)result;
                if (exists) {
                    AppContext appConfig = LocalModelFallback.this.loader.analyzerConfig;
                    // create throws IllegalArgumentException if the model folder can't be
                    // resolved. That exception is reported through onError.
                    PeltaRelAnalyzer analyzer;
                    try {
                        analyzer = PeltaRelAnalyzer.create(appConfig, LocalModelFallback.this.config);
                    } catch (IllegalArgumentException e) {
                        if (LocalModelFallback.this.listener != null) {
                            LocalModelFallback.this.listener.onError(e.getMessage());
                        }
                        return;
                    }
                    // Success reports onLoaded then onComplete, the same order as the download
                    // success path.
                    Object callback = LocalModelFallback.this.listener;
                    if (callback != null) {
                        ((LoadCallback)callback).onLoaded(analyzer);
                        ((LoadCallback)callback).onComplete();
                    }
                } else {
                    Object callback = LocalModelFallback.this.listener;
                    if (callback != null) {
                        ((LoadCallback)callback).onError("Model not exist");
                    }
                }
            }
        });
        // If the existence check itself fails, the callback receives that check's message, not the
        // download's.
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception error) {
                LoadCallback callback = LocalModelFallback.this.listener;
                if (callback != null) {
                    callback.onError(error.getMessage());
                }
            }
        });
    }
}
