package com.fenrero.android.reflect;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Per-class registry of getters, setters and getter return types, keyed by property name.
 */
public final class PropertyAccessor {

    private final Class<?> beanClass;
    private final Map<String, PropertyGetter> getters;
    private final Map<String, PropertySetter> setters;
    private final Map<String, Class<?>> propertyTypes;

    /**
     * Create a property accessor object wrapper
     *
     * @param aBeanClass class whose properties are accessed
     */
    public PropertyAccessor(final Class<?> aBeanClass) {

        beanClass = aBeanClass;
        getters = new HashMap<String, PropertyGetter>();
        setters = new HashMap<String, PropertySetter>();
        propertyTypes = new HashMap<String, Class<?>>();
    }

    /**
     * Add a getter to wrapper
     *
     * @param aPropertyName property name
     * @param aGetter getter for the property
     */
    public final void addGetter(final String aPropertyName, final PropertyGetter aGetter) {
        Preconditions.checkNotNull(aPropertyName, "aPropertyName can not be null");
        Preconditions.checkNotNull(aGetter, "aGetter can not be null");
        // Each property name may be registered once; a second registration throws
        // IllegalStateException.
        Preconditions.checkState(
            !getters.containsKey(aPropertyName),
            String.format("Getter already initialized for property %s in class %s",
                aPropertyName, beanClass.getCanonicalName()));

        getters.put(aPropertyName, aGetter);
    }

    /**
     * Add a setter to wrapper
     *
     * @param aPropertyName property name
     * @param aSetter setter for the property
     */
    public final void addSetter(final String aPropertyName, final PropertySetter aSetter) {
        Preconditions.checkNotNull(aPropertyName, "aPropertyName can not be null");
        Preconditions.checkNotNull(aSetter, "aSetter can not be null");
        // Duplicate setter names throw; overloaded setters with the same name therefore cannot
        // both be added.
        Preconditions.checkState(
            !setters.containsKey(aPropertyName),
            String.format("Setter already initialized for property %s in class %s",
                aPropertyName, beanClass.getCanonicalName()));

        setters.put(aPropertyName, aSetter);
    }

    /**
     * Add a property name type
     *
     * @param aPropertyName property name
     * @param aType type of the property
     */
    public final void addPropertyType(final String aPropertyName, final Class<?> aType) {
        Preconditions.checkNotNull(aPropertyName, "aPropertyName can not be null");
        Preconditions.checkNotNull(aType, "aType can not be null");
        // Types come from getter return types, so a property with only a setter has no registered
        // type.
        Preconditions.checkState(
            !propertyTypes.containsKey(aPropertyName),
            String.format("Type already set for property %s in class %s",
                aPropertyName, beanClass.getCanonicalName()));

        propertyTypes.put(aPropertyName, aType);
    }

    /**
     * Get property type
     *
     * @param aPropertyName property to check type
     * @return type
     */
    public final Class<?> getPropertyType(final String aPropertyName) {
        Preconditions.checkNotNull(aPropertyName, "aPropertyName can not be null");
        // An unregistered name throws IllegalStateException rather than returning null.
        Preconditions.checkState(
            propertyTypes.containsKey(aPropertyName),
            String.format("Unknown type for property property %s in class %s",
                aPropertyName, beanClass.getCanonicalName()));

        return propertyTypes.get(aPropertyName);
    }

    /**
     * Set a target object property value.
     * @param aObject target object
     * @param aPropertyName property name to set
     * @param aPropertyValue property value to set associated to its name.
     */
    public final void setProperty(final Object aObject, final String aPropertyName, final Object aPropertyValue) {
        Preconditions.checkNotNull(aObject, "aObject can not be null");
        Preconditions.checkNotNull(aPropertyName, "aPropertyName can not be null");
        // Unlike the getter path, a missing setter throws IllegalArgumentException.
        Preconditions.checkArgument(
            setters.containsKey(aPropertyName),
            String.format("No setter available for property %s for class %s", aPropertyName, beanClass.getCanonicalName()));

        setters.get(aPropertyName).set(aObject, aPropertyValue);
    }

    /**
     * Get the target object property value
     *
     * @param aObject target object

     * @param aPropertyName property name of the associated value we want
     * @return target object property value associated to its name
     */
    public final Object getProperty(final Object aObject, final String aPropertyName) {
        Preconditions.checkNotNull(aObject, "aObject can not be null");
        Preconditions.checkNotNull(aPropertyName, "aPropertyName can not be null");
        // A missing getter throws IllegalStateException.
        Preconditions.checkState(
            getters.containsKey(aPropertyName),
            String.format("No getters available for property property %s in class %s",
                aPropertyName, beanClass.getCanonicalName()));

        return getters.get(aPropertyName).get(aObject);
    }

    /**
     * Get all the target object properties values
     *
     * @param aObject target object
     * @return all target object properties values associated to their names
     */
    public final Map<String, Object> getProperties(final Object aObject) {
        // Keys are the names stored in each getter, which may differ from the map keys used to
        // register them.
        final Map<String, Object> result = new HashMap<String, Object>();
        Preconditions.checkNotNull(aObject, "aObject can not be null");

        final Collection<PropertyGetter> allGetters = getters.values();
        final Iterator<PropertyGetter> iter = allGetters.iterator();

        while (iter.hasNext()) {
            final PropertyGetter getter = iter.next();
            // Every registered getter is invoked, so one failing getter aborts the whole call.
            result.put(getter.getPropertyName(), getter.get(aObject));
        }

        return result;
    }
}
