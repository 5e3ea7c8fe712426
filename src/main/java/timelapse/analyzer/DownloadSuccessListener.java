/*
 * Reacts to a finished model download by building the analyzer and handing it to the load
 * callback.
 */
package timelapse.analyzer;

import app.util3.Logger2;
import app.tasks.OnSuccessListener;

public final class DownloadSuccessListener implements OnSuccessListener {
    public final ModelLoader loader;
    public final ModelLoader.LoadCallback callback;
    public final TimeLapseSetting options;

    public DownloadSuccessListener(ModelLoader.LoadCallback callback, ModelLoader loader, TimeLapseSetting setting) {
        this.loader = loader;
        this.callback = callback;
        this.options = setting;
    }

    @Override
    public final void onSuccess(Object obj) {
        Logger2.debug("download model success");
        // With no callback the analyzer is never created; otherwise onReady receives it before
        // onLoaded. An IllegalArgumentException from create is not caught here.
        if (this.callback != null) {
            AlveLorAnalyzer analyzer = AlveLorAnalyzer.create(this.loader.settings, this.options);
            this.callback.onReady(analyzer);
            this.callback.onLoaded();
            return;
        }
        Logger2.error("callback is null");
    }
}
