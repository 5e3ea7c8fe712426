/*
 * Stand-in for the ahzy common library's obfuscated config helper (com.ahzy.common.util.a_2):
 * c() is the no-screenshot switch of the app config (see SecureWindowUtil).
 */
package com.ahzy.common.util;

public final class a_2 {
    private a_2() {
    }

    public static boolean c() {
        return SecureWindowUtil.isScreenshotForbidden();
    }
}
