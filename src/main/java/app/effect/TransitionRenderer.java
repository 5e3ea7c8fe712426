package app.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

import app.render2.BaseEffect;
import target.RenderTarget;

/**
 * A transition drawn by a shader program from the outgoing (from) and incoming (to) assets' textures, each handed
 * to the program under its sampler's name.
 */
public abstract class TransitionRenderer extends BaseEffect {
    public int fromTexture;
    public int toTexture;

    public TransitionRenderer(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options, HVEEffectType type) {
        super(weakReference, options, type);
    }

    /** Hands the program textureId as its sampler name ("from" or "to"). */
    public void setTexture(int textureId, String name) {
        setParam(textureId, name);
    }

    /** Draws the transition at time into target. */
    public abstract void render(long time, RenderTarget target);
}
