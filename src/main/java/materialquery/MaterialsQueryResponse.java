package materialquery;

import java.util.ArrayList;

import app.api.BaseResponse;
import material.MaterialsCutContent;

/**
 * The materials found for a query by id.
 */
public final class MaterialsQueryResponse extends BaseResponse {
    public ArrayList<MaterialsCutContent> contentList = new ArrayList<>();
    public int total;
}
