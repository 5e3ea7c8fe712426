// Stand-in for the project's own render thread (src/main/java/video/render/RenderThread.java) while that file is out
// of the build (README, issue 11: it waits for render3's ExportRecorder, gl.EglCore/EglWindowSurface, editor.EditorCallback,
// timing.TimeUtil and the SDK's DynamicMetadataParser): only its handler type, which the SDK effect base's release hook
// (HVEEffect.q) takes. Delete this file when that copy comes in.
package video.render;

import android.os.Handler;

public final class RenderThread {
    public static final class RenderHandler extends Handler {
    }
}
