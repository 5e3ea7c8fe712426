// Stands in for the service framework's file manager constants (com.huawei.hms.network.file.core.Constants).
package com.huawei.hms.network.file.core;

public final class Constants {
    public enum ErrorCode {
        SUCCESS, FAILED, INTERRUPTED,
        REQUEST_UPDATE_REQUEST_ERROR
    }
}
