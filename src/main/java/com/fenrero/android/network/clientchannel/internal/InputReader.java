/*
 * Reads the socket input stream on its own thread in 8 KB chunks. When compression is on, each
 * chunk is inflated by a Decompressor before it is appended to a byte buffer. After each chunk,
 * every complete message in the buffer is decoded and handed to the listener, while the bytes of a
 * partial message stay for later chunks. Each read updates a timestamp that ConnectionHandler
 * checks through isIdle. The loop ends at end of stream, or after reporting any Throwable to the
 * listener.
 */
package com.fenrero.android.network.clientchannel.internal;

import com.fenrero.android.log.Logger;
import com.fenrero.android.protocol.message.Message2;
import com.fenrero.android.protocol.serialization.ElementReader;
import com.fenrero.android.protocol.serialization.MttMessageDecoder;
import com.fenrero.android.reflect.ByteQueue;

import java.io.IOException;
import java.io.InputStream;

/**
 * Handles reading data from the network
 *
 */
final class InputReader extends Thread implements InputHandler {

    private static final String TAG = "ConnectionInputHandler";
    /**
     * 8k buffer size
     */
    private static final int NETWORK_BUFFER_SIZE = 8 * 1024;

    private final InputStream inputStream;
    private final SessionListener listener;
    private final ElementReader serializer;
    private final boolean compressed;
    private final Decompressor decompressor;
    /**
     * Starts at 0, so once a positive timeout is set the reader counts as idle until the first
     * data arrives.
     */
    private long lastReadTime;
    private volatile long idleTimeout;
    private final ByteQueue messageBuffer;
    private final Connection connection;

    /**
     * Creates a new <code>InputHandler</code>
     * 
     * @param aClientChannel
     *            Connection
     * @param anInputStream
     *            Source stream
     * @param aCompressionFlag
     *            Whether incoming data is compressed
     * @param aListener
     *            Event listener
     */
    public InputReader(final Connection aClientChannel, final InputStream anInputStream, boolean aCompressionFlag, final SessionListener aListener) {
        super("ConnectionInputHandler");
        connection = aClientChannel;
        inputStream = anInputStream;
        listener = aListener;
        compressed = aCompressionFlag;
        decompressor = new Decompressor();
        serializer = new MttMessageDecoder();
        messageBuffer = new ByteQueue((byte) 0);
        lastReadTime = 0;

        Logger.d(TAG, "%s Created", this);
    }

    @Override
    public void run() {
        Logger.d(TAG, "%s Started", this);
        byte[] buffer = new byte[NETWORK_BUFFER_SIZE];
        int len = 0;
        // A return of -1 at end of stream ends the loop without any listener call; errors end it
        // by setting len to -1 after being reported.
        while (len >= 0) {
            try {
                len = this.inputStream.read(buffer, 0, buffer.length);
                if (len > 0) {
                    lastReadTime = System.currentTimeMillis();

                    ByteQueue tmp = messageBuffer;
                    if (compressed) {
                        // Results 0 and 1 are accepted, which are the codes Decompressor returns
                        // for ok and end of stream; any other code becomes an IOException and
                        // stops the reader.
                        int decompressionResult = decompressor.decompress(len, buffer, tmp);
                        if (decompressionResult != 0 && decompressionResult != 1)
                            throw new IOException("Unable to uncompress incoming data");

                    } else {
                        tmp.write(buffer, len);
                    }

                    // Decoding runs after every chunk, so a message spanning several reads is
                    // decoded once its last bytes arrive.
                    decodeMessages(messageBuffer);
                }

            } catch (final Throwable thr) {
                listener.exceptionCaught(connection, thr);
                len = -1;
            }
        }
        Logger.d(TAG, "%s Stopped", this);
    }

    private void decodeMessages(final ByteQueue aTmp) {
        aTmp.flip();

        Message2 msg;
        do {
            // The position is marked before each attempt and restored when the decoder returns
            // null, so a partial message is tried again from its start on the next chunk.
            aTmp.mark();
            msg = (Message2) serializer.read(aTmp);
            if (msg == null)
                aTmp.reset();
            else
                listener.messageReceived(connection, msg);

        } while (msg != null);

        aTmp.compact();
    }

    @Override
    public void setIdleTimeout(long aTimeout) {

        idleTimeout = aTimeout;
    }

    @Override
    public boolean isIdle() {
        // Idle means a positive timeout and no data read for at least that long; e.g. last read at
        // 20000 ms with a 30000 ms timeout is idle from 50000 ms.
        boolean b = idleTimeout > 0 && lastReadTime + idleTimeout <= System.currentTimeMillis();
        return b;
    }

}
