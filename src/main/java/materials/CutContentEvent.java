/*
 * Event form of a column content request that also carries count, fixed at 20 by the constructor.
 * offset, columnId and the forceNetwork flag come from the caller.
 */
package materials;

import logutil.LogUtil;

public final class CutContentEvent {
    /**
     * 父分栏id
     */
    public final String columnId;
    /**
     * 该列表的偏移量
     */
    public final int offset;
    /**
     * 本次允许返回的最大个数
     */
    public final int count;
    /**
     * 是否强制网络
     */
    public boolean forceNetwork = false;

    public CutContentEvent(int offset, String columnId, boolean forceNetwork) {
        this.columnId = columnId;
        this.offset = offset;
        this.count = 20;
        this.forceNetwork = forceNetwork;
    }

    @Override
    public final String toString() {
        StringBuilder builder = LogUtil.newBuilder("MaterialsCutContentEvent{columnId='");
        androidx.collection.e.h(builder, this.columnId, '\'', ", offset=");
        builder.append(this.offset);
        // count is read from the field here, whereas ColumnRequest.toString passes a literal 20.
        builder.append(", count=");
        builder.append(this.count);
        builder.append(", isForceNetwork=");
        return androidx.compose.animation.d.e(builder, this.forceNetwork, '}');
    }
}
