package model.progress;

/**
 * A model download under way: its model's name and the percent done so far.
 */
public final class DownloadProgress {
    public final String modelName;
    public volatile int percent;

    public DownloadProgress(String modelName) {
        this.modelName = modelName;
    }
}
