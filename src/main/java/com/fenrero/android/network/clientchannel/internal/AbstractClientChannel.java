/*
 * Runs the client side of a server session over a Connection, receiving that connection's events
 * as its SessionListener and turning them into the abstract session callbacks a subclass
 * implements. connect and disconnect are counted: the first connect creates and starts the
 * connection, and the disconnect that brings the count back to zero closes it. Once the connection
 * is up, the channel sends a status message with its session tag, last acknowledged id and user
 * infos. The server's READY reply marks the channel connected, syncs or resets the
 * guaranteed-delivery tracker and opens both send queues on the connection. Outgoing content goes
 * through the tracker when guaranteed and through the immediate queue otherwise; incoming content
 * is acknowledged in the tracker, decoded and handed to processMessage. Events from any connection
 * other than the current one are ignored, or rejected with IllegalStateException in idle and
 * messageReceived.
 */
package com.fenrero.android.network.clientchannel.internal;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.fenrero.android.log.Logger;
import com.fenrero.android.network.clientchannel.ClientChannel;
import com.fenrero.android.protocol.message.ContentMessage;
import com.fenrero.android.protocol.message.HeartbeatMessage;
import com.fenrero.android.protocol.message.Message2;
import com.fenrero.android.protocol.message.ReadyMessage;
import com.fenrero.android.protocol.message.RejectMessage;
import com.fenrero.android.protocol.message.StatusMessage;
import com.fenrero.android.protocol.primitive.MttObject;
import com.fenrero.android.protocol.primitive.MttPrimitive;
import com.fenrero.android.protocol.serialization.ObjectDecoder;
import com.fenrero.android.protocol.serialization.ObjectEncoder;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang.StringUtils;

/**
 * Client channel abstract class.
 *
 */
public abstract class AbstractClientChannel implements SessionListener {

    static {
        // Set once when the class loads, for the whole JVM, so that later address lookups prefer
        // IPv4 addresses over IPv6.
        System.setProperty("java.net.preferIPv6Addresses", "false");
    }

    private static final String TAG = "AbstractClientChannel";

    /** Application context */
    protected final Context context;

    /** Object encoder */
    protected final ObjectEncoder encoder;

    /** Application server connection */
    private Connection connection;

    /** Application server url */
    private final String serverUrl;

    /** User info map. */
    private final Map<String, String> userInfos;

    /** Object decoder */
    private ObjectDecoder decoder;

    /** Application server reconnection. */
    private boolean autoReconnect;

    /**
     * Counts connect calls not yet matched by disconnect; the connection opens on the first
     * connect and closes only when disconnect brings this back to zero.
     */
    private final AtomicInteger connectCount;

    /**
     * True from an accepted READY message until the current connection disconnects or closes;
     * compareAndSet on it lets only one path call sessionDisconnected.
     */
    private final AtomicBoolean connected;

    /**
     * Carries content messages sent without guaranteed delivery; opened on the connection after
     * READY and closed whenever the channel disconnects.
     */
    protected final SendQueue immediateSendQueue;

    /**
     * Numbers guaranteed-delivery messages and keeps them until the server acknowledges them, and
     * tracks the lastAck value sent in status and heartbeat messages; a SyncQueue by default.
     */
    protected final IdleTimeTracker idleTimeTracker;

    /**
     * Session tag from the last READY; empty until the first one, and set back to empty when queue
     * sync fails so the next READY counts as a first session.
     */
    private String uuid;

    /**
     * True from the connect that starts the channel until the disconnect that stops it;
     * compareAndSet on it keeps start and stop from running twice.
     */
    private final AtomicBoolean started;

    /**
     * Constructor.
     *
     * @param anApplicationContext
     *            application context
     * @param aServerUrl
     *            remote server cannot be blank
     * @param aUserInfoMap
     *            user information map cannot be null
     * @param aObjectEncoder
     *            object encoder cannot be null
     * @param aObjectDecoder
     *            object decoder cannot be null
     */
    public AbstractClientChannel(final Context anApplicationContext, final String aServerUrl,
            final Map<String, String> aUserInfoMap, final ObjectEncoder aObjectEncoder, final ObjectDecoder aObjectDecoder) {
        // The default tracker is a new SyncQueue and the default immediate queue a new
        // ImmediateSendQueue.
        this(anApplicationContext, aServerUrl, aUserInfoMap, aObjectEncoder, aObjectDecoder, new SyncQueue(),
                new ImmediateSendQueue());
    }

