// Stand-in for the video-editing SDK's video asset (com.huawei.hms.videoeditor.sdk.asset.c, not served by any
// registry): a file on a video lane; only the members the project calls.
package com.huawei.hms.videoeditor.sdk.asset;

public class c extends d {
    /** Told how loading the asset's interactive-segmentation engine went. */
    public interface a_2 extends videodetect.EngineListener {
    }

    /** Speed, and the curve speed's points (time, speed) when a curve is set (o1). */
    public float A = 1.0F;
    public java.util.List<anim.curve.TimedFloat> J0 = new java.util.ArrayList<>();

    public boolean o1() {
        return J0 != null && !J0.isEmpty();
    }
    /** The asset's segmentation decoder while one runs. */
    public ai.imageedit.SegmentFrameDecoder U0;
    /** Whether the cached segmentation masks are applied (the engine is not rebuilt: it only marks it). */
    public boolean segmented;
    /** The asset's person-tracking helper; null until tracking is set up. */
    public ai.imageedit.DaldaViaHelper T0;

    /** The asset's GL state once prepared (androidx.compose.ui.graphics2.a_2's default case). */
    public app.render3.SurfaceTextureRenderer v0;
    public android.view.Surface N0;
    public app.render3.Transform2D C0;
    public app.render3.FadeRenderPass D0;
    public int w0;
    public int x0;
    public app.render3.TextureInput t0;
    public android.graphics.SurfaceTexture y0;
    public app.render3.BlendRenderer F0;

    public c(String path) {
        this.u = path;
    }

    @Override
    public HVEAssetType getType() {
        return HVEAssetType.VIDEO;
    }

    @Override
    public Object h() {
        draft.AssetData data = new draft.AssetData();
        E0(data);
        data.type = 104;
        data.speed = A;
        return data;
    }

    /** The speed curve (offsets as fractions of the played source) and its name. */
    public java.util.List<values.Scale> curvePoints;
    public String L0 = "";
    /** Whether the lane keeps the video's aspect ratio. */
    public boolean z0;
    /** Reversed, and the file it was reversed from (I0). */
    public boolean G0;
    public String I0 = "";
    /** Cleared when the file is replaced (the lane's S and T). */
    public boolean H0;

    /** A video of width x height lasting duration. */
    public c(java.lang.ref.WeakReference<com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor> editor, String path, long duration,
            int width, int height) {
        this.D = editor;
        this.u = path;
        this.t = duration;
        this.o = duration;
        this.G = width;
        this.H = height;
    }

    /** The video at path, not probed. */
    public c(String path, java.lang.ref.WeakReference<com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor> editor) {
        this.D = editor;
        this.u = path;
    }

    public void K1(float speed) {
        A = speed;
    }

    @Override
    public float C() {
        return A;
    }

    /** Sets the speed curve; J0 gets each point's time on the timeline and speed. */
    public void C1(java.util.List<values.Scale> points) {
        curvePoints = points;
        J0 = new java.util.ArrayList<>();
        if (points == null || points.isEmpty()) {
            return;
        }
        long played = t - p - q;
        float elapsed = 0.0F;
        for (int i = 0; i < points.size(); i++) {
            if (i > 0) {
                values.Scale start = points.get(i - 1);
                elapsed += (points.get(i).offset - start.offset) * played / ((start.scale + points.get(i).scale) / 2.0F);
            }
            J0.add(new anim.curve.TimedFloat(n + (long) elapsed, points.get(i).scale));
        }
    }

    public java.util.List<values.Scale> D1() {
        return curvePoints;
    }

    public void t1(String name, java.util.List<values.Scale> points) {
        L0 = name;
        curvePoints = points;
    }

    /** The speed at time after the played part's start (the curve's, linear between points; else A). */
    public float H1(long time) {
        if (curvePoints == null || curvePoints.isEmpty()) {
            return A;
        }
        float position = (float) time / Math.max(1L, t - p - q);
        values.Scale previous = curvePoints.get(0);
        for (values.Scale point : curvePoints) {
            if (point.offset >= position) {
                float span = point.offset - previous.offset;
                return span <= 0.0F ? point.scale
                        : previous.scale + (point.scale - previous.scale) * (position - previous.offset) / span;
            }
            previous = point;
        }
        return previous.scale;
    }

    /** With a curve, the source time played at timeline time: each stretch between points at its mean speed. */
    @Override
    public long t(long time, float speed) {
        if (curvePoints == null || curvePoints.isEmpty()) {
            return super.t(time, speed);
        }
        long played = t - p - q;
        float elapsed = time - n;
        for (int i = 0; i + 1 < curvePoints.size(); i++) {
            values.Scale start = curvePoints.get(i);
            values.Scale end = curvePoints.get(i + 1);
            float mean = (start.scale + end.scale) / 2.0F;
            float stretch = (end.offset - start.offset) * played / mean;
            if (elapsed <= stretch) {
                return p + (long) (start.offset * played + elapsed * mean);
            }
            elapsed -= stretch;
        }
        return p + played;
    }

    /** Updates the video for time. */
    public void r1(long time, java.util.List<com.huawei.hms.videoeditor.sdk.effect.HVEEffect> effects, boolean playing) {
        frameTime = time;
    }

    /** The texture the frame was drawn into (the engine is not rebuilt: the target's). */
    public int G1(int textureId) {
        return textureId;
    }

    @Override
    public void G0(draft.AssetData data) {
        super.G0(data);
        A = data.speed;
    }

    @Override
    public HVEAsset u() {
        c copy = new c(D, u, t, G, H);
        D0(copy);
        copy.A = A;
        copy.curvePoints = curvePoints == null ? null : new java.util.ArrayList<>(curvePoints);
        copy.J0 = J0 == null ? null : new java.util.ArrayList<>(J0);
        copy.L0 = L0;
        copy.z0 = z0;
        copy.G0 = G0;
        copy.I0 = I0;
        return copy;
    }

    /** The editor that owns the asset, null when none. */
    public com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor k1() {
        return D == null ? null : D.get();
    }

    /** Applies the cached segmentation masks to the asset. */
    public void m1() {
        segmented = true;
    }
}
