/*
 * Builds the on-disk folder path for a model under the app's no-backup files directory. The root
 * is resolved once, in the constructor. getModelPath appends a fixed prefix joined to a name from
 * the MessageConverter's path handler. It also adds an optional subfolder, which the handler
 * derives from the given map.
 */
package model.download2;

import android.content.Context;

import androidx.compose.animation.e;

import app.detect.MessageConverter;

import app.util3.Logger2;
import download.DownloadConfig;

import logutil.LogUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ModelPathResolver {
    public final DownloadConfig config;
    public final String rootPath;

    public ModelPathResolver(WeakReference<Context> weakReference, DownloadConfig downloadConfig) {
        this.config = downloadConfig;
        Context context = weakReference.get();
        Context context2 = weakReference.get();
        String str = "";
        if (context2 != null) {
            try {
                // The canonical path removes symbolic links and relative parts. If the context is
                // gone or this call fails, rootPath stays empty, and every later path is built
                // without a root.
                str = context2.getNoBackupFilesDir().getCanonicalPath();
            } catch (IOException e) {
                Logger2.error("getModelRootPath failed");
            }
        }
        this.rootPath = str;
    }

    public final String getModelPath(MessageConverter modelDownloader, HashMap hashMap) {
        this.config.getClass();
        com.google.common.hash.b_2 modelHandler = modelDownloader.getPathHandler();
        String str = modelHandler.d(modelDownloader);
        String str2 = modelHandler.c(modelDownloader, hashMap);
        String modelPath = e.d(new StringBuilder().append(this.rootPath), File.separator, "com.huawei.hms.videoeditor.ai.download.", str);
        // A null or empty subfolder returns the base path unchanged; otherwise a separator and the
        // subfolder are appended, giving base/sub.
        return (str2 == null || str2.isEmpty()) ? modelPath : LogUtil.newBuilder(modelPath).append(File.separator).append(str2).toString();
    }
}
