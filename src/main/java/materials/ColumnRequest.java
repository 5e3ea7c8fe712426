/*
 * Parameters for a child column page: a column id, an offset, and a mutable forceNetwork flag that
 * getChildColumns turns into a request type.
 */
package materials;

import logutil.LogUtil;

public final class ColumnRequest {
    /**
     * 父分栏id
     */
    public final String columnId;
    /**
     * 该列表的偏移量
     */
    public final int offset;
    /**
     * 是否强制网络
     */
    public boolean forceNetwork = false;

    public ColumnRequest(int offset, String columnId) {
        this.columnId = columnId;
        this.offset = offset;
    }

    @Override
    public final String toString() {
        StringBuilder builder = LogUtil.newBuilder("MaterialsCutContentEvent{columnId='");
        androidx.collection.e.h(builder, this.columnId, '\'', ", offset=");
        // ColumnRequest has no count field. The literal 20 passed here is the same page size
        // getChildColumns sets on its request.
        androidx.collection.d.h(builder, this.offset, ", count=", 20, ", isForceNetwork=");
        return androidx.compose.animation.d.e(builder, this.forceNetwork, '}');
    }
}
