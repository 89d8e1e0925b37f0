package com.fenrero.android.streamdata.internal;

import com.google.common.base.Preconditions;
import com.fenrero.android.network.clientchannel.Message;
import com.fenrero.android.network.clientchannel.MessageListener;

/**
 * Message listener callback that takes {@link ContinuousResponse} from the network
 * and deliver it to the controller
 * 
 * @see MessageListener
 */
final class ResponseMessageListener implements MessageListener<ContinuousResponse> {
    private ContinuousQueryControllerImpl controller;

    /**
     * Build a listener that parse ContinuousResponse and forward it to the given controller
     * 
     * @param theController Controller on which forward message
     */
    ResponseMessageListener(final ContinuousQueryControllerImpl theController) {
        controller = theController;
    }

    /*
     * (non-Javadoc)
     * @see com.fenrero.android.network.clientchannel.MessageListener#messageReceived(com.fenrero.android.network.clientchannel.Message)
     */
    @Override
    public void messageReceived(final Message<ContinuousResponse> aMessage) {
        Preconditions.checkNotNull(aMessage, "aMessage cannot be null");
        // The content is passed straight to the controller, so null content is rejected here
        // instead of failing later.
        Preconditions.checkNotNull(aMessage.getContent(), "aMessage.getContent cannot be null");

        controller.onResponse(aMessage.getContent());
    }

}
