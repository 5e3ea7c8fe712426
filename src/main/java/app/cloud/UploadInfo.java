package app.cloud;

/**
 * The upload channel the service gave for one file (its file id and upload address), as it is kept
 * beside the task's files.
 */
public final class UploadInfo {
    public String fileId;
    public String url;
}
