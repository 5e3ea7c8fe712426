/*
 * Abstract ComputeShader subclass that passes one compute shader source straight to its parent
 * constructor.
 */
package app.render3;

public abstract class SourceShaderProgram extends ComputeShader {
    public SourceShaderProgram(String computeShaderSource) {
        super(computeShaderSource);
    }
}
