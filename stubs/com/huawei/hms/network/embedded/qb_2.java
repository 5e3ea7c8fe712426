// Stand-in for the network kit's connection-shutdown exception (com.huawei.hms.network.embedded.qb_2, not served by
// any registry): the connection was shut down while a request was on it.
package com.huawei.hms.network.embedded;

import java.io.IOException;

public class qb_2 extends IOException {
    public qb_2(String message) {
        super(message);
    }
}
