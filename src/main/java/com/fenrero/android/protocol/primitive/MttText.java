/*
 * Wraps a String as a TEXT primitive, checking for null at construction so value and toString
 * never meet null.
 */
package com.fenrero.android.protocol.primitive;

import com.google.common.base.Preconditions;

/**
 * Text type.
 */
@SuppressWarnings("serial")
public final class MttText implements MttPrimitive {

    private final String value;

    /**
     * Create a text wrapper.
     * 
     * @param value
     *            text
     */
    public MttText(String value) {
        // Null is refused with a NullPointerException; MttNull is the type for no value.
        Preconditions.checkNotNull(value);
        this.value = value;
    }

    /**
     * @return the internal String
     */
    public final String value() {
        return this.value;
    }

    @Override
    public final MttPrimitiveType getType() {
        return MttPrimitiveType.TEXT;
    }

    @Override
    public final String toString() {
        // Prints the whole string, unlike MttBinary, which prints only its size.
        return "MttText [value=" + this.value + "]";
    }
}
