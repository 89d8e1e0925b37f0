package com.fenrero.android.streamdata.internal;

import com.google.common.base.Preconditions;
import com.fenrero.android.exception.ExceptionContainer;
import com.fenrero.android.network.clientchannel.Message;
import com.fenrero.android.network.clientchannel.MessageListener;

/**
 * Message listener callback that takes {@link ExceptionContainer} from the network
 * and deliver those with the controller's code to the controller
 * 
 * @see MessageListener
 */
final class ExceptionMessageListener implements MessageListener<ExceptionContainer> {
    private ContinuousQueryControllerImpl controller;

    /**
     * Build a listener that parse ExceptionContainer and forward it to the given controller
     * 
     * @param theController Controller on which forward message
     */
    ExceptionMessageListener(final ContinuousQueryControllerImpl theController) {
        controller = theController;
    }

    /*
     * (non-Javadoc)
     * @see com.fenrero.android.network.clientchannel.MessageListener#messageReceived(com.fenrero.android.network.clientchannel.Message)
     */
    @Override
    public void messageReceived(final Message<ExceptionContainer> aMessage) {
        Preconditions.checkNotNull(aMessage, "aMessage cannot be null");
        // The content is dereferenced below, so a null content is rejected early with a clear
        // message.
        Preconditions.checkNotNull(aMessage.getContent(), "aMessage.getContent cannot be null");

        // Only exceptions whose code equals the controller's default value are forwarded; any
        // other code is silently ignored.
        if (aMessage.getContent().getCode() == ContinuousQueryControllerImpl.DEFAULT_VALUE) {
            controller.onException(aMessage.getContent());
            return;
        }
    }

}
