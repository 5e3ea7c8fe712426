package modelload;

import modelinfo.ModelInfo;

/**
 * One model file download: the file comes into saveDir as name + downloadSuffix and is installed
 * into targetDir as name + targetSuffix.
 */
public final class DownloadTask {
    public final DownloadListener listener;
    public final ModelInfo modelInfo;
    public final String targetSuffix;
    public final String downloadSuffix;
    public final String saveDir;
    public final String targetDir;

    public DownloadTask(DownloadListener listener, ModelInfo modelInfo, String saveDir, String downloadSuffix,
        String targetDir, String targetSuffix) {
        this.listener = listener;
        this.modelInfo = modelInfo;
        this.saveDir = saveDir;
        this.downloadSuffix = downloadSuffix;
        this.targetDir = targetDir;
        this.targetSuffix = targetSuffix;
    }
}
