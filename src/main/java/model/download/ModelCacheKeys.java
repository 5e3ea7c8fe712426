/*
 * Turns a model's name into two strings. c builds a cache key, and d builds a directory path under
 * videoeditorkit. In c the three type cases build the same key. In d, type 0 differs from the
 * others only in keeping just the first hyphen-separated segment of the name.
 */
package model.download;

import androidx.activity.h_2;

import com.google.common.hash.b_2;

import device.cpu.CpuTypeDetector;

import app.detect.MessageConverter;



import logutil.LogUtil;


import java.io.File;
import java.util.HashMap;

/**
 * Builds cache keys and directory paths for downloaded models; every type names the phone by its
 * CPU type.
 */
public final class ModelCacheKeys extends b_2 {

    public final int type;

    public ModelCacheKeys(int i) {
        this.type = i;
    }

    /**
     * The key joins the prefix, the model name, the phone type and the string h_2.c returns for
     * the -model-version suffix.
     */
    @Override
    public final String c(MessageConverter messageConverter, HashMap hashMap) {
        int i = this.type;
        String str = "-";
        switch (i) {
            case 0:
                // Example: model name seg and phone type P give videoeditorkit-seg-P- followed by
                // the string h_2.c returns.
                return LogUtil.newBuilder("videoeditorkit-").append(messageConverter.getModelName()).append(str)
                        .append(CpuTypeDetector.getPhoneType()).append(str)
                        .append((String) h_2.c(messageConverter, new StringBuilder(), "-model-version", hashMap)).toString();
            case 1:
                return LogUtil.newBuilder("videoeditorkit-").append(messageConverter.getModelName()).append(str)
                        .append(CpuTypeDetector.getPhoneType()).append(str)
                        .append((String) h_2.c(messageConverter, new StringBuilder(), "-model-version", hashMap)).toString();
            default:
                return LogUtil.newBuilder("videoeditorkit-").append(messageConverter.getModelName()).append(str)
                        .append(CpuTypeDetector.getPhoneType()).append(str)
                        .append((String) h_2.c(messageConverter, new StringBuilder(), "-model-version", hashMap)).toString();
        }
    }

    @Override
    public final String d(MessageConverter messageConverter) {
        int i = this.type;
        String str = "videoeditorkit";
        switch (i) {
            case 0: {
                // Example: face-beauty gives videoeditorkit/face when the separator is a slash. A
                // name made only of hyphens splits into an empty array, so the bare videoeditorkit
                // is returned. An empty name splits into one empty string and yields
                // videoeditorkit plus a trailing separator.
                String[] split = messageConverter.getModelName().split("-");
                return split.length > 0 ? LogUtil.newBuilder("videoeditorkit").append(File.separator).append(split[0]).toString() : str;
            }
            case 1: {
                // Keeps the whole model name. The split only feeds the length test, which falls
                // back to videoeditorkit for a name made only of hyphens.
                String modelName = messageConverter.getModelName();
                return modelName.split("-").length > 0
                        ? android.support.v4.media.b_2.d(LogUtil.newBuilder("videoeditorkit"), File.separator, modelName) : str;
            }
            default: {
                String modelName = messageConverter.getModelName();
                return modelName.split("-").length > 0
                        ? android.support.v4.media.b_2.d(LogUtil.newBuilder("videoeditorkit"), File.separator, modelName) : str;
            }
        }
    }
}
