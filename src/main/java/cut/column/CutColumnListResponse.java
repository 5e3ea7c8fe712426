package cut.column;

import app.api.BaseResponse;

public final class CutColumnListResponse extends BaseResponse {

    @Override
    public String toString() {
        // Always prints cutColumnList=null, since this class holds no list field.
        return "GetColumnListResp{"
            + "cutColumnList="
            + null
            + '}';
    }
}
