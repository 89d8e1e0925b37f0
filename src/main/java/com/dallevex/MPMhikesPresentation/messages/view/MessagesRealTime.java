/*
 * Groups the two sides of the real-time message screen. MessagesRealTimeAction asks for messages
 * and starts or stops the continuous query. MessagesRealTimeRemoteView receives the resulting
 * list, an integer error code, or a request to show an alert.
 */
package com.dallevex.MPMhikesPresentation.messages.view;

import com.dallevex.MPMhikesPresentation.base.BaseView;

import java.util.ArrayList;

public class MessagesRealTime {
    public interface MessagesRealTimeAction{
        /**
         * The message and timeStamp together identify which real-time messages to fetch.
         */
        void getRealTimeMessageList(com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime message, long timeStamp);
        void startContinuousQuery();
        void stopContinuousQuery();
    }
    public interface MessagesRealTimeRemoteView extends BaseView {
        void onRealTimeMessagesSuccess (ArrayList<com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime> messagesCollection);
        /**
         * Failures are reported only as an int code.
         */
        void onRealTimeMessagesFailure (int errorCode);
        void showMessageAlert();
    }

}
