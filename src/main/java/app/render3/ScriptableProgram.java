/*
 * Pairs a fixed GLSL ES 3.00 pass-through vertex shader with a caller-supplied fragment shader and
 * a map of uniform-setting functions, and hands out texture unit numbers per sampler name.
 */
package app.render3;

import android.opengl.GLES20;

import app.gl.ShaderProgram;
import render.GlUtils;

import java.util.HashMap;

public final class ScriptableProgram extends ShaderProgram {
    public int aPositionLocation;
    public int aTextureCoordLocation;

    public final HashMap<String, Integer> textureIndices = new HashMap<>();
    public int nextTextureIndex = 0;
    public final HashMap<String, com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2> uniformFunctions;
    
    /**
     * The fragment source must also be 300 es and declare in vec2 vTextureCoord to link with this
     * vertex shader; functions is kept by reference, not copied.
     */
    public ScriptableProgram(final String fragmentSource,final HashMap functions){
        super(
            "#version 300 es\n" +
            "precision highp float;" +
            "in vec4 aPosition;\n" +
            "in vec4 aTextureCoord;\n" +
            "out vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTextureCoord = aTextureCoord.xy;\n" +
            "}\n",
            fragmentSource
        );
        this.uniformFunctions = functions;
    }

    @Override
    public void onProgramLinked() {
        aPositionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        GlUtils.checkLocation(aPositionLocation, "aPosition");
        aTextureCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        GlUtils.checkLocation(aTextureCoordLocation, "aTextureCoord");
    }

    // Returns the texture unit index for the name, assigning the next free one on first use.
    public int getTextureIndex(final String name) {
        HashMap<String, Integer> map = this.textureIndices;
        Integer textureIndex = map.get(name);
        // Units are handed out in first-request order and never reused: "a" gets 0, "b" gets 1,
        // and "a" again returns 0 without advancing the counter.
        int result = this.nextTextureIndex;
        if (textureIndex == null) {
            map.put(name, result);
            this.nextTextureIndex = nextTextureIndex + 1;
        } else {
            result = textureIndex;
        }
        return result;
    }
}
