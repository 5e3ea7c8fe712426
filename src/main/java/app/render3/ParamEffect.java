/*
 * Holds a ShaderProgram built from the given vertex and fragment source, together with an effect
 * type, a mode starting at 0, a low/high range, a value list and a fixed maxValue of 1000.
 */
package app.render3;

import java.util.ArrayList;

import app.gl.ShaderProgram;

public final class ParamEffect extends GlRenderer {
    public final ArrayList values;
    public final float maxValue;
    public int mode;
    public final ShaderProgram shader;
    public int type;
    public float low;
    public float high;

    public ParamEffect(int type, String vertexShader, String fragmentShader) {
        this.mode = 0;
        this.values = new ArrayList();
        this.maxValue = 1000.0f;
        this.type = type;
        this.shader = new ShaderProgram(vertexShader, fragmentShader);
    }
}
