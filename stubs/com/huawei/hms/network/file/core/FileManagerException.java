// Stands in for the service framework's file manager failure (com.huawei.hms.network.file.core.FileManagerException):
// a failure with its error code, which is also its message.
package com.huawei.hms.network.file.core;

public class FileManagerException extends Exception {
    public final Constants.ErrorCode errorCode;

    public FileManagerException(Constants.ErrorCode errorCode) {
        super(errorCode.name());
        this.errorCode = errorCode;
    }
}
