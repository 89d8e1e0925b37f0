package com.fenrero.android.reflect;

/**
 * <p>
 *      Basic implementation of a <code>byte</code> synchronized FIFO.
 * </p>
 * <p>
 * This class provides a simple <code>byte</code> FIFO where idea is to
 *      <ul>
 *          <li>write data to a buffer</li>
 *          <li><code>flip</code> the buffer to make its content available to the reader</li>
 *          <li>read some data from the buffer</li>
 *          <li><code>compact</code> the buffer to make some space left</li>
 *          <li>write more data to the buffer</li>
 *          <li>...</li>
 *      </ul>
 *      This process being run in a *single thread* (or two different threads, one for writing
 *      ,one for reading)
 * </p>
 */
public final class ByteQueue {

    /**
     * The marker argument is ignored; the queue always starts with a 1024-byte buffer.
     */
    public ByteQueue(final byte marker) {
        this();
    }

    /**
     * Default constructor
     */
    private ByteQueue() {
        this(new byte[1024]);
    }

    /**
     * Queue with prefilled buffer
     * @param aBuffer prefilled buffer
     */
    private ByteQueue(final byte[] aBuffer) {
        // A wrapped array starts with limit at its length and readIndex at 0, so all its bytes are
        // readable without flip().
        limit = aBuffer.length;
        buffer = aBuffer;
        lock = new Object();
    }

    /**
     * <p>
     *      Prepares the FIFO for the coming read.
     * </p>
     * <p>
     * FIFO content lookes like:<br/>
     * <code>|XXXXXXXXXXXXOOO|</code>
     * </p>
     * Where <code>OOO</code> are not yet filled bytes and <code>X</code> data to be read
     */
    public final void flip() {
        synchronized (lock) {
            // After writing, readIndex holds the count of written bytes; flip turns that count
            // into the read limit.
            limit = readIndex;
            readIndex = 0;
        }
    }

    /**
     * <p>
     * This methode shifts all remaining bytes to the begining of the buffer
     * </p>
     * FIFO content lookes like: <br>
     * <code>|OOCCCCCCCCCCCCCCCOOOO|</code> <br>
     * will be <br>
     * <code>|CCCCCCCCCCCCCCCOOOOOOO|</code>
     */
    public final void compact() {
        // Moves unread bytes to the front; readIndex then marks the end of that data so writes
        // append after it.
        synchronized (lock) {
            // Copy the remaining data
            System.arraycopy(buffer, readIndex, buffer, 0, available());

            // Move back the index
            final int newIndex = available();
            synchronized (ByteQueue.this.lock) {
                // available() is unchanged by the copy, so this is the unread count, capped at
                // limit.
                readIndex = newIndex >= limit ? limit : newIndex;
            }

            // the limit comes back to it original value
            limit = buffer.length;
        }
    }

    /**
     *
     * @return the number of bytes to be read between the actual
     * index and the end of the buffer
     */
    public final int available() {
        synchronized (lock) {
            // Meaningful only in read mode; while writing, this is capacity minus bytes written.
            return limit - readIndex;
        }
    }

    /**
     * Read some bytes from the buffer
     * @param aTarget the target array to store the data
     * @return the number of bytes read
     */
    public final int read(final byte [] aTarget) {

        synchronized (lock) {

            final int readData;
            // Copies at most the unread bytes; a target of 10 with 4 unread returns 4.
            if (aTarget.length > available()) {
                readData = available();
            } else {
                readData = aTarget.length;
            }

            // Copy bytes to the given target buffer
            System.arraycopy(buffer, readIndex, aTarget, 0, readData);

            // Move up the mark
            readIndex += readData;

            return readData;
        }
    }

    /**
     * Write some bytes to the buffer
     * @param anArray array to transfer to this buffer
     */
    public final void write(final byte [] anArray, final int anArrayLength) {
        synchronized (lock) {
            // Test we can still write data
            if (readIndex + anArrayLength > buffer.length) {
                // Grows to exactly the needed size, copying only the first readIndex bytes; with
                // 1024 capacity, 1000 written and 100 more, the new buffer holds 1100.
                final byte [] newArray = new byte[readIndex + anArrayLength];
                System.arraycopy(buffer, 0, newArray, 0, readIndex);
                buffer = newArray;
            }

            System.arraycopy(anArray, 0, buffer, readIndex, anArrayLength);
            readIndex += anArrayLength;
        }
    }

    /**
     * Get the next byte or eof if the end of the buffer is reached
     * (the limit reached)
     * @return the next byte to be read or the eof character
     */
    public final byte readByte() {

        synchronized (lock) {
            if (readIndex < limit) {
                return buffer[readIndex++];
            } else {
                // The end marker is the byte 0xFF, which cannot be told apart from a stored 0xFF
                // byte.
                return (byte) -1;
            }
        }
    }

    /**
     * Mark the actual position in the FIFO
     */
    public final void mark() {

        // Not taken under the lock, unlike the other index updates.
        markIndex = readIndex;
    }

    /**
     * Reset the position to the last mark
     */
    public final void reset() {
        readIndex = markIndex;
    }

    /**
     * Create a queue and wrap it around a byte array
     *
     * @param aBytes received bytes
     * @return queue containing given bytes array
     */
    public static ByteQueue wrap(final byte[] aBytes) {
        // The given array becomes the buffer itself, so later writes to it are visible to the
        // queue.
        return new ByteQueue(aBytes);
    }

    /** Current read index */
    private int readIndex = 0;

    /** Current mark index */
    private int markIndex = 0;

    /** Current limit index */
    private int limit;

    /** Buffered bytes */
    private byte[] buffer;

    /**
     * Lock for queue.
     * <br>
     * <strong>May not be sufficent for complex queue</strong>
     */
    @SuppressWarnings("unused")
    private final Object lock;
}
