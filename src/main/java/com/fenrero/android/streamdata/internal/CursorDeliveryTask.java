package com.fenrero.android.streamdata.internal;

/**
 * Build task for executing onCursor on the listener
 */
final class CursorDeliveryTask implements Runnable {
    private BucketImpl bucket;
    private Bucket.BucketListener callback;

    /**
     * Build a new task
     * 
     * @param theBucket the bucket to query
     * @param theCallback callback to notify once the task is done
     */
    CursorDeliveryTask(final BucketImpl theBucket, final Bucket.BucketListener theCallback) {
        bucket = theBucket;
        callback = theCallback;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        try {
            // Always delivers a fresh cursor first and the sync status second; a failure in either
            // goes to onError.
            callback.onCursor(bucket.query());
            callback.onSyncStatus();
        } catch (Exception exception) {
            callback.onError(exception);
        }
    }
}
