/*
 * Network task for the cut column list that hands its callback to NetworkRequestTask and builds
 * each request body with a CutColumnListParamsMapper.
 */
package cut.column;

import app.util3.Logger2;

import app.detect.RequestConverter;

import app.render3.ColumnListCallback;

import dispatch.BaseEvent;

import http2.NetworkRequestTask;

import java.util.regex.Pattern;

public final class CutColumnListRequest extends NetworkRequestTask {

    public CutColumnListRequest(ColumnListCallback columnListCallback) {
        super(columnListCallback);
    }

    @Override
    public final RequestConverter createRequest(BaseEvent baseEvent) {
        CutColumnListEvent columnListEvent = (CutColumnListEvent) baseEvent;
        return new CutColumnListParamsMapper();
    }

    public final int sendRequest(CutColumnListEvent cutColumnListEvent) {
        Pattern pattern = Logger2.PATTERN;
        // Returns 0 after sending when the network permission check passes, and 9 without sending
        // anything when it fails, so callers must check the code.
        if (NetworkRequestTask.checkNetworkPermissions()) {
            send(cutColumnListEvent);
            return 0;
        }
        return 9;
    }

    @Override
    public final String getTag() {
        return "CutColumnListReq";
    }
}
