package com.fenrero.android.network.clientchannel.internal;

import java.net.Socket;

/**
 * Provides connected sockets to the server.
 * 
 * 
 */
public interface SocketProvider {

    /**
     * Connects to the server
     * 
     * @return A ready to use {@link Socket}
     */
    Socket connect();

    // whether the URL scheme starts with "z"
    boolean isZFlag();

}
