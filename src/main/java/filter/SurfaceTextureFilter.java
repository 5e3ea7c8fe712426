package filter;

import android.content.Context;
import android.opengl.GLES20;

/** The input pass: samples the camera's external (OES) texture through the SurfaceTexture's transform. */
public final class SurfaceTextureFilter extends GlFilter {
    /** The SurfaceTexture's transform for the frame, handed over before each draw. */
    public float[] transformMatrix = new float[16];

    public SurfaceTextureFilter(Context context) {
        super("uniform mat4 uTexMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTextureCoord;\n"
                        + "varying vec2 textureCoordinate;\nvoid main() {\n    gl_Position = aPosition;\n"
                        + "    textureCoordinate = (uTexMatrix * aTextureCoord).xy;\n}\n",
                "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n"
                        + "varying vec2 textureCoordinate;\nuniform samplerExternalOES inputTexture;\nvoid main() {\n"
                        + "    gl_FragColor = texture2D(inputTexture, textureCoordinate);\n}\n",
                36197);
        android.opengl.Matrix.setIdentityM(transformMatrix, 0);
    }

    @Override
    protected void setUniforms() {
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, transformMatrix, 0);
    }
}
