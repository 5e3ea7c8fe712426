// Stand-in for the network kit's exception (com.huawei.hms.network.exception.NetworkUnsupportedException, not served by
// any registry): the request is not supported.
package com.huawei.hms.network.exception;

import java.io.IOException;

public class NetworkUnsupportedException extends IOException {
    public NetworkUnsupportedException(String message) {
        super(message);
    }
}
