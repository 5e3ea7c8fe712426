/*
 * Handles a failed model download by checking for a local copy of the "fenrenex" model. If one
 * exists, it builds the analyzer and reports creation and completion just as a successful download
 * would, including the elapsed time since the callback's createdAtMs. If no copy exists, the
 * caller gets error 20120 with "Model not exist". If the check itself fails, it gets 20120 with
 * that exception's message. It reads the statics that FaceModelLoader.loadModel sets.
 */
package app.fenrenex;

import ai.imageedit.EngineInitCallback2;
import app.callback2.TransferCallback;
import app.util3.Logger2;
import logutil.LogUtil;
import app.task2.CompletableTask;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;

public final class DownloadFailureHandler implements OnFailureListener {
    public final FaceModelLoader loader;
    public final PlaceholderKey key;
    public final FaceModelLoader.Callback callback;

    @Override
    public final void onFailure(Exception exc) {
        Logger2.error("download model fail, try to use local model");
        CompletableTask isModelExist = FaceModelLoader.modelManager.isModelExist(FaceModelLoader.sKey);
        isModelExist.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public final void onSuccess(Object obj) {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                DownloadFailureHandler handler = DownloadFailureHandler.this;
                if (booleanValue) {
                    // create may still throw IllegalArgumentException if the local model path
                    // cannot be resolved.
                    FenreNexAnalyzer app = FenreNexAnalyzer.create(handler.loader.options, handler.key);
                    FaceModelLoader.Callback callback = handler.callback;
                    if (callback == null) {
                        return;
                    }
                    EngineInitCallback2 engine = (EngineInitCallback2) callback;
                    engine.onCreated(app);
                    Logger2.log("model download success");
                    TransferCallback callback2 = engine.callback;
                    if (callback2 != null) {
                        callback2.onCompleted();
                        // Elapsed time is the current time minus the callback's creation time, so
                        // a callback created at 1000 ms and reaching here at 4500 ms logs 3500.
                        LogUtil.logCost("model download time:", System.currentTimeMillis() - engine.createdAtMs);
                        return;
                    }
                    return;
                }
                // The error paths check the callback for null before use, so a missing callback
                // gets no report.
                FaceModelLoader.Callback callback = handler.callback;
                if (callback != null) {
                    TransferCallback callback2 = ((EngineInitCallback2) callback).callback;
                    if (callback2 != null) {
                        callback2.onError(20120, "Model not exist");
                    }
                }
            }
        });
        isModelExist.addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception e) {
                FaceModelLoader.Callback callback = DownloadFailureHandler.this.callback;
                if (callback != null) {
                    String message = e.getMessage();
                    TransferCallback callback2 = ((EngineInitCallback2) callback).callback;
                    if (callback2 != null) {
                        callback2.onError(20120, message);
                    }
                }
            }
        });
    }

    public DownloadFailureHandler(EngineInitCallback2 engineInitCallback2, FaceModelLoader loader, PlaceholderKey key) {
        this.loader = loader;
        this.key = key;
        this.callback = engineInitCallback2;
    }
}
