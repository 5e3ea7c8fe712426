/*
 * ModelListener that keeps nothing; the passed load callback is discarded.
 */
package app.videoselect;

import ai.localmodel.ModelListener;

public final class ProgressIgnorer implements ModelListener {
    public ProgressIgnorer(ModelLoader.LoadCallback loadCallback) {
    }
}
