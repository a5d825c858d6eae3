/*
 * Wraps another SSLSocketFactory: every createSocket overload delegates to it and passes the
 * result through enableTls12, which limits TLS sockets to TLSv1.2. Cipher-suite queries are
 * answered by the delegate unchanged.
 */
package com.mirinix.hyprandroidcommon.relyingpartyadapter;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

final public class Tls12SocketFactory extends SSLSocketFactory {
    /**
     * Receives every call; this class only adjusts the sockets the delegate returns.
     */
    final SSLSocketFactory delegate;
    // Counters driving the opaque branch predicates.
    private static int state = 0;

    public Tls12SocketFactory(SSLSocketFactory factory) {
        this.delegate = factory;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        int current = state;
        int step = (current ^ 79) + ((current & 79) << 1);
        slot = step % 128;
        int parity = step % 2;
        SSLSocketFactory factory = this.delegate;
        if (parity == 0) {
            factory.getDefaultCipherSuites();
            throw null;
        }
        return factory.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        int current = state;
        slot = ((current & 121) + (current | 121)) % 128;
        String[] supportedCipherSuites = this.delegate.getSupportedCipherSuites();
        slot = (state + 59) % 128;
        return supportedCipherSuites;
    }

    /**
     * Layers TLS over an already connected socket; autoClose decides whether closing the TLS
     * socket also closes the underlying one.
     */
    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        int step = slot + 9;
        state = step % 128;
        if (step % 2 != 0) {
            enableTls12(this.delegate.createSocket(socket, host, port, autoClose));
            throw null;
        }
        return enableTls12(this.delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        int current = slot;
        int step = ((current | 53) << 1) - (current ^ 53);
        state = step % 128;
        boolean odd = step % 2 != 0;
        SSLSocketFactory factory = this.delegate;
        Socket tlsSocket = enableTls12(factory.createSocket(host, port));
        if (odd) {
            int trap = 64 / 0;
        }
        slot = (state + 107) % 128;
        return tlsSocket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        int current = slot;
        state = (((current | 37) << 1) - (current ^ 37)) % 128;
        SSLSocketFactory factory = this.delegate;
        Socket tlsSocket = enableTls12(factory.createSocket(host, port, localAddress, localPort));
        int step = slot + 89;
        state = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return tlsSocket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        int step = slot + 57;
        state = step % 128;
        if (step % 2 != 0) {
            enableTls12(this.delegate.createSocket(address, port));
            throw null;
        }
        Socket tlsSocket = enableTls12(this.delegate.createSocket(address, port));
        state = (slot + 117) % 128;
        return tlsSocket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        int current = state;
        slot = ((current ^ 7) + ((current & 7) << 1)) % 128;
        Socket tlsSocket = enableTls12(this.delegate.createSocket(address, port, localAddress, localPort));
        int next = slot;
        state = (((next | 93) << 1) - (next ^ 93)) % 128;
        return tlsSocket;
    }

    /**
     * setEnabledProtocols replaces the whole enabled set with this list, so every other version,
     * older or newer, is switched off on sockets created here.
     */
    private static final String[] tlsVersions = new String[]{"TLSv1.2"};
    private static int slot = 59 % 128;

    static {
        if (59 % 2 == 0) {
            int trap = 51 / 0;
        }
    }

    /**
     * Non-SSL sockets come back untouched. For SSL sockets, setEnabledProtocols throws
     * IllegalArgumentException if the platform does not support TLSv1.2, and that exception
     * reaches the createSocket caller.
     */
    private static Socket enableTls12(Socket socket) {
        int current = state;
        int step = (((current | 41) << 1) - (current ^ 41)) % 128;
        slot = step;
        if (socket instanceof SSLSocket) {
            state = (step + 57) % 128;
            ((SSLSocket) socket).setEnabledProtocols(tlsVersions);
        }
        int next = state;
        int endStep = ((next | 113) << 1) - (next ^ 113);
        slot = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 47 / 0;
        }
        return socket;
    }
}
