/*
 * One page of LaneData columns with a hasMore flag. Both fields are final, and the list is kept by
 * reference.
 */
package materials;

import java.util.List;

public final class ColumnPage {
    public final List<LaneData> columns;
    public final boolean hasMore;

    public ColumnPage(List columns, boolean hasMore) {
        this.columns = columns;
        this.hasMore = hasMore;
    }
}
