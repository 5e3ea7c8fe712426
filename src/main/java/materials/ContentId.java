/*
 * Wraps one material id string. toString appends it after a label, so a null id prints as "null".
 */
package materials;

import logutil.LogUtil;

public final class ContentId {
    /**
     * 素材 id
     */
    public final String contentId;

    public ContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = LogUtil.newBuilder("contentId: ");
        builder.append(this.contentId);
        return builder.toString();
    }
}
