package com.fenrero.android.streamdata.internal;

import java.io.Serializable;

/**
 * A {@link BucketManager} is the one that provides {@link Bucket}s to the
 * continuous query controllers.
 * 
 * @see Bucket
 */
interface BucketManager {

    /**
     * Get the {@link Bucket} of the key given in parameter.
     * 
     * @param aKey key of the Bucket to retrieve
     * @return the bucket
     */
    Bucket getBucket(Serializable aKey);

    /**
     * Create the bucket of the given key, with the given bucket id.
     * 
     * @param aKey key of the {@link Bucket} to create
     * @param aBucketId the identifier of the bucket to create
     * @return the bucket
     */
    Bucket getBucketOrderedBy(Serializable aKey, String aBucketId);

    /**
     * Purge unused buckets from local database
     */
    void purge();

    /**
     * Close database and underlying resources.
     */
    void close();
}
