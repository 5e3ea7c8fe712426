// Stand-in for the video-editing SDK's releasable asset (com.huawei.hms.videoeditor.sdk.asset.d, not
// served by any registry): R releases what the asset holds; the engine is not rebuilt, so it only marks it.
package com.huawei.hms.videoeditor.sdk.asset;

public abstract class d extends HVEAsset {
    public boolean released;

    /** The asset's face-privacy detector and the ranges (file, start, end) its faces are found over. */
    public ai.imageedit.FenreNexDetector h0;
    public java.util.List<effect.TimelineRange> i0;
    /** The face boxes found over i0. */
    public java.util.List j0;

    /** The asset's looping (cycle) animation; null when it has none. */
    public com.huawei.hms.videoeditor.sdk.effect.HVEEffect cycleAnimation;

    public com.huawei.hms.videoeditor.sdk.effect.HVEEffect K0() {
        return cycleAnimation;
    }

    /** The name its AI runs are reported under (the timing callbacks' event name). */
    public String m0;

    /** The blend mode the asset is drawn with over the lanes below. */
    public int M;

    public void R() {
        released = true;
    }

    /** The key-frame holder, null while the asset has no key frames. */
    public com.huawei.hms.videoeditor.sdk.keyframe.a_2 F;
    /** Width and height of the picture. */
    public int G;
    public int H;
    /** Where the asset stands on the canvas. */
    public geometry.VideoTransform I = new geometry.VideoTransform(new java.lang.ref.WeakReference<>(null));
    /** Whether the asset follows the lane's frame rate (m0). */
    public boolean J;
    /** The canvas (background) behind the asset. */
    public com.huawei.hms.videoeditor.sdk.bean.HVECanvas P;
    /** The size saved with the asset's place, -1 while unknown. */
    public int R = -1;
    public int S = -1;
    /** The asset must be fitted to the canvas again. */
    public boolean T;
    /** Whether f0 holds a height of its own, and that height. */
    public boolean Y;
    public int f0;
    /** The rotation, carried to a replacing asset. */
    public float Z;
    /** The frame rate and lane kind m0 was given. */
    public values.Fraction frameRate;
    public boolean onMainLane;
    /** The time last updated, sought or drawn. */
    public long frameTime;
    private com.huawei.hms.videoeditor.sdk.bean.HVECut cut;

    /** Where the played part ends in the source. */
    public long sourceEnd;

    public void N(long end) {
        sourceEnd = end;
    }

    /** Releases what the asset holds. */
    public void S() {
        released = true;
    }

    public float a1() {
        return Z;
    }

    /** A key frame of this asset at time. */
    public com.huawei.hms.videoeditor.sdk.keyframe.c a(long time) {
        return new keyframes.VideoKeyFrame(time, D);
    }

    /** Crop: the kept window, null for the whole picture. */
    public void e0(com.huawei.hms.videoeditor.sdk.bean.HVECut cut) {
        this.cut = cut;
    }

    public com.huawei.hms.videoeditor.sdk.bean.HVECut M0() {
        return cut;
    }

    /** The size in pixels of the window cut keeps. */
    public int[] F0(com.huawei.hms.videoeditor.sdk.bean.HVECut cut) {
        return new int[] {(int) ((cut.right - cut.left) * G), (int) ((cut.bottom - cut.top) * H)};
    }

    /** Scales the asset's size on the canvas by width / fromWidth and height / fromHeight. */
    public void a0(float width, float height, float fromWidth, float fromHeight) {
        if (I != null && I.size != null) {
            I.setSize(I.size.width * width / fromWidth, I.size.height * height / fromHeight);
        }
    }

    /** Drops the effects of type. */
    public void l(com.huawei.hms.videoeditor.sdk.effect.HVEEffect.HVEEffectType type) {
        v.removeIf(effect -> effect.t == type);
    }

    public void m0(values.Fraction frameRate, boolean mainLane) {
        this.frameRate = frameRate;
        this.onMainLane = mainLane;
    }

    /** Updates the asset for time. */
    public void X(long time, java.util.List<com.huawei.hms.videoeditor.sdk.effect.HVEEffect> effects) {
        frameTime = time;
    }

    /** Seeks the asset to time. */
    public void Y(long time, boolean accurate, java.util.List<com.huawei.hms.videoeditor.sdk.effect.HVEEffect> effects) {
        frameTime = time;
    }

    /** Draws the asset at time into target. */
    public void c0(long time, java.util.List<com.huawei.hms.videoeditor.sdk.effect.HVEEffect> effects, target.RenderTarget target) {
        frameTime = time;
    }

    /** Loads the asset from its draft. */
    public void G0(draft.AssetData data) {
        u = data.path;
        n = data.startTime;
        o = data.endTime;
        p = data.trimIn;
        q = data.trimOut;
        if (data.width > 0 && data.height > 0) {
            G = data.width;
            H = data.height;
        }
    }

    /** Writes the asset into data. */
    public void E0(draft.AssetData data) {
        data.path = u;
        data.startTime = n;
        data.endTime = o;
        data.trimIn = p;
        data.trimOut = q;
        data.width = G;
        data.height = H;
    }

    /** Hands target this asset's span, trims, lane, size, place, crop and canvas. */
    public void D0(d target) {
        target.x(n);
        target.w(o);
        target.p = p;
        target.q = q;
        target.s = s;
        target.x = x;
        target.B = B;
        target.G = G;
        target.H = H;
        target.I = I == null ? null : I.copy();
        target.cut = cut;
        target.P = P;
    }

    /** The asset's body segmentation: its engine and the effect's settings. */
    public app.render3.AssetHolder l0;

    /** The editor the asset belongs to, null once it is gone. */
    public com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor k1() {
        return D == null ? null : D.get();
    }

    /** Where the asset's centre stands on the canvas, null while unplaced. */
    public app.geometry.Vector2 R0() {
        return I == null ? null : I.getPosition();
    }

    /** The asset's size on the canvas, null while unplaced. */
    public values.Size S0() {
        return I == null ? null : I.getSize();
    }
}
