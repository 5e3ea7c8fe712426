/*
 * Success listener for the model download started by ModelLoader.load. It builds a
 * FaceAnalyzerManager from the loader's config and the request, then hands it to the callback
 * through onLoaded followed by onReady. A creation failure is reported through onError with the
 * exception message. With no callback, it only logs an error and creates no manager.
 */
package app.videoselect;

import app.util3.Logger2;
import app.tasks.OnSuccessListener;
import app.util3.ClassLock;

public final class DownloadSuccessHandler implements OnSuccessListener {
    public final ModelLoader loader;
    public final ModelLoader.LoadCallback callback;
    public final ClassLock request;

    @Override
    public final void onSuccess(Object item) {
        Void success = (Void) item;
        Logger2.debug("download model success");

        if (callback != null) {
            // IllegalArgumentException from create is reported through the callback.
            FaceAnalyzerManager detector;
            try {
                detector = FaceAnalyzerManager.create(
                        loader.config,
                        request
                );
            } catch (IllegalArgumentException e) {
                callback.onError(e.getMessage());
                return;
            }

            // onLoaded always comes before onReady, and both run only after creation succeeded.
            callback.onLoaded(detector);
            callback.onReady();
        } else {
            Logger2.error("callback is null");
        }
    }

    public DownloadSuccessHandler(ModelLoader.LoadCallback callback, ModelLoader loader, ClassLock request) {
        this.loader = loader;
        this.callback = callback;
        this.request = request;
    }
}
