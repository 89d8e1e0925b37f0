package com.fenrero.android.protocol.serialization;

import com.fenrero.android.reflect.PropertyException;

/**
 * Protocol encoding/decoding error.
 */
@SuppressWarnings("serial")
public final class ProtocolException extends PropertyException {

    /**
     * Create a new exception.
     */
    public ProtocolException() {
        // Carries no message; use the String constructor when the reason should be reported.
        super();
    }

    /**
     * Create a new exception.
     * 
     * @param message
     *            error information
     */
    public ProtocolException(String message) {
        super(message);
    }

}
