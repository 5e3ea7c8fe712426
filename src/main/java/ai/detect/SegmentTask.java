/*
 * Runs one segmentation of a bitmap plus its accompanying bytes on the analyzer held by a
 * SegmentEngine, and reports only the first mask result. The engine's analyzer must be set before
 * run, because an unset one fails at the first call.
 */
package ai.detect;

import android.graphics.Bitmap;
import android.util.SparseArray;

import app.segment.MaskResult;
import ai.features.ResultCallback;

public final class SegmentTask implements Runnable {
    public final SegmentEngine engine;

    public final Bitmap bitmap;

    public final byte[] data;

    public final ResultCallback callback;

    @Override
    public final void run() {
        SparseArray<MaskResult> analyseFrame = this.engine.engine.analyseFrame(this.bitmap, this.data);
        // An empty result calls neither callback method.
        if (analyseFrame.size() > 0) {
            byte[] bArr = analyseFrame.get(0).data;
            int i = analyseFrame.get(0).index;
            ResultCallback resultCallback = this.callback;
            // Index 0 on the first entry counts as success and passes its data on; any other index
            // is reported as error 20101.
            if (i == 0) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(bArr);
                }
            } else if (resultCallback != null) {
                resultCallback.onError(20101, "object segmentation failed.");
            }
        }
    }

    public SegmentTask(SegmentEngine segmentEngine, Bitmap bitmap, byte[] bArr, SegmentResultCallback segmentResultCallback) {
        this.engine = segmentEngine;
        this.bitmap = bitmap;
        this.data = bArr;
        this.callback = segmentResultCallback;
    }
}
