package com.dallevex.sdknavigation.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network, for the navigation screens; the same test as the other
 * parts' NetworkHelper.checkActiveNetwork (an active network, connected or connecting).
 */
public class NetworkAvailable {

    private static NetworkAvailable instance;

    /**
     * Created lazily under the class lock. The instance holds no state, so one serves every
     * caller.
     */
    public static synchronized NetworkAvailable getInstance() {
        if (instance == null) {
            instance = new NetworkAvailable();
        }
        return instance;
    }

    /**
     * False with no context, no connectivity service or no active network.
     */
    public boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // "Connecting" counts as available, so a request can still fail while the link comes up.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
