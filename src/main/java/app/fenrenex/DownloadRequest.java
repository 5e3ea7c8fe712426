/*
 * ModelListener handed to the model download; it keeps nothing from the callback it is given.
 */
package app.fenrenex;

import ai.imageedit.EngineInitCallback2;
import ai.localmodel.ModelListener;

public final class DownloadRequest implements ModelListener {
    public DownloadRequest(EngineInitCallback2 engineInitCallback2) {
    }
}
