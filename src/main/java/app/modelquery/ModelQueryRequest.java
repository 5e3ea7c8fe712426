/*
 * Immutable model-query parameters. The constructor derives modelSource from sourceType and fixes
 * status at 1, and toString renders every field except sourceType. The argument order (name,
 * level, source type, accuracy) differs from the other ModelQueryRequest.
 */
package app.modelquery;

public final class ModelQueryRequest {

    public final int sourceType;

    public final String modelSource;

    public final String modelName;

    public final String modelAccuracyLevel;

    public final int modelLevel;

    public final int status;

    public ModelQueryRequest(String modelName, int modelLevel, int sourceType, String modelAccuracyLevel) {
        this.sourceType = sourceType;
        // 1 and 2 each select their own source string; any other value, including 0 or a negative,
        // falls back to the default source.
        if (sourceType == 1) {
            this.modelSource = "peltarel-app";
        } else if (sourceType == 2) {
            this.modelSource = "videoselection-kit";
        } else {
            this.modelSource = "videoeditorkit";
        }
        this.modelName = modelName;
        this.modelAccuracyLevel = modelAccuracyLevel;
        this.modelLevel = modelLevel;
        this.status = 1;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ModelQueryRequest{modelName='");
        sb.append(this.modelName);
        sb.append('\'');
        sb.append(", modelSource='");
        sb.append(this.modelSource);
        sb.append('\'');
        sb.append(", modelAccuracyLevel='");
        sb.append(this.modelAccuracyLevel);
        sb.append('\'');
        sb.append(", modelLevel=");
        sb.append(this.modelLevel);
        sb.append(", status=");
        sb.append(this.status);
        sb.append('}');
        return sb.toString();
    }
}
