/*
 * Arms a one-time frame capture on a RenderThread: running it flags the capture, clears the
 * stop-after-capture flag and installs the listener that later receives the bitmap.
 */
package video.render;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

public final class FrameAvailableTask implements Runnable {
    public final RenderThread renderer;
    public final boolean enabled;
    public final RenderThread.FrameListener listener;

    public FrameAvailableTask(RenderThread renderer, HuaweiVideoEditor.a_2.a listener) {
        this.renderer = renderer;
        // enabled is always false, so run always clears stopPending and the frame after a capture
        // still renders.
        enabled = false;
        this.listener = listener;
    }

    @Override
    public final void run() {
        RenderThread thread = renderer;
        thread.captureRequested = true;
        thread.stopPending = enabled;
        thread.frameListener = listener;
    }
}
