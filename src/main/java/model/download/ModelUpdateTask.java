/*
 * Decides whether a stored model needs an update, for one of three types fixed at construction. d
 * lists a model's keys: its name, and the name with -model-version and -hash appended. j compares
 * the currentHash entry of the map with the string h_2.c returns for the -hash suffix, and when
 * they match it compares versions against the stored version for the type. k checks the map,
 * parses a reply and logs a message. The three switch cases differ only in which PreferenceStore
 * version getter they read.
 */
package model.download;

import androidx.activity.h_2;

import com.google.common.primitives.b_2;
import com.google.gson.Gson;

import app.detect.MessageConverter;

import app.util3.Logger2;
import app.util3.VersionComparator;
import modelquery.ModelQueryResponse;
import modelquery.ModelQueryResponse;
import modelquery.ModelQueryResponse;

import app.video.PreferenceStore;

import response.ModelInfoResponse;

import java.util.ArrayList;
import java.util.HashMap;

public final class ModelUpdateTask extends b_2 {

    public final int type;

    @Override
    public final void c() {
    }

    /**
     * The type only selects a switch case and never changes.
     */
    public ModelUpdateTask(int i) {
        this.type = i;
    }

    @Override
    public final ArrayList d(MessageConverter messageConverter) {
        // Returns a fresh list on each call, so callers may modify it. Example: model name seg
        // gives seg, seg-model-version and seg-hash, in that order.
        ArrayList arrayList = new ArrayList();
        switch (this.type) {
            case 0:
                arrayList.add(messageConverter.getModelName());
                arrayList.add(messageConverter.getModelName() + "-model-version");
                arrayList.add(messageConverter.getModelName() + "-hash");
                return arrayList;
            case 1:
                arrayList.add(messageConverter.getModelName());
                arrayList.add(messageConverter.getModelName() + "-model-version");
                arrayList.add(messageConverter.getModelName() + "-hash");
                return arrayList;
            default:
                arrayList.add(messageConverter.getModelName());
                arrayList.add(messageConverter.getModelName() + "-model-version");
                arrayList.add(messageConverter.getModelName() + "-hash");
                return arrayList;
        }
    }

    /**
     * Returns true whenever an input is unusable: an empty map, a missing or empty currentHash, or
     * a null or empty string from h_2.c for -hash. Only a valid, matching pair of hashes lets the
     * version comparison return false.
     */
    @Override
    public final boolean j(MessageConverter messageConverter, HashMap hashMap) {
        String message;
        switch (this.type) {
            case 0:
                message = "isModelFileNeedUpdate configItem invalid";
                // message is reassigned after each check passes, so the debug line names the first
                // check that failed.
                if (!hashMap.isEmpty()) {
                    message = "isModelFileNeedUpdate currentHash invalid";
                    // currentHash is read straight from the map by that fixed key, while the
                    // stored hash comes from h_2.c, called with the converter and the -hash
                    // suffix.
                    String currentHash = (String) hashMap.get("currentHash");
                    if (currentHash != null && !currentHash.isEmpty()) {
                        String originHash = (String) h_2.c(messageConverter, new StringBuilder(), "-hash", hashMap);
                        if (originHash != null && !originHash.isEmpty()) {
                            // Differing hashes return true without consulting versions. Example: a
                            // currentHash of abc against abd returns true at once.
                            if (!originHash.equals(currentHash)) {
                                return true;
                            }
                            // With equal hashes, the result depends on whether the
                            // "-model-version" entry compares lower than the stored version,
                            // numerically when both are integers. A missing entry counts as lower.
                            return VersionComparator.compareVersions((String) h_2.c(messageConverter, new StringBuilder(), "-model-version", hashMap), String.valueOf(PreferenceStore.getVersion0())) < 0;
                        }
                        // Reached only when currentHash was valid but the -hash value was null or
                        // empty.
                        message = "isModelFileNeedUpdate originHash invalid";
                    }
                }
                // Logged only on the invalid-input paths; the two earlier returns skip the log.
                Logger2.debug(message);
                return true;
            // Same checks as case 0, compared against getVersion1.
            case 1:
                message = "isModelFileNeedUpdate configItem invalid";
                if (!hashMap.isEmpty()) {
                    message = "isModelFileNeedUpdate currentHash invalid";
                    String currentHash = (String) hashMap.get("currentHash");
                    if (currentHash != null && !currentHash.isEmpty()) {
                        String originHash = (String) h_2.c(messageConverter, new StringBuilder(), "-hash", hashMap);
                        if (originHash != null && !originHash.isEmpty()) {
                            if (!originHash.equals(currentHash)) {
                                return true;
                            }
                            return VersionComparator.compareVersions((String) h_2.c(messageConverter, new StringBuilder(), "-model-version", hashMap), String.valueOf(PreferenceStore.getVersion1())) < 0;
                        }
                        message = "isModelFileNeedUpdate originHash invalid";
                    }
                }
                Logger2.debug(message);
                return true;
            // Any type other than 0 or 1 lands here and compares against getVersion2.
            default:
                message = "isModelFileNeedUpdate configItem invalid";
                if (!hashMap.isEmpty()) {
                    message = "isModelFileNeedUpdate currentHash invalid";
                    String currentHash = (String) hashMap.get("currentHash");
                    if (currentHash != null && !currentHash.isEmpty()) {
                        String originHash = (String) h_2.c(messageConverter, new StringBuilder(), "-hash", hashMap);
                        if (originHash != null && !originHash.isEmpty()) {
                            if (!originHash.equals(currentHash)) {
                                return true;
                            }
                            return VersionComparator.compareVersions((String) h_2.c(messageConverter, new StringBuilder(), "-model-version", hashMap), String.valueOf(PreferenceStore.getVersion2())) < 0;
                        }
                        message = "isModelFileNeedUpdate originHash invalid";
                    }
                }
                Logger2.debug(message);
                return true;
        }
    }

    /**
     * Logs one of two messages and returns nothing. An empty map logs the configItem message
     * without parsing. A non-empty map has the body parsed with Gson and then logs the fromJson
     * message.
     */
    @Override
    public final void k(ModelInfoResponse modelInfoResponse, HashMap hashMap) {
        String message;
        switch (this.type) {
            case 0:
                message = "isModelVersionNeedUpdated fromJson invalid";
                if (hashMap.isEmpty()) {
                    message = "isModelVersionNeedUpdated configItem invalid";
                } else {
                    // A malformed body throws from Gson here, which skips the log line below.
                    new Gson().fromJson((String) modelInfoResponse.body, ModelQueryResponse.class);
                }
                Logger2.debug(message);
                return;
            case 1:
                message = "isModelVersionNeedUpdated fromJson invalid";
                if (hashMap.isEmpty()) {
                    message = "isModelVersionNeedUpdated configItem invalid";
                } else {
                    new Gson().fromJson((String) modelInfoResponse.body, ModelQueryResponse.class);
                }
                Logger2.debug(message);
                return;
            default:
                message = "isModelVersionNeedUpdated fromJson invalid";
                if (hashMap.isEmpty()) {
                    message = "isModelVersionNeedUpdated configItem invalid";
                } else {
                    new Gson().fromJson((String) modelInfoResponse.body, ModelQueryResponse.class);
                }
                Logger2.debug(message);
                return;
        }
    }
}
