// Stands in for the service framework's file manager exception (com.huawei.hms.network.file.api.exception.NetworkException).
package com.huawei.hms.network.file.api.exception;

public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }
}
