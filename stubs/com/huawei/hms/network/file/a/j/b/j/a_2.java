// Stands in for the service framework file manager's body-encryption key holder (obfuscated
// com.huawei.hms.network.file.a.j.b.j.a): b(create) is the process's 16-byte AES key, made on first need.
package com.huawei.hms.network.file.a.j.b.j;

import java.security.SecureRandom;

public final class a_2 {
    private static byte[] key;

    public static synchronized byte[] b(boolean create) {
        if (key == null && create) {
            key = new byte[16];
            new SecureRandom().nextBytes(key);
        }
        return key == null ? new byte[0] : key;
    }
}
