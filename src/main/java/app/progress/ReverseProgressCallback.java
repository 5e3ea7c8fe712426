package app.progress;

import app.ai.callbacks.ProgressListener;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.lane.c;

import video.reverse.ReverseVideoTask;

/**
 * A video lane's reverse of the clip at index: its progress goes to listener (see
 * ReverseVideoTask.reportProgress), and so does its outcome. A finished reverse swaps the clip for
 * reversePath, as the lane does with a reverse it finds cached, and tells c; a failed one, or a swap
 * that fails, tells b.
 */
public final class ReverseProgressCallback implements ReverseVideoTask.ReverseCallback {
    public final c lane;
    public final ProgressListener listener;
    public final String reversePath;
    public final int index;
    public final boolean hasCut;
    public final long trimOut;
    public final long trimIn;
    public final String originalPath;

    public ReverseProgressCallback(c lane, ProgressListener listener, String reversePath, int index,
            boolean hasCut, long trimOut, long trimIn, String originalPath) {
        this.lane = lane;
        this.listener = listener;
        this.reversePath = reversePath;
        this.index = index;
        this.hasCut = hasCut;
        this.trimOut = trimOut;
        this.trimIn = trimIn;
        this.originalPath = originalPath;
    }

    @Override
    public void onFinish(boolean success) {
        if (!success) {
            listener.b();
            return;
        }
        // A cleared editor reference returns without calling any listener method.
        HuaweiVideoEditor editor = lane.B.get();
        if (editor == null) {
            return;
        }
        if (lane.D(reversePath, index, hasCut, true, trimOut, trimIn)) {
            editor.A(lane.z.s);
            HVEAsset replaced = lane.m(index);
            if (replaced instanceof com.huawei.hms.videoeditor.sdk.asset.c) {
                com.huawei.hms.videoeditor.sdk.asset.c replacedVideo = (com.huawei.hms.videoeditor.sdk.asset.c) replaced;
                replacedVideo.G0 = true;
                replacedVideo.I0 = originalPath;
            }
            listener.c();
        } else {
            listener.b();
        }
    }
}
