package com.fenrero.android.network.clientchannel.internal;

/**
 * Adapts the {@link ConnectivityObserver.ConnectivityCallback} to a specific clientChannel implementation.
 */
final class ConnectivityCallbackAdapter implements ConnectivityObserver.ConnectivityCallback {

    private ConnectionHandler connection;

    /**
     * Creates a new <code>ConnectivityCallbackAdapter</code>
     *
     * @param aConnection Notified network states
     */
    ConnectivityCallbackAdapter(ConnectionHandler aConnection) {
        connection = aConnection;
    }

    @Override
    public void onConnectivityChanged() {
        // Disconnect immediately
        connection.disconnect();
    }

}
