package com.fenrero.android.network.clientchannel.internal;

import com.google.common.base.Preconditions;
import com.fenrero.android.log.Logger;
import com.fenrero.android.reflect.ByteQueue;

/**
 * Uncompresses a Z compressed stream of bytes
 * 
 */
final class Decompressor {

    private final com.jcraft.jzlib.ZStream inflater;

    /**
     * Creates a new <code>Decompressor</code>
     */
    public Decompressor() {        
        inflater = new com.jcraft.jzlib.ZStream();
        // Initializes the inflater, 0 means success
        int err = inflater.inflateInit();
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
                inflater.next_in = src;
                inflater.next_in_index = 0;
                inflater.avail_in = aSize;
                // The output buffer is twice the input size; when it fills, it is flushed to dst
                // and reused, so larger output still fits.
                byte[] buffer = new byte[aSize << 1];
                inflater.next_out = buffer;
                inflater.next_out_index = 0;
                inflater.avail_out = buffer.length;
                int result;
                boolean full = false;
                do {
                    result = inflater.inflate(com.jcraft.jzlib.JZlib.Z_SYNC_FLUSH);
                    switch (result) {
                    // A buffer error is treated like success here: produced bytes are kept and the
                    // loop ends since result is not 0.
                    case -5: // buffer error
                    case 0: // ok
                    case 1: // end of stream
                        // After a full buffer the inflater may have had nothing left to give.
                        if (result == -5 && full)
                            result = 0;
                        dst.write(buffer, inflater.next_out_index);
                        full = inflater.avail_out == 0;
                        inflater.next_out_index = 0;
                        inflater.avail_out = buffer.length;
                        if (result == 1) {
                            // At end of stream the inflater is reset so the next chunk
                            // can start a new stream.
                            inflater.inflateEnd();
                            inflater.inflateInit();
                        }
                        break;

                    default:
                        Logger.d("MttDecoder", "decompression failure %s", result);
                    }
                } while ((inflater.avail_in > 0 || full) && result == 0);
                return result;
            } finally {
                inflater.next_in = null;
                inflater.next_out = null;
            }
        } // Synchronized
    }
}
