package com.fenrero.android.network.clientchannel.internal;

import android.net.SSLCertificateSocketFactory;
import android.util.Log;

import com.google.common.base.Preconditions;
import com.fenrero.android.log.Logger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

import lombok.SneakyThrows;

/**
 * Creates sockets to the server given by a protocol://hostname:port URL. After the first connection, the address
 * actually used is remembered and reused.
 * 
 * 
 */
public final class HostSocketFactory implements SocketProvider {

    private final String host;
    private final int port;
    private final boolean TYPE_Z;
    private final boolean sslEnabled;
    private final SocketFactory socketFactory;
    /**
     * Null until the first successful connect(); this null check chooses between the host-name
     * path and the stored-address path.
     */
    private InetAddress resolvedAddress;
    private int resolvedPort;
    /**
     * Full peer address from the last connect, used only by the SSL fallback with an unconnected
     * socket.
     */
    private SocketAddress remoteAddress;

    /**
     * Creates a new HostSocketFactory
     * 
     * @param url
     *            the server URL, as protocol://hostname:port
     */
    protected HostSocketFactory(final String url) {
        final int schemeSeparator = url.indexOf("://");
        Preconditions.checkArgument(schemeSeparator > 0, String.format("Malformed URL %s. Expecting protocol://hostname:port", url));
        String scheme = url.substring(0, schemeSeparator);
        Logger.d("SocketFactory", "protocol : %s", scheme);
        String s = url.substring(schemeSeparator + 3); // jump over "://"
        int i = s.indexOf(':');
        Preconditions.checkArgument(i>0, String.format("Malformed URL %s (port is missing). Expecting protocol://hostname:port", url));
		host = s.substring(0, i);
		port = Integer.parseInt(s.substring(i + 1));

        TYPE_Z = scheme.startsWith("z");
        sslEnabled = scheme.startsWith("ssl") || url.startsWith("zssl");
        resolvedAddress = null;
        resolvedPort = 0;

        if (sslEnabled) {
            // The int argument is the SSL handshake timeout in milliseconds, here 30 seconds.
            socketFactory = SSLCertificateSocketFactory.getDefault(30 * 1000);
        } else {
            socketFactory = SocketFactory.getDefault();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SneakyThrows
    public final Socket connect() {
		// SneakyThrows lets the checked IOException from any path reach callers, although
		// connect() declares none.
		Socket lSocket = null;
        /* First connection: connect using the host name */
        if (resolvedAddress == null) {
            Logger.d("SocketFactory", "Connect to %s:%s", host, port);
            try {
                lSocket = socketFactory.createSocket(host, port);
                if (sslEnabled) {
                    verifyHostname((SSLSocket) lSocket);
                }
            } catch (IOException e) {
                throw e;
            }
        } else {
            Logger.d("SocketFactory", "Connect to %s:%s", resolvedAddress.getHostName(), resolvedPort);
            try {
                lSocket = socketFactory.createSocket(resolvedAddress, resolvedPort);

                // Verify the hostname of the SSL session
                if (sslEnabled) {
                    SSLSocket lSslSocket = (SSLSocket) lSocket;
                    verifyHostname(lSslSocket);
                }

            } catch (IOException e) {
                // Only SSL connections get the two-step fallback; plain sockets rethrow the
                // failure.
                if (sslEnabled) {
                    Log.w("SocketFactory", "Unable to connect with InetAddress. Will use unconnected sockets", e);
                    try {
                        // Second attempt: an unconnected SSL socket is connected explicitly to the
                        // SocketAddress saved from the last successful connect.
                        final SSLSocket lSocketSS = (SSLSocket) socketFactory.createSocket();
                        lSocket = lSocketSS;
                        lSocket.connect(remoteAddress);
                        // Verify the hostname of the SSL session
                        verifyHostname(lSocketSS);
                    } catch (IOException ee) {
                        Logger.w("SocketFactory", "Unable to connect using unconnected socket. Will connect using host name.", ee);
                        Logger.e("SocketFactory", "WARNING : This version of Android device is not compatible with server load balancing!");
                        // Last resort: connect by host name. An IOException here leaves connect()
                        // through SneakyThrows.
                        lSocket = socketFactory.createSocket(host, port);
                        verifyHostname((SSLSocket) lSocket);
                    }
                } else {
                    throw e;
                }
            }
        }

        // SocketFactory.createSocket never returns null but socket.getRemoteSocketAddress() may be null
        if (lSocket != null && !lSocket.isConnected()) {
            // Rejects a socket that came back unconnected before its address is recorded.
            throw new IOException("Unable to connect socket");
        }

        /* Remember the actual InetAddress used to connect */
        remoteAddress = lSocket.getRemoteSocketAddress();
        // Treats the remote address as an InetSocketAddress; its address and port replace the host
        // name on the next call.
        InetSocketAddress lISA = (InetSocketAddress) lSocket.getRemoteSocketAddress();
        resolvedAddress = lISA.getAddress();
        resolvedPort = lISA.getPort();

        return lSocket;
    }

    @Override
    public final boolean isZFlag() {
        return TYPE_Z;
    }

    private void verifyHostname(final SSLSocket aSocket) throws IOException {
        // Checks the session certificate against the configured host name even when the socket was
        // opened by IP. On a mismatch the socket is closed before the exception, so an unverified
        // socket is never returned.
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, aSocket.getSession())) {
            aSocket.close();
            throw new SSLPeerUnverifiedException("Hostname " + host + " not verified");
        }
    }
}
