/*
 * ModelListener handed to the model download; its constructor stores nothing.
 */
package app.segment;

import ai.localmodel.ModelListener;

public final class EmptyLoadListener implements ModelListener {
    public EmptyLoadListener(ModelLoader.ModelLoadCallback modelLoadCallback) {

    }
}
