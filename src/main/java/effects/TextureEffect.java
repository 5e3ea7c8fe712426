package effects;

import target.RenderTarget;

/** An effect drawn from two textures (a transition's from and to) into a render target. */
public interface TextureEffect {
    void release();

    void setTextures(int fromTexture, int toTexture);

    void draw(long time, RenderTarget target);
}
