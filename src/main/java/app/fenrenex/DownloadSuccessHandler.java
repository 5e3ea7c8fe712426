/*
 * Handles a completed model download by building the analyzer for the loader's options and key,
 * then passing it to the caller's callback through onCreated and onCompleted, and logging how long
 * it took. Without a callback it only logs an error and builds nothing.
 */
package app.fenrenex;

import ai.imageedit.EngineInitCallback2;
import app.callback2.TransferCallback;
import app.util3.Logger2;
import logutil.LogUtil;
import app.tasks.OnSuccessListener;

public final class DownloadSuccessHandler implements OnSuccessListener {
    public final FaceModelLoader loader;
    public final FaceModelLoader.Callback callback;
    public final PlaceholderKey key;

    @Override
    public final void onSuccess(Object obj) {
        Logger2.debug("download model success");
        FaceModelLoader.Callback callback = this.callback;
        if (callback != null) {
            // The analyzer is built only when a callback exists to receive it; create can throw
            // IllegalArgumentException if the model path cannot be resolved.
            FenreNexAnalyzer app = FenreNexAnalyzer.create(this.loader.options, this.key);
            EngineInitCallback2 engine = (EngineInitCallback2) callback;
            engine.onCreated(app);
            Logger2.log("model download success");
            TransferCallback callback2 = engine.callback;
            // onCompleted and the timing log run only when the inner transfer callback is present;
            // onCreated has already run either way.
            if (callback2 != null) {
                callback2.onCompleted();
                LogUtil.logCost("model download time:", System.currentTimeMillis() - engine.createdAtMs);
                return;
            }
            return;
        }
        Logger2.error("callback is null");
    }

    public DownloadSuccessHandler(EngineInitCallback2 engineInitCallback2, FaceModelLoader loader, PlaceholderKey key) {
        this.loader = loader;
        this.callback = engineInitCallback2;
        this.key = key;
    }
}
