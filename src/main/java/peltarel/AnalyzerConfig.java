package peltarel;

import android.graphics.Bitmap;

import java.util.Arrays;

/**
 * Detector settings holding a fixed max size of 80, plus the bitmap, level and flip flag written
 * before each analysis.
 */
public final class AnalyzerConfig {
    public final int maxSize = 80;
    public Bitmap bitmap = null;
    public int level = 0;
    public boolean flipped = false;

    /**
     * Only bitmap identity and maxSize count, so two configs that differ only in level or flipped
     * are equal; hashCode uses the same two fields to stay consistent.
     */
    public final boolean equals(Object object) {
        if (!(object instanceof AnalyzerConfig)) {
            return false;
        } else {
            AnalyzerConfig config = (AnalyzerConfig)object;
            return config.bitmap == this.bitmap && config.maxSize == this.maxSize;
        }
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.maxSize, this.bitmap});
    }
}
