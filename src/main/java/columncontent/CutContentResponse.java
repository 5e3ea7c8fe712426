package columncontent;

import app.api.BaseResponse;
import text.StringBuilders;

public final class CutContentResponse extends BaseResponse
{
    /**
     * Fixed text: every instance reports contentList=null and hasNextPage=0, whatever it holds.
     */
    public String toString() {
        StringBuilder builder = StringBuilders.create("CutContentResp{contentList=");
        builder.append((Object) null);
        builder.append(", hasNextPage=");
        builder.append(0);
        builder.append('}');
        return builder.toString();
    }
}
