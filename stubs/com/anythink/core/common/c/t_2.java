/*
 * Stand-in for the AnyThink (TopOn) ad SDK's SDK-state holder (com.anythink.core.common.c.t_2, not
 * served): one instance; g gives the app id it was started with. No ad SDK runs here.
 */
package com.anythink.core.common.c;

public final class t_2 {
    private static final t_2 INSTANCE = new t_2();

    public String appId;

    public static t_2 b() {
        return INSTANCE;
    }

    public String g() {
        return appId;
    }
}
