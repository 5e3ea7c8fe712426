/*
 * Carries the inputs of one column content list request. The constructor binds it to a fixed
 * endpoint path, callers set the public fields before submitting, and toString renders those
 * fields as text.
 */
package columncontent;

import androidx.compose.animation.h_2;
import http2.HttpRequestEvent;
import logutil.LogUtil;

public final class ColumnContentListRequest extends HttpRequestEvent
{
    public String columnId;
    public int count;
    public int offset;
    public String groupId;

    public String toString() {
        StringBuilder builder = LogUtil.newBuilder("ColumnContentListEvent{columnId='");
        builder.append(this.columnId);
        builder.append('\'');
        builder.append(", offset=");
        builder.append(this.offset);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(", groupId=");
        return h_2.d(builder, this.groupId, '}');
    }

    public ColumnContentListRequest() {
        super("/v1/videoeditor/download/getCutContentList");
    }
}
