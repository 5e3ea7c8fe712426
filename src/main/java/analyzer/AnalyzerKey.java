package analyzer;

import java.util.Objects;

/**
 * The key an analyzer is cached under: the app's key and the options it was created with.
 */
public final class AnalyzerKey {
    public final String key;
    public final Object options;

    public AnalyzerKey(String key, Object options) {
        this.key = key;
        this.options = options;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyzerKey)) {
            return false;
        }
        AnalyzerKey other = (AnalyzerKey) obj;
        return Objects.equals(key, other.key) && Objects.equals(options, other.options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, options);
    }
}
