/*
 * Wraps an int code as a value object, with shared constants for 0 to 4. Equality and hashing go
 * by the code alone, so new StatusCode(2) equals TWO.
 */
package config;

import java.util.Arrays;

public final class StatusCode {
    public static final StatusCode ZERO = new StatusCode(0);
    public static final StatusCode ONE = new StatusCode(1);
    public static final StatusCode TWO = new StatusCode(2);
    public static final StatusCode THREE = new StatusCode(3);
    public static final StatusCode FOUR = new StatusCode(4);

    public final int code;

    public StatusCode(int code) {
        this.code = code;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one Integer gives 31 + code, for example 33 for code 2, which stays
        // consistent with equals.
        return Arrays.hashCode(new Object[]{this.code});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires the exact class, not just an instanceof match.
        if (obj == null || StatusCode.class != obj.getClass()) {
            return false;
        }

        StatusCode other = (StatusCode) obj;
        return this.code == other.code;
    }
}
