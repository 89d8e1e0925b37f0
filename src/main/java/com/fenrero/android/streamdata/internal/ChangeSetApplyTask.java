package com.fenrero.android.streamdata.internal;

import com.fenrero.android.log.Logger;
import com.fenrero.android.streamdata.internal.operation.ChangeSet;

/**
 * Build task for executing applyChanges on bucket and onCursor on the listener
 */
final class ChangeSetApplyTask implements Runnable {
    private BucketImpl bucket;
    private ChangeSet changeSet;
    private Bucket.BucketListener callback;

    /**
     * Build a new task
     * 
     * @param theBucket the bucket on which applying change
     * @param aChangeSet change set to apply on bucket
     * @param theCallback callback to notify once the task is done
     */
    ChangeSetApplyTask(final BucketImpl theBucket, final ChangeSet aChangeSet, final Bucket.BucketListener theCallback) {
        bucket = theBucket;
        changeSet = aChangeSet;
        callback = theCallback;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        try {
            // Any exception from applying or querying goes to onError instead of escaping, which
            // keeps the worker thread alive.
            long changes = bucket.applyChanges(changeSet);
            Logger.d("Bucket", "%s rows modified in DB when applying changeset %s", changes, changeSet);
            // A new cursor is queried only when rows actually changed; onSyncStatus is still
            // called when nothing changed.
            if (changes > 0) {
                callback.onCursor(bucket.query());
            }
            callback.onSyncStatus();
        } catch (Exception exception) {
            callback.onError(exception);
        }
    }
}
