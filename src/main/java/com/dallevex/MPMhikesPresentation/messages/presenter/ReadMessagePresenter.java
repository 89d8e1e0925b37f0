/*
 * Sends a read request for one message and relays the outcome. The message id and timestamp are
 * wrapped in a ReadMessageRequestContent and passed to this presenter's own ReadMessageManager.
 * Acting as that manager's listener, the presenter forwards success, failure or timeout to the
 * listener given at construction.
 */
package com.dallevex.MPMhikesPresentation.messages.presenter;

import com.dallevex.MPMhikesPresentation.messages.model.ReadMessageRequestContent;
import com.dallevex.MPMhikesPresentation.messages.view.ReadMessageAction;
import com.dallevex.MPMhikesPresentation.requests.readMessage.ReadMessageListener;
import com.dallevex.MPMhikesPresentation.requests.readMessage.ReadMessageManager;

public class ReadMessagePresenter implements ReadMessageAction, ReadMessageListener {

    private ReadMessageManager mReadMessageManager;
    private ReadMessageListener mListener;

    /**
     * The presenter registers itself with the manager, not the caller's listener, so every result
     * passes through the null checks below.
     */
    public ReadMessagePresenter(ReadMessageListener listener) {
        this.mListener = listener;
        this.mReadMessageManager = new ReadMessageManager();
        mReadMessageManager.setReadMessageListener(this);
    }

    /**
     * This constructor creates no manager, so sendReadMessage needs the other constructor; with no
     * listener, the callbacks below do nothing.
     */
    public ReadMessagePresenter() {
    }

    @Override
    public void sendReadMessage(Integer messageId, Long timestamp) {
        ReadMessageRequestContent readMessageRequestContent = new ReadMessageRequestContent(messageId, timestamp);
        this.mReadMessageManager.readMessage(readMessageRequestContent);
    }



    //= = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =
    //region < Read Message Listener implementation >
    //= = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =

    @Override
    public void readMessageRequestSucceeded(int responseCode) {
        // With no listener set, the response code is dropped.
        if (mListener != null) {
            mListener.readMessageRequestSucceeded(responseCode);
        }
    }

    @Override
    public void readMessageRequestFailed() {
        if (mListener != null) {
            mListener.readMessageRequestFailed();
        }
    }

    @Override
    public void readMessageRequestDidtimeOut() {
        if (mListener != null) {
            mListener.readMessageRequestDidtimeOut();
        }
    }

    //endregion

}
