/*
 * Runs one network connection as an event loop on its own thread. The public methods only enqueue
 * actions, and the loop handles them one at a time, so the socket, compressor and reader are
 * changed from this thread alone. When no action arrives within a second, the loop runs an idle
 * and disconnection check instead. That check reports read and write idleness and can queue a
 * reconnect. On connect, a socket comes from the provider, and an InputReader and a fresh
 * Compressor2 are created for it. Writes encode the message and send it either raw or compressed.
 * A CLOSE action, or an interrupt, ends the loop; the connectivity observer is then unregistered
 * and the listener is told the handler is closed.
 */
package com.fenrero.android.network.clientchannel.internal;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.fenrero.android.log.Logger;
import com.fenrero.android.protocol.message.Message2;
import com.fenrero.android.protocol.serialization.MttMessageEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;

/**
 * Handles network events on its own thread and delegates them to a {@link SessionListener}
 *
 */
public final class ConnectionHandler extends Thread implements Connection {

    private static final String TAG = "ConnectionHandler";
    
    /**
     * Queue of network events
     */
    private final LinkedBlockingQueue<ChannelAction> eventQueue;
    /**
     * Serializer 
     */
    private final MttMessageEncoder serializer;
    /**
     * Uses zlib compression
     */
    private final boolean compressed;
    /**
     * Compressor of output data
     */
    private Compressor2 compressor;
    /**
     * Socket connecting to the host (server)
     */
    private Socket socket;
    /**
     * Creates new sockets
     */
    private final SocketProvider socketFactory;
    /**
     * Reads incoming data
     */
    private volatile InputHandler inputHandler;  
    /**
     * Delegate
     */
    private final SessionListener listener;
    /**
     * Does this user wants to be automatically reconnected (except when
     * calling {@link Connection#close()}.
     */
    private boolean autoReconnect;
    /**
     * System time in MS of the last write
     */
    private long lastWriteTime;
    /**
     * Write timeout in MS
     */
    private long writeIdleTimeout;
    /**
     * Read timeout in MS, applied to each new reader; null until set
     */
    private volatile Long readIdleTimeout;

    /**
     * Monitor the connectivity
     */
    private final ConnectivityObserver connectivityObserver;

    /**
     * Creates a new <code>ConnectionHandler</code>
     * 
     * @param anApplicationContext Application context
     * @param aServerUrl URL of the server
     * @param aListener Network event delegate
     */
    public ConnectionHandler(Context anApplicationContext, String aServerUrl, SessionListener aListener) {
        // Builds the socket factory from the server URL and a connectivity monitor, then hooks the
        // monitor so that any connectivity change queues a disconnect.
        this(anApplicationContext, aServerUrl, aListener, new HostSocketFactory(aServerUrl), new ConnectivityMonitor(anApplicationContext));
        // The thread is already running here; until this line the monitor still holds its no-op
        // callback, so connectivity changes in between are not turned into disconnects.
        connectivityObserver.setCallback(new ConnectivityCallbackAdapter(this));
    }

    private ConnectionHandler(Context anApplicationContext, String aServerUrl, SessionListener aListener,  final SocketProvider aSocketFactory, ConnectivityObserver aConnectivityManager) {
        super("ConnectionHandler");
        Preconditions.checkNotNull(anApplicationContext, "anApplicationContext cannot be null");
        Preconditions.checkArgument(StringUtils.isNotBlank(aServerUrl), "aServerUrl cannot be blank");
        Preconditions.checkNotNull(aListener, "aListener cannot be null");
        Preconditions.checkNotNull(aSocketFactory, "aSocketFactory cannot be null");
        Preconditions.checkNotNull(aConnectivityManager, "aConnectivityManager cannot be null");

        socketFactory = aSocketFactory;
        connectivityObserver = aConnectivityManager;
        // The flag is read once from the socket factory and drives both directions: outgoing
        // writes go through Compressor2 and incoming data is inflated by InputReader.
        compressed = socketFactory.isZFlag();
        eventQueue =  new LinkedBlockingQueue<ChannelAction>();
        serializer = new MttMessageEncoder();
        listener = aListener;
        // Starting last means the thread sees every final field assigned; calls made after
        // construction are handled in the order they are queued.
        start();
    }

    @Override
    public final void connect() {
        try {
            // The queue is unbounded, so put does not wait for space; an interrupt of the calling
            // thread is reported to the listener rather than thrown.
            eventQueue.put(ChannelAction.CONNECT_ACTION);
        } catch (InterruptedException e) {
            listener.exceptionCaught(this, e);
        }
    }

