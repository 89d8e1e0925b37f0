/*
 * Callbacks for a continuous query on the club list: changed data arrives as a cursor, with
 * separate signals for a timeout, no data and sync status changes.
 */
package com.dallevex.MPMhikesPresentation.listClubContinuesQuery.Clubcallback;

import android.database.Cursor;

import com.fenrero.android.streamdata.ContinuousQueryController;

public interface clubCallback {
    void onClubListDataChange(ContinuousQueryController continuousQueryController, Cursor cursor);

    void onClubListDidTimeout();
    void onClubListNoData();

    void onSyncStatusChanged(ContinuousQueryController continuousQueryController, ContinuousQueryController.SyncStatus syncStatus);

}
