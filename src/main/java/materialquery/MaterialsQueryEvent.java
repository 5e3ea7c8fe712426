/*
 * Carries the ids of the materials to look up; the constructor fixes the cloud path the query is
 * posted to.
 */
package materialquery;

import java.util.List;

import http2.HttpRequestEvent;

/**
 * Asks the cloud for materials by id.
 */
public final class MaterialsQueryEvent extends HttpRequestEvent {
    public List<String> ids;

    public MaterialsQueryEvent() {
        super("/v1/videoeditor/download/getMaterialsByIds");
    }

    @Override
    public String toString() {
        return "MaterialsQueryEvent{ids=" + ids + '}';
    }
}
