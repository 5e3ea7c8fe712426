package app.effect;

import app.render3.TextureBlendPass;

/**
 * Owns a blend pass's GL program and texture; releasing them (on the GL thread, locked on this
 * owner) marks the owner released.
 */
public class ProgramOwner {
    public static final String TAG = "ProgramOwner";

    public TextureBlendPass blendPass;

    public boolean released;
}
