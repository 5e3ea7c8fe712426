package app.detect;

/**
 * The body of an upload-channel request: the file's size in bytes, its SHA-256 and its suffix.
 */
public final class UploadBody {
    public final String fileSize;
    public final String fileSha256;
    public final String fileSuffix;

    public UploadBody(String fileSize, String fileSha256, String fileSuffix) {
        this.fileSize = fileSize;
        this.fileSha256 = fileSha256;
        this.fileSuffix = fileSuffix;
    }
}
