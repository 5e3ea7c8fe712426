/*
 * Sends ColumnContentListRequest events through the network task base class, which receives the
 * ResponseListener given at construction. createRequest supplies a ColumnContentListCall for every
 * event, and that call builds the HTTP request.
 */
package columncontent;

import app.detect.RequestConverter;
import app.util3.Logger2;
import dispatch.BaseEvent;
import dispatch.ResponseListener;
import http2.NetworkRequestTask;

import java.util.regex.Pattern;

public final class CutColumnListRequest extends NetworkRequestTask
{
    public CutColumnListRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override 
    public RequestConverter createRequest(BaseEvent baseEvent) {
        ColumnContentListRequest columnContentListRequest = (ColumnContentListRequest) baseEvent;
        return new ColumnContentListCall();
    }

    @Override 
    public String getTag() {
        return "CutColumnListReq";
    }

    /**
     * Returns 0 after passing the request to send when the permission check passes, and returns 9
     * without sending anything otherwise.
     */
    public int submit(ColumnContentListRequest columnContentListRequest) {
        Pattern pattern = Logger2.LOG_PATTERN;
        if (NetworkRequestTask.checkNetworkPermissions()) {
            send(columnContentListRequest);
            return 0;
        }
        return 9;
    }
}
