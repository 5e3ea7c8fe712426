/*
 * Releases the render resources owned by an image asset. Each effect in its list is released,
 * using the asset's E() value when the effect is a ContextEffect. Then the w0 FadeRenderPass and
 * H0 are released and cleared.
 */
package app.ai.callbacks;

import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.concurrent.CopyOnWriteArrayList;

import lifecycle.ContextEffect;
import lifecycle.ReleasableEffect;
import app.render3.FadeRenderPass;

public final class AssetReleaseTask implements Runnable {
    public final HVEImageAsset asset;

    public AssetReleaseTask(HVEImageAsset image) {
        this.asset = image;
    }

    @Override
    public void run() {
        for (HVEEffect effect : (CopyOnWriteArrayList<HVEEffect>) this.asset.v) {
            // ContextEffect is checked first, so an effect that implements both interfaces is
            // released only through releaseWith.
            if (effect instanceof ContextEffect) {
                ((ContextEffect) effect).releaseWith(this.asset.E());
            } else {
                if (effect instanceof ReleasableEffect) {
                    ((ReleasableEffect) effect).release();
                }
            }
        }
        HVEImageAsset image = this.asset;
        // Each field is set to null after its release, so a second run skips it instead of
        // releasing it again.
        if (image.w0 != null) {
            FadeRenderPass fadeRenderPass = image.w0;
            fadeRenderPass.release();
            image.w0 = null;
        }
        if (image.H0 != null) {
            image.H0.release();
            image.H0 = null;
        }
    }
}
