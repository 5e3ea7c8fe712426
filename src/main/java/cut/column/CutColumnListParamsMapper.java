/*
 * Turns a CutColumnListEvent into a JSON body and supplies the response object the network layer
 * fills.
 */
package cut.column;

import app.api.BaseRequest;
import app.util3.JsonBuilder;
import app.util3.ServiceLocator;

import dispatch.BaseResult;

import http2.HttpRequestEvent;

import java.util.List;

public final class CutColumnListParamsMapper extends BaseRequest {

    @Override
    public final JsonBuilder buildBody(HttpRequestEvent httpRequestEvent) {
        CutColumnListEvent columnListEvent = (CutColumnListEvent) httpRequestEvent;
        JsonBuilder jsonBuilder = new JsonBuilder();
        // Despite its name, the flag is true only for a non-null, non-empty list; otherwise the
        // body has no idList key at all.
        boolean isEmptyOfIdList = columnListEvent.idList != null && !columnListEvent.idList.isEmpty();
        if (isEmptyOfIdList) {
            List<String> idList = columnListEvent.idList;
            jsonBuilder.put("idList", idList.toArray(new String[idList.size()]));
        }
        return jsonBuilder;
    }

    @Override
    public final BaseResult createResponse() {
        // A CutColumnListResponse registered in ServiceLocator wins; otherwise a fresh one is
        // made.
        CutColumnListResponse columnListservice =
            (CutColumnListResponse) ServiceLocator.get(CutColumnListResponse.class, null);
        return columnListservice != null ? columnListservice : new CutColumnListResponse();
    }
}
