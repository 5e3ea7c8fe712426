/*
 * Receives the loading stages of the AlveLor time-lapse analyzer for a TimeLapseSession and
 * reports them to an optional AiCallback. onLoaded signals a finished download. onReady stores the
 * analyzer and adds its load time to the session. Errors go to the listener with code 20120.
 */
package ai.imageedit;

import app.ai.callbacks.TimeLapseListener;
import aicallback.AiCallback;
import ai.detect.TimeLapseSession;
import app.util3.Logger2;
import logutil.LogUtil;
import timelapse.analyzer.AlveLorAnalyzer;
import timelapse.analyzer.ModelLoader;

public final class AlveLorCallback implements ModelLoader.LoadCallback {
    public final TimeLapseSession helper;

    public final AiCallback listener;

    public final long startTime;

    public AlveLorCallback(TimeLapseSession timeLapseProcessor, TimeLapseListener timeLapseListener, long startTime) {
        this.helper = timeLapseProcessor;
        this.listener = timeLapseListener;
        this.startTime = startTime;
        System.currentTimeMillis();
    }

    @Override
    public final void onError(String message) {
        AiCallback listener = this.listener;
        if (listener != null) {
            // Download errors and engine-creation failures in onReady share code 20120, so a
            // listener cannot tell them apart by code alone.
            listener.onError(20120, message);
        }
    }

    @Override
    public final void onLoaded() {
        Logger2.info("AlveLor apk download success.");
        AiCallback listener = this.listener;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public final void onReady(AlveLorAnalyzer alveLorAnalyzer) {
        TimeLapseSession timeLapseProcessor = this.helper;
        AiCallback listener = this.listener;
        if (alveLorAnalyzer != null) {
            // The analyzer is stored only when one was created. Otherwise it is set
            // to null. Load time is added to totalTime, which VideoEncodeCallback reports
            // and then resets.
            timeLapseProcessor.analyzer = alveLorAnalyzer;
            // Measured from the startTime passed in. For example, a start of 1000 and a ready time
            // of 1350 adds 350 to totalTime.
            long elapsed = System.currentTimeMillis() - this.startTime;
            LogUtil.logCost("initialize cost:", elapsed);
            timeLapseProcessor.totalTime += elapsed;
        } else {
            timeLapseProcessor.analyzer = null;
            if (listener != null) {
                listener.onError(20120, "create AlveLor engine failed");
            }
        }
    }
}
