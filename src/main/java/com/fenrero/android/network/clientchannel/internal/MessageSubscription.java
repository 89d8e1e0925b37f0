package com.fenrero.android.network.clientchannel.internal;

import com.google.common.base.Preconditions;
import com.fenrero.android.network.clientchannel.MessageListener;

import org.apache.commons.lang.StringUtils;

/**
 * See {@link InternalClientChannel#subscribe(String)}
 *
 * @param <T> Type of message received
 */
final class MessageSubscription<T> implements Subscription2<T> {

    private final InternalClientChannel channel;
    private final String selector;
    private MessageListener<T> listener;

    /**
     * Creates a new <code>MessageSubscription</code> for a given topic
     *
     * @param aMessageSelector Topic selector
     * @param aClientChannel Client channel used to subscribe and unsubscribe
     */
    public MessageSubscription(String aMessageSelector, InternalClientChannel aClientChannel) {
        // The selector must be non-blank, and the listener stays null until setListener is called.
        Preconditions.checkArgument(StringUtils.isNotBlank(aMessageSelector), "aMessageSelector cannot be blank");
        Preconditions.checkNotNull(aClientChannel, "aClientChannel cannot be null");

        channel = aClientChannel;
        selector = aMessageSelector;
    }

    @Override
    public final MessageListener<T> getListener() {
        return listener;
    }

    @Override
    public final void setListener(MessageListener<T> aListener) {
        // A listener can be replaced but never cleared back to null.
        Preconditions.checkNotNull(aListener, "aMessageListener cannot be null");
        listener = aListener;
    }

    @Override
    public final void unsubscribe() {
        // Removal is done by the channel, which gets this same instance.
        channel.unsubscribe(this);
    }

    @Override
    public final String getSelector() {
        return selector;
    }

}
