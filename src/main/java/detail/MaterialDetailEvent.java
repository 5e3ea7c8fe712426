package detail;

import http2.HttpRequestEvent;

/**
 * Asks the cloud where one material's file can be downloaded.
 */
public final class MaterialDetailEvent extends HttpRequestEvent {
    public String contentId;

    public MaterialDetailEvent() {
        super("/v1/videoeditor/download/getDownloadUrl");
    }

    @Override
    public String toString() {
        return "MaterialDetailEvent{contentId=" + contentId + '}';
    }
}
