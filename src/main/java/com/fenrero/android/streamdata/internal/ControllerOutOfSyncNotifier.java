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
final class ControllerOutOfSyncNotifier implements Runnable {
    private ContinuousQueryControllerImpl.StateChangeReceiver holder;

    /**
     * Build a Notifier which notify out of sync state.
     * 
     * @param theHolder listener which holds the query controller
     */
    ControllerOutOfSyncNotifier(final ContinuousQueryControllerImpl.StateChangeReceiver theHolder) {
        holder = theHolder;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // Same behaviour as the bucket-level out-of-sync notifier, but reached through the state
        // change receiver's controller.
        for (ContinuousQueryController.Callback callback : holder.controller.callbacks) {
            callback.continuousQuerySyncStatusChanged(holder.controller,
                    ContinuousQueryController.SyncStatus.OUT_OF_SYNC);
        }
    }
}
