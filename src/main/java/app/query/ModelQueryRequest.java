/*
 * An immutable description of a model lookup. Its toString renders the three fields, a fixed
 * source of "humantrack-app" and a fixed status of 1.
 */
package app.query;

import androidx.collection.e;

import logutil.LogUtil;

public final class ModelQueryRequest {
    public final String modelAccuracyLevel;
    public final int modelLevel;
    public final String modelName;

    @Override
    public final String toString() {
        StringBuilder builder = LogUtil.newBuilder("ModelQueryRequest{modelName='");
        builder.append(modelName);
        builder.append('\'');
        // Source and status exist only as constants in this text, not as fields, so every instance
        // reports the same values.
        builder.append(", modelSource='");
        builder.append("humantrack-app");
        builder.append('\'');
        builder.append(", modelAccuracyLevel='");
        e.h(builder, modelAccuracyLevel, '\'', ", modelLevel=");
        builder.append(modelLevel);
        builder.append(", status=");
        builder.append(1);
        builder.append('}');
        return builder.toString();
    }

    /**
     * The parameter order differs from the field order: the level comes first, then the name, then
     * the accuracy level.
     */
    public ModelQueryRequest(int modelLevel, String modelName, String modelAccuracyLevel) {
        this.modelName = modelName;
        this.modelAccuracyLevel = modelAccuracyLevel;
        this.modelLevel = modelLevel;
    }
}
