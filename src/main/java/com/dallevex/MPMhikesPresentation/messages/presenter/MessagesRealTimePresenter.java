/*
 * Connects a continuous query over messages to the real-time message view. The presenter owns a
 * MessageCQManager and registers itself as that manager's callback on start. Each data change
 * becomes a success call, with rows converted by MessageCQHelper, followed by an alert. An empty
 * cursor and the no-data callback both report failure code 1, and a timeout reports -5. The
 * manager can be replaced by one scoped to another entity and start time, after which
 * startContinuousQuery must be called again.
 */
package com.dallevex.MPMhikesPresentation.messages.presenter;

import android.content.Context;
import android.database.Cursor;

import com.dallevex.MPMhikesPresentation.continuousQuery.message.MessageCQCallback;
import com.dallevex.MPMhikesPresentation.continuousQuery.message.MessageCQHelper;
import com.dallevex.MPMhikesPresentation.continuousQuery.message.MessageCQManager;
import com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime;
import com.dallevex.MPMhikesPresentation.messages.view.MessagesRealTime;
import com.fenrero.android.streamdata.ContinuousQueryController;

public class MessagesRealTimePresenter implements MessageCQCallback, MessagesRealTime.MessagesRealTimeAction {


    /**
     * Kept so that a replacement manager can be built with the same context.
     */
    Context context;
    private MessageCQManager messageCQManager;
    private MessagesRealTime.MessagesRealTimeRemoteView messageRealTimeRemoteView;


    public MessagesRealTimePresenter(MessagesRealTime.MessagesRealTimeRemoteView messageRealTimeRemoteView, Context context, String orgId) {
        this.context = context;
        this.messageRealTimeRemoteView = messageRealTimeRemoteView;
        // Current time in whole seconds, passed to the manager as its starting timestamp; for
        // example, 12345678 ms becomes 12345.
        long currentTimeStamp = System.currentTimeMillis() / 1000;
        this.messageCQManager = new MessageCQManager(orgId, context, currentTimeStamp);
    }


    @Override
    public void onMessageDataChanged(ContinuousQueryController continuousQueryController, Cursor cursor) {
        // A null or empty cursor is handled like the no-data callback, and the alert is not shown.
        if (cursor == null || cursor.getCount() <= 0) {
            // 1: no data
            messageRealTimeRemoteView.onRealTimeMessagesFailure(1);
            return;
        }
        messageRealTimeRemoteView.onRealTimeMessagesSuccess(MessageCQHelper.createRealTimeMessages(cursor));
        // The alert is shown only after the list has been delivered, so only when at least one row
        // arrived.
        messageRealTimeRemoteView.showMessageAlert();
    }

    /**
     * Sync status changes are ignored.
     */
    @Override
    public void onMessageSyncChanged(ContinuousQueryController continuousQueryController, ContinuousQueryController.SyncStatus syncStatus) {

    }

    @Override
    public void onMessageCQNoData() {
        messageRealTimeRemoteView.onRealTimeMessagesFailure(1);
    }

    @Override
    public void onMessageDidTimeOut() {
        // -5: timeout
        messageRealTimeRemoteView.onRealTimeMessagesFailure(-5);
    }


    @Override
    public void startContinuousQuery() {
        // Registers this presenter before the query starts; results then come back through the
        // MessageCQCallback methods above.
        messageCQManager.addListener(this);
        messageCQManager.startRealTimeMessageContinuousQuery();
    }

    @Override
    public void stopContinuousQuery() {
        messageCQManager.removeListener();
        messageCQManager.stopRealTimeMessageContinuousQuery();
    }

    @Override
    public void getRealTimeMessageList(messagesRealTime messagesRealTime, long lastMessageTimestampOnRealm) {
        // This stops the old manager and replaces it without moving the listener over; call
        // startContinuousQuery again for the new manager to report here.
        stopContinuousQuery();
        // The new manager uses the given message's entity id where the constructor used orgId, and
        // the caller's timestamp in place of the current time.
        this.messageCQManager = new MessageCQManager(messagesRealTime.getEntityId(), context, lastMessageTimestampOnRealm);
    }

}
