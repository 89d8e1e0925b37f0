package com.fenrero.android.streamdata;

import android.content.Context;

import com.fenrero.android.network.clientchannel.ClientChannel;
import com.fenrero.android.network.clientchannel.internal.InternalClientChannel;
import com.fenrero.android.streamdata.internal.ContinuousQueryManager;

/**
 *
 * Builds {@link ContinuousQueryFactory} instances.
 *
 */
public final class ContinuousQueryFactoryBuilder {

    /**
     *
     * Builds a {@link ContinuousQueryFactory} whose database size is limited to 1MB.
     *
     * @param aDatabaseName the database name
     * @return the factory
     */
    public static ContinuousQueryFactory build(String aDatabaseName, Context aContext, ClientChannel aClientChannel) {
        // 1048576 bytes is 1024 * 1024, the 1MB limit.
        return ContinuousQueryFactoryBuilder.build(aDatabaseName,
                1048576L,
                aContext,
                aClientChannel);
    }

    /**
     *
     * Builds a {@link ContinuousQueryFactory}.
     *
     * @param aDatabaseName the database name
     * @param maxDbSize the maximum size for the Database.
     * @return the factory
     */
    public static ContinuousQueryFactory build(String aDatabaseName,  long maxDbSize, Context aContext, ClientChannel aClientChannel) {
        // The channel is cast to InternalClientChannel, so a ClientChannel of any other type fails
        // here with a ClassCastException.
        return  new ContinuousQueryManager(aDatabaseName,
                                            maxDbSize,
                                            aContext,
                                            (InternalClientChannel) aClientChannel);
    }
}
