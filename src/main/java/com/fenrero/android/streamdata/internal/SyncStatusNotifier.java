package com.fenrero.android.streamdata.internal;

import com.fenrero.android.streamdata.ContinuousQueryController;

/**
 * Runnable that notifies the callbacks of the holder's controller of the specified status, as long as the
 * holder's bucketChanged flag is set.
 * Useful for executing a task in a {@link java.util.concurrent.BlockingQueue}
 * 
 * @see Runnable
 * @see ContinuousQueryController.Callback#continuousQuerySyncStatusChanged(ContinuousQueryController,
 *      com.fenrero.android.streamdata.ContinuousQueryController.SyncStatus)
 */
final class SyncStatusNotifier implements Runnable {
    private ResponseBucketListener owner;
    private ContinuousQueryController.SyncStatus status;

    /**
     * Build a Notifier which notify the sync status for the given holder
     * 
     * @param theHolder owner of the listener and the callback
     * @param theStatus the status we want to notify
     */
    SyncStatusNotifier(final ResponseBucketListener theHolder, final ContinuousQueryController.SyncStatus theStatus) {
        owner = theHolder;
        status = theStatus;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // The bucketChanged flag is tested inside the loop, once per callback, so if it is cleared
        // while callbacks run, the remaining callbacks are skipped.
        for (ContinuousQueryController.Callback callback : owner.controller.callbacks) {
            if (owner.bucketChanged) {
                // The status is fixed at construction; the controller is read from the owner at
                // run time.
                callback.continuousQuerySyncStatusChanged(owner.controller, status);
            }
        }
    }
}
