/*
 * Handles a failed model download by checking whether the model named by EngineManager.appInfo
 * already exists locally. If it exists, it builds or reuses a DetectEngine from the stored app
 * context and session, hands it to the callback and signals success. If it does not exist, it
 * reports "Model not exist". If the check itself fails, it forwards that error's message.
 * EngineManager.modelManager and EngineManager.appInfo must be set before onFailure runs.
 */
package facetrack;

import videodetect.EngineListener;
import ai.imageedit.DaldaViaInitCallback;
import app.util3.Logger2;
import app.task2.CompletableTask;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;

public final class DetectCallbackAdapter implements OnFailureListener {

    public final EngineManager.InitListener initListener;

    public final EngineManager engineManager;
    public final Session session;

    public DetectCallbackAdapter(DaldaViaInitCallback daldaViaInitCallback, EngineManager engineManager, Session session) {
        this.engineManager = engineManager;
        this.session = session;
        // Stored under the InitListener type and cast back to DaldaViaInitCallback in the
        // listeners to reach setEngine and listener.
        this.initListener = daldaViaInitCallback;
    }

    @Override
    public final void onFailure(Exception exception) {
        Logger2.error("download model fail, try to use local model");
        // Both static fields are read here, so a null modelManager fails at once; the original
        // download exception is not used further.
        CompletableTask modelExistTask = EngineManager.modelManager.isModelExist(EngineManager.appInfo);
        modelExistTask.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public final void onSuccess(Object obj) {
                // The task result is unboxed directly, so it must be a non-null Boolean.
                if (((Boolean) obj).booleanValue()) {
                    // Unlike the other branches, this path needs initListener to be non-null.
                    // An IllegalArgumentException from create is reported through onError.
                    DaldaViaInitCallback callback = (DaldaViaInitCallback) DetectCallbackAdapter.this.initListener;
                    DetectEngine create;
                    try {
                        create = DetectEngine.create(DetectCallbackAdapter.this.engineManager.appContext, DetectCallbackAdapter.this.session);
                    } catch (IllegalArgumentException e) {
                        if (callback.listener != null) {
                            callback.listener.onError(e.getMessage());
                        }
                        return;
                    }
                    // The engine is set before the listener is told, so onSuccess can already use
                    // it.
                    callback.setEngine(create);
                    EngineListener listener = callback.listener;
                    if (listener != null) {
                        listener.onDownloadSuccess();
                    }
                } else if (DetectCallbackAdapter.this.initListener != null) {
                    EngineListener listener = ((DaldaViaInitCallback) DetectCallbackAdapter.this.initListener).listener;
                    if (listener != null) {
                        listener.onError("Model not exist");
                    }
                }
            }
        });
        modelExistTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception exc) {
                // Only the message of the failure is forwarded, and only when both the callback
                // and its listener exist.
                if (DetectCallbackAdapter.this.initListener != null) {
                    String message = exc.getMessage();
                    EngineListener listener = ((DaldaViaInitCallback) DetectCallbackAdapter.this.initListener).listener;
                    if (listener != null) {
                        listener.onError(message);
                    }
                }
            }
        });
    }
}
