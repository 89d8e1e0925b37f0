package com.fenrero.android.streamdata.internal;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.fenrero.android.log.Logger;
import com.fenrero.android.network.clientchannel.internal.InternalClientChannel;
import com.fenrero.android.streamdata.ContinuousQueryController;
import com.fenrero.android.streamdata.ContinuousQueryFactory;
import com.fenrero.android.streamdata.Query;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Continuous query manager. Manage the lifecycle of the Bucket manager and create
 * Continuous query controller
 * A new controller can be build and started
 * <code>
 * <p>
 * ContinuousQueryController controller = manager.newContinuousQueryController(query);
 * controller.addCallback(myCallback);
 * controller.start();
 * </p>
 * </code>
 * 
 * @see ContinuousQueryController
 * @see ContinuousQueryController.Callback
 */
public final class ContinuousQueryManager implements ContinuousQueryFactory, ControllerRegistry {
    /**
     * Keyed by query, so at most one controller can be registered per query at a time.
     */
    private final Map<Query, ContinuousQueryController> controllers;
    private final BucketManager bucketManager;
    private final Context context;
    private final AtomicInteger idGenerator;
    private final InternalClientChannel clientChannel;
    private final Lock lock;

    /**
     * Build the default query manager
     * 
     * @param aDatabaseName name of the database for which manage buckets
     * @param aMaximumSizeInBytes max size we allow for this database
     * @param anApplicationContext application context to use
     * @param aClientChannel Channel used by the continuous queries
     */
    public ContinuousQueryManager(
            final String aDatabaseName, final long aMaximumSizeInBytes, final Context anApplicationContext,
            final InternalClientChannel aClientChannel) {
        this(aDatabaseName, anApplicationContext, aClientChannel,
                new BucketManagerImpl(aDatabaseName, aMaximumSizeInBytes, anApplicationContext));
    }

    /**
     * Use injected BucketManager.
     * 
     * @param aDatabaseName name of the database for which manage buckets
     * @param anApplicationContext application context to use
     * @param aClientChannel Channel used by the continuous queries
     * @param aBucketManager bucket manager to use
     */
    private ContinuousQueryManager(
            final String aDatabaseName, final Context anApplicationContext, final InternalClientChannel aClientChannel,
            final BucketManager aBucketManager) {
        Preconditions.checkNotNull(aDatabaseName, "aDatabaseName cannot be null");
        Preconditions.checkNotNull(anApplicationContext, "anApplicationContext cannot be null");
        Preconditions.checkNotNull(aClientChannel, "aClientChannel cannot be null");
        Preconditions.checkNotNull(aBucketManager, "aBucketManager cannot be null");

        // Ids start at 1 and are never reused within this manager.
        idGenerator = new AtomicInteger(1);
        controllers = Maps.newHashMap();
        bucketManager = aBucketManager;
        context = anApplicationContext;
        clientChannel = aClientChannel;
        lock = new ReentrantLock();
    }

    /*
     * (non-Javadoc)
     * @see com.fenrero.android.streamdata.ContinuousQueryFactory#close()
     */
    @Override
    public void close() {
        // Closes the bucket manager before dropping the registry, without stopping or
        // unregistering the controllers themselves.
        bucketManager.close();
        controllers.clear();
    }

    /*
     * (non-Javadoc)
     * @see com.fenrero.android.streamdata.ContinuousQueryFactory#newContinuousQueryController(com.fenrero.android.streamdata.Query)
     */
    @Override
    public ContinuousQueryController newContinuousQueryController(final Query aQuery) {
        Preconditions.checkNotNull(aQuery, "aQuery cannot be null");

        // A controller is built but not registered here; registration happens later, so several
        // controllers may exist for one query until one registers.
        int controllerId = idGenerator.getAndIncrement();
        return new ContinuousQueryControllerImpl(
                context, this, bucketManager, clientChannel, controllerId, aQuery);
    }

    /*
     * (non-Javadoc)
     * @see com.fenrero.android.streamdata.internal.ControllerRegistry#register(com.fenrero.android.streamdata.ContinuousQueryController)
     */
    @Override
    public void register(final ContinuousQueryController aQueryController) {
        Preconditions.checkNotNull(aQueryController, "aQueryController cannot be null");
        // These checks read the map outside the lock, so two concurrent registrations for the same
        // query can both pass before either puts.
        Preconditions.checkArgument(
                !controllers.containsKey(aQueryController.getQuery()),
                "%s is already attached to %s. Cannot be started twice.",
                aQueryController.getQuery(),
                aQueryController);
        // A STOPPED controller cannot be registered; unregister requires the opposite state, so a
        // controller registers while active and unregisters once stopped.
        Preconditions.checkArgument(
                aQueryController.getStatus() != ContinuousQueryController.SyncStatus.STOPPED,
                "Cannot register a controller that is in STOPPED state.",
                aQueryController.getStatus());

        lock.lock();
        try {
            // The lock guards only the put here; the checks above read the map without it.
            controllers.put(aQueryController.getQuery(), aQueryController);
            Logger.d("CQManager", "%s registered for query %s", aQueryController, aQueryController.getQuery());
        } finally {
            lock.unlock();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.fenrero.android.streamdata.internal.ControllerRegistry#unregister(com.fenrero.android.streamdata.ContinuousQueryController)
     */
    @Override
    public void unregister(final ContinuousQueryController aQueryController) {
        Preconditions.checkNotNull(aQueryController, "aQueryController cannot be null");
        // Membership is tested by value, while removal below is by the controller's query key.
        Preconditions.checkArgument(
                controllers.containsValue(aQueryController),
                "Unknown query controller %s. Cannot unregister",
                aQueryController);
        Preconditions.checkArgument(
                aQueryController.getStatus() == ContinuousQueryController.SyncStatus.STOPPED,
                "Cannot unregister a controller that is in %s state. Should be STOPPED",
                aQueryController.getStatus());

        // Removal, the emptiness test and the purge run under the lock that register takes, so no
        // controller can be registered between them.
        lock.lock();
        try {
            controllers.remove(aQueryController.getQuery());
            Logger.d("CQManager", "%s unregistered", aQueryController);
            if (controllers.isEmpty()) {
                // Purging only when no controller remains keeps buckets in use from being purged.
                bucketManager.purge();
            } else {
                // With controllers still registered nothing is purged now; the purge waits for the
                // last unregister.
                Logger.v("CQManager", "Cannot purge now : CQ are running");
            }
        } finally {
            lock.unlock();
        }
    }

}
