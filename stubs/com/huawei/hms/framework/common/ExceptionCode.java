// Stand-in for the service framework's generic exception-to-code mapping (com.huawei.hms.framework.common.ExceptionCode,
// not served by any registry): a timeout, a refused or unknown host, a TLS failure, else a general failure.
package com.huawei.hms.framework.common;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public class ExceptionCode {
    public static final int CHECK_FAILED = 10000000;
    public static final int TIMEOUT = 10000101;
    public static final int CONNECT_FAILED = 10000201;
    public static final int UNKNOWN_HOST = 10000203;
    public static final int SSL_FAILED = 10000206;

    public static int getErrorCodeFromException(Exception exception) {
        if (exception instanceof SocketTimeoutException) {
            return TIMEOUT;
        }
        if (exception instanceof UnknownHostException) {
            return UNKNOWN_HOST;
        }
        if (exception instanceof ConnectException) {
            return CONNECT_FAILED;
        }
        if (exception instanceof SSLException) {
            return SSL_FAILED;
        }
        return CHECK_FAILED;
    }
}
