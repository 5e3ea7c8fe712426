// Stand-in for the network kit's exception (com.huawei.hms.network.exception.NetworkCanceledException, not served by
// any registry): the request was cancelled.
package com.huawei.hms.network.exception;

import java.io.IOException;

public class NetworkCanceledException extends IOException {
    public NetworkCanceledException(String message) {
        super(message);
    }
}
