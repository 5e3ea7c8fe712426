/*
 * Value wrapper for one mask bitmap produced by the detector; equality defers to AppUtils.isEqual
 * on the two bitmaps.
 */
package peltarel;

import android.graphics.Bitmap;

import app.util.AppUtils;

import java.util.Arrays;

public final class MaskResult {
    public final Bitmap bitmap;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof MaskResult)) {
            return false;
        } else {
            MaskResult result = (MaskResult)obj;
            return AppUtils.isEqual(this.bitmap, result.bitmap);
        }
    }

    /**
     * The hash depends only on the bitmap, and a null bitmap hashes to 31, as Arrays.hashCode
     * gives for a single null element.
     */
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.bitmap});
    }

    public MaskResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
