/*
 * Connectivity callback that ignores every change; backs ConnectivityCallback.NO_OP.
 */
package com.fenrero.android.network.clientchannel.internal;

final class NoOpConnectorListener implements ConnectivityObserver.ConnectivityCallback {

    @Override
    public final void onConnectivityChanged() {
        // Do nothing
    }
}
