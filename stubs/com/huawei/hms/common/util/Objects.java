// Stands in for the service framework's object helpers (com.huawei.hms.common.util.Objects): equality
// and a hash of several values; only the members the project calls.
package com.huawei.hms.common.util;

import java.util.Arrays;

public final class Objects {
    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }
}
