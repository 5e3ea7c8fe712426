/*
 * Decides from a string config map whether a model file must be fetched again, and lists the map
 * keys that hold a model's data. It answers no only when the stored hash equals a non-empty
 * "currentHash" and the stored version is present and does not compare below the current version
 * number. Every other path, including an empty map or a missing hash, answers yes. The response
 * handler parses the body but keeps nothing.
 */
package app.model.update2;

import com.google.common.primitives.b_2;
import com.google.gson.Gson;

import app.detect.MessageConverter;
import app.util3.Logger2;
import app.util3.VersionComparator;
import response.ModelInfoResponse;
import app.video.PreferenceStore;
import modelquery.ModelQueryResponse;

import java.util.ArrayList;
import java.util.HashMap;

public final class ModelUpdateChecker extends b_2 {

    @Override
    public final boolean j(MessageConverter model, HashMap configItem) {
        if (configItem.isEmpty()) {
            Logger2.debug("isModelFileNeedUpdate configItem invalid");
        } else {
            String currentHash = (String) configItem.get("currentHash");
            if (currentHash != null && !currentHash.isEmpty()) {
                StringBuilder hashKey = new StringBuilder();
                hashKey.append(model.getName());
                hashKey.append("-hash");

                String originHash = (String) configItem.get(hashKey.toString());
                if (originHash != null && !originHash.isEmpty()) {
                    // A changed hash forces an update whatever the version. For example, a stored
                    // "abd" against a current "abc" returns true.
                    if (!originHash.equals(currentHash)) {
                        return true;
                    }

                    StringBuilder versionKey = new StringBuilder();
                    versionKey.append(model.getName());
                    versionKey.append("-model-version");

                    String modelVersion = (String) configItem.get(versionKey.toString());
                    // A missing version needs an update. Otherwise it is compared as a number
                    // against the current version number when it is a whole number, else as a
                    // string.
                    if (modelVersion == null) {
                        return true;
                    }
                    // Only a negative comparison means an update; an equal version keeps the file.
                    return VersionComparator.compareVersions(modelVersion, String.valueOf(PreferenceStore.getVersion2())) < 0;
                }

                Logger2.debug("isModelFileNeedUpdate originHash invalid");
            } else {
                Logger2.debug("isModelFileNeedUpdate currentHash invalid");
            }

            // Reached when either hash is null or empty.
            return true;
        }

        return true;
    }

    @Override
    public final void k(ModelInfoResponse response, HashMap configItem) {
        if (configItem.isEmpty()) {
            Logger2.debug("isModelVersionNeedUpdated configItem invalid");
        } else {
            // The parsed response is not kept, and the debug line follows every parse that does
            // not throw.
            new Gson().fromJson((String) response.body, ModelQueryResponse.class);
            Logger2.debug("isModelVersionNeedUpdated fromJson invalid");
        }
    }

    @Override
    public final void c() {

    }

    @Override
    public final ArrayList d(MessageConverter model) {
        // Keys are added in a fixed order: the name, the version key, then the hash key. The last
        // two match the keys read in the update check.
        ArrayList keys = new ArrayList();
        keys.add(model.getName());

        StringBuilder versionKey = new StringBuilder();
        versionKey.append(model.getName());
        versionKey.append("-model-version");
        keys.add(versionKey.toString());
        StringBuilder hashKey = new StringBuilder();
        hashKey.append(model.getName());
        hashKey.append("-hash");
        keys.add(hashKey.toString());
        return keys;
    }
}
