package app.render3;

import android.graphics.SurfaceTexture;

/**
 * Receives a video asset's decoded frames: a SurfaceTexture on the input's texture, drawn into
 * framebufferId (width x height); later passes of the chain read that framebuffer.
 */
public class SurfaceTextureRenderer {
    public int framebufferId;
    public int width;
    public int height;
    public TextureInput input;
    public SurfaceTexture surfaceTexture;

    public SurfaceTextureRenderer() {
    }

    public SurfaceTextureRenderer(int framebufferId, int width, int height, TextureInput input) {
        this.framebufferId = framebufferId;
        this.width = width;
        this.height = height;
        this.input = input;
        this.surfaceTexture = new SurfaceTexture(input.textureId);
    }
}
