package com.fenrero.android.streamdata.internal;

import android.database.Cursor;

import com.fenrero.android.streamdata.internal.operation.ChangeSet;

/**
 * Bucket that does nothing.
 * This is immutable so any calls to this will do the same operation.
 */
final class EmptyBucket implements Bucket {

    /**
     * Subscribers always get a null cursor followed by a sync status, so listeners must accept a
     * null cursor.
     */
    @Override
    public final void subscribe(final BucketListener aListener) {
        aListener.onCursor((Cursor) null);
        aListener.onSyncStatus();
    }

    /* (non-Javadoc)
     * @see com.fenrero.android.streamdata.internal.Bucket#applyChangeSet(com.fenrero.android.streamdata.internal.operation.ChangeSet, com.fenrero.android.streamdata.internal.Bucket.BucketListener)
     */
    @Override
    public final void applyChangeSet(
            final ChangeSet aChangeSet, final BucketListener aCallback) {
        // Callers must not send change sets to the empty bucket; the callback is never notified.
        throw new UnsupportedOperationException(
                "Cannot apply changes to empty bucket");
    }

    @Override
    public final Bucket reset() {
        // Resetting yields the shared instance, so the empty bucket stays a singleton through
        // resets.
        return Bucket.EMPTY_BUCKET;
    }

    /* (non-Javadoc)
     * @see com.fenrero.android.streamdata.internal.Bucket#getBucketId()
     */
    @Override
    public final String getBucketId() {
        return "";
    }

    /* (non-Javadoc)
     * @see com.fenrero.android.streamdata.internal.Bucket#getVersion()
     */
    @Override
    public final int getVersion() {
        // -1 lies below any version a real bucket stores, so an empty bucket compares as older.
        return -1;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        return "EMPTY BUCKET";
    }

}
