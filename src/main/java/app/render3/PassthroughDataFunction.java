/*
 * Header-only snippet, named DefinePassthroughData, that declares rgba as zero and luminance as
 * 100.0.
 */
package app.render3;

public final class PassthroughDataFunction extends ShaderFunction {
    @Override
    public final String getHeaderSource() {
        return "vec4 rgba = vec4(0.0);\n"
                + "float luminance = 100.0;\n";
    }

    @Override
    public final String getFunctionName() {
        return "DefinePassthroughData";
    }
}
