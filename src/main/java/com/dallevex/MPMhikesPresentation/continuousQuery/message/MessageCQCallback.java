/*
 * Events of the real-time messages continuous query, which MessageCQManager passes on to the one
 * callback it holds: new data as a cursor, sync status changes, no data, and a sync timeout.
 */
package com.dallevex.MPMhikesPresentation.continuousQuery.message;

import android.database.Cursor;

import com.fenrero.android.streamdata.ContinuousQueryController;

/**
 * Callbacks of the real-time messages continuous query.
 */
public interface MessageCQCallback {

    void onMessageDataChanged(ContinuousQueryController continuousQueryController, Cursor cursor);

    void onMessageSyncChanged(ContinuousQueryController continuousQueryController, ContinuousQueryController.SyncStatus syncStatus);

    void onMessageCQNoData();

    void onMessageDidTimeOut();
}
