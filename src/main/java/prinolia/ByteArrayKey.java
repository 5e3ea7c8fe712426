/*
 * Wraps the byte array of one segmentation output so it can be stored as a value in the analyzer's
 * result map, with equality delegated to AppUtils.isEqual on the two arrays.
 */
package prinolia;

import app.util.AppUtils;

import java.util.Arrays;

/**
 * Segmentation Result.
 */
public final class ByteArrayKey {
    /**
     * output of segmentation result in frame.
     */
    public final byte[] bytes;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ByteArrayKey)) {
            return false;
        }
        byte[] bytes = ((ByteArrayKey) o).bytes;
        byte[] thisBytes = this.bytes;
        return AppUtils.isEqual(thisBytes, bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.bytes});
    }

    public ByteArrayKey(byte[] bArr) {
        // Keeps the given array reference as is.
        this.bytes = bArr;
    }
}
