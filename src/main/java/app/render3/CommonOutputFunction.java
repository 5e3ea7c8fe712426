/*
 * Final shader step: copies the working rgba value into fragColor unchanged.
 */
package app.render3;

public final class CommonOutputFunction extends ShaderFunction {
    @Override
    public String getFunctionName() {
        return "CommonOutput";
    }

    @Override
    public String getApplySource() {
        return "fragColor = rgba;\n";
    }
}
