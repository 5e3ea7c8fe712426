/*
 * Response holder for the cut column list, whose toString prints every column entry.
 */
package cut.column;

import app.api.BaseResponse;
import materials.ColumnTypes;

import java.util.ArrayList;

public final class CutColumnListResponse extends BaseResponse {
    /**
     * Initialised empty rather than null, so reading it never needs a null check.
     */
    public ArrayList<ColumnTypes> cutColumnList = new ArrayList<>();

    @Override
    public String toString() {
        // Prints the contents of cutColumnList.
        return "GetColumnListResp{"
            + "cutColumnList="
            + cutColumnList
            + '}';
    }
}
