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

    private final com.a.a.d deflater;

    /**
     * Creates a new <code>Compressor2</code>
     */
    public Compressor2() {
        deflater = new com.a.a.d();

        // Initializes the deflater, 0 means success
        int err = deflater.d();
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

        // The lock keeps calls from sharing the deflater's buffer fields at once.
        synchronized (deflater) {
            int nbWrite = 0;
            try {
                byte[] source = aSrc.toByteArray();
                deflater.a_3 = source;
                deflater.b = 0;
                deflater.c = source.length;
                // The output buffer is sized from the input; for 1000 bytes it is ceil(1001.0) +
                // 12 = 1013 bytes.
                int destLen = (int) Math.ceil(((double) source.length) * 1.001D) + 12;
                byte[] dest = new byte[destLen];
                deflater.e = dest;
                deflater.f = 0;
                deflater.g = dest.length;
                int err = deflater.e();
                if (err != 0) {
                    Logger.d("MttEncoder", "compression failure");
                }
                // Only the bytes produced are written; a failure code is just logged, and whatever
                // was produced is still sent.
                if (deflater.f != 0) {
                    aDst.write(dest, 0, deflater.f);
                    nbWrite += deflater.f;
                }
            } finally {
                // The buffers are released so the deflater keeps no reference to the message data.
                deflater.a_3 = null;
                deflater.e = null;
            }
            return nbWrite;
        } // Synchronized
    }
}
