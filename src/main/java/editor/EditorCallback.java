package editor;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

import app.render3.FrameInfo;
import video.render.RenderOwner;

/**
 * The editor's side of its render thread: the editor draws the timeline at a time into the frame,
 * and is told when the frame is on its surface.
 */
public class EditorCallback implements RenderOwner.Callback {
    public final WeakReference<HuaweiVideoEditor> editorRef;

    public EditorCallback(HuaweiVideoEditor editor) {
        this.editorRef = new WeakReference<>(editor);
    }

    public void onDraw(long timeUs, FrameInfo frame) {
        HuaweiVideoEditor editor = editorRef.get();
        if (editor != null) {
            editor.drawFrame(timeUs, frame);
        }
    }

    public void onDrawFinished(long timeUs) {
        HuaweiVideoEditor editor = editorRef.get();
        if (editor != null) {
            editor.frameDrawn(timeUs);
        }
    }
}
