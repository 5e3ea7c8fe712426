/*
 * Has no state: any two Session objects are equal and share one hash.
 */
package facetrack;

import java.util.Arrays;

public final class Session {
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Session)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[0]);
    }
}
