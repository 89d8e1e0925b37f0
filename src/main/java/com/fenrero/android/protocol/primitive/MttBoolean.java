package com.fenrero.android.protocol.primitive;

/**
 * Boolean type.
 */
@SuppressWarnings("serial")
public final class MttBoolean implements MttPrimitive {

    /**
     * Singleton for true Boolean.
     */
    public static final MttBoolean TRUE = new MttBoolean(true);
 
    /**
     * Singleton for false Boolean.
     */
    public static final MttBoolean FALSE = new MttBoolean(false);

    /**
     * Kept as the shared Boolean.TRUE or Boolean.FALSE, so value() never returns null.
     */
    private final Boolean value;

    private final MttPrimitiveType type;
    /**
     * Create a wrapper for the boolean value. 
     * 
     * @param value
     *            boolean value
     * @see MttBoolean#TRUE
     * @see MttBoolean#FALSE
     */
    public MttBoolean(boolean value) {
        // There is no single boolean type code: true maps to the TRUE type and false to the FALSE
        // type, so getType() alone gives the value.
        if (value) {
            this.value = Boolean.TRUE;
            this.type = MttPrimitiveType.TRUE;
        } else {
            this.value = Boolean.FALSE;
            this.type = MttPrimitiveType.FALSE;
        }
    }

    /**
     * @return the boolean value
     */
    public final Boolean value() {
        return this.value;
    }

    @Override
    public final MttPrimitiveType getType() {
        return type;
    }

    @Override
    public final String toString() {
        return "MttBoolean [value=" + this.value + "]";
    }
}
