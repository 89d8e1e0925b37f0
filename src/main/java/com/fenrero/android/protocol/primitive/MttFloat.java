package com.fenrero.android.protocol.primitive;

/**
 * Float type.
 */
@SuppressWarnings("serial")
public final class MttFloat implements MttPrimitive {

    private final Float value;

    /**
     * Create a wrapper for the float value. 
     * 
     * @param value
     *            float value
     */
    public MttFloat(float value) {
        // Autoboxed once here; value() never returns null, so callers may unbox it directly.
        this.value = value;
    }

    /**
     * @return the float value
     */
    public final Float value() {
        return this.value;
    }

    @Override
    public final MttPrimitiveType getType() {
        return MttPrimitiveType.FLOAT;
    }

    @Override
    public final String toString() {
        return "MttFloat [value=" + this.value + "]";
    }
}
