/*
 * Runs after a successful model download. With a callback present, it builds or reuses the
 * DetectEngine for the manager's app context and session, gives it to the callback and fires the
 * listener's onSuccess; without a callback it only logs an error.
 */
package facetrack;

import videodetect.EngineListener;
import ai.imageedit.DaldaViaInitCallback;
import app.util3.Logger2;
import app.tasks.OnSuccessListener;

public final class ResultHandler implements OnSuccessListener<Void> {

    public final EngineManager engineManager;
    public final EngineManager.InitListener initListener;

    public final Session session;

    public ResultHandler(DaldaViaInitCallback daldaViaInitCallback, EngineManager engineManager, Session session) {
        this.engineManager = engineManager;
        this.initListener = daldaViaInitCallback;
        this.session = session;
    }

    @Override
    public final void onSuccess(Void result) {
        Logger2.debug("download model success");
        EngineManager.InitListener initListener = this.initListener;
        if (initListener != null) {
            // create may throw IllegalArgumentException when the model file cannot be resolved;
            // setEngine and onSuccess are then skipped.
            DetectEngine create = DetectEngine.create(this.engineManager.appContext, this.session);
            DaldaViaInitCallback callback = (DaldaViaInitCallback) initListener;
            callback.setEngine(create);
            EngineListener listener = callback.listener;
            // A null listener still leaves the engine set on the callback; only the notification
            // is skipped.
            if (listener != null) {
                listener.onDownloadSuccess();
            }
            return;
        }
        Logger2.error("callback is null");
    }
}
