/*
 * Holds one segmentation mask as raw bytes plus its index.
 */
package app.segment;

import app.util.AppUtils;

import java.util.Arrays;

public final class MaskResult {
    public final byte[] data;
    public final int index;

    public MaskResult(final byte[] maskData, final int idx) {
        data = maskData;
        index = idx;
    }

    /**
     * Equality compares mask bytes only. hashCode likewise uses the mask bytes only.
     */
    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof MaskResult)) {
            return false;
        }

        // For example, masks {1,2} at index 0 and {1,2} at index 5 compare equal and share one
        // hash.
        final byte[] data = ((MaskResult) object).data;
        return AppUtils.isEqual(this.data, data);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 0 for a null mask.
        return Arrays.hashCode(data);
    }
}
