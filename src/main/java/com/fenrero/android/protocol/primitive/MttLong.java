package com.fenrero.android.protocol.primitive;

/**
 * Long type.
 */
@SuppressWarnings("serial")
public final class MttLong implements MttPrimitive {

    private final Long value;

    /**
     * Create a wrapper for the long value. 
     * 
     * @param value
     *            long  value
     */
    public MttLong(long value) {
        // Autoboxed once here; value() never returns null, so callers may unbox it directly.
        this.value = value;
    }

    /**
     * @return the long value
     */
    public final Long value() {
        return this.value;
    }

    @Override
    public final MttPrimitiveType getType() {
        return MttPrimitiveType.LONG;
    }

    @Override
    public final String toString() {
        return "MttLong [value=" + this.value + "]";
    }
}
