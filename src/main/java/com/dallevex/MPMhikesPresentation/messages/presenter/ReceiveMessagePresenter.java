/*
 * Does for the receive request what the read presenter does for the read request. The message id
 * and timestamp are wrapped in the same ReadMessageRequestContent type and sent through a
 * ReceiveMessageManager. That manager's success, failure and timeout results are forwarded to the
 * listener given at construction, if there is one.
 */
package com.dallevex.MPMhikesPresentation.messages.presenter;

import com.dallevex.MPMhikesPresentation.messages.model.ReadMessageRequestContent;
import com.dallevex.MPMhikesPresentation.messages.view.ReceiveMessageAction;
import com.dallevex.MPMhikesPresentation.requests.receiveMessage.ReceiveMessageListener;
import com.dallevex.MPMhikesPresentation.requests.receiveMessage.ReceiveMessageManager;

public class ReceiveMessagePresenter implements ReceiveMessageAction, ReceiveMessageListener {

    private ReceiveMessageManager mReceiveMessageManager;
    private ReceiveMessageListener mReceiveMessageListener;

    /**
     * The presenter sits between manager and caller: the manager reports to this object, which
     * then calls the stored listener.
     */
    public ReceiveMessagePresenter(ReceiveMessageListener listener) {
        this.mReceiveMessageListener = listener;
        this.mReceiveMessageManager = new ReceiveMessageManager();
        mReceiveMessageManager.setReceiveMessageListener(this);
    }

    /**
     * This constructor builds no manager, so sendReceiveMessage can only be used on instances made
     * with the listener constructor.
     */
    public ReceiveMessagePresenter() {
    }

    @Override
    public void sendReceiveMessage(int messageId, Long timestamp) {
        // The int id is autoboxed into the Integer the request content expects, and a null
        // timestamp passes through unchecked.
        ReadMessageRequestContent readMessageRequestContent = new ReadMessageRequestContent(messageId, timestamp);
        this.mReceiveMessageManager.receiveMessage(readMessageRequestContent);
    }


    //= = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =
    //region < Receive Message Listener implementation >
    //= = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =

    @Override
    public void receiveMessageRequestSucceeded(int responseCode) {
        // A null listener makes each of these three callbacks a no-op.
        if (mReceiveMessageListener != null) {
            mReceiveMessageListener.receiveMessageRequestSucceeded(responseCode);
        }
    }

    @Override
    public void receiveMessageRequestFailed() {
        if (mReceiveMessageListener != null) {
            mReceiveMessageListener.receiveMessageRequestFailed();
        }
    }

    @Override
    public void receiveMessageRequestDidtimeOut() {
        if (mReceiveMessageListener != null) {
            mReceiveMessageListener.receiveMessageRequestDidtimeOut();
        }
    }

    //endregion
}
