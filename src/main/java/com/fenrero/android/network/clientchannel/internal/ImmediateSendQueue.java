/*
 * Passes content messages straight to the connection while open and drops them, with a log entry,
 * while closed; nothing is buffered. All three methods share the instance lock, so a send cannot
 * overlap an open or a close.
 */
package com.fenrero.android.network.clientchannel.internal;

import com.google.common.base.Preconditions;
import com.fenrero.android.log.Logger;
import com.fenrero.android.protocol.message.ContentMessage;

/**
 * Sends messages immediately
 */
public final class ImmediateSendQueue implements SendQueue {

    private Connection connection;
    private boolean ready;

    @Override
    public synchronized void open(Connection aConnection) {
        Preconditions.checkNotNull(aConnection, "aConnection cannot be null");

        // Reopening replaces the connection; close keeps the old reference but stops forwarding to
        // it.
        ready = true;
        connection = aConnection;
    }

    @Override
    public synchronized void close() {
        ready = false;
    }

    @Override
    public synchronized void send(ContentMessage aMessage) {
        if (ready) {
            // Runs while holding this queue's lock; for ConnectionHandler the call only enqueues a
            // WRITE action.
            connection.send(aMessage);
        } else {
            Logger.d("ImmediateSendQueue", "Queue is not ready. Message %s ignored", aMessage);
        }
    }
}
