/*
 * Holds an input texture id, a layer id, a progress starting at 0 and its own OpacityBlendProgram.
 */
package app.render3;

public final class FilterLayer extends GlRenderer {
    public int textureId;
    public OpacityBlendProgram matrixHelper;
    public float progress = 0.0f;
    public int layerId;
    public FilterLayer(int inputTexture) {
        textureId = inputTexture;
        matrixHelper = new OpacityBlendProgram();
    }
}
