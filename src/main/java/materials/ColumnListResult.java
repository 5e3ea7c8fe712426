/*
 * One page of list results: the items and the hasMore flag, both set once in the constructor. The
 * list is stored by reference, not copied.
 */
package materials;

import java.util.List;

public final class ColumnListResult {
    /**
     * 素材列表
     */
    public final List<MaterialItem> items;
    /**
     * 是否有更多数据
     */
    public final boolean hasMore;

    public ColumnListResult(List items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }

}
