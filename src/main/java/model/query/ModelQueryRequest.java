/*
 * Immutable query description for a model, whose constructor derives the model source from
 * queryType and fixes status, and whose toString lists every field except queryType.
 */
package model.query;

/**
 * 模型查询请求数据类
 */
public final class ModelQueryRequest {
    /**
     * Set only by the constructor from queryType, never taken from a caller.
     */
    public final String modelSource;

    public final String modelName;

    // 模型精度标识
    public final String accuracyLevel;

    // 模型等级
    public final int modelLevel;

    public final int status;

    /**
     * Decides modelSource at construction and selects the toString branch.
     */
    public final int queryType;

    /**
     * A queryType of 1 selects the "alvelor-kit" source and any other value selects
     * "videoeditorkit". The other fields are copied as given, and status is always 1.
     */
    public ModelQueryRequest(String modelName, int modelLevel, int queryType, String accuracyLevel) {
        this.queryType = queryType;
        if (queryType == 1) {
            modelSource = "alvelor-kit";
            this.modelName = modelName;
            this.accuracyLevel = accuracyLevel;
            this.modelLevel = modelLevel;
            status = 1;
        } else {
            modelSource = "videoeditorkit";
            this.modelName = modelName;
            this.accuracyLevel = accuracyLevel;
            this.modelLevel = modelLevel;
            status = 1;
        }
    }

    @Override
    public String toString() {
        // Both branches build the same text, so queryType 0 and any other value print alike;
        // queryType itself never appears in the output.
        switch (queryType) {
            case 0:
                return "ModelQueryRequest{"
                    + "modelName='" + modelName + '\''
                    + ", modelSource='" + modelSource + '\''
                    + ", modelAccuracyLevel='" + accuracyLevel + '\''
                    + ", modelLevel=" + modelLevel
                    + ", status=" + status + '}';
            default:
                return "ModelQueryRequest{"
                    + "modelName='" + modelName + '\''
                    + ", modelSource='" + modelSource + '\''
                    + ", modelAccuracyLevel='" + accuracyLevel + '\''
                    + ", modelLevel=" + modelLevel
                    + ", status=" + status + '}';
        }
    }
}
