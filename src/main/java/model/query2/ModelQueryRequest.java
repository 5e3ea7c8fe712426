/*
 * Immutable parameters of a model query; modelSource is derived from sourceType and status is
 * fixed at 1.
 */
package model.query2;

/**
 * 做模型查询时的查询参数封装
 */
public final class ModelQueryRequest {
    public final String modelSource;

    public final String modelName;

    public final int sourceType;

    public final int status;

    public final String accuracyLevel;

    public final int modelLevel;

    /**
     * The parameter order is name, level, sourceType, accuracy, which differs from the field
     * order, so positional callers must match it.
     */
    public ModelQueryRequest(String modelName, int modelLevel, int sourceType, String modelAccuracyLevel) {
        this.sourceType = sourceType;
        // A value of 1 selects "interactiveseg-kit"; any other value, including 0 or a negative
        // one, selects "videoeditorkit".
        switch (sourceType) {
            case 1:
                this.modelSource = "interactiveseg-kit";
                break;
            default:
                this.modelSource = "videoeditorkit";
                break;
        }
        this.modelName = modelName;
        this.accuracyLevel = modelAccuracyLevel;
        this.modelLevel = modelLevel;
        this.status = 1;
    }

    @Override
    public String toString() {
        // sourceType itself is not printed: a query with sourceType 1 and name "m" prints
        // modelName='m' and modelSource='interactiveseg-kit'.
        switch (sourceType) {
            case 0:
                return "ModelQueryRequest{"
                        + "modelName='" + modelName + '\''
                        + ", modelSource='" + modelSource + '\''
                        + ", modelAccuracyLevel='" + accuracyLevel + '\''
                        + ", modelLevel=" + modelLevel
                        + ", status=" + status
                        + '}';
            default:
                return "ModelQueryRequest{"
                        + "modelName='" + modelName + '\''
                        + ", modelSource='" + modelSource + '\''
                        + ", modelAccuracyLevel='" + accuracyLevel + '\''
                        + ", modelLevel=" + modelLevel
                        + ", status=" + status
                        + '}';
        }
    }
}
