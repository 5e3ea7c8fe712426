package query;

import java.util.List;

/**
 * The ids of the top columns to fetch.
 */
public final class TopColumnQuery {
    public final List<String> columnIds;

    public TopColumnQuery(List<String> columnIds) {
        this.columnIds = columnIds;
    }
}
