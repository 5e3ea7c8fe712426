/*
 * Dispatches one of four deferred actions on target, chosen by taskType. The actions are telling a
 * download helper's callback it is prepared, finishing a pending codec flush, running a request
 * session and settling its result, or closing a loading dialog and showing an error toast. The
 * codec and request branches change shared fields only while holding the codec handler's lock or
 * the result's monitor.
 */
package androidx.media3.exoplayer.offline;

import app.ui.callbacks.HomeActivityHost;

import codec.AsyncCodecHandler;

import com.huawei.hms.videoeditor.HomeActivity;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import app.imageload.RequestUtils;

import dialog.LoadingDialog;

import request.RequestProcessor;

import toast.ToastUtils;

/**
 * Runs one of several deferred callbacks, selected by {@code taskType}.
 */
public final class d implements Runnable {

    public final int taskType;
    public final Object target;

    public d(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // DownloadHelper's posted prepared report (R8's a, its one lambda that takes only
                // the helper): the private callback told the helper is prepared.
                DownloadHelper downloadHelper = (DownloadHelper) target;
                try {
                    // The private field is found by name, so a missing field surfaces as an
                    // IllegalStateException wrapping NoSuchFieldException, and a null callback
                    // would throw NullPointerException at onPrepared.
                    java.lang.reflect.Field callbackField = DownloadHelper.class.getDeclaredField("callback");
                    callbackField.setAccessible(true);
                    ((DownloadHelper.Callback) callbackField.get(downloadHelper)).onPrepared(downloadHelper);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                break;
            case 1:
                AsyncCodecHandler codecHandler = (AsyncCodecHandler) target;
                synchronized (codecHandler.lock) {
                    // Once state is 3 the flush is dropped without touching the counter.
                    if (codecHandler.state == 3) {
                        return;
                    }
                    // Each posted flush decrements the counter, and only the one that brings it to
                    // zero does the work; for example, two queued flushes move 2 to 1 and return,
                    // then 1 to 0 and flush and restart.
                    long remaining = codecHandler.pendingFlushCount - 1;
                    codecHandler.pendingFlushCount = remaining;
                    if (remaining > 0) {
                        return;
                    }
                    // A negative count means more completions than requests; the error is recorded
                    // in pendingException rather than thrown.
                    if (remaining < 0) {
                        codecHandler.pendingException = new IllegalStateException();
                        return;
                    }
                    codecHandler.callback.flush();
                    // Restart failures are stored, not thrown: an IllegalStateException is kept as
                    // is, and any other exception is wrapped in one.
                    try {
                        codecHandler.codec.start();
                        return;
                    } catch (IllegalStateException e) {
                        codecHandler.pendingException = e;
                        return;
                    } catch (Exception e2) {
                        codecHandler.pendingException = new IllegalStateException(e2);
                        return;
                    }
                }
            case 2:
                RequestProcessor processor = (RequestProcessor) target;
                processor.getClass();
                try {
                    if (processor.invalid) {
                        RequestUtils.logWarning("RequestProcessor", "allFuture.thenAcceptAsync executeSession invalid");
                        return;
                    }
                    boolean executed;
                    // executeSession runs while holding the result's monitor; a false return
                    // leaves the result neither completed nor failed.
                    synchronized (processor.result) {
                        executed = processor.executeSession(processor.request);
                    }
                    if (executed) {
                        processor.result.complete();
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    if (processor.invalid) {
                        RequestUtils.logWarning("RequestProcessor", "allFuture.exceptionally executeSession invalid");
                    }
                    RequestUtils.logWarning("RequestProcessor", "allFuture.exceptionally, exceptionTask");
                    processor.result.fail(th);
                    return;
                }
            default:
                HomeActivity homeActivity = ((HomeActivityHost) target).activity;
                LoadingDialog loadingDialog = homeActivity.t;
                // The dialog is optional; its progress is reset to 0 before it is dismissed, and
                // the toast is shown either way.
                if (loadingDialog != null) {
                    loadingDialog.setProgress(0);
                    homeActivity.t.dismiss();
                }
                ToastUtils.makeText(homeActivity, homeActivity.getString(R.string.ai_exception));
                ToastUtils.show();
                break;
        }
    }
}
