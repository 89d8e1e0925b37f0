package com.fenrero.android.protocol.serialization;

import com.fenrero.android.protocol.primitive.MttPrimitive;

/**
 * Decode {@link Object} from {@link MttPrimitive}.
 */
public interface ObjectDecoder {

    /**
     * Decode the {@link MttPrimitive} into an {@link Object}.
     * 
     * @param primitive decoded primitive
     * @return object
     */
    Object decode(MttPrimitive primitive);

}
