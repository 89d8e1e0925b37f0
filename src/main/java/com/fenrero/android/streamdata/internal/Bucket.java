package com.fenrero.android.streamdata.internal;

import android.database.Cursor;

import com.fenrero.android.streamdata.internal.operation.ChangeSet;

/**
 * Local store of a query's rows, identified by a bucket id and versioned so that change sets can
 * be applied.
 */
public interface Bucket {

	/**
	 * EMPTY_BUCKET
	 */
	static final Bucket EMPTY_BUCKET = new EmptyBucket();

	/**
	 * Subscribe to the bucket events.
	 * 
	 * @param aBucketObserver
	 *            the observer in charge of receiving events
	 */
	void subscribe(BucketListener aBucketObserver);

	/**
	 * Apply a change set coming from the server.
	 * 
	 * @param aChangeSet
	 *            the change set to apply
	 * @param aBucketObserver
	 *            the observer in charge of receiving events
	 */
	void applyChangeSet(ChangeSet aChangeSet, BucketListener aBucketObserver);

	/**
	 * @return the unique identifier of the bucket
	 */
	String getBucketId();

	/**
	 * Returns the current version of the bucket.
	 * 
	 * @return version of the current bucket
	 */
	int getVersion();

	/**
	 * Reset this bucket.
	 * 
	 * @return a bucket instance
	 */
	Bucket reset();

	/**
	 * A listener of data in the bucket.
	 * 
	 */
	static interface BucketListener {

		/**
		 * Called when the bucket sync status should be notified.
		 */
		void onSyncStatus();

		/**
		 * Called when a bucket data has changed.
		 * 
		 * @param aCursor
		 *            the query result on the bucket data
		 */
		void onCursor(Cursor aCursor);

		/**
		 * Called on an unexpected exception
		 * 
		 * @param aThrowable
		 *            the unexpected error
		 */
		void onError(Throwable aThrowable);

	}

}
