package ai.detect;

import java.util.ArrayList;

import ai.features.ResultCallback;
import app.tasks.OnSuccessListener;
import app.util3.Logger2;
import peltarel.MaskResult;

/**
 * Success listener of an asynchronous frame analysis (kind 0: hair dyeing): the first result's
 * bitmap goes to the callback; no result is a failed analysis (20101).
 */
public final class FrameAnalysisCallback implements OnSuccessListener<ArrayList<MaskResult>> {
    public final int kind;
    public final long startTime;
    public final ResultCallback callback;

    public FrameAnalysisCallback(int kind, long startTime, ResultCallback callback) {
        this.kind = kind;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ArrayList<MaskResult> results) {
        Logger2.info("analyse cost: " + (System.currentTimeMillis() - startTime));
        if (results == null || results.isEmpty()) {
            callback.onError(20101, "analyse result is empty");
        } else {
            callback.onSuccess(results.get(0).bitmap);
        }
    }
}
