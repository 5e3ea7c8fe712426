// Stand-in for the network kit's exception (com.huawei.hms.network.exception.NetworkTimeoutException, not served by
// any registry): the request timed out.
package com.huawei.hms.network.exception;

import java.io.IOException;

public class NetworkTimeoutException extends IOException {
    public NetworkTimeoutException(String message) {
        super(message);
    }
}
