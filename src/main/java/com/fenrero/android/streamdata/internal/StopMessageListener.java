/*
 * Passes the query id from each "query.stopped" message to the controller, which stops only when
 * the id is its own.
 */
package com.fenrero.android.streamdata.internal;

import static com.google.common.base.Preconditions.checkNotNull;

import com.fenrero.android.network.clientchannel.Message;
import com.fenrero.android.network.clientchannel.MessageListener;

/**
 * Listener of the query stop messages.
 */
final class StopMessageListener implements MessageListener<Integer> {

    private ContinuousQueryControllerImpl controller;

    StopMessageListener(final ContinuousQueryControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public final void messageReceived(final Message<Integer> aMessage) {
        // A null message or null content throws here, before the controller is reached.
        checkNotNull(aMessage, "aMessage cannot be null");
        checkNotNull(aMessage.getContent(), "aMessage.getContent cannot be null");
        controller.onStop(aMessage.getContent());
    }

}
