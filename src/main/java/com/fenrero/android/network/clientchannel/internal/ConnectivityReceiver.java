package com.fenrero.android.network.clientchannel.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenrero.android.log.Logger;

/**
 * Receiver used by {@link ConnectivityMonitor} to listen to the Android system connectivity status. Notifies the
 * monitor's callback when the connectivity is lost.
 * 
 * 
 */
final class ConnectivityReceiver extends BroadcastReceiver {

    private ConnectivityMonitor connection;

    ConnectivityReceiver(final ConnectivityMonitor aConnection) {
        super();
        connection = aConnection;
    }

	@Override
	public final void onReceive(final Context aContext, final Intent aIntent) {
		// Only the presence of the "noConnectivity" extra is tested, not its value, so an intent
		// carrying it as false still reports the loss.
		if (aIntent.hasExtra("noConnectivity")) {
			Logger.d("ConnectivityManager", "No network available : disconnect");
			// Warn the connection that the network isn't available
			connection.callback.onConnectivityChanged();
		}
	}

}
