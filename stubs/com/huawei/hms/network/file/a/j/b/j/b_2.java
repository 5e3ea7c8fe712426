// Stands in for the service framework file manager's secure-init state (obfuscated
// com.huawei.hms.network.file.a.j.b.j.b): a(body) keeps the encrypted probe that shows AES-GCM works;
// a_2 is its failure.
package com.huawei.hms.network.file.a.j.b.j;

import java.io.IOException;

public final class b_2 {
    public static volatile byte[] probe;

    public static void a(byte[] encrypted) {
        probe = encrypted;
    }

    public static final class a_2 extends IOException {
        public a_2(String message) {
            super(message);
        }
    }
}
