/*
 * Builds a trust manager from a BKS key store read from the given stream, so a chain passes only
 * if it is anchored in that store's certificates. TrustedSocketFactory can take the result as its
 * trust manager. The stream is closed on every outcome, and any security failure reaches the
 * caller as an IOException.
 */
package app.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the certificates of a BKS key store (read from the stream and closed) and nothing else.
 */
public final class KeyStoreTrustManager implements X509TrustManager {
    public final X509TrustManager delegate;

    public KeyStoreTrustManager(InputStream inputStream) throws IOException {
        try {
            // The "bks" type must be offered by an installed security provider; if it is not,
            // getInstance throws a KeyStoreException, which the catch below wraps.
            KeyStore keyStore = KeyStore.getInstance("bks");
            keyStore.load(inputStream, "".toCharArray());
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            X509TrustManager found = null;
            // Keeps the first X509TrustManager the factory returns and ignores any later ones.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    found = (X509TrustManager) trustManager;
                    break;
                }
            }
            if (found == null) {
                throw new IOException("no X509TrustManager");
            }
            delegate = found;
        } catch (GeneralSecurityException e) {
            // Wrapping leaves IOException as the constructor's only checked exception, with the
            // original error kept as its cause.
            throw new IOException(e);
        } finally {
            // Runs even when load or init throws, so the caller must not use the stream after
            // construction in any case.
            inputStream.close();
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
