package com.fenrero.android.streamdata.internal;

import com.fenrero.android.streamdata.ContinuousQueryController;

/**
 * Runnable that make process for callbacks#continuousQuerySyncStatusChanged(OUT_OF_SYNC)
 * Useful for executing a task in a {@link java.util.concurrent.BlockingQueue}.
 * 
 * @see Runnable
 * @see ContinuousQueryController.Callback#continuousQuerySyncStatusChanged(ContinuousQueryController,
 *      com.fenrero.android.streamdata.ContinuousQueryController.SyncStatus)
 */
final class QueryOutOfSyncNotifier implements Runnable {
    private StartBucketListener holder;

    /**
     * Build a Notifier which notify out of sync state.
     * 
     * @param theHolder listener which holds the query controller
     */
    QueryOutOfSyncNotifier(final StartBucketListener theHolder) {
        holder = theHolder;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // Reads holder.controller on every run, so the controller current at run time is the one
        // reported, not the one when the task was built. Every registered callback gets
        // OUT_OF_SYNC unconditionally.
        for (ContinuousQueryController.Callback callback : holder.controller.callbacks) {
            callback.continuousQuerySyncStatusChanged(holder.controller,
                    ContinuousQueryController.SyncStatus.OUT_OF_SYNC);
        }
    }
}
