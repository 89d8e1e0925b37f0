package com.fenrero.android.network.clientchannel.internal;

import com.fenrero.android.protocol.message.Message2;

public interface SessionListener {

    /**
     * READ_IDLE means nothing was received for a while; WRITE_IDLE means nothing was sent.
     */
    public enum IdleState {
        READ_IDLE, WRITE_IDLE;
    }

    /**
     * This method is called when the connection is connected.
     * 
     * @param connection
     *            the connection
     */
    void connected(Connection connection);

    /**
     * This method is called when the connection is disconnected.
     * 
     * @param connection
     *            the connection
     */
    void disconnected(Connection connection);

    /**
     * This method is called when the connection is closed.
     * 
     * @param connection
     *            the connection
     */
    void closed(Connection connection);

    /**
     * This method is called when a message is received on the connection.
     * 
     * @param aConnection
     *            the connection
     * @param aMessage
     *            the received message
     */
    void messageReceived(Connection aConnection, Message2 aMessage);

    /**
     * This method is called when an exception is thrown by the connection.
     * 
     * @param connection
     *            the connection
     * @param cause
     *            the exception thrown
     */
    void exceptionCaught(Connection connection, Throwable cause);

    /**
     * This method is called when the connection has been idle for a while.
     * 
     * @param connection
     *            the connection that was idle
     * @param status
     *            the kind of idleness
     */
    void idle(Connection connection, IdleState status);
}
