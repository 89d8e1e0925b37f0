package com.fenrero.android.network.clientchannel.internal;

import com.fenrero.android.network.clientchannel.Message;

/**
 * This class is a Runnable delegate that dispatches a received message to a client subscription.
 * 
 * 
 */
final class MessageDispatchTask implements Runnable {

    private ClientChannelImpl channel;

    private Subscription2 subscription;

    private Message message;

    /**
     * The task only holds a subscription and a message; the listener is looked up when it runs,
     * not when it is posted.
     */
    MessageDispatchTask(final ClientChannelImpl aChannel, final Subscription2 aSubscription, final Message aMessage) {
        channel = aChannel;
        subscription = aSubscription;
        message = aMessage;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        // bypass Java strong typing to force method
        subscription.getListener().messageReceived(message);
    }
}
