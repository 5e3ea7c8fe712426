/*
 * A ModelListener that ignores its callback argument and keeps no state.
 */
package beauty;

import ai.detect.ApkDownloadCallback;
import ai.localmodel.ModelListener;

public final class ModelConfigAdapter implements ModelListener {
    public ModelConfigAdapter(ApkDownloadCallback apkDownloadCallback) {
    }
}
