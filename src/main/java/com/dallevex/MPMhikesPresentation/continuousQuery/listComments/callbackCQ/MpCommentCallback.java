package com.dallevex.MPMhikesPresentation.continuousQuery.listComments.callbackCQ;

import android.database.Cursor;

import com.fenrero.android.streamdata.ContinuousQueryController;

/**
 * Callbacks of the hike comments continuous query: data changes, no data, timeout and sync status.
 */
public interface MpCommentCallback {

    /**
     * The cursor belongs to the receiver; MpCommentCursorHelper.FetchCommentList closes it once
     * read.
     */
    void onCommentListDataChanged(ContinuousQueryController continuousQueryController, Cursor cursor);

    void onCommentListNoData();

    void onCommentListDidTimeOut();

    void onSyncStatusChanged(ContinuousQueryController continuousQueryController, ContinuousQueryController.SyncStatus syncStatus);
}
