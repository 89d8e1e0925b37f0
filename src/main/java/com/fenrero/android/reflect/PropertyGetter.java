package com.fenrero.android.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wraps one reflective no-argument getter method under its property name.
 */
public final class PropertyGetter {

    private final String propertyName;
    private final Method method;

    /**
     * Create a getter  wrapper
     *
     * @param aPropertyName property name associated to this getter
     * @param aMethod getter method
     */
    public PropertyGetter(final String aPropertyName, final Method aMethod) {

        propertyName = aPropertyName;
        method = aMethod;
    }

    /**
     * Get the target object property value
     *
     * @param aTarget target object
     * @return target object property value
     */
    public final Object get(final Object aTarget) {

        try {
            // A null argument array means the method is invoked with no arguments.
            return method.invoke(aTarget, (Object[])null);
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (IllegalAccessException e) {
            // Rethrows the checked exception without wrapping; nothing is returned after this
            // call.
            throw rethrow(e);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        }
    }

    /**
     * @return property name
     */
    public final String getPropertyName() {
        return propertyName;
    }

    /**
     * Rethrow a checked exception without declaring it
     *
     * @param aThrown exception to rethrow
     * @return never returns
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable aThrown) throws T {
        // Erasure makes this cast a no-op, letting a checked exception escape a method that does
        // not declare it.
        throw (T) aThrown;
    }
}
