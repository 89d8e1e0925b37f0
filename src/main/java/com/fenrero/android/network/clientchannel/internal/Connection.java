package com.fenrero.android.network.clientchannel.internal;

import com.fenrero.android.protocol.message.Message2;

/**
 * Connection interface.
 */
public interface Connection {

    /**
     * Initiates the connection.
     */
    void connect();

    /**
     * Disconnect the connection.
     *
     */
    void disconnect();

    /**
     * Close the connection.
     */
    void close();

    /**
     * If true, the socket will reconnect automatically when the server is down.
     * 
     * @param autoReconnect
     *            reconnection flag
     */
    void setAutoReconnect(boolean autoReconnect);

    /**
     * Set the idle timeout for a given event.
     *
     * @param status
     *            The status for which the timeout applies : reader idle or writer idle
     * @param timeout
     *            The timeout in milliseconds
     */
    void setIdleTimeout(SessionListener.IdleState status, long timeout);

    /**
     * Send a message on the socket.
     * 
     * @param message
     *            The message to send
     */
    void send(Message2 message);
}
