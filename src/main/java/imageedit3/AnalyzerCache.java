/*
 * Holds the AppContext that the load handlers pass to create, plus the model key and manager they
 * share statically.
 */
package imageedit3;

import ai.localmodel.LocalModelManager;
import core.AppContext;

public final class AnalyzerCache {
    public final AppContext modelConfig;
    public static ModelKey analyzerKey;
    public static LocalModelManager modelManager;

    public interface Listener {

    }

    public AnalyzerCache(AppContext modelConfig) {
        this.modelConfig = modelConfig;
    }

}
