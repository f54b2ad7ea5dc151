/*
 * An SSLSocketFactory that forwards every call unchanged to the socket factory of an
 * SslContextBuilder's TLS context, so connections that accept a socket factory use that context.
 */
package rest;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

/**
 * Written from its caller (com/unity/udp/udpsandbox/StoreClient.z): the socket factory of an
 * SslContextBuilder's context.
 */
public final class TlsSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory factory;

    public TlsSocketFactory(SslContextBuilder builder) {
        // Taken once here; SslContextBuilder's constructor has already initialized the context,
        // which getSocketFactory requires.
        factory = builder.context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return factory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return factory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over a socket that is already connected, such as one through a proxy;
        // autoClose makes closing the TLS socket close s too.
        return factory.createSocket(s, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return factory.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return factory.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return factory.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return factory.createSocket(address, port, localAddress, localPort);
    }
}
