/*
 * Compresses each encoded message with one long-lived zlib deflate stream and writes the result to
 * a destination stream. The deflater is created once and reused, so its compression state carries
 * over from one message to the next. Each call ends with a sync flush, so all output for that
 * message is emitted before the call returns. Calls are serialized on the deflater, and the
 * returned count is what a caller uses to tell whether anything was written.
 */
package com.fenrero.android.network.clientchannel.internal;

import com.google.common.base.Preconditions;
import com.fenrero.android.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Uses ZLIB to compress the output stream
 *
 */
final class Compressor2 {

    /**
     * Because the dictionary persists between calls, messages must pass through this object in the
     * order they are sent on the wire.
     */
    private final com.jcraft.jzlib.ZStream deflater;

    /**
     * Creates a new <code>Compressor2</code>
     */
    public Compressor2() {
        deflater = new com.jcraft.jzlib.ZStream();

        // Initializes the deflater, 0 means success
        int err = deflater.deflateInit(com.jcraft.jzlib.JZlib.Z_DEFAULT_COMPRESSION);
        // A failed init surfaces at construction time, so a Compressor2 that exists always has an
        // initialized stream.
        if (err != 0) {
            throw new IllegalStateException("Unable to create output deflater");
        }
    }

    /**
     * Deflates a message
     * 
     * @return the size of the compressed message
     */
    public int compress(ByteArrayOutputStream aSrc, OutputStream aDst) throws IOException {
        Preconditions.checkNotNull(aSrc);
        Preconditions.checkNotNull(aDst);

        synchronized (deflater) {
            int nbWrite = 0;
            try {
                byte[] source = aSrc.toByteArray();
                deflater.next_in = source;
                deflater.next_in_index = 0;
                deflater.avail_in = source.length;
                // The output buffer holds the source length plus 0.1%, rounded up, plus 12 bytes;
                // e.g. 1000 bytes gives ceil(1001.0) + 12 = 1013. Deflate is called only once, so
                // only output that fits in this buffer is written.
                int destLen = (int) Math.ceil(((double) source.length) * 1.001D) + 12;
                byte[] dest = new byte[destLen];
                deflater.next_out = dest;
                deflater.next_out_index = 0;
                deflater.avail_out = dest.length;
                int err = deflater.deflate(com.jcraft.jzlib.JZlib.Z_SYNC_FLUSH);
                // A nonzero result is only logged; any bytes already produced are still written
                // and counted.
                if (err != 0) {
                    Logger.d("MttEncoder", "compression failure");
                }
                // When deflate produced nothing, no write happens and 0 is returned.
                if (deflater.next_out_index != 0) {
                    aDst.write(dest, 0, deflater.next_out_index);
                    nbWrite += deflater.next_out_index;
                }
            } finally {
                // The arrays are detached after every call, including when the write throws, so
                // the stream keeps no reference to message buffers between calls.
                deflater.next_in = null;
                deflater.next_out = null;
            }
            return nbWrite;
        } // Synchronized
    }
}