    /**
     * Takes the tracker and immediate queue from the caller instead of creating them; a blank
     * server URL fails with IllegalArgumentException and a null argument with
     * NullPointerException.
     */
    protected AbstractClientChannel(final Context anApplicationContext, final String aServerUrl,
            final Map<String, String> aUserInfoMap, final ObjectEncoder aObjectEncoder,
            final ObjectDecoder aObjectDecoder, final IdleTimeTracker anIdleTimeTracker,
            final SendQueue aImmediateSendQueue) {
        Preconditions.checkNotNull(anApplicationContext, "anApplicationContext can not be null");
        Preconditions.checkArgument(StringUtils.isNotBlank(aServerUrl), "aServerUrl can not be blank");
        Preconditions.checkNotNull(aUserInfoMap, "aUserInfoMap can not be null");
        Preconditions.checkNotNull(aObjectEncoder, "aObjectEncoder can not be null");
        Preconditions.checkNotNull(aObjectDecoder, "aObjectDecoder can not be null");
        Preconditions.checkNotNull(anIdleTimeTracker, "aGuaranteedDeliveryQueue cannot be null");
        Preconditions.checkNotNull(aImmediateSendQueue, "aImmediateSendQueue cannot be null");

        this.serverUrl = aServerUrl;
        this.userInfos = aUserInfoMap;

        this.context = anApplicationContext;
        this.encoder = aObjectEncoder;
        this.decoder = aObjectDecoder;

        this.idleTimeTracker = anIdleTimeTracker;
        this.immediateSendQueue = aImmediateSendQueue;

        // A channel starts with auto-reconnect on, an empty session tag, a zero connect count and
        // both flags false.
        this.autoReconnect = true;
        this.connectCount = new AtomicInteger(0);
        this.uuid = "";
        this.started = new AtomicBoolean(false);
        this.connected = new AtomicBoolean(false);
    }

    /**
     * Start the connection to the server.
     */
    public void connect() {
        // Counted on every call, even when already started, so each connect needs its own
        // disconnect before the channel really stops.
        this.connectCount.incrementAndGet();

        // Only the call that flips started from false to true opens the connection; a connection
        // still held from an earlier run is reused.
        if (this.started.compareAndSet(false, true)) {
            Logger.d(TAG, "OnConnect START");
            if (this.connection == null) {
                this.connection = new ConnectionHandler(context, serverUrl, this);
            }

            // The reconnect mode is applied on each start, so setAutoReconnect takes effect at the
            // next connect that starts the channel.
            this.connection.setAutoReconnect(autoReconnect);
            this.connection.connect();
        } else {
            Logger.d(TAG, "Channel is already connected");
        }
    }

    /**
     * Disconnect the connection to the server only if no expected reconnection (activity alive).
     */
    public void disconnect() {
        // Example: after two connect calls the first disconnect leaves the count at 1 and does
        // nothing; the second brings it to 0 and stops the channel.
        if (this.connectCount.decrementAndGet() == 0) {
            if (started.compareAndSet(true, false)) {
                // Queues are closed before the connection, so nothing more is written to it.
                this.idleTimeTracker.close();
                this.immediateSendQueue.close();

                Connection localconnection = connection;
                if (localconnection != null) {
                    localconnection.close();
                    // sessionDisconnected is called here even if READY never arrived; the field is
                    // then cleared so the next start builds a new connection.
                    sessionDisconnected();
                    connected.set(false);
                    connection = null;
                }
            }
        }
    }

