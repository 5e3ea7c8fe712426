package material;

import app.api.BaseResponse;

/**
 * Where a material's file can be downloaded, as the cloud answers it.
 */
public final class UrlInfo extends BaseResponse {
    public String downloadUrl;
    public String checksum;
    public String thumbnailUrl;
    public String previewUrl;
    public String fileName;
    public long fileSize;
}
