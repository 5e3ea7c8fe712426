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
        // Compares all fields, so instances with different flags are not equal.
        if (!(obj instanceof AnalyzerOptions)) {
            return false;
        }
        AnalyzerOptions other = (AnalyzerOptions) obj;
        return other.index == this.index && other.type == this.type
            && other.level == this.level && other.flags == this.flags;
    }

    @Override
    public final int hashCode() {
        Object[] objArr =
            new Object[]{Integer.valueOf(this.index), Integer.valueOf(this.type),
                Integer.valueOf(this.level)};
        return Arrays.hashCode(objArr);
    }
}