    @Override
    public final void disconnect() {
        try {
            eventQueue.put(ChannelAction.DISCONNECT_ACTION);
        } catch (InterruptedException e) {
            listener.exceptionCaught(this, e);
        }
    }

    @Override
    public final void send(Message2 aMessage) {
        try {
            // Each message becomes its own WRITE action, so messages reach the socket in the order
            // send was called.
            eventQueue.put(new ChannelAction(ChannelAction.ActionType.WRITE, aMessage));
        } catch (InterruptedException e) {
            listener.exceptionCaught(this, e);
        }
    }

    @Override
    public final void close() {
        try {
            // CLOSE waits behind actions already queued, but once handled it discards anything
            // still pending.
            eventQueue.put(ChannelAction.CLOSE_ACTION);
        } catch (InterruptedException e) {
            listener.exceptionCaught(this, e);
        }
    }

    @Override
    public final void run() {
        Logger.d(TAG, "Start %s", TAG);

        // Every action, including the public calls, is handled on this thread, so socket,
        // compressor and inputHandler are only touched here (setIdleTimeout only reads inputHandler).
        ChannelAction networkEvent = ChannelAction.CHECK_IDLE_OR_DISCONNECTED_ACTION;
        do {
            try {
                // Idle checks and reconnects run only after a full second passes with no action,
                // so a steady stream of actions postpones them.
                networkEvent = eventQueue.poll(1, TimeUnit.SECONDS);
                if (networkEvent == null)
                    networkEvent = ChannelAction.CHECK_IDLE_OR_DISCONNECTED_ACTION;

                switch (networkEvent.getType()) {
                case CHECK_IDLE_OR_DISCONNECTED:
                    if (isSocketOpen()) {
                        // inputHandler is replaced on every successful connect, so when the socket
                        // is open it refers to the reader of that socket.
                        if (inputHandler.isIdle())
                            listener.idle(this, SessionListener.IdleState.READ_IDLE);

                        // lastWriteTime starts at 0 and is set only by writes. With a timeout set,
                        // the first check after connecting therefore reports write idle before any
                        // message is sent. Example: last write at 10000 ms and a timeout of 5000
                        // ms fires from 15000 ms on every check until the next write.
                        if (writeIdleTimeout > 0 && lastWriteTime + writeIdleTimeout <= System.currentTimeMillis())
                            listener.idle(this, SessionListener.IdleState.WRITE_IDLE);

                    } else {
                        Logger.d(TAG, "disconnected. Autoreconnect = %s", autoReconnect);
                        // The reconnect is queued rather than done inline, so it runs after
                        // actions already waiting. With the network down, CONNECT is dropped and
                        // re-queued on the next check, about once per second.
                        if (autoReconnect)
                            eventQueue.put(ChannelAction.CONNECT_ACTION);
                    }
                    break;

                case DISCONNECT:
                    if (socket != null) {
                        Logger.d(TAG, "disconnect");
                        try {
                            // Input and output are half-closed before the full close, and each
                            // step tolerates sockets that reject half-close.
                            if (!socket.isInputShutdown()) {
                                try {
                                    socket.shutdownInput();
                                } catch (UnsupportedOperationException ignore) {
                                    // Some sockets (e.g. SSL) do not support half-close
                                } catch (IOException e) {
                                    Logger.w(TAG, "Unable to shutdown input", e);
                                }
                            }
                            if (!socket.isOutputShutdown()) {
                                try {
                                    socket.shutdownOutput();
                                } catch (UnsupportedOperationException ignore) {
                                    // Some sockets (e.g. SSL) do not support half-close
                                } catch (IOException e) {
                                    Logger.w(TAG, "Unable to shutdown output", e);
                                }
                            }

                            if (!socket.isClosed())
                                socket.close();

                        } catch (IOException e) {
                            // If closing fails, the reader thread is interrupted so it does not
                            // keep blocking on the old stream.
                            Logger.e(TAG, "Unable to close socket properly. Socket will be destroyed", e);
                            inputHandler.interrupt();
                        } finally {
                            // The field is cleared in every case, so later checks treat the
                            // connection as closed.
                            socket = null;
                        }
                    } else {
                        Logger.d(TAG, "already disconnected");
                    }
                    // disconnected is reported even when there was no socket. autoReconnect is
                    // left as it is, so the next idle check may reconnect.
                    listener.disconnected(this);
                    break;

                case CONNECT:
                    // Only connect when the network is reachable
                    if (connectivityObserver.isNetworkAvailable())
                        try {
                            // Reached only when the observer reports the network as available;
                            // otherwise CONNECT is dropped without telling the listener.
                            Logger.d(TAG, "doConnect");
                            socket = socketFactory.connect();
                            Preconditions.checkNotNull(socket, "SocketFactory cannot not create null sockets");

                            InputStream is = socket.getInputStream();
                            // Each connection gets a new reader thread; it hands decoded messages
                            // straight to the listener rather than through this queue.
                            inputHandler = new InputReader(this, is, compressed, listener);
                            // The timeout saved by setIdleTimeout is applied before the reader
                            // starts, so a value set before connecting still takes effect.
                            Long readTimeout = readIdleTimeout;
                            if (readTimeout != null)
                                inputHandler.setIdleTimeout(readTimeout);
                            inputHandler.start();
                            // A new Compressor2 per connection starts the outgoing zlib stream
                            // from scratch, just as the new reader builds a new Decompressor.
                            compressor = new Compressor2();
                            listener.connected(this);
                        } catch (Exception e) {
                            // Any failure while connecting, including a null socket from the
                            // factory, is reported only through exceptionCaught.
                            listener.exceptionCaught(this, e);
                        }
                    break;

                case CLOSE:
                    Logger.d(TAG, "doClose");                    
                    // Clearing the queue drops pending writes and connects, so nothing queued
                    // before CLOSE is sent afterwards.
                    eventQueue.clear();
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException e) {
                            Logger.w(TAG, "Unable to close socket", e);
                            inputHandler.interrupt();
                        }
                        socket = null;
                    }
                    // A null event ends the do-while once this iteration finishes.
                    networkEvent = null;
                    break;

                case WRITE:
                    Message2 message = (Message2) networkEvent.getValue();
                    Preconditions.checkNotNull(message, "aMessage cannot be null");

                    if (isSocketOpen()) {
                        Logger.d(TAG, "Send message %s", message);
                        // size stays -1 if encoding or writing fails and is 0 when compression
                        // produced no bytes, so lastWriteTime moves only after bytes were actually
                        // written.
                        int size = -1;
                        try {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            // The message is encoded fully in memory first, so it can be
                            // compressed or written in one call.
                            MttMessageEncoder.encode(message, bos);
                            if (compressed) {
                                OutputStream os = socket.getOutputStream();
                                size = compressor.compress(bos, os);
                            } else {
                                byte[] bytes = bos.toByteArray();
                                OutputStream os = socket.getOutputStream();
                                os.write(bytes);
                                size = bytes.length;
                            }
                            bos.close();                            
                        } catch (Exception e) {
                            Logger.d(TAG, "Unable to write message %s", e, message);
                            listener.exceptionCaught(this, e);
                        } finally {
                            if (size > 0) {
                                lastWriteTime = System.currentTimeMillis();
                            }
                        }
                    } else {
                        // Messages sent while disconnected are dropped with only a log entry; they
                        // are not kept for the next connection.
                        Logger.d(TAG, "Unable to write %s : socket was disconnected", message);
                    }
                    break;

                default:
                    throw new IllegalStateException(String.format(
                            "Unexpected Network Event Type %s", networkEvent.getType()));
                }

            } catch (InterruptedException e) {                
                // Only the queue calls throw this; an interrupt ends the loop like CLOSE and
                // discards pending actions.
                Logger.d(TAG, "%s interrupted", TAG);
                networkEvent = null;
                eventQueue.clear();
            }
        } while (networkEvent != null);

        // Runs once the loop ends, whether through CLOSE or an interrupt.
        connectivityObserver.unregister();
        listener.closed(this);
        Logger.d(TAG, "%s finished", TAG);
    }

    private boolean isSocketOpen() {
        // The field is copied into a local so the checks that follow see one reference.
        Socket s = this.socket;

        boolean isOpen = s != null && s.isConnected() && !s.isClosed() && socket != null;
        return isOpen;
    }

    @Override
    public final void setAutoReconnect(boolean aValue) {
        // Consulted on each idle check made while the socket is not open.
        autoReconnect = aValue;
    }

    @Override
    public final void setIdleTimeout(SessionListener.IdleState aState, long aTimeout) {
        // A timeout of zero or less turns off the matching check, since both idle tests need a
        // positive timeout. WRITE_IDLE is only stored here and tested by the handler thread.
        switch (aState) {
        case READ_IDLE:
            // Kept for the next reader; before the first connect there is no reader yet.
            readIdleTimeout = aTimeout;
            InputHandler reader = inputHandler;
            if (reader != null)
                reader.setIdleTimeout(aTimeout);
            break;
        case WRITE_IDLE:
            writeIdleTimeout = aTimeout;
            break;
        default:
            throw new IllegalStateException(String.format("Unknown idle status %", aState));
        }
    }
}
