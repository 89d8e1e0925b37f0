package com.fenrero.android.protocol.serialization;

import com.fenrero.android.protocol.primitive.MttPrimitive;

/**
 * Encode {@link Object} as {@link MttPrimitive}.
 */
public interface ObjectEncoder {

    /**
     * Encode the {@link Object} into an {@link MttPrimitive}.
     * 
     * @param object
     *            object to be serialized
     * @return encoded object
     */
    MttPrimitive encode(Object object);

    /**
     * Id used when {@link ObjectEncoder} used attributes in order to store
     * a collection.
     */
    int OBJECT_ID_COLLECTION = 0x10;

    /**
     * Id used when {@link ObjectEncoder} used attributes in order to store
     * a map as key/value records.
     */
    int OBJECT_ID_MAP = 0x12;

}
