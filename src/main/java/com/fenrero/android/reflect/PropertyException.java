package com.fenrero.android.reflect;

/**
 * Checked exception with an optional message.
 *
 * @note <strong>THIS CLASS IS ONLY DATA</strong>. This object do not do any fonctional process
 */
public class PropertyException extends Exception {

    /**
     * Create an exception
     */
    public PropertyException() {
        // Empty constructor
    }

    /**
     * Create an exception
     *
     * @param aMessage exception message
     */
    public PropertyException(final String aMessage) {
        // Passes the message to Exception; the no-argument constructor leaves it null.
        super(aMessage);
    }
}
