/*
 * Builds two strings for a model named by the converter: a storage path of "videoeditorkit", the
 * file separator and the model name, and a cache key joining "videoeditorkit", the model name, the
 * device identity and the stored model version with hyphens.
 */
package app.model.update;

import app.detect.MessageConverter;

import app.identity.DeviceIdentity;

import com.google.common.hash.b_2;

import java.io.File;
import java.util.HashMap;

public final class ModelCacheKey extends b_2 {
    /**
     * 构造函数<br>
     */
    public ModelCacheKey() {
    }

    @Override
    public final String d(MessageConverter converter) {
        String modelName = converter.getName();
        String[] modelNameList = modelName.split("-");
        String appId = "videoeditorkit";
        // split drops trailing empty strings, so a name made only of hyphens such as "-" gives
        // length 0 and the path stays "videoeditorkit"; any other name gives at least one element.
        if (modelNameList.length > 0) {
            appId = appId + File.separator + modelName;
        }
        return appId;
    }

    @Override
    public final String c(MessageConverter converter, HashMap<String, String> config) {
        String modelName = converter.getName();
        String udid = DeviceIdentity.get();
        // The version comes from the config under name plus "-model-version"; a missing entry is
        // appended as "null". For name "seg" and version "3" the key is
        // "videoeditorkit-seg-<identity>-3".
        String modelVersion = config.get(modelName + ModelUpdateTask.MODEL_VERSION);
        StringBuilder cacheKeyName = new StringBuilder();
        cacheKeyName.append("videoeditorkit");
        cacheKeyName.append("-");
        cacheKeyName.append(modelName);
        cacheKeyName.append("-");
        cacheKeyName.append(udid);
        cacheKeyName.append("-");
        cacheKeyName.append(modelVersion);
        return cacheKeyName.toString();
    }

}
