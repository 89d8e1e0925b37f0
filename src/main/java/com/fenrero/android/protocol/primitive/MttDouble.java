package com.fenrero.android.protocol.primitive;

/**
 * Double type.
 */
@SuppressWarnings("serial")
public final class MttDouble implements MttPrimitive {

    private final Double value;

    /**
     * Create a wrapper for the double value. 
     * 
     * @param value
     *            double value
     */
    public MttDouble(double value) {
        // Boxed once here, so value() always returns the same non-null Double.
        this.value = new Double(value);
    }

    /**
     * @return the double value
     */
    public final Double value() {
        return this.value;
    }

    @Override
    public final MttPrimitiveType getType() {
        return MttPrimitiveType.DOUBLE;
    }

    @Override
    public final String toString() {
        return "MttDouble [value=" + this.value + "]";
    }
}
