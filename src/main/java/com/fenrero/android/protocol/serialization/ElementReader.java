/*
 * Declares a way to decode one Message2 from a ByteQueue.
 */
package com.fenrero.android.protocol.serialization;

import com.fenrero.android.protocol.message.Message2;
import com.fenrero.android.reflect.ByteQueue;

public interface ElementReader {
    Message2 read(ByteQueue aQueue);
}
