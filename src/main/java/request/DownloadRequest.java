package request;

import android.content.Context;

/**
 * One material file to download: from url into savePath/fileName.
 */
public final class DownloadRequest {
    public int type;
    public Context appId;
    public String url;
    public String id;
    public String fileName;
    public String savePath;
    public String category;
    public String thumbnailUrl;
    public String checksum;
    public boolean autoStart;
}
