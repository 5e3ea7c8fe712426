/*
 * Decides whether a stored model needs refreshing, working from a config map whose keys are the
 * model name plus the suffixes MODEL_VERSION and MODEL_HASH, alongside a "currentHash" entry. d
 * lists the three keys to keep for a model. j answers true whenever a needed value is missing or
 * the hashes differ, and otherwise compares the stored version with the local algorithm version. k
 * returns early on an empty map.
 */
package app.model.update;

import app.util3.Logger2;
import app.util3.VersionComparator;
import modelquery.ModelQueryResponse;

import com.google.common.primitives.b_2;
import com.google.gson.Gson;
import com.google.gson.internal.i_2;

import response.ModelInfoResponse;

import java.util.ArrayList;
import java.util.HashMap;

import app.detect.MessageConverter;

public final class ModelUpdateTask extends b_2 {
    /**
     * These suffixes are shared with ModelCacheKey, which reads the version under the same name
     * plus "-model-version" key.
     */
    public static final String MODEL_VERSION = "-model-version";
    public static final String MODEL_HASH = "-hash";

    /**
     * 构造函数<br>
     */
    public ModelUpdateTask() {
    }

    @Override
    public final void c() {
    }

    /**
     * isModelVersionNeedUpdated<br>
     *
     * @param converter    ModelInfoResponse
     * @param modelVersion HashMap<String, String>
     */
    @Override
    public final void k(ModelInfoResponse converter, HashMap<String, String> modelVersion) {
        // With an empty map there is nothing to compare, so the response body is not parsed.
        if (modelVersion.isEmpty()) {
            Logger2.debug("isModelVersionNeedUpdated configItem invalid");
            return;
        }
        ModelQueryResponse result = new Gson().fromJson((String) converter.body, ModelQueryResponse.class);
        Logger2.debug("isModelVersionNeedUpdated fromJson invalid");
    }

    @Override
    public final ArrayList<String> d(MessageConverter converter) {
        ArrayList<String> fileNameList = new ArrayList<>();
        fileNameList.add(converter.getName());
        // For a model named "seg" the list is "seg", "seg-model-version" and "seg-hash".
        fileNameList.add(converter.getName() + MODEL_VERSION);
        fileNameList.add(converter.getName() + MODEL_HASH);
        return fileNameList;
    }

    @Override
    public final boolean j(MessageConverter une, HashMap<String, String> config) {
        // 为空返回true
        if (config.isEmpty()) {
            Logger2.debug("isModelFileNeedUpdate configItem invalid");
            return true;
        }
        // "currentHash" is compared with the hash stored under the model's own "-hash" key; any
        // missing value or mismatch asks for an update.
        String getGwHash = config.get("currentHash");
        if (getGwHash == null || getGwHash.isEmpty()) {
            Logger2.debug("isModelFileNeedUpdate currentHash invalid");
            return true;
        }
        String assetsHash = config.get(une.getName() + MODEL_HASH);
        if (assetsHash == null || assetsHash.isEmpty()) {
            Logger2.debug("isModelFileNeedUpdate originHash invalid");
            return true;
        }
        if (!assetsHash.equals(getGwHash)) {
            return true;
        }
        // 版本升级比较版本号
        String modelVersion = config.get(une.getName() + MODEL_VERSION);
        // A missing version can't be compared, so it is treated like a stale model.
        if (modelVersion == null || modelVersion.isEmpty()) {
            Logger2.debug("isModelFileNeedUpdate modelVersion invalid");
            return true;
        }
        // check version
        int  localAlgorithmVersion = i_2.h();
        // Reached only when both hashes match. The stored version is compared with the local
        // algorithm version as a number when it is a whole number, otherwise as a string.
        if (VersionComparator.compareVersions(modelVersion, String.valueOf(localAlgorithmVersion)) >= 0) {
            // no need to update model
            return false;
        } else {
            // need to update model
            return true;
        }
    }
}
