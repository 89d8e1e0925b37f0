package com.fenrero.android.protocol.primitive;

/**
 * Integer type.
 */
@SuppressWarnings("serial")
public final class MttInteger implements MttPrimitive {

    private final Integer value;

    /**
     * Create a wrapper for the int value. 
     * 
     * @param value
     *            int value
     */
    public MttInteger(int value) {
        // Autoboxed once here; value() never returns null, so callers may unbox it directly.
        this.value = value;
    }

    /**
     * @return the int value
     */
    public final Integer value() {
        return this.value;
    }

    @Override
    public final MttPrimitiveType getType() {
        return MttPrimitiveType.INTEGER;
    }

    @Override
    public final String toString() {
        return "MttInteger [value=" + this.value + "]";
    }
}