    /**
     * Encoded message.
     *
     * @param aType
     *            message type
     * @param anObject
     *            encoded object
     * @param anAckValue
     *            maximum time to keep the message and do not send.
     * @param aDeliveryMode
     *            message mode
     */
    protected void sendEncodedMessage(final String aType, final Object anObject,
            final ClientChannel.DeliveryMode aDeliveryMode, final long anAckValue) {
        // anAckValue goes into the message's lastAck field; SyncQueue reads a positive value there
        // as a lifetime in milliseconds from the message timestamp.
        Preconditions.checkNotNull(aType);
        MttPrimitive content = encoder.encode(anObject);
        // Build message to send
        MttObject mttContent = new MttObject(aType, content);
        ContentMessage message = new ContentMessage(mttContent, (byte) 0);
        message.setLastAck(anAckValue);
        message.setGuaranteedDelivery(aDeliveryMode == ClientChannel.DeliveryMode.GUARANTEED_DELIVERY);

        // Guaranteed messages are numbered and kept by the tracker until acknowledged; the others
        // go to the immediate queue.
        if (message.isGuaranteedDelivery()) {
            idleTimeTracker.add(message);
        } else {
            immediateSendQueue.send(message);
        }

    }

    /**
     * Check the connection state.
     *
     * @return true if connected else false
     */
    public boolean isConnected() {
        return connected.get();
    }

    /**
     * Check the channel started state.
     *
     * @return true if channel is started connect method has been called
     */
    public boolean isStarted() {
        return started.get();
    }

    /**
     * Connection connected method.
     *
     * {@inheritDoc}
     */
    @Override
    public void connected(final Connection session) {
        // First step of the handshake: the status message carries the session tag, empty on a
        // first session, the tracker's lastAck and the user infos; connected stays false until the
        // server answers READY.
        if (started.get() && session == connection) {
            Logger.d("SocketListener", "connected");
            Message2 statusMsg = new StatusMessage(Message2.VERSION_BYTES, uuid, idleTimeTracker.getLastAck(),
                    userInfos);
            session.send(statusMsg);
        }
    }

    /**
     * Connection disconnected method.
     *
     * {@inheritDoc}
     */
    @Override
    public void disconnected(final Connection session) {
        // Only the first disconnect of the current connected session acts; with SyncQueue, closing
        // the tracker means new guaranteed messages are stored but not sent until READY reopens
        // it.
        Logger.d("SocketListener", "disconnected");
        if (session == connection) {
            if (connected.compareAndSet(true, false)) {
                this.idleTimeTracker.close();
                this.immediateSendQueue.close();
                sessionDisconnected();
            }
        }

    }

    @Override
    public void closed(final Connection session) {
        // Unlike disconnected, this leaves the queues as they are, then clears the field when the
        // closed session is the current one.
        Logger.d(TAG, "ClientChannel is closed");
        if (session == connection) {
            if (connected.compareAndSet(true, false)) {
                sessionDisconnected();
            }
        }

        if (session == connection) {
            connection = null;
        }
    }

    /**
     * Connection idle method.
     *
     * {@inheritDoc}
     */
    @Override
    public final void idle(final Connection session, final IdleState aState) {
        // Both states come from idle timers on the connection; a call for any other connection
        // fails with IllegalStateException.
        Preconditions.checkNotNull(aState, "aStatus cannot be null");
        Preconditions.checkState(session == connection, "idle called for an invalid connection");

        Logger.d("SocketListener", "idle");

        switch (aState) {
            case READ_IDLE:
                // Idle while started but not yet connected: authentication timed out,
                // disconnect.
                if (isStarted() && !isConnected()) {
                    Logger.w(TAG, "channelIdle(READER_IDLE). Authentication timed-out: disconnect.");
                    connection.disconnect();
                }
                break;
            case WRITE_IDLE:
                // Heartbeats go out only while connected and carry the tracker's lastAck.
                if (isConnected()) {
                    Message2 message = new HeartbeatMessage(idleTimeTracker.getLastAck());
                    Logger.i(TAG, "channelIdle(WRITER_IDLE). Send %s", message);
                    connection.send(message);
                }
                break;
            default:
                throw new IllegalStateException("Unknown Idle status.");
        }
    }

