package com.fenrero.android.network.request.internal;

import com.google.common.base.Preconditions;
import com.fenrero.android.exception.ExceptionContainer;
import com.fenrero.android.network.clientchannel.Message;
import com.fenrero.android.network.clientchannel.MessageListener;

/**
 * Listener in charge of handling exceptions. This listener subscribes on the
 * exception channel and does a first validation of the message.
 * 
 */
final class ExceptionListener implements MessageListener<ExceptionContainer> {
    private RequestManager2 manager;

    ExceptionListener(RequestManager2 manager) {
        this.manager = manager;
    }

    @Override
    public final void messageReceived(Message<ExceptionContainer> message) {
        Preconditions.checkNotNull(message);
        // Rejects any message not typed "exception" with IllegalArgumentException before the
        // manager sees it; a null type throws NullPointerException here.
        Preconditions.checkArgument(message.getType().equals("exception"), String
                .format("Unsupported message type. RequesetManager cannot process message of type %s)", message.getType()));
        // All real handling, including the reserved-code filter, happens in the manager.
        manager.handleException(message);
    }
}
