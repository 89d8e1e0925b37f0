package com.fenrero.android.streamdata.internal;

import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.io.Serializable;

/**
 * <p>
 * Represent a new task able to communicate with the sqlite database in order to create a new bucket.
 * </p>
 */
final class CreateBucketTask implements Runnable {

	/**
	 * Store manager.
	 */
	private BucketManagerImpl manager;

	/**
	 * Store repository key.
	 */
	private Serializable key;

	/**
	 * Store bucket uuid.
	 */
	private String uuid;

	private SettableFuture<Long> future;

	/**
	 * <p>
	 * Create new task according to its parameters.
	 * </p>
	 * 
	 * @param aBucketManager
	 *            the manager used to create a new bucket
	 * @param aKey
	 *            the key associated with a bucket
	 * @param aBucketId
	 *            the identifier of the bucket to create
	 * @param aFuture
	 *            a future which receives the inserted metadata row identifier
	 */
	CreateBucketTask(final BucketManagerImpl aBucketManager, final Serializable aKey, final String aBucketId, final SettableFuture<Long> aFuture) {
		manager = aBucketManager;
		key = aKey;
		uuid = aBucketId;
		future = aFuture;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		Long insertMetadata = null;
		try {
			// The bucket id is stored as the bucket UUID in the metadata row.
			insertMetadata = manager.insertMetadata(key, uuid);
		} catch (final IOException e) {
			// The result stays null when the key cannot be serialized
		}
		// The future is always completed, even on failure, so the waiting caller never blocks
		// forever; a null result means the key could not be serialized.
		future.set(insertMetadata);
	}

}
