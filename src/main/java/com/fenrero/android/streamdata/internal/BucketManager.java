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
     * Get the {@link Bucket} whose UUID is given in parameter.
     * 
     * @param aBucketUUID UUID of the Bucket to retrieve
     * @return the bucket
     */
    Bucket getBucket(Serializable aBucketUUID);

    /**
     * Get the bucket whose UUID is given in parameter, with the given order by statement.
     * 
     * @param aBucketUUID UUID of the {@link Bucket} to retrieve
     * @param orderByStatement adhoc order by for the request to be fulfilled by bucket
     * @return the bucket
     */
    Bucket getBucketOrderedBy(Serializable aBucketUUID, String orderByStatement);

    /**
     * Purge unused buckets from local database
     */
    void purge();

    /**
     * Close database and underlying resources.
     */
    void close();
}
