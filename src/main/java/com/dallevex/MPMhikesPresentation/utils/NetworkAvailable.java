package com.dallevex.MPMhikesPresentation.utils;

import android.content.Context;

/**
 * Whether the device has a network, as {@link NetworkHelper#checkActiveNetwork(Context)} tells.
 */
public class NetworkAvailable {

    /**
     * Stateless and shared; getInstance always returns this one.
     */
    private static final NetworkAvailable INSTANCE = new NetworkAvailable();

    public static NetworkAvailable getInstance() {
        return INSTANCE;
    }

    public boolean isNetworkAvailable(Context context) {
        return NetworkHelper.checkActiveNetwork(context);
    }
}
