// Stands in for the video-editor SDK's network exception
// (com.huawei.hms.videoeditor.common.network.http.ability.component.exception.NetworkException): a failure with a code.
package com.huawei.hms.videoeditor.common.network.http.ability.component.exception;

public class NetworkException extends Exception {
    private final int code;

    public NetworkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
