/*
 * An SSLSocketFactory that builds its own TLS context around the given trust manager and forwards
 * every cipher-suite query and every createSocket overload to that context's factory. The trust
 * manager is kept as a public field next to the built factory, so both can be read from one
 * object.
 */
package app.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * TLS sockets that trust only what the given trust manager trusts.
 */
public final class TrustedSocketFactory extends SSLSocketFactory {
    public final X509TrustManager trustManager;
    public final SSLSocketFactory delegate;

    public TrustedSocketFactory(X509TrustManager trustManager) throws KeyManagementException, NoSuchAlgorithmException {
        this.trustManager = trustManager;
        SSLContext context = SSLContext.getInstance("TLS");
        // No key managers means no client certificate is offered; an explicit SecureRandom
        // supplies the context's randomness.
        context.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        this.delegate = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose decides whether closing the TLS
        // socket also closes the underlying one.
        return delegate.createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        // Opens a connection to host:port; the server chain is checked by the trust manager when
        // the handshake runs.
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        // Same as the two-argument form, but binds the local side to localHost and localPort
        // first.
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }
}
