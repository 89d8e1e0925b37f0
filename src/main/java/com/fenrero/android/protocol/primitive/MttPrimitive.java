package com.fenrero.android.protocol.primitive;

import com.fenrero.android.reflect.ValueProvider;

import java.io.Serializable;

/**
 * Serializable {@link Object} primitive type, mimic the JSON type.
 */
@SuppressWarnings("serial")
public interface MttPrimitive extends Serializable {

    /**
     * Shared {@link MttNull} instance.
     */
    MttNull NULL_PRIMITIVE = new MttNull();

    /**
     * Enumerate the different type of primitive supported by this protocol.
     */
    enum MttPrimitiveType implements ValueProvider {

        /**
         * No value. See {@link MttNull}.
         */
        NULL((byte) 0x00),
        /**
         * false value. See {@link MttBoolean#FALSE}.
         */
        FALSE((byte) 0x11),
        /**
         * True value. See {@link MttBoolean#TRUE}.
         */
        TRUE((byte) 0x12),
        /**
         * Integer value. See {@link MttInteger}.
         */
        INTEGER((byte) 0x13),
        /**
         * Long value. See {@link MttLong}.
         */
        LONG((byte) 0x14),
        /**
         * Float value. See {@link MttFloat}.
         */
        FLOAT((byte) 0x15),
        /**
         * Double value. See {@link MttDouble}.
         */
        DOUBLE((byte) 0x16),
        /**
         * Text value. See {@link MttText}.
         */
        TEXT((byte) 0x17),
        /**
         * binary array. See {@link MttBinary}.
         */
        BINARY((byte) 0x18),
        /**
         * Fixed collection of {@link MttPrimitive} values. See {@link MttRecord}.
         */
        RECORD((byte) 0x19),
        /**
         * Variable list containing only {@link MttPrimitive}. See
         * {@link MttList}.
         */
        LIST((byte) 0x1A);

        private final byte key;

        /**
         * Each key is the one byte that identifies the type. Keys must stay distinct: NULL is 0x00
         * and the others run from 0x11 to 0x1A.
         */
        private MttPrimitiveType(byte key) {
            this.key = key;
        }

        @Override
        public final Object value() {
            // The byte is autoboxed, so callers receive a Byte, not an Integer.
            return this.key;
        }
    }

    /**
     * Get the primitive type.
     * 
     * @return type value
     */
    MttPrimitiveType getType();

}
