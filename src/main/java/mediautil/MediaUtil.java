package mediautil;

import java.util.Arrays;

/**
 * Search over sorted times.
 */
public final class MediaUtil {
    /**
     * Index of the first element greater than value, or array.length when there is none. When
     * inclusive and value is present, the index of its last occurrence instead.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        while (++index < array.length && array[index] == value) {
        }
        return inclusive ? index - 1 : index;
    }
}
