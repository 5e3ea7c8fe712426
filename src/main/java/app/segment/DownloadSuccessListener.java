/*
 * Runs after a successful model download: it builds an InteractiveSegAnalyzer from the loader's
 * context and passes it to the callback, first onLoaded and then onDone.
 */
package app.segment;

import app.tasks.OnSuccessListener;

import app.util3.Logger2;
public final class DownloadSuccessListener implements OnSuccessListener {
    public final ModelLoader loader;
    public final ModelLoader.ModelLoadCallback callback;
    public DownloadSuccessListener(ModelLoader loader,
                                   ModelLoader.ModelLoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }
    @Override
    public void onSuccess(Object unused) {
        Logger2.info("download model success");
        final ModelLoader.ModelLoadCallback engine = callback;
        // Without a callback the analyzer is not created at all; only an error is logged.
        if (engine != null) {
            final InteractiveSegAnalyzer analyser = InteractiveSegAnalyzer.create(loader.context);
            engine.onLoaded(analyser);
            engine.onDone();
        } else {
            Logger2.error("callback is null");
        }
    }
}
