package materials;

/**
 * An entry of a column's material list (ColumnListResult.items).
 */
public interface MaterialItem {
}
