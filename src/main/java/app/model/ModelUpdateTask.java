package app.model;

import androidx.activity.h_2;

import app.util2.AppUtils;

import app.util3.Logger2;
import app.util3.VersionComparator;
import com.google.gson.Gson;

import response.ModelInfoResponse;

import app.detect.MessageConverter;

import modelquery.ModelQueryResponse;
import modelquery.ModelQueryResponse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Decides whether the cached files of one model family are stale.
 */
public final class ModelUpdateTask extends com.google.common.primitives.b_2 {
    // 0 selects the first model family, any other value the second one
    public final int type;

    public ModelUpdateTask(int type) {
        this.type = type;
    }

    @Override
    public void c() {
    }

    /**
     * Lists the three entries kept for each model. For a model named "x" these are "x",
     * "x-model-version" and "x-hash".
     */
    @Override
    public ArrayList<String> d(MessageConverter configParser) {
        ArrayList<String> fileNames = new ArrayList<>();
        fileNames.add(configParser.getModelName());
        fileNames.add(configParser.getModelName() + "-model-version");
        fileNames.add(configParser.getModelName() + "-hash");
        return fileNames;
    }

    /**
     * Returns true when the model must be fetched again. An empty map, a missing or empty hash
     * on either side, or a missing version counts as needing an update. Only matching hashes go
     * on to the version check.
     */
    @Override
    public boolean j(MessageConverter configParser, HashMap<String, String> configItem) {
        String currentVersion = "";
        String originVersion = "";
        String currentHash = "";
        String originHash = "";
        if (configItem.isEmpty()) {
            Logger2.debug("isModelFileNeedUpdate configItem invalid");
            return true;
        }
        currentHash = configItem.get("currentHash");
        if (currentHash == null || currentHash.isEmpty()) {
            Logger2.debug("isModelFileNeedUpdate currentHash invalid");
            return true;
        }
        originHash = (String) h_2.c(configParser, new StringBuilder(), "-hash", configItem);
        if (originHash == null || originHash.isEmpty()) {
            Logger2.debug("isModelFileNeedUpdate originHash invalid");
            return true;
        }
        if (!originHash.equals(currentHash)) {
            return true;
        }

        originVersion = (String) h_2.c(configParser, new StringBuilder(), "-model-version", configItem);
        if (originVersion == null) {
            return true;
        }
        // type decides which installed level the stored version is measured against.
        currentVersion = String.valueOf(type == 0 ? AppUtils.getBeautyModelLevel() : AppUtils.getRemoteModelLevel());
        // A stored version that is a whole number is compared as a number, so "9" sorts before
        // "10"; any other text is compared as a string.
        if (VersionComparator.compareVersions(originVersion, currentVersion) < 0) {
            return true;
        }
        return false;
    }

    @Override
    public void k(ModelInfoResponse configItem, HashMap<String, String> modelInfo) {
        if (modelInfo.isEmpty()) {
            Logger2.debug("isModelVersionNeedUpdated configItem invalid");
            return;
        }
        if (type == 0) {
            new Gson().fromJson((String) configItem.body, ModelQueryResponse.class);
        } else {
            new Gson().fromJson((String) configItem.body, ModelQueryResponse.class);
        }
        Logger2.debug("isModelVersionNeedUpdated fromJson invalid");
    }

}
