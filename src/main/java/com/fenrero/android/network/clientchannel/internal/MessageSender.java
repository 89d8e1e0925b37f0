package com.fenrero.android.network.clientchannel.internal;

import com.fenrero.android.network.clientchannel.ClientChannel;
import com.fenrero.android.network.clientchannel.Message;

/**
 * Message sender interface.
 */
public interface MessageSender<T> {

    /**
     * Queue Message.
     *
     * @param aMessage message to send
     */
    void send(Message<T> aMessage);

    /**
     * Queue Message.
     *
     * @param aMessage message to send
     * @param aDeliveryMode delivery mode
     * @param anAckValue message time to live
     */
    void send(Message<T> aMessage, ClientChannel.DeliveryMode aDeliveryMode, long anAckValue);
}
