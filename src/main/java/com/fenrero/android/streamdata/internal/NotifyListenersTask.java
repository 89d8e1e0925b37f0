/*
 * Passes one cursor to every callback registered on the query's controller, in the iteration order
 * of the callbacks collection. All callbacks share the same cursor, and the task neither moves nor
 * closes it.
 */
package com.fenrero.android.streamdata.internal;

import android.database.Cursor;

import com.fenrero.android.streamdata.ContinuousQueryController;

/**
 * Notify the callbacks of a continuous query that its data changed.
 */
final class NotifyListenersTask implements Runnable {

    private StartBucketListener query;
    private Cursor cursor;

    NotifyListenersTask(StartBucketListener aContinuousQuery, Cursor aCursor) {
        query = aContinuousQuery;
        cursor = aCursor;
    }

    /**
     * {@inheritDoc}
     *
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        for (ContinuousQueryController.Callback callback : query.controller.callbacks) {
            callback.continuousQueryDataChanged(query.controller, cursor);
        }
    }
}
