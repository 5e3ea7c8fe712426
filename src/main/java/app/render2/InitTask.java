package app.render2;

import app.gl.ShaderProgram;

/** Builds the layer renderer's program on the GL thread, the first time it renders. */
public final class InitTask implements Runnable {
    public final TextureLayerRenderer renderer;
    public final String vertexShader;
    public final String fragmentShader;

    public InitTask(TextureLayerRenderer renderer, String vertexShader, String fragmentShader) {
        this.renderer = renderer;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    @Override
    public void run() {
        renderer.program = new ShaderProgram(vertexShader, fragmentShader);
    }
}
