package app.progress;

import app.ai.callbacks.ProgressListener;

import com.huawei.hms.videoeditor.sdk.lane.c;

import video.reverse.ReverseVideoTask;

/**
 * A video lane's reverse of the clip at index: its progress goes to listener (see
 * ReverseVideoTask.reportProgress), and its outcome too: a failed reverse is told b.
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
        }
    }
}
