/*
 * Reply model for a column content list. contentList starts as an empty list rather than null, and
 * hasNextPage is an int that stays 0 until it is set.
 */
package columncontent;

import app.api.BaseResponse;
import material.MaterialsCutContent;

import java.util.ArrayList;
import logutil.LogUtil;

public final class CutContentResponse extends BaseResponse
{
    public ArrayList<MaterialsCutContent> contentList = new ArrayList<>();
    public int hasNextPage;
    public String toString() {
        StringBuilder builder = LogUtil.newBuilder("CutContentResp{contentList=");
        builder.append((Object) null);
        builder.append(", hasNextPage=");
        builder.append(0);
        builder.append('}');
        return builder.toString();
    }
}
