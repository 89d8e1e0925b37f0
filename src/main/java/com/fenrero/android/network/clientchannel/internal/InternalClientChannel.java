package com.fenrero.android.network.clientchannel.internal;

import com.fenrero.android.network.clientchannel.ClientChannel;

/**
 * Client channel used to send messages to a MTT Topic Pub/Sub server
 * 
 */
public interface InternalClientChannel extends ClientChannel {

    /**
     * Creates a {@link MessageSender} for the given delivery mode.
     *
     * @param aDeliveryMode
     *            Delivery mode of the sent messages
     * @return A message sender
     */
    <T> MessageSender<T> createSender(ClientChannel.DeliveryMode aDeliveryMode);

    /**
     * Listens for events under given topic
     * 
     * @param <T>
     *            Type of message received
     * @param aSelector
     *            Message topic selector
     * @return Subscription
     */
    <T> Subscription2<T> subscribe(String aSelector);

    /**
     * Unsubscribes from a topic
     * 
     * @param aSubscription
     *            Subscription to remove
     */
    void unsubscribe(Subscription2<?> aSubscription);

}
