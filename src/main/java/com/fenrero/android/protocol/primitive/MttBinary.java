package com.fenrero.android.protocol.primitive;

import com.google.common.base.Preconditions;

/**
 * byte[] type.
 */
@SuppressWarnings("serial")
public final class MttBinary implements MttPrimitive {

    private final byte[] data;

    /**
     * Create a {@link MttBinary} containing the data.
     * 
     * @param data
     *            binary data
     */
    public MttBinary(byte[] data) {
        // Null data is rejected at construction with a NullPointerException, so value() never
        // returns null.
        Preconditions.checkNotNull(data);
        // The array is kept by reference and value() hands out the same array, so changes made
        // through it show up in this instance.
        this.data = data;
    }

    /**
     * @return the internal binary data
     */
    public final byte[] value() {
        return this.data;
    }

    @Override
    public final MttPrimitiveType getType() {
        return MttPrimitiveType.BINARY;
    }

    @Override
    public final String toString() {
        return "MttBinary [size=" + this.data.length + "]";
    }
}
