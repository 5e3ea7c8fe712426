/*
 * Falls back to a locally stored model when a model download fails. It asks the shared
 * modelManager whether the model for AnalyzerCache.analyzerKey exists. If it does, it builds an
 * analyzer and delivers it to the listener; otherwise it reports an error through the listener's
 * callback. AnalyzerCache.modelManager and analyzerKey must be set before onFailure runs.
 */
package imageedit3;

import app.task2.CompletableTask;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import ai.imageedit.FilterEngine;
import app.util3.Logger2;
public final class DownloadFailureHandler implements OnFailureListener {
    public final AnalyzerCache analyzerHolder;

    public final IdKey config;

    public final AnalyzerCache.Listener listener;

    public DownloadFailureHandler(FilterEngine.ResultListener listener, AnalyzerCache analyzerHolder, IdKey config) {
        this.analyzerHolder = analyzerHolder;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception exception) {
        Logger2.info("download model fail, try to use local model");
        // The check is asynchronous, and its result or error arrives through the listeners
        // registered below.
        CompletableTask task = AnalyzerCache.modelManager.isModelExist(AnalyzerCache.analyzerKey);
        task.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                boolean exists = (Boolean) result;
                DownloadFailureHandler handler = DownloadFailureHandler.this;
                if (exists) {
                    // Uses the AppContext held by analyzerHolder, so create caches the analyzer
                    // under that context's name. An IllegalArgumentException from create goes to
                    // the callback's onError.
                    ImageEditAnalyzer analyzer;
                    try {
                        analyzer = ImageEditAnalyzer.create(handler.analyzerHolder.modelConfig, handler.config);
                    } catch (IllegalArgumentException e) {
                        AnalyzerCache.Listener resultListener = handler.listener;
                        if (resultListener != null) {
                            FilterEngine.Callback callback = ((FilterEngine.ResultListener) resultListener).callback;
                            if (callback != null) {
                                callback.onError(e.getMessage());
                            }
                        }
                        return;
                    }
                    ((FilterEngine.ResultListener) handler.listener).onResult(analyzer);
                } else {
                    AnalyzerCache.Listener resultListener = handler.listener;
                    if (resultListener != null) {
                        // With no callback, the missing-model case ends silently.
                        FilterEngine.Callback callback = ((FilterEngine.ResultListener) resultListener).callback;
                        if (callback != null) {
                            callback.onError("Model not exist");
                        }
                    }
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception error) {
                AnalyzerCache.Listener resultListener = DownloadFailureHandler.this.listener;
                if (resultListener != null) {
                    // The error's message goes to the callback unchanged and may be null.
                    String message = error.getMessage();
                    FilterEngine.Callback callback = ((FilterEngine.ResultListener) resultListener).callback;
                    if (callback != null) {
                        callback.onError(message);
                    }
                }
            }
        });
    }
}
