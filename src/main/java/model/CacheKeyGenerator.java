/*
 * Builds storage paths and cache keys for a model named by a MessageConverter. variant chooses the
 * device detector for cache keys and the path form for directories. Both results start with
 * "videoeditorkit", so the two variants share one root.
 */
package model;

import androidx.activity.h_2;

import app.detect.MessageConverter;
import app.device.PhoneTypeDetector;
import device.cpu.CpuTypeDetector;
import logutil.LogUtil;

import java.io.File;
import java.util.HashMap;

public final class CacheKeyGenerator extends com.google.common.hash.b_2 {

    // 0 selects the first model configuration, any other value the second.
    public final int variant;

    public CacheKeyGenerator(int variant) {
        this.variant = variant;
    }

    /**
     * For variant 0 the path keeps only the part of the model name before the first dash, so
     * "seg-v2" gives "videoeditorkit" + separator + "seg". A name made only of dashes such as "--"
     * splits into zero parts, and the bare "videoeditorkit" is returned.
     */
    @Override
    public final String d(MessageConverter key) {
        String dirPath = "videoeditorkit";
        switch (this.variant) {
            case 0:
                String[] arr = key.getModelName().split("-");
                if (arr.length > 0) {
                    return LogUtil.newBuilder("videoeditorkit").append(File.separator).append(arr[0]).toString();
                }
                return dirPath;
            // arr2 is used only for its length check; the full model name goes into the path
            // builder.
            default:
                String modelName = key.getModelName();
                String[] arr2 = modelName.split("-");
                if (arr2.length > 0) {
                    return android.support.v4.media.b_2.d(LogUtil.newBuilder("videoeditorkit"), File.separator, modelName);
                }
                return dirPath;
        }
    }

    @Override
    public final String c(MessageConverter key, HashMap fileConfigObjectMap) {
        switch (this.variant) {
            case 0:
                return LogUtil.newBuilder("videoeditorkit-").append(key.getModelName()).append("-")
                        .append(PhoneTypeDetector.getPhoneType()).append("-")
                        .append((String) h_2.c(key, new StringBuilder(), "-model-version", fileConfigObjectMap)).toString();
            default:
                return LogUtil.newBuilder("videoeditorkit-").append(key.getModelName()).append("-")
                        .append(CpuTypeDetector.getPhoneType()).append("-")
                        .append((String) h_2.c(key, new StringBuilder(), "-model-version", fileConfigObjectMap)).toString();
        }
    }
}
