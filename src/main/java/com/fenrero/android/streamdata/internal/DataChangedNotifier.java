package com.fenrero.android.streamdata.internal;

import android.database.Cursor;

import com.fenrero.android.streamdata.ContinuousQueryController;

/**
 * Runnable that notifies {@link ContinuousQueryController.Callback#continuousQueryDataChanged(ContinuousQueryController,Cursor)}
 * for the current holder Useful for executing a task in a {@link java.util.concurrent.BlockingQueue}
 * 
 * @see Runnable
 * @see ContinuousQueryController.Callback#continuousQueryDataChanged(ContinuousQueryController,Cursor)
 */
final class DataChangedNotifier implements Runnable {
    private ResponseBucketListener owner;
    private Cursor cursor;

    /**
     * Build a Dispatcher which notify {@link ContinuousQueryController.Callback#continuousQueryDataChanged(ContinuousQueryController,Cursor)}
     * for the given holder
     * 
     * @param theHolder owner of the listener and the callback
     * @param theCursor the cursor with result data
     */
    DataChangedNotifier(final ResponseBucketListener theHolder, final Cursor theCursor) {
        owner = theHolder;
        cursor = theCursor;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        // The same cursor instance is handed to every callback in turn, so a callback that closes
        // or moves it affects the ones after it.
        for (ContinuousQueryController.Callback callback : owner.controller.callbacks) {
            callback.continuousQueryDataChanged(owner.controller, cursor);
        }
    }

}
