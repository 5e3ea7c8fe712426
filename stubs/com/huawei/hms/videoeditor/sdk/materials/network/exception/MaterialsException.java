// Stands in for the video-editor SDK's materials exception
// (com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException): a message and an error code.
package com.huawei.hms.videoeditor.sdk.materials.network.exception;

public class MaterialsException extends Exception {
    private final long errorCode;

    public MaterialsException(String message, long errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public long getErrorCode() {
        return errorCode;
    }
}
