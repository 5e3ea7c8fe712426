package modelload;

import java.io.File;

/**
 * Hears a model file's download: progress in percent, the installed file, or the failure.
 */
public interface DownloadListener {
    void onProgress(int progress);

    void onSuccess(File file);

    void onError(Exception e);
}
