package modelquery;

import java.util.List;

/**
 * The model query's answer: a result code ("0" when the query succeeded, "8002" when the token is
 * invalid or expired) and the models found, each with its version, file address and SHA-256 hash.
 */
public final class ModelQueryResponse {
    public String resultCode;
    public String resultMessage;
    public List<ModelItem> modelList;

    public static final class ModelItem {
        public String modelName;
        public String modelVersion;
        public String url;
        public String sha256;
        public long fileSize;
    }

    /** The entry of the model named modelName (ignoring case), or null. */
    public ModelItem find(String modelName) {
        if (modelList != null) {
            for (ModelItem item : modelList) {
                if (item.modelName != null && item.modelName.equalsIgnoreCase(modelName)) {
                    return item;
                }
            }
        }
        return null;
    }
}
