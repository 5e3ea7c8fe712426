package app.render3;

/** The external (OES) texture a decoded video frame arrives in, with the colour it is in. */
public final class TextureInput {
    public final int textureId;
    public ToneParams toneParams = new ToneParams();

    public TextureInput(int textureId) {
        this.textureId = textureId;
    }
}
