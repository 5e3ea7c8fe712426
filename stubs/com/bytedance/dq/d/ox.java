// Stands in for the crash reporter's device id holder (com.bytedance.dq.d.ox, an R8 name): the id it
// was given, empty when none was.
package com.bytedance.dq.d;

public class ox {
    public String deviceId = "";

    public String dq() {
        return deviceId;
    }
}
