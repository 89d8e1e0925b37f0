package com.fenrero.android.streamdata.internal;

import android.database.Cursor;

import com.google.common.util.concurrent.SettableFuture;

/**
 * <p>
 * Process the Bucket Metadata lookup using its hashCode.
 * </p>
 */
final class HashCodeLookupTask implements Runnable {

	/**
	 * Store repository metadata manager
	 */
	private BucketManagerImpl manager;

	/**
	 * Store query result
	 */
	private SettableFuture<Cursor> future;

	/**
	 * Store hashcode to query
	 */
	private int hashCode;

	/**
	 * <p>
	 * Create a new task.
	 * </p>
	 * 
	 * @param aBucketManager
	 *            the manager used to query the metadata
	 * @param aFuture
	 *            a future which contains result after execute return
	 * @param aHashCode
	 *            the hash code of the key you want to lookup
	 */
	HashCodeLookupTask(final BucketManagerImpl aBucketManager, final SettableFuture<Cursor> aFuture, final int aHashCode) {
		manager = aBucketManager;
		future = aFuture;
		hashCode = aHashCode;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// The cursor is created on the worker thread and then used and closed by the thread
		// waiting on the future.
		try {
			future.set(manager.queryByHashCode(hashCode));
		} catch (final RuntimeException e) {
			future.setException(e);
		}
	}

}
