/*
 * SSLSocketFactory that forwards socket creation to a wrapped factory. On every socket it returns,
 * it limits the enabled cipher suites and protocols to those in a fixed SSLParameters. Each
 * createSocket overload delegates, casts the result to SSLSocket, applies the parameters and
 * returns the socket. The default and supported cipher-suite queries go straight to the delegate,
 * so they report the delegate's lists, not the configured ones.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class DelegatingSslSocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;
    public final SSLParameters parameters;

    /**
     * setEnabledCipherSuites and setEnabledProtocols throw IllegalArgumentException for a null
     * list or unsupported names. So parameters must hold non-null lists that the delegate's
     * sockets support, or every createSocket call fails here.
     */
    public final SSLSocket applyParameters(SSLSocket socket) {
        socket.setEnabledCipherSuites(this.parameters.getCipherSuites());
        socket.setEnabledProtocols(this.parameters.getProtocols());
        return socket;
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // A delegate that returns a plain Socket makes this cast throw ClassCastException.
        SSLSocket sslSocket = (SSLSocket) this.delegate.createSocket(socket, host, port, autoClose);
        applyParameters(sslSocket);
        return sslSocket;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        SSLSocket sslSocket = (SSLSocket) this.delegate.createSocket(host, port);
        applyParameters(sslSocket);
        return sslSocket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        SSLSocket sslSocket = (SSLSocket) this.delegate.createSocket(host, port, localAddress, localPort);
        applyParameters(sslSocket);
        return sslSocket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        SSLSocket sslSocket = (SSLSocket) this.delegate.createSocket(address, port);
        applyParameters(sslSocket);
        return sslSocket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        SSLSocket sslSocket = (SSLSocket) this.delegate.createSocket(address, port, localAddress, localPort);
        applyParameters(sslSocket);
        return sslSocket;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    /**
     * parameters is not checked for null. A null fails only later, in applyParameters, when the
     * first socket is created.
     */
    public DelegatingSslSocketFactory(SSLParameters parameters, SSLSocketFactory delegate) {
        this.parameters = parameters;
        if (delegate == null) {
            throw new NullPointerException("delegating SSL socket factory can not be null");
        }
        this.delegate = delegate;
    }
}
