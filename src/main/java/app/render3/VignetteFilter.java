/*
 * Shader program that darkens a texture toward its edges: the fragment shader maps coordinates
 * into a slightly shrunk 0..1 range, computes x*y*(1-x)*(1-y)*16, which is 1 at the centre and
 * smaller toward the edges, and raises it to intensity/2. onProgramLinked caches the attribute and
 * uniform locations.
 */
package app.render3;

import android.opengl.GLES20;

import app.gl.ShaderProgram;

public final class VignetteFilter extends ShaderProgram {
    public int positionLoc;
    public int textureCoordLoc;
    public int intensityLoc;
    
    public VignetteFilter() {
        // A corner coordinate of 0 maps to uv of about 0.083, giving a value of about 0.093, so
        // intensity 2 scales the corner to about 9% while intensity 0 leaves the image unchanged;
        // the 1.2 shrink keeps edge values above zero.
        super("attribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 textureCoordinate;\nvoid main() {\n    gl_Position = aPosition;\n    textureCoordinate = aTextureCoord.xy;\n}", "precision highp float;\nuniform sampler2D inputTexture;\nvarying vec2 textureCoordinate;\n\nuniform float intensity;\n\nvoid main() {\n    vec4 texColor = texture2D(inputTexture, textureCoordinate);\n\n    vec2 uv = ((textureCoordinate * 2.0 - 1.0) / 1.2 + 1.0) * 0.5;\n\n    float value = uv.x * uv.y * (1.0 - uv.x) * (1.0 - uv.y) * 16.0;\n\n    gl_FragColor = clamp(texColor * pow(value, intensity * 0.5), 0.0, 1.0);\n}");
    }
    
    @Override
    public final void onProgramLinked() {
        this.positionLoc = GLES20.glGetAttribLocation(this.programId, "aPosition");
        this.textureCoordLoc = GLES20.glGetAttribLocation(this.programId, "aTextureCoord");
        this.intensityLoc = GLES20.glGetUniformLocation(this.programId, "intensity");
    }
}
