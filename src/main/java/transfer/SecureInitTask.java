/*
 * Runnable that AES-GCM encrypts a fixed UTF-8 string with a key from a_2.b(true) and passes the
 * result to b_2.a. No exception ever leaves run, because both catch blocks only log.
 */
package transfer;

import com.huawei.secure.android.common.encrypt.aes.AesGcm;

import logutil.LogUtil;

import java.io.IOException;

public final class SecureInitTask implements Runnable {
    @Override
    public final void run() {
        try {
            try {
                byte[] encrypt = AesGcm.encrypt("encodeString".getBytes("UTF-8"),
                        com.huawei.hms.network.file.a.j.b.j.a_2.b(true));
                // A null or empty result is turned into an exception here, so b_2.a is reached
                // only with at least one byte.
                if (encrypt == null || encrypt.length == 0) {
                    throw new com.huawei.hms.network.file.a.j.b.j.b_2.a_2("Encrypt body failed");
                }
                com.huawei.hms.network.file.a.j.b.j.b_2.a(encrypt);
            } catch (IOException e) {
                LogUtil.logException(e, "Secure: initAesGcm fail");
            }
        } catch (Throwable throwable) {
            LogUtil.logWarning("RequestManager", "Secure.initAesGcm() exception");
        }
    }
}
