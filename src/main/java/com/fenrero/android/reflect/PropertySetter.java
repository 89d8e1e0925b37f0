package com.fenrero.android.reflect;

import com.fenrero.android.log.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wraps one reflective setter method under the property name it was registered with.
 */
public final class PropertySetter {

    private final String propertyName;

    private final Method method;

    /**
     * Create a setter wrapper
     *
     * @param aPropertyName property name associated to this setter
     * @param aMethod setter method
     */
    public PropertySetter(final String aPropertyName, final Method aMethod) {

        propertyName = aPropertyName;
        method = aMethod;
    }

    /**
     * Set a value to a target object
     *
     * @param aTarget target object
     * @param aValue object value
     */
    public final void set(final Object aTarget, final Object aValue) {

        try {
            Logger.v("Setter", "Setting property %s", new Object[]{propertyName});
            // An exception thrown by the setter itself arrives wrapped in
            // InvocationTargetException.
            method.invoke(aTarget, aValue);
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (IllegalAccessException e) {
            // Checked reflection exceptions propagate unchanged and undeclared; the return type
            // only lets callers write "throw".
            throw rethrow(e);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        }
    }

    /**
     * Rethrow a checked exception without declaring it
     *
     * @param aThrown exception to rethrow
     * @return never returns
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable aThrown) throws T {
        // The cast is unchecked and erased, so the original exception object is thrown as is.
        throw (T) aThrown;
    }
}