    /**
     * Handle the message received from the server.
     *
     * @param session
     *            connection
     * @param aMessage2
     *            message received
     */
    @Override
    public final void messageReceived(final Connection session, final Message2 aMessage2) {
        // A message from a connection other than the current one fails the state check with
        // IllegalStateException.
        Preconditions.checkNotNull(aMessage2, "aMessage cannot be null");
        Preconditions.checkState(session == connection, "messageReceived called for an invalid connection");

        Logger.d("SocketListener", "Received %s", aMessage2);

        switch (aMessage2.getType()) {
            case READY:
                final ReadyMessage readyMessage = (ReadyMessage) aMessage2;
                // The compareAndSet runs as part of the check, so READY is accepted once per
                // connection: a second READY while connected, or one while not started, throws.
                Preconditions.checkState(isStarted() && connected.compareAndSet(false, true),
                        "Unexpected connection state while processing %s", readyMessage);
                Preconditions.checkNotNull(readyMessage, "aReadyMessage cannot be null");

                // Example: empty uuid and tag T1 give firstSession true and newSession true; a
                // later READY with T1 gives false and false, and one with T2 gives false and true.
                boolean firstSession = "".equals(uuid);
                boolean newSession = !readyMessage.getTag().equals(uuid);
                try {
                    // The queue is reset when the server asks for it or when a known session is
                    // replaced by a new tag; otherwise sync resumes at the server's ack, dropping
                    // acknowledged messages and resending the rest.
                    if (readyMessage.isReset() || (!firstSession && newSession)) {
                        Logger.d(TAG, "resetQueue firstSession=%s; newSession=%s; resetAck=%s; resetDone=%s",
                                firstSession, newSession, readyMessage.getResetAck(), readyMessage.getResetDone());
                        this.idleTimeTracker.resetQueue(readyMessage.getResetAck(), readyMessage.getResetDone());
                    } else {
                        Logger.d(TAG, "initSyncQueue firstSession=%s; newSession=%s; ack=%s", firstSession, newSession,
                                readyMessage.getAck());
                        this.idleTimeTracker.initSync(readyMessage.getAck());
                    }
                } catch (Exception e) {
                    uuid = "";
                    exceptionCaught(connection, e);
                    return;
                }

                // Send heartBeat at 3/4 of the timeout
                int timeOut = readyMessage.getLimit() * 3 / 4;
                // getLimit is treated as seconds and turned into milliseconds; example: limit 60
                // gives 45, so 45000 ms, and integer division makes a limit of 1 give 0.
                connection.setIdleTimeout(IdleState.WRITE_IDLE, timeOut * 1000);
                // Opening both queues flushes what was waiting; this comes after the sync, so
                // SyncQueue resends from the position the sync just set.
                this.idleTimeTracker.open(connection);
                this.immediateSendQueue.open(connection);

                // sessionOpened fires only when the tag changes, while sessionConnected fires on
                // every accepted READY.
                if (newSession) {
                    uuid = readyMessage.getTag();
                    sessionOpened(uuid, readyMessage.getNotify());
                }
                sessionConnected();
                break;
            case REJECT:
                final RejectMessage rejectMessage = (RejectMessage) aMessage2;
                Preconditions.checkNotNull(rejectMessage, "aReject cannot be null");
                // The error code is compared with the ordinal of TRY_LATER; for that code the
                // rejection is silent and only the disconnect follows, otherwise the subclass is
                // told first.
                int errorCode = rejectMessage.getErrorCode();
                String reason = rejectMessage.getInfo();
                Logger.i(TAG, "rejected (errorCode=%s, reason=%s)", errorCode, reason);

                /**
                 * case !ErrorCode.TRY_LATER
                 * The server has rejected our session.
                 */
                if (errorCode != RejectMessage.ErrorCode.TRY_LATER.ordinal()) {
                    sessionRejected(errorCode, reason);
                }

                // Disconnect.
                Connection localConnection = connection;
                // The field is read once into a local because closed may set it to null.
                if (localConnection != null) {
                    localConnection.disconnect();
                }
                break;
            case MESSAGE:
                // Handle the message
                final ContentMessage message = (ContentMessage) aMessage2;
                Preconditions.checkNotNull(message, "aMessage cannot be null");
                // The incoming sync value acknowledges outgoing guaranteed messages up to that id
                // before the content is handled.
                if (message.isGuaranteedDelivery()) {
                    this.idleTimeTracker.acknowledge(message.getSync());
                }

                // Content that fails to decode with IllegalArgumentException is logged and
                // skipped, yet still released below; any other exception from decode or
                // processMessage propagates and skips the release.
                try {
                    Object receivedObject = decoder.decode(message.getContent().getRoot());
                    processMessage(message.getContent().getType(), receivedObject, message.getLastAck(),
                            message.isGuaranteedDelivery());
                } catch (IllegalArgumentException aIAE) {
                    Logger.e(TAG, "Unable to decode message %s. Skipped.", aIAE, Message2.MessageType.MESSAGE);
                }

                if (message.isGuaranteedDelivery()) {
                    // With SyncQueue, release sets lastAck to this id plus one, the value later
                    // sent in status and heartbeat messages.
                    this.idleTimeTracker.release(message.getId());
                }
                break;
            default:
                throw new IllegalStateException(String.format("Unexpected message type %s", aMessage2));
        }
    }

