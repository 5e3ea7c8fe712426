/*
 * Runs when the model download succeeds, building or reusing an analyzer from the loader's app
 * context and the shared config, then reporting it through the callback.
 */
package peltarel;

import core.AppContext;
import app.tasks.OnSuccessListener;
import peltarel.PeltaRelLoader.LoadCallback;
import app.util3.Logger2;
public final class DownloadSuccessListener implements OnSuccessListener<Void> {
    public final PeltaRelLoader analyzer;
    public final LoadCallback listener;
    public final AnalyzerConfig config;

    public DownloadSuccessListener(LoadCallback callback, PeltaRelLoader loader) {
        this.analyzer = loader;
        this.listener = callback;
        // The static shared config is captured here, so every analyzer created on this path is
        // keyed by the same config object.
        this.config = PeltaRelLoader.sharedConfig;
    }

    @Override
    public final void onSuccess(Void result) {
        Logger2.info("download model success");

        LoadCallback callback = this.listener;
        // With no callback nothing is created, and onLoaded always comes before onComplete.
        if (callback != null) {
            AppContext appConfig = this.analyzer.analyzerConfig;
            PeltaRelAnalyzer created = PeltaRelAnalyzer.create(appConfig, this.config);
            callback.onLoaded(created);
            callback.onComplete();
        } else {
            Logger2.error("callback is null");
        }
    }
}
