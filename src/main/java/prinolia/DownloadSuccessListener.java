/*
 * On a successful model download, creates an analyzer from the loader's context and the given
 * options, reports it to the callback, then signals completion.
 */
package prinolia;

import app.tasks.OnSuccessListener;
import app.util3.Logger2;
public final class DownloadSuccessListener implements OnSuccessListener {

    public final PrinoLiaLoader.LoadCallback callback;

    public final PrinoLiaLoader loader;

    public final AnalyzerOptions options;

    public DownloadSuccessListener(PrinoLiaLoader.LoadCallback callback, PrinoLiaLoader loader, AnalyzerOptions options) {
        this.loader = loader;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final void onSuccess(Object result) {
        Logger2.debug("download model success");
        if (callback != null) {
            // An IllegalArgumentException from create is not caught here, so onLoaded and
            // onComplete are skipped in that case.
            callback.onLoaded(PrinoLiaAnalyzer.create(loader.context, options));
            callback.onComplete();
            return;
        }
        Logger2.error("callback is null");
    }
}
