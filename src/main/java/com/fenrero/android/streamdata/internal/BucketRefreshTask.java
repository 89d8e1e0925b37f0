package com.fenrero.android.streamdata.internal;

/**
 * Runnable that refreshes the given bucket
 * 
 * @see Runnable
 */
final class BucketRefreshTask implements Runnable {
    private BucketImpl bucket;

    /**
     * Refresh the given bucket
     * 
     * @param theBucket the bucket to refresh
     */
    BucketRefreshTask(final BucketImpl theBucket) {
        bucket = theBucket;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        // Runs on whichever thread executes this task, typically the worker queue.
        BucketImpl.updateLastReadTime(bucket);
    }

}
