// Stands in for the video-editor AI SDK's exception (com.huawei.hms.videoeditor.ai.common.AIException):
// a message and the SDK's error code.
package com.huawei.hms.videoeditor.ai.common;

public class AIException extends Exception {
    private final int errCode;

    public AIException(String message, int errCode) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
