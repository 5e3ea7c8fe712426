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
        this.z = options;
    }

    /** Draws the effect for time. */
    public void g(long time, RenderContext renderContext) {
    }

    /** Releases the effect's GL resources on the render thread. */
    public void q(RenderThread.RenderHandler renderHandler) {
    }

    /** How a lane's effect is trimmed: at its start or its end. */
    public enum HVEEffectTrimType {
        TRIM_IN, TRIM_OUT
    }

    /** The options the effect was made with (the same as options). */
    public final a_2 z;
    /** Index in its lane's list. */
    public int u;
    /** Integer parameters, such as a transition's "from" and "to" asset indices. */
    public java.util.HashMap<String, Integer> n = new java.util.HashMap<>();
    /** Start and end on the timeline, and length. */
    private long startTime;
    private long endTime;
    private long duration;

    /** The integer parameter key, 0 when unset. */
    public synchronized int C(String key) {
        Integer value = n.get(key);
        return value != null ? value : 0;
    }

    public synchronized void L(int value, String key) {
        n.put(key, value);
    }

    /** A transition's "from" (B) and "to" (E) asset indices. */
    public int B() {
        return C("from");
    }

    public int E() {
        return C("to");
    }

    public void j(long start) {
        startTime = start;
    }

    public long f() {
        return startTime;
    }

    public void r(long end) {
        endTime = end;
    }

    public long k() {
        return endTime;
    }

    public void J(long length) {
        duration = length;
    }

    public long y() {
        return duration;
    }

    /** A copy: options, type, parameters and times. */
    public HVEEffect v() {
        HVEEffect copy = new HVEEffect(editorRef, options, t);
        copy.s(u_4());
        copy.u = u;
        return copy;
    }

    /** The effect's draft. */
    public app.data.EffectData u_4() {
        app.data.EffectData data = new app.data.EffectData();
        data.options = options;
        data.type = t;
        data.intParams = new java.util.HashMap<>(n);
        data.startTime = startTime;
        data.endTime = endTime;
        data.duration = duration;
        return data;
    }

    /** Loads the effect's parameters and times from its draft. */
    public void s(app.data.EffectData data) {
        if (data.intParams != null) {
            n = new java.util.HashMap<>(data.intParams);
        }
        startTime = data.startTime;
        endTime = data.endTime;
        duration = data.duration;
    }

    /** String parameters, such as the paths a cloud AI effect shows. */
    public java.util.HashMap<String, String> stringParams = new java.util.HashMap<>();

    public synchronized void M(String key, String value) {
        stringParams.put(key, value);
    }

    /** Float parameters, such as a filter's strength ("FILTER_STRENTH_KEY"). */
    public java.util.HashMap<String, Float> floatParams = new java.util.HashMap<>();

    /** The float parameter key, 0 when unset. */
    public synchronized float A(String key) {
        Float value = floatParams.get(key);
        return value != null ? value : 0f;
    }
}
