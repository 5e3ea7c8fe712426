/*
 * Derives two strings from a model: a cache key and a relative directory path, both starting with
 * a fixed prefix. The key joins the prefix, the model name, the phone type and the stored model
 * version with hyphens. The version is read from the config map under the model name plus
 * "-model-version", the same key the update checker reads.
 */
package app.model.update2;

import com.google.common.hash.b_2;

import app.detect.MessageConverter;
import app.device2.CpuTypeDetector;

import java.io.File;
import java.util.HashMap;

public final class ModelCacheKey extends b_2 {
    @Override
    public final String c(MessageConverter modelInfo, HashMap configItem) {
        StringBuilder cacheKey = new StringBuilder();
        cacheKey.append("videoeditorkit");
        cacheKey.append("-");
        cacheKey.append(modelInfo.getName());
        cacheKey.append("-");
        cacheKey.append(CpuTypeDetector.getPhoneType());
        cacheKey.append("-");

        StringBuilder versionKey = new StringBuilder();
        versionKey.append(modelInfo.getName());
        versionKey.append("-model-version");
        // A missing version entry appends the text "null". For example, name "face", phone type
        // "P" and version "3" give "videoeditorkit-face-P-3".
        cacheKey.append((String) configItem.get(versionKey.toString()));
        return cacheKey.toString();
    }

    @Override
    public final String d(MessageConverter modelInfo) {
        int partCount;
        String modelName = modelInfo.getName();
        String separator = "-";

        // split drops trailing empty strings, so only a name made of hyphens alone, such as "--",
        // gives zero parts and the bare prefix. A name like "a-b" gives two parts and
        // "videoeditorkit/a-b" where the separator is "/".
        partCount = modelName.split(separator).length;
        if (partCount > 0) {
            StringBuilder cacheDir = new StringBuilder();
            cacheDir.append("videoeditorkit");
            String fileSeparator = File.separator;
            cacheDir.append(fileSeparator);
            cacheDir.append(modelName);
            return cacheDir.toString();
        }

        return "videoeditorkit";
    }
}
