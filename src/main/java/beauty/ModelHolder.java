/*
 * Holds the context that the download handlers pass to BeautyAnalyzer.create. Its static model key
 * and store are shared with the failure handler.
 */
package beauty;

import core.AppContext;
import ai.localmodel.LocalModelManager;

public final class ModelHolder {
    public static ModelDescriptor modelKey;
    public static LocalModelManager modelStore;
    public final AppContext config;

    public interface Callback {
        void onSuccess();

        void onError(String message);
    }

    public ModelHolder(AppContext appContext) {
        this.config = appContext;
    }
}
