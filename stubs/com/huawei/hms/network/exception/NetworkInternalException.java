// Stand-in for the network kit's exception (com.huawei.hms.network.exception.NetworkInternalException, not served by
// any registry): the network kit failed inside.
package com.huawei.hms.network.exception;

import java.io.IOException;

public class NetworkInternalException extends IOException {
    public NetworkInternalException(String message) {
        super(message);
    }
}
