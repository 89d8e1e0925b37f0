/*
 * Tracks whether a network is usable through Android's connectivity service and turns connectivity
 * broadcasts into callbacks. The receiver is registered in the constructor, so the monitor listens
 * from creation until unregister is called; ConnectionHandler does this when its loop ends. The
 * callback begins as a no-op and is replaced through setCallback.
 */
package com.fenrero.android.network.clientchannel.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.common.base.Preconditions;
import com.fenrero.android.log.Logger;

/**
 * Monitors network connectivity changes.
 */
public final class ConnectivityMonitor implements ConnectivityObserver {

    private final BroadcastReceiver receiver;
    private final ConnectivityManager connectivityManager;
    private final Context context;

    /**
     * Callback called when connectivity change is detected
     */
    ConnectivityCallback callback;

    /**
     * Creates a new connectivity monitor for the given context.
     *
     * @param anApplicationContext Application Context
     */
    public ConnectivityMonitor(final Context anApplicationContext) {
        // Starts with the no-op callback, so broadcasts received before setCallback have no
        // effect.
        this(anApplicationContext, ConnectivityCallback.NO_OP);
    }

    private ConnectivityMonitor(Context anApplicationContext, ConnectivityCallback aCallback) {
        Preconditions.checkNotNull(anApplicationContext, "anApplicationContext cannot be null");
        Preconditions.checkNotNull(aCallback, "aCallback cannot be null");

        context = anApplicationContext;
        // getSystemService may return null; isNetworkAvailable then always reports the network as
        // unavailable.
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        callback = aCallback;
        receiver = new ConnectivityReceiver(this);

        // Registering here means the receiver can fire as soon as the constructor returns,
        // possibly before a real callback is set.
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void setCallback(ConnectivityCallback aCallback) {
        Preconditions.checkNotNull(aCallback, "aCallback cannot be null");

        callback = aCallback;
    }

    @Override
    public boolean isNetworkAvailable() {
        boolean isAvailable = false;
        if (connectivityManager != null) {
            final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // Only an active network that is fully connected counts; no active network, or one
            // still connecting, is reported as unavailable.
            isAvailable = info != null && info.isConnected();
        }
        Logger.d("ConnectivityManager", "Network is %s", (isAvailable ? "available" : "not available"));
        return isAvailable;
    }

    /**
     * Unregister this monitor from observing connectivity status
     */
    @Override
    public void unregister() {
        // Android throws IllegalArgumentException for a receiver that is not registered, so this
        // may be called only once per monitor.
        context.unregisterReceiver(receiver);
    }

}
