// Stand-in for the video-editor SDK's effect class (com.huawei.hms.videoeditor.sdk.effect.HVEEffect): its creation options a_2 (name a, id b, path c),
// its type t, the editor and options it was made with, and the hooks an effect overrides: draw (g) and release on the
// render thread (q), which do nothing here.
package com.huawei.hms.videoeditor.sdk.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import app.render.RenderContext;
import video.render.RenderThread;

import java.lang.ref.WeakReference;

public class HVEEffect {
    public enum HVEEffectType {
        NORMAL, FILTER, ADJUST, MASK, CHROMAKEY, TRANSITION, TRANSITION_NORMAL, STICKER_ANIMATION, AI_COLOR,
        BODY_SEG, FACMOSAIC, FENRENEX, HUMAN_TRACKING, SEGMENTATION, FACE_SMILE, FACE_REENACT, HAIR_DYEING,
        TIME_LAPSE
    }

    public static class a_2 {
        public String a;
        public String b;
        public String c;

        public a_2(String name, String id, String path) {
            this.a = name;
            this.b = id;
            this.c = path;
        }
    }

    public final WeakReference<HuaweiVideoEditor> editorRef;
    public final a_2 options;
    /** The effect's type. */
    public HVEEffectType t;

    public HVEEffect(WeakReference<HuaweiVideoEditor> editorRef, a_2 options, HVEEffectType type) {
        this.editorRef = editorRef;
        this.options = options;
        this.t = type;
    }

    /** Draws the effect for time. */
    public void g(long time, RenderContext renderContext) {
    }

    /** Releases the effect's GL resources on the render thread. */
    public void q(RenderThread.RenderHandler renderHandler) {
    }
}
