/*
 * Wraps one continuous query controller, built for an organisation id and a start timestamp, and
 * passes its events to a single MessageCQCallback. The constructor creates the controller and
 * registers this object as its listener. A caller then sets the callback with addListener and
 * calls start and stop, which check the controller's status, so repeated calls do nothing more.
 * Data, sync, no-data and timeout events reach the callback only while one is set; stops and
 * exceptions are only logged.
 */
package com.dallevex.MPMhikesPresentation.continuousQuery.message;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.dallevex.MPMhikesPresentation.mootwinTools.ContinuousQueryCallbackNoData;
import com.dallevex.MPMhikesPresentation.mootwinTools.M;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.fenrero.android.exception.ExceptionContainer;
import com.fenrero.android.streamdata.ContinuousQueryController;
import com.fenrero.android.streamdata.Query;
import com.google.common.collect.ImmutableList;

/**
 * Runs the continuous query of an organisation's real-time messages sent from a timestamp on
 * (seconds) and forwards its events to one MessageCQCallback.
 */
public class MessageCQManager extends ContinuousQueryCallbackNoData {

    private static final String TAG = "MessageCQManager";

    /**
     * Takes two bound parameters, the entity id and the timestamp. The comparison is inclusive, so
     * a message stamped exactly at the timestamp is returned.
     */
    private static final String MESSAGES_SINCE_QUERY = String.format("SELECT * FROM %s WHERE %s=? AND %s>=?",
            M.messagesRealTime.DATA_BASE, M.messagesRealTime.ENTITY_ID, M.messagesRealTime.TIME_STIMP);

    private final ContinuousQueryController continuousQueryController;
    private MessageCQCallback callback;

    public MessageCQManager(String orgId, Context context, long timestamp) {
        // Settings are initialised with the application context before the factory is asked for a
        // controller.
        MpFenreroFacade.initSettings(context.getApplicationContext());
        Query query = new Query(MESSAGES_SINCE_QUERY, ImmutableList.<Object>of(orgId, timestamp));
        continuousQueryController = MpFenreroFacade.getContinuousQueryFactory().newContinuousQueryController(query);
        continuousQueryController.addListener(this);
    }

    /**
     * Holds one callback; a second call replaces the first.
     */
    public void addListener(MessageCQCallback callback) {
        this.callback = callback;
    }

    public void removeListener() {
        callback = null;
    }

    public synchronized boolean startRealTimeMessageContinuousQuery() {
        try {
            // Only a stopped controller is started, so calling this while the query runs still
            // returns true; false only means the controller threw.
            if (continuousQueryController.getStatus() == ContinuousQueryController.SyncStatus.STOPPED) {
                continuousQueryController.start();
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "startRealTimeMessageContinuousQuery", e);
            return false;
        }
    }

    public synchronized boolean stopRealTimeMessageContinuousQuery() {
        try {
            // Any status other than STOPPED counts as running and is stopped.
            if (continuousQueryController.getStatus() != ContinuousQueryController.SyncStatus.STOPPED) {
                continuousQueryController.stop();
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "stopRealTimeMessageContinuousQuery", e);
            return false;
        }
    }

    @Override
    public void continuousQuerySyncStatusChanged(ContinuousQueryController controller,
                                                 ContinuousQueryController.SyncStatus status) {
        super.continuousQuerySyncStatusChanged(controller, status);
        if (callback != null) {
            callback.onMessageSyncChanged(controller, status);
        }
    }

    @Override
    public void dataChanged(ContinuousQueryController controller, Cursor cursor) {
        // The cursor is passed on as it is; MessageCQHelper.createRealTimeMessages reads it and
        // closes it.
        if (callback != null) {
            callback.onMessageDataChanged(controller, cursor);
        }
    }

    @Override
    public void noData() {
        if (callback != null) {
            callback.onMessageCQNoData();
        }
    }

    @Override
    public void outOfSyncTimeOut() {
        if (callback != null) {
            callback.onMessageDidTimeOut();
        }
    }

    @Override
    public void didStop() {
        // Not passed on: the callback has no stop event.
        Log.i(TAG, "didStop");
    }

    @Override
    public void continuousQueryExceptionCaught(ContinuousQueryController controller, ExceptionContainer exceptionContainer) {
        Log.e(TAG, "continuousQueryExceptionCaught " + exceptionContainer);
    }
}
