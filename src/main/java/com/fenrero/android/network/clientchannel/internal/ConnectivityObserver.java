/*
 * Lets callers set a connectivity-change callback, ask whether a network is available, and
 * unregister; NO_OP ignores changes.
 */
package com.fenrero.android.network.clientchannel.internal;

public interface ConnectivityObserver {

    void setCallback(ConnectivityCallback callback);

    boolean isNetworkAvailable();

    void unregister();

    public static interface ConnectivityCallback {

        ConnectivityCallback NO_OP = new NoOpConnectorListener();

        void onConnectivityChanged();
    }
}
