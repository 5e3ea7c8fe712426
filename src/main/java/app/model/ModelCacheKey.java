/*
 * Builds the storage directory and cache key strings for a model, both derived from the config's
 * model name.
 */
package app.model;

import androidx.activity.h_2;

import logutil.LogUtil;

import java.io.File;
import java.util.HashMap;

import app.detect.MessageConverter;

import device.cpu2.CpuType;

public final class ModelCacheKey extends com.google.common.hash.b_2 {
    // 0 selects the first model family, any other value the second one
    public final int type;

    public ModelCacheKey(int type) {
        this.type = type;
    }

    @Override
    public String d(MessageConverter configParser) {
        String baseDirectory = "videoeditorkit";
        String modelName = configParser.getModelName();
        String[] parts = modelName.split("-");
        // Example: model name "a-b" gives "videoeditorkit" + separator + "a-b"; only a name made
        // solely of dashes splits to no parts and returns the bare base directory.
        if (parts.length > 0) {
            StringBuilder prefix = type == 0
                    ? LogUtil.newBuilder("videoeditorkit")
                    : LogUtil.newBuilder("videoeditorkit");
            return android.support.v4.media.b_2.d(prefix, File.separator, modelName);
        }
        return baseDirectory;
    }

    @Override
    public String c(MessageConverter configParser, HashMap<String, String> configItem) {
        // For either type the key is "videoeditorkit-<model name>-<phone type>-" followed by the
        // string h_2.c returns for the "-model-version" lookup.
        if (type == 0) {
            return LogUtil.newBuilder("videoeditorkit-").append(configParser.getModelName()).append("-")
                    .append(CpuType.getPhoneType()).append("-")
                    .append((String) h_2.c(configParser, new StringBuilder(), "-model-version", configItem))
                    .toString();
        }
        return LogUtil.newBuilder("videoeditorkit-").append(configParser.getModelName()).append("-")
                .append(CpuType.getPhoneType()).append("-")
                .append((String) h_2.c(configParser, new StringBuilder(), "-model-version", configItem))
                .toString();
    }
}
