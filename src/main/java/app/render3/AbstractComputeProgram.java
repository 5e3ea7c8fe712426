/*
 * Base type for compute programs, passing the shader source unchanged to ComputeShader.
 */
package app.render3;

public abstract class AbstractComputeProgram extends ComputeShader {

    public AbstractComputeProgram(String computeShaderSource) {
        super(computeShaderSource);
    }
}
