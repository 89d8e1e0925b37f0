/*
 * Keeps outgoing guaranteed-delivery messages, numbered with consecutive ids, until the server
 * acknowledges them, and records the lastAck value reported back to it. While open, messages are
 * sent as they are queued; otherwise they wait, and open sends every unexpired one from nextToSend
 * onward. acknowledge and initSync drop messages below the acked id, resetQueue clears everything
 * and restarts numbering, and release advances lastAck. Element i of the vector holds id firstId +
 * i, and getMessage throws when it does not.
 */
package com.fenrero.android.network.clientchannel.internal;

import com.google.common.base.Preconditions;
import com.fenrero.android.protocol.message.ContentMessage;

import java.util.Vector;

/**
 * Synchronization queue class.
 *
 */
public final class SyncQueue implements IdleTimeTracker {

    /**
     * Unacknowledged messages in id order; element i has id firstId + i.
     */
    private final Vector<ContentMessage> messages = new Vector<ContentMessage>(10);

    /**
     * One more than the last released received id; reported to the server as its acknowledgement
     * value.
     */
    private long lastAck = 1;

    private long nextId = 1;

    /**
     * Id of the next message open will send.
     */
    private long nextToSend;

    private long firstId = 1;

    private long ackId = 1;

    private boolean ready;

    private Connection connection;

    /**
     * Constructor.
     */
    public SyncQueue() {
        this.firstId = 1;
        this.nextToSend = 1;
        this.ready = false;
    }

    @Override
    public final void add(final ContentMessage message) {
        Preconditions.checkNotNull(message, "aMessage cannot be null");
        enqueue(message);
    }

    @Override
    public final void send(final ContentMessage message) {
        add(message);
    }

    /**
     * Queue a message with no timeout.
     *
     * @param msg
     *            message to queue to send
     */
    private synchronized void enqueue(final ContentMessage msg) {
        Preconditions.checkNotNull(msg);
        msg.setId(this.nextId);
        this.messages.add(msg);
        this.nextId++;
        // While open, messages go out at once; nextToSend is not advanced, so they stay queued
        // until acknowledged.
        if (this.ready) {
            this.connection.send(msg);
        }
    }

    @Override
    public final synchronized void open(final Connection aConnection) {
        Preconditions.checkNotNull(aConnection, "aConnection cannot be null");
        this.connection = aConnection;
        // Start emitting messages
        ContentMessage msg = this.nextMessage();
        while (msg != null) {
            this.connection.send(msg);
            msg = this.nextMessage();
        }
        this.ready = true;
    }

    @Override
    public final synchronized void close() {
        this.ready = false;
    }

    /**
     * Return the first message to be sent (sending is possible when valid connexion).
     *
     * @return next message to send or null if there is not
     */
    private synchronized ContentMessage nextMessage() {
        ContentMessage msg = null;
        // Expired messages come back as null and are skipped here, but stay in the vector until
        // acknowledged.
        while (msg == null && this.nextToSend < this.nextId) {
            msg = this.getMessage(this.nextToSend++);
        }
        return msg;
    }

    /**
     * Get a message from the queue.
     *
     * @param index
     *            idx to get
     * @return message from queue
     */
    private synchronized ContentMessage getMessage(final long index) {
        long now = System.currentTimeMillis();
        ContentMessage msg = null;
        // Example: firstId 5 and index 7 give element 2; an index outside the vector makes
        // elementAt throw.
        int idx = (int) (index - this.firstId);
        msg = this.messages.elementAt(idx);
        if (msg != null && msg.getId() != index) {
            throw new RuntimeException("Queue inconsistency");
        }

        // Check timeout
        if (msg != null && msg.getLastAck() > 0) {
            long expire = msg.getTimestamp() + msg.getLastAck();
            if (expire < now) {
                msg = null;
            }
        }
        return msg;
    }

    @Override
    public final void initSync(final long ack) {
        // Sending restarts at the server's ack, so every message the server has not acknowledged
        // is sent again on open.
        this.acknowledge(ack);
        this.nextToSend = ack;
    }

    @Override
    public final synchronized void acknowledge(final long ack) {
        // Ack may equal nextId, meaning every message is acknowledged; example: firstId 3 and ack
        // 6 remove ids 3, 4 and 5 and make 6 the new firstId.
        if (ack < this.firstId || ack > this.nextId) {
            throw new RuntimeException(String.format(
                    "Queue consistency problem with ack=%s, upFirst=%s, upLast=%s", ack, this.firstId, this.nextId));
        }
        long first = firstId;
        this.ackId = ack;
        this.firstId = ack;
        // Remove messages from queue
        int count = (int) (ack - first);
        for (int i = 0; i < count; i++) {
            this.messages.removeElementAt(0);
        }
        // Check consistency
        if (this.nextToSend < this.ackId) {
            this.nextToSend = ackId;
        }
    }

    @Override
    public final long getLastAck() {
        return lastAck;
    }

    @Override
    public final synchronized void resetQueue(final long aResetAck, final long aResetDone) {
        // Drops all queued messages and restarts numbering at aResetAck, taking aResetDone as the
        // new lastAck.
        this.nextId = aResetAck;
        this.ackId = aResetAck;
        this.firstId = aResetAck;
        this.lastAck = aResetDone;
        this.messages.clear();
        this.nextToSend = aResetAck;
    }

    @Override
    public final synchronized void release(final long anId) {
        // Example: releasing id 41 sets lastAck to 42.
        lastAck = anId + 1;
    }
}
