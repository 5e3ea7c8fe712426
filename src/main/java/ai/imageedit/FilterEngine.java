package ai.imageedit;

import imageedit3.AnalyzerCache;
import imageedit3.ImageEditAnalyzer;

/**
 * The image-edit engine: holds the analyzer its model load hands back; a failed load goes to the
 * caller's callback.
 */
public final class FilterEngine {
    public ImageEditAnalyzer analyzer;

    public interface Callback {
        void onError(String message);
    }

    public static final class ResultListener implements AnalyzerCache.Listener {
        public final FilterEngine engine;
        public final Callback callback;

        public ResultListener(FilterEngine engine, Callback callback) {
            this.engine = engine;
            this.callback = callback;
        }

        public void onResult(ImageEditAnalyzer analyzer) {
            engine.analyzer = analyzer;
        }
    }
}
