// Stands in for the service framework's argument checks (com.huawei.hms.framework.common.CheckParamUtils).
package com.huawei.hms.framework.common;

public final class CheckParamUtils {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
