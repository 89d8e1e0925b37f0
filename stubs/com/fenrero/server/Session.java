/*
 * Stand-in for the app's back end, which can't be had: one client session of the fenrero protocol.
 * It outlives its connections: the client comes back with the session's tag in its STATUS, and the
 * messages it has not yet acknowledged are sent again.
 */
package com.fenrero.server;

import com.fenrero.android.protocol.message.ContentMessage;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

final class Session {

    final String tag;
    private final Wire wire;
    /** Id of the next guaranteed client message: what READY and every message's sync acknowledge. */
    private long expectedClientId = 1;
    private long nextServerId = 1;
    /** Guaranteed messages sent but not yet reported done by the client (STATUS, HEARTBEAT). */
    private final Map<Long, ContentMessage> unacknowledged = new TreeMap<>();
    private Connection connection;

    Session(String tag, Wire wire) {
        this.tag = tag;
        this.wire = wire;
    }

    /**
     * Binds the session to a new connection: READY (a new session's with the notification given, if
     * any), then the messages the client has not done.
     */
    synchronized void attach(Connection c, long done, boolean resumed, boolean reset, String notify) throws IOException {
        connection = c;
        acknowledged(done);
        c.write(resumed ? Wire.ready(expectedClientId, FenreroServer.HEARTBEAT_LIMIT, false, 0, 0, null, tag)
                : Wire.ready(1, FenreroServer.HEARTBEAT_LIMIT, reset, 1, 1, notify, tag));
        for (ContentMessage m : unacknowledged.values()) {
            write(m);
        }
    }

    synchronized void detach(Connection c) {
        if (connection == c) {
            connection = null;
        }
    }

    /** True for a message to process: a guaranteed one only the first time it comes. */
    synchronized boolean accept(Wire.Incoming message) {
        if (!message.guaranteed) {
            return true;
        }
        if (message.id < expectedClientId) {
            return false;
        }
        expectedClientId = message.id + 1;
        return true;
    }

    /** The client has done every message below this id. */
    synchronized void acknowledged(long done) {
        for (Iterator<Long> ids = unacknowledged.keySet().iterator(); ids.hasNext(); ) {
            if (ids.next() < done) {
                ids.remove();
            }
        }
    }

    /** Sends a message with guaranteed delivery, now if connected, else when the client comes back. */
    synchronized void send(String type, Object content) {
        ContentMessage message = wire.message(type, content);
        message.setId(nextServerId++);
        message.setGuaranteedDelivery(true);
        unacknowledged.put(message.getId(), message);
        write(message);
    }

    private void write(ContentMessage message) {
        if (connection != null) {
            message.setSync(expectedClientId);
            connection.write(Wire.frame(message));
        }
    }
}
