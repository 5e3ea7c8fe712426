/*
 * AI color effect registered under the AI_COLOR type that implements the render, render-handler
 * and frame-update callbacks with empty bodies, so its own overrides do no work.
 */
package app.effect;

import app.ai.AiColorListener;
import app.render.RenderContext;
import app.render3.ImageFrame;
import video.render.RenderThread;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

public final class AiColorEffect extends HVEEffect implements AiColorListener {
    public AiColorEffect(WeakReference<HuaweiVideoEditor> weakReference, com.huawei.hms.videoeditor.sdk.effect.HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.AI_COLOR);
    }

    /**
     * Leaves out the super.g call, so the base effect's render path is skipped for this effect.
     */
    @Override
    public final void g(long time, RenderContext renderContext) {
    }

    @Override
    public final void q(RenderThread.RenderHandler renderHandler) {
    }

    @Override
    public void update(long time, ImageFrame imageFrame) {
    }
}
