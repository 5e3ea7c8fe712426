package materials;

/**
 * An entry of a column page (ColumnPage.columns).
 */
public interface LaneData {
}
