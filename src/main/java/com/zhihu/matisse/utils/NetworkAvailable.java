package com.zhihu.matisse.utils;

import android.content.Context;

/**
 * Whether the device has a network: the check of {@link NetworkHelper#checkActiveNetwork}.
 */
public class NetworkAvailable {

    private final Context context;

    public NetworkAvailable(Context context) {
        this.context = context;
    }

    /** For the given context, or the one of the construction when it is null. */
    public boolean isNetworkAvailable(Context aContext) {
        // The argument wins over the stored context; a null argument falls back to it.
        return NetworkHelper.checkActiveNetwork(aContext != null ? aContext : context);
    }
}
