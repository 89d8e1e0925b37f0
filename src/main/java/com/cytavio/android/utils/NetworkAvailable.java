package com.cytavio.android.utils;

import android.content.Context;

/**
 * Whether the device has a network: the check of {@link NetworkHelper#checkActiveNetwork}, for
 * the context given at construction.
 */
public class NetworkAvailable {

    /**
     * Held for this object's lifetime, so an activity context stays referenced as long as this
     * object does.
     */
    private final Context context;

    public NetworkAvailable(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return NetworkHelper.checkActiveNetwork(context);
    }
}
