package com.fenrero.android.network.clientchannel.internal;

import com.fenrero.android.protocol.message.ContentMessage;

/**
 * Handles {@link ContentMessage} sending 
 */
public interface SendQueue {

    /**
     * Opens the queue
     *
     * @param aConnection Connection to which messages are written
     */
    void open(Connection aConnection);
        
    /**
     * Closes the queue
     */
    void close();
    
    /**
     * Send a message through the queue
     *
     * @param aMessage Message to send
     */
    void send(ContentMessage aMessage);
}
