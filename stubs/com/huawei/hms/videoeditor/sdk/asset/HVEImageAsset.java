// Stand-in for the video-editing SDK's image asset (com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset, not
// served by any registry): a picture on a lane, which may carry a time-lapse effect; only the members the
// project calls.
package com.huawei.hms.videoeditor.sdk.asset;

public class HVEImageAsset extends d {
    /** Whether a time-lapse effect is applied. */
    public boolean timeLapse;

    /** What playing the picture as video draws with (set up on the GL thread by spherical.b_2's last case). */
    public app.render3.Transform2D v0;
    public app.render3.FadeRenderPass w0;
    public int r0;
    public int s0;
    public app.render3.TextureInput G0;
    public app.render3.SurfaceTextureRenderer H0;
    public android.graphics.SurfaceTexture I0;
    public android.view.Surface D0;
    public app.render3.BlendRenderer y0;

    @Override
    public HVEAssetType getType() {
        return HVEAssetType.IMAGE;
    }

    @Override
    public Object h() {
        return x1_3();
    }

    /** Removes the time-lapse effect. */
    public void m1() {
        timeLapse = false;
    }

    /** Whether the lane keeps the picture's aspect ratio. */
    public boolean z0;
    /** The delegate of the picture's segmentation. */
    public app.ai.callbacks.DelegateHolder Q;

    public HVEImageAsset() {
    }

    /** A picture of width x height shown for duration. */
    public HVEImageAsset(java.lang.ref.WeakReference<com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor> editor, String path,
            long duration, int width, int height) {
        this.D = editor;
        this.u = path;
        this.t = duration;
        this.o = duration;
        this.G = width;
        this.H = height;
    }

    /** The picture at path, its size read from the file (0 x 0 when it does not decode). */
    public HVEImageAsset(String path, java.lang.ref.WeakReference editor) {
        this.D = editor;
        this.u = path;
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, options);
        this.G = Math.max(options.outWidth, 0);
        this.H = Math.max(options.outHeight, 0);
    }

    /** The texture the picture was drawn into (the engine is not rebuilt: the target's). */
    public int D1(int textureId) {
        return textureId;
    }

    /** The asset's draft. */
    public draft.AssetData x1_3() {
        draft.AssetData data = new draft.AssetData();
        E0(data);
        return data;
    }

    /** A copy of the asset. */
    public d y1_3() {
        HVEImageAsset copy = new HVEImageAsset(D, u, o - n, G, H);
        D0(copy);
        copy.z0 = z0;
        return copy;
    }

    @Override
    public HVEAsset u() {
        return y1_3();
    }

    /** What the picture shows: a still, or frames a cloud task made from it. */
    public enum a_2 {
        IMAGE, VIDEO
    }

    public a_2 C0 = a_2.IMAGE;
    /** The running cloud task of the picture (AI smile or face reenact), null when none. */
    public ai.imageedit.QueryTask M0;
    /** The face-reenact video made from the picture, empty while none. */
    public String L0 = "";

    /** Takes the face-reenact video at path; false when there is no such file. */
    public boolean w1(String path) {
        if (!new java.io.File(path).isFile()) {
            return false;
        }
        L0 = path;
        return true;
    }
}
