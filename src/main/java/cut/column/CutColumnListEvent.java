/*
 * Request event for the cut column page endpoint; idList carries the optional column ids the
 * params mapper puts in the body.
 */
package cut.column;

import http2.HttpRequestEvent;

import java.util.List;

public final class CutColumnListEvent extends HttpRequestEvent {
    private static final String URI_PATH =
        "/v1/videoeditor/download/getCutColumnPage";
    public List<String> idList;

    public CutColumnListEvent() {
        super(URI_PATH);
    }

    @Override
    public String toString() {
        return "ColumnListEvent{" + "idList=" + idList + '}';
    }
}