    /**
     * Process decoded received message.
     *
     * @param aType
     *            message type
     * @param anObject
     *            message content
     * @param aLastAck
     *            last ack
     * @param aGuaranteedDeliveryFlag
     *            guaranteedDelivery
     */
    protected abstract void processMessage(String aType, Object anObject, long aLastAck,
            boolean aGuaranteedDeliveryFlag);

    /**
     * Client Channel opened.
     *
     * @param aUUID
     *            new UUID
     * @param aNotify
     *            information message to display to application user interface
     */
    protected abstract void sessionOpened(String aUUID, String aNotify);

    /**
     * Client Channel connected.
     */
    protected abstract void sessionConnected();

    /**
     * Client Channel disconnected.
     */
    protected abstract void sessionDisconnected();

    /**
     * Client Channel rejected.
     *
     * @param aCode
     *            error code
     * @param aReason
     *            information message to display to application user interface
     */
    protected abstract void sessionRejected(int aCode, String aReason);

    /**
     * Change connection reset mode.
     *
     * @param aAutoReconnect
     *            reconnection flag
     */
    public void setAutoReconnect(final boolean aAutoReconnect) {
        // Read only when connect starts the channel.
        this.autoReconnect = aAutoReconnect;
    }

    /**
     * Add user infos values.
     *
     * @param aUserInfos
     *            user infos values
     */
    public void addUserInfos(final Map<String, String> aUserInfos) {
        // Entries go into the map given to the constructor, since the field keeps that reference,
        // and are sent with the next status message; existing keys are overwritten.
        Preconditions.checkNotNull(aUserInfos, "aUserInfos cannot be null");
        userInfos.putAll(aUserInfos);
    }

    @Override
    public void exceptionCaught(final Connection session, final Throwable cause) {
        // Any exception reported for a session ends in disconnecting that session, current or not.
        Logger.e("SocketListener", "Exception caught", cause);
        session.disconnect();
    }

    /**
     * These setters change internal state directly, bypassing the checks in connect, disconnect
     * and messageReceived.
     */
    protected void setConnectionForUnitTests(final Connection aConnection) {
        this.connection = aConnection;
    }

    protected void setStartedForUnitTests(final boolean aFlag) {
        this.started.set(aFlag);
    }

    protected void setConnectedForUnitTests(final boolean aFlag) {
        this.connected.set(aFlag);
    }

    /**
     * Empty until the first accepted READY.
     */
    protected String getUuid() {
        return uuid;
    }

    protected void setUuidForUnitTests(final String aUuid) {
        uuid = aUuid;
    }

    /**
     * Current connect count, which can be above one while the channel is started.
     */
    protected int getNbConnected() {
        return connectCount.get();
    }
}
