/*
 * Gives a fixed text form to a column-list response, which always prints the column list as null.
 */
package app.content;

import app.info.ProductCode;
import logutil.LogUtil;

public final class GetColumnListResp extends ProductCode {
    @Override
    public final String toString() {
        return LogUtil.newBuilder("GetColumnListResp{cutColumnList=").append((Object) null).append('}')
                .toString();
    }
}
