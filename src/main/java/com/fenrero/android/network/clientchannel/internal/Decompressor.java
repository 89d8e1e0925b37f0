package com.fenrero.android.network.clientchannel.internal;

import com.google.common.base.Preconditions;
import com.fenrero.android.log.Logger;
import com.fenrero.android.reflect.ByteQueue;

/**
 * Uncompresses a Z compressed stream of bytes
 * 
 */
final class Decompressor {

    private final com.a.a.d inflater;

    /**
     * Creates a new <code>Decompressor</code>
     */
    public Decompressor() {        
        inflater = new com.a.a.d();
        // Initializes the inflater, 0 means success
        int err = inflater.a();
        if (err != 0) {
            throw new IllegalStateException("Unable to create input inflater");
        }
    }

    /**
     * Un-deflates a message
     * 
     * @param aSize
     *            number of bytes to uncompress
     * @param src
     *            Source byte buffer
     * @param dst
     *            Target byte queue
     * @return Compression result
     */
    public int decompress(int aSize, byte[] src, ByteQueue dst) {
        Preconditions.checkNotNull(dst);
        Preconditions.checkNotNull(src);        
        synchronized (inflater) {
            try {
                inflater.a_3 = src;
                inflater.b = 0;
                inflater.c = aSize;
                // The output buffer is twice the input size; when it fills, it is flushed to dst
                // and reused, so larger output still fits.
                byte[] buffer = new byte[aSize << 1];
                inflater.e = buffer;
                inflater.f = 0;
                inflater.g = buffer.length;
                int result;
                do {
                    result = inflater.b();
                    switch (result) {
                    // A buffer error is treated like success here: produced bytes are kept and the
                    // loop ends since result is not 0.
                    case -5: // buffer error
                    case 0: // ok
                    case 1: // end of stream
                        dst.write(buffer, inflater.f);
                        inflater.f = 0;
                        inflater.g = buffer.length;
                        if (result == 1) {
                            // At end of stream the inflater is reset through c() so the next chunk
                            // can start a new stream.
                            inflater.c();
                        }
                        break;

                    default:
                        Logger.d("MttDecoder", "decompression failure %s", result);
                    }
                } while (inflater.c > 0 && result == 0);
                return result;
            } finally {
                inflater.a_3 = null;
                inflater.e = null;
            }
        } // Synchronized
    }
}
