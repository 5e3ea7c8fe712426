/*
 * Passed by ModelLoader.loadModel as the download progress listener.
 */
package timelapse.analyzer;

import ai.localmodel.ModelListener;

public final class ModelProgressListener implements ModelListener {
    public ModelProgressListener(ModelLoader.LoadCallback callback) {
    }
}
