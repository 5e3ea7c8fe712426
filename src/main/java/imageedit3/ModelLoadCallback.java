/*
 * Delivers a freshly created analyzer to the result listener once model loading succeeds.
 */
package imageedit3;

import app.tasks.OnSuccessListener;
import ai.imageedit.FilterEngine;

public final class ModelLoadCallback implements OnSuccessListener<Void> {
    /**
     * Supplies the AppContext passed to create.
     */
    public final AnalyzerCache analyzerHolder;

    public final IdKey config;

    public final AnalyzerCache.Listener listener;

    public ModelLoadCallback(FilterEngine.ResultListener listener, AnalyzerCache analyzerCache, IdKey config) {
        this.analyzerHolder = analyzerCache;
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void onSuccess(Void data) {
        AnalyzerCache.Listener resultListener = this.listener;
        // Without a listener nothing happens and create is not called, so no analyzer is cached
        // and no model folder is resolved.
        if (resultListener != null) {
            ((FilterEngine.ResultListener) resultListener).onResult(
                    ImageEditAnalyzer.create(this.analyzerHolder.modelConfig, this.config)
            );
        }

    }
}
