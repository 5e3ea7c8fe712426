package materialquery;

import app.api.BaseRequest;
import app.detect.RequestConverter;
import app.util3.JsonBuilder;
import dispatch.BaseEvent;
import dispatch.BaseResult;
import dispatch.ResponseListener;
import http2.HttpRequestEvent;
import http2.NetworkRequestTask;

/**
 * Sends a query for materials by id; the answer goes to the listener given.
 */
public final class MaterialsQueryRequest extends NetworkRequestTask {
    public MaterialsQueryRequest(ResponseListener listener) {
        super(listener);
    }

    @Override
    public String getTag() {
        return "MaterialsQueryReq";
    }

    @Override
    public RequestConverter createRequest(BaseEvent event) {
        return new Converter();
    }

    /**
     * 0 once the event is sent, 9 when the app lacks the network permissions.
     */
    public int submit(MaterialsQueryEvent event) {
        if (NetworkRequestTask.checkNetworkPermissions()) {
            send(event);
            return 0;
        }
        return 9;
    }

    public static final class Converter extends BaseRequest {
        @Override
        public JsonBuilder buildBody(HttpRequestEvent event) {
            JsonBuilder body = new JsonBuilder();
            body.put("ids", ((MaterialsQueryEvent) event).ids);
            return body;
        }

        @Override
        public BaseResult createResponse() {
            return new MaterialsQueryResponse();
        }
    }
}
