/*
 * Stands for no value: getType reports NULL and value always returns null, whatever instance is
 * used.
 */
package com.fenrero.android.protocol.primitive;

/**
 * Null type.
 */
@SuppressWarnings("serial")
public final class MttNull implements MttPrimitive {

    /**
     * Singleton of {@link MttNull}.
     */
    public static final MttNull NULL = new MttNull();

    @Override
    public final MttPrimitive.MttPrimitiveType getType() {
        return MttPrimitiveType.NULL;
    }
    
    public final Object value() {
        return null;
    }
}
