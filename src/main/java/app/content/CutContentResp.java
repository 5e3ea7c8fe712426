/*
 * Gives a fixed text form to a content response: it always prints the content list as null and
 * hasNextPage as 0.
 */
package app.content;

import app.info.ProductCode;
import logutil.LogUtil;

public final class CutContentResp extends ProductCode {
    @Override
    public final String toString() {
        return LogUtil.newBuilder("CutContentResp{contentList=").append((Object) null).append(", hasNextPage=")
                .append(0).append('}').toString();
    }
}
