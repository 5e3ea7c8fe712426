package listing;

import materials.ColumnListResult;
import materials.ResultCallback;

/**
 * What a column's content list (MaterialsListener) is delivered to.
 */
public interface ColumnListCallback extends ResultCallback<ColumnListResult> {
}
