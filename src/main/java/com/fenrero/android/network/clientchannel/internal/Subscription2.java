package com.fenrero.android.network.clientchannel.internal;

import com.fenrero.android.network.clientchannel.MessageListener;

/**
 * See {@link InternalClientChannel#subscribe(String)}
 *
 * @param <T> Type of message received
 */
public interface Subscription2<T> {

    /**
     * Returns the listener used for this subscription
     *
     * @return message listener
     */
    MessageListener<T> getListener();

    /**
     * Sets the listener to be notified when a message with the declared subscription is received
     *
     * @param aListener Message listener
     */
    void setListener(MessageListener<T> aListener);

    /**
     * Unsubscribe from the topic
     */
    void unsubscribe();

    /**
     * Selector of the subscriptions
     * @return selector of the subscription
     */
    String getSelector();

}
