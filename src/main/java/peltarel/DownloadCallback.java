/*
 * Progress listener handed to the model download; it keeps nothing from the callback.
 */
package peltarel;

import ai.localmodel.ModelListener;

public final class DownloadCallback implements ModelListener {
    public DownloadCallback(PeltaRelLoader.LoadCallback callback) {}
}
