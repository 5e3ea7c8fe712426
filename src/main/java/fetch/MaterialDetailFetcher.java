/*
 * Wraps one material-detail query. query builds a fetcher whose ResponseListener forwards a result
 * to DownloadListener.onFinish, and forwards an error with its code to onError as a
 * MaterialsException. The request goes out only after the permission check passes. Converter
 * supplies the request body, which holds the event's contentId, and a UrlInfo as the response
 * object.
 */
package fetch;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import app.api.BaseRequest;
import app.detect.RequestConverter;
import app.util3.JsonBuilder;
import detail.MaterialDetailEvent;
import dispatch.BaseEvent;
import dispatch.BaseResult;
import dispatch.ResponseListener;
import download.DownloadListener;
import http2.HttpRequestEvent;
import http2.NetworkRequestTask;
import material.UrlInfo;

/**
 * Queries the download address of one material and hands the answer to a DownloadListener.
 */
public final class MaterialDetailFetcher extends NetworkRequestTask {
    public MaterialDetailFetcher(ResponseListener listener) {
        super(listener);
    }

    /**
     * Sends the query; a missing permission or a failed answer ends in listener.onError.
     */
    public static void query(MaterialDetailEvent event, final DownloadListener listener) {
        MaterialDetailFetcher fetcher = new MaterialDetailFetcher(new ResponseListener() {
            @Override
            public void onResult(BaseEvent e, BaseResult result) {
                listener.onFinish(result);
            }

            @Override
            public void onError(BaseEvent e, long errorCode, String errorMsg) {
                listener.onError(new MaterialsException(errorMsg, errorCode));
            }
        });
        // The fetcher is already built, but send has not run, so without permission nothing is
        // sent and the listener gets code 9 directly.
        if (!NetworkRequestTask.checkNetworkPermissions()) {
            listener.onError(new MaterialsException("app has no necessary permission", 9L));
            return;
        }
        fetcher.send(event);
    }

    @Override
    public String getTag() {
        return "MaterialDetailReq";
    }

    @Override
    public RequestConverter createRequest(BaseEvent event) {
        // The event is not used here; Converter reads it later in buildBody.
        return new Converter();
    }

    public static final class Converter extends BaseRequest {
        @Override
        public JsonBuilder buildBody(HttpRequestEvent event) {
            JsonBuilder body = new JsonBuilder();
            // The cast holds for events sent through query, which passes a MaterialDetailEvent.
            body.put("contentId", ((MaterialDetailEvent) event).contentId);
            return body;
        }

        @Override
        public BaseResult createResponse() {
            return new UrlInfo();
        }
    }
}
