package androidx.compose.ui.platform;

import ai.detect.AiEngine;
import ai.detect.ProgressCallback;

import analytics.AppContextHolder;

import app.editor.listeners.FaceBlockingCallback;
import app.editor.util.EditorUtils;
import app.grs.GrsUrlHelper;
import app.render3.RequestBuilder;

import dialog.LoadingDialog;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import logutil.LogUtil;

import okhttp3.Response;

/**
 * Runs one of several deferred tasks, chosen by n. Kind 4 (o an AiEngine whose start request was
 * sent, posted by its stop) asks the service to cancel the engine's task and, once it answered,
 * returns the engine to idle and tells the callback, as stop does for an engine it stops at once.
 * Kind 6 (the render thread's waitForDone) counts down the latch it is handed. Kind 7 (a face-blocking
 * run's first stage failed) closes the editor's face-identification dialog.
 */
public final class e implements Runnable {
    public final Object o;
    public final int n;

    public e(Object o, int n) {
        this.o = o;
        this.n = n;
    }

    @Override
    public final void run() {
        switch (n) {
            case 4:
                AiEngine aiEngine = (AiEngine) o;
                // The engine keeps no task id of its own (its poll timer is kept under null).
                String cancelUrl = EditorUtils.normalizeUrl(GrsUrlHelper.getBusinessUrl(AppContextHolder.appContext) + AiEngine.getApiPath(aiEngine.taskType, 3));
                try (Response cancelResponse = AiEngine.createHttpClient(20L).newCall(RequestBuilder.buildRequest(cancelUrl, null, AiEngine.buildHeaders())).execute()) {
                    aiEngine.state = 7;
                    ProgressCallback callback = aiEngine.callback;
                    if (callback != null) {
                        callback.onWarning(cancelResponse.isSuccessful() ? "success" : cancelResponse.message());
                    }
                } catch (IOException ex) {
                    aiEngine.reportError(20103, LogUtil.appendMessage(ex, LogUtil.newBuilder("cancelTask network error:")));
                    aiEngine.reportResult("26");
                }
                break;
            case 6:
                ((CountDownLatch) o).countDown();
                break;
            case 7:
                LoadingDialog faceDialog = ((FaceBlockingCallback) o).activity.j0;
                if (faceDialog != null) {
                    faceDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
