/*
 * Decides whether a locally cached model must be fetched again and names the files kept for it. j
 * compares hashes and then versions from the config map against the stored hash and
 * PreferenceStore version. d lists the model file and its "-model-version" and "-hash" companions,
 * which are the same suffixes j reads. variant chooses getVersion0 or getVersion1 as the current
 * version.
 */
package model;

import androidx.activity.h_2;

import modelquery.ModelQueryResponse;
import app.detect.MessageConverter;
import app.util3.Logger2;
import app.util3.VersionComparator;
import response.ModelInfoResponse;
import app.video.PreferenceStore;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import modelquery.ModelQueryResponse;

public final class ModelUpdateChecker extends com.google.common.primitives.b_2 {

    // 0 selects the first model configuration, any other value the second.
    public final int variant;

    public ModelUpdateChecker(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean j(MessageConverter key, HashMap fileConfigObjectMap) {
        switch (this.variant) {
            case 0:
                // An empty map counts as no usable config, so the model is treated as needing
                // download.
                if (fileConfigObjectMap.isEmpty()) {
                    Logger2.debug("isModelFileNeedUpdate configItem invalid");
                    return true;
                }
                String currentHash = (String) fileConfigObjectMap.get("currentHash");
                if (currentHash == null || currentHash.isEmpty()) {
                    Logger2.debug("isModelFileNeedUpdate currentHash invalid");
                    return true;
                }
                String hash = (String) h_2.c(key, new StringBuilder(), "-hash", fileConfigObjectMap);
                if (hash == null || hash.isEmpty()) {
                    Logger2.debug("isModelFileNeedUpdate originHash invalid");
                    return true;
                }
                // A hash mismatch forces an update even if the version would count as current.
                if (!hash.equals(currentHash)) {
                    return true;
                }
                String modelVersionStr = (String) h_2.c(key, new StringBuilder(), "-model-version", fileConfigObjectMap);
                // The version string is read only after the hashes agree. Without it, the code
                // cannot compare versions and asks for an update.
                if (modelVersionStr == null) {
                    return true;
                }
                int modelVersion = PreferenceStore.getVersion0();
                // Whole numbers compare as numbers, so a stored "9" against a current 10 counts as
                // older.
                return VersionComparator.compareVersions(modelVersionStr, String.valueOf(modelVersion)) < 0;
            default:
                if (fileConfigObjectMap.isEmpty()) {
                    Logger2.debug("isModelFileNeedUpdate configItem invalid");
                    return true;
                }
                String currentHash2 = (String) fileConfigObjectMap.get("currentHash");
                if (currentHash2 == null || currentHash2.isEmpty()) {
                    Logger2.debug("isModelFileNeedUpdate currentHash invalid");
                    return true;
                }
                String hash2 = (String) h_2.c(key, new StringBuilder(), "-hash", fileConfigObjectMap);
                if (hash2 == null || hash2.isEmpty()) {
                    Logger2.debug("isModelFileNeedUpdate originHash invalid");
                    return true;
                }
                if (!hash2.equals(currentHash2)) {
                    return true;
                }
                String modelVersionStr2 = (String) h_2.c(key, new StringBuilder(), "-model-version", fileConfigObjectMap);
                if (modelVersionStr2 == null) {
                    return true;
                }
                int modelVersion2 = PreferenceStore.getVersion1();
                return VersionComparator.compareVersions(modelVersionStr2, String.valueOf(modelVersion2)) < 0;
        }
    }

    @Override
    public final void k(ModelInfoResponse message, HashMap fileConfigObjectMap) {
        switch (this.variant) {
            case 0:
                if (fileConfigObjectMap.isEmpty()) {
                    Logger2.debug("isModelVersionNeedUpdated configItem invalid");
                    return;
                }
                ModelQueryResponse modelQueryResponseInfo = new Gson().fromJson((String) message.body, ModelQueryResponse.class);
                Logger2.debug("isModelVersionNeedUpdated fromJson invalid");
                return;
            default:
                if (fileConfigObjectMap.isEmpty()) {
                    Logger2.debug("isModelVersionNeedUpdated configItem invalid");
                    return;
                }
                ModelQueryResponse modelQueryResponseInfo2 = new Gson().fromJson((String) message.body, ModelQueryResponse.class);
                Logger2.debug("isModelVersionNeedUpdated fromJson invalid");
                return;
        }
    }

    @Override
    public final void c() {
    }

    @Override
    public final ArrayList<String> d(MessageConverter modelName2) {
        switch (this.variant) {
            case 0:
                ArrayList<String> fileNames = new ArrayList<>();
                fileNames.add(modelName2.getModelName());
                fileNames.add(modelName2.getModelName() + "-model-version");
                fileNames.add(modelName2.getModelName() + "-hash");
                return fileNames;
            default:
                ArrayList<String> fileNames2 = new ArrayList<>();
                fileNames2.add(modelName2.getModelName());
                fileNames2.add(modelName2.getModelName() + "-model-version");
                fileNames2.add(modelName2.getModelName() + "-hash");
                return fileNames2;
        }
    }
}
