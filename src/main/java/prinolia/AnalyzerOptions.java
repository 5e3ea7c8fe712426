package prinolia;

import java.util.Arrays;

/**
 * Frame analysis options
 */
public final class AnalyzerOptions {

    public final int type;
    public final int index;
    public final int level;
    public final int flags;

    /**
     * Constructor of {@link AnalyzerOptions}
     *
     * @param flags option flags.
     */
    public AnalyzerOptions(int flags) {
        // Only flags can be set; type, index and level are always 0.
        this.type = 0;
        this.index = 0;
        this.level = 0;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares index only, and index is always 0, so any two instances are equal whatever
        // their flags.
        if (!(obj instanceof AnalyzerOptions)) {
            return false;
        }
        int index = ((AnalyzerOptions) obj).index;
        return index == this.index;
    }

    @Override
    public final int hashCode() {
        Object[] objArr =
            new Object[]{Integer.valueOf(this.index), Integer.valueOf(this.type),
                Integer.valueOf(this.level)};
        return Arrays.hashCode(objArr);
    }
}
