/*
 * Immutable model-query parameters with no source or status fields. toString writes the same
 * layout as the other ModelQueryRequest, with the source and status 1 as constants. The
 * constructor takes the level first.
 */
package app.modelrequest;

public final class ModelQueryRequest {

    public final String modelName;

    public final String modelAccuracyLevel;

    public final int modelLevel;

    public ModelQueryRequest(int modelLevel, String modelName, String modelAccuracyLevel) {
        this.modelName = modelName;
        this.modelAccuracyLevel = modelAccuracyLevel;
        this.modelLevel = modelLevel;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ModelQueryRequest{modelName='");
        sb.append(this.modelName);
        sb.append('\'');
        sb.append(", modelSource='");
        sb.append("videoeditorkit");
        sb.append('\'');
        sb.append(", modelAccuracyLevel='");
        sb.append(this.modelAccuracyLevel);
        sb.append('\'');
        sb.append(", modelLevel=");
        sb.append(this.modelLevel);
        sb.append(", status=");
        sb.append(1);
        sb.append('}');
        return sb.toString();
    }
}
