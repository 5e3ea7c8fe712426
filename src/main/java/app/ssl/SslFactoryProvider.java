/*
 * Each call builds a new TLS context whose only trust manager is a new AppTrustManager and returns
 * that context's socket factory.
 */
package app.ssl;

import android.content.Context;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * The cloud clients' TLS socket factory, trusting what AppTrustManager trusts.
 */
public final class SslFactoryProvider {
    private SslFactoryProvider() {
    }

    public static SSLSocketFactory getSocketFactory(Context context) throws IOException, NoSuchAlgorithmException,
        CertificateException, KeyStoreException, IllegalAccessException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // With no key managers no client certificate is offered, and a null random source lets the
        // context pick its default.
        sslContext.init(null, new TrustManager[] {new AppTrustManager(context)}, null);
        return sslContext.getSocketFactory();
    }
}
