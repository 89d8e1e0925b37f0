package com.fenrero.android.reflect;

import com.google.common.base.Preconditions;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Builds and caches one PropertyAccessor per class on first use; the cache is a plain HashMap with
 * no locking.
 */
public final class BeanIntrospector {

	private final Map<Class<?>, PropertyAccessor> accessors;

	/**
	 * Create an introspection class
	 */
	public BeanIntrospector() {
		accessors = new HashMap<Class<?>, PropertyAccessor>();
	}

	/**
	 * Get all properties available in given object target
	 *
	 * @param aTarget target object
	 * @return all available properties values available in given target object
	 */
	public final Map<String, Object> getProperties(final Object aTarget) {
		// A null target throws NullPointerException here, before any precondition message.
		return getAccessor(aTarget.getClass()).getProperties(aTarget);
	}

	/**
	 * Set a property value
	 *
	 * @param aTarget target object
	 * @param aPropertyName property name to set
	 * @param aPropertyValue property value
	 */
	public final void setProperty(final Object aTarget, final String aPropertyName, final Object aPropertyValue) {
		getAccessor(aTarget.getClass()).setProperty(aTarget, aPropertyName, aPropertyValue);
	}

	/**
	 * Retrieve property value type
	 *
	 * @param aTarget target object
	 * @param aPropertyName property name
	 * @return property value type
	 */
	public final Class<?> getPropertyType(final Object aTarget, final String aPropertyName) {
		Preconditions.checkNotNull(aTarget);
		Preconditions.checkNotNull(aPropertyName);

		return getAccessor(aTarget.getClass()).getPropertyType(aPropertyName);
	}

	/**
	 * retrieve property value
	 *
	 * @param aTarget target object
	 * @param aPropertyName property name
	 * @return property value
	 */
	public final Object getProperty(final Object aTarget, final String aPropertyName) {
		Preconditions.checkNotNull(aTarget, "aObject can not be null");
		Preconditions.checkNotNull(aPropertyName,
			"aPropertyName can not be null");

		return getAccessor(aTarget.getClass()).getProperty(aTarget, aPropertyName);
	}

	/**
	 * Give access to a class property through introspection
	 *
	 * @param aTargetClass target class
	 * @return a wrapper to access
	 */
	private PropertyAccessor getAccessor(final Class<?> aTargetClass) {

		PropertyAccessor accessor = accessors.get(aTargetClass);
		if (accessor == null) {

			accessor = new PropertyAccessor(aTargetClass);

			// getMethods() returns public methods only, including inherited ones such as getClass,
			// which yields a "class" property.
			final Method[] methods = aTargetClass.getMethods();
			final Set<String> getterNames = new HashSet<String>();
			final Set<String> setterNames = new HashSet<String>();
			for (Method m : methods) {
				// Methods of the framework's interfaces (Parcelable.getStability()) are no bean
				// properties: a device hides them from reflection, the JVM's android-all does not.
				if (m.getDeclaringClass().getName().startsWith("android.")) {
					continue;
				}
				if (m.getName().startsWith("get") && m.getParameterTypes().length == 0) {
					// Any public no-argument method starting with "get" counts;
					// "getX" becomes property "x".
					final String propertyName = m.getName().substring(3);
					if (propertyName.length() > 0) {
						// Only the first character is lowercased, so "getURL" gives "uRL".
						final String converted = new String(new char[] { propertyName.charAt(0) }).toLowerCase() + propertyName.substring(1);
						accessor.addGetter(converted, new PropertyGetter(converted, m));
						accessor.addPropertyType(converted, m.getReturnType());
						getterNames.add(converted);
					}
				} else if (m.getName().startsWith("set")) {
					final String propertyName = m.getName().substring(3);
					if (propertyName.length() > 0) {
						final String converted = new String(new char[] { propertyName.charAt(0) }).toLowerCase() + propertyName.substring(1);
						// Two public setters with the same name, such as overloads, make addSetter
						// throw.
						accessor.addSetter(converted, new PropertySetter(converted, m));
						setterNames.add(converted);
					}
				}
			}
			// A boolean property read with "isX()" (and written with "setX") is a property too;
			// without this, booleans such as a page's "more pages" flag never reach the other side.
			for (Method m : methods) {
				if (m.getName().startsWith("is") && m.getName().length() > 2 && m.getParameterTypes().length == 0
						&& (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
					final String propertyName = m.getName().substring(2);
					final String converted = new String(new char[] { propertyName.charAt(0) }).toLowerCase() + propertyName.substring(1);
					if (setterNames.contains(converted) && getterNames.add(converted)) {
						accessor.addGetter(converted, new PropertyGetter(converted, m));
						accessor.addPropertyType(converted, m.getReturnType());
					}
				}
			}

			// The accessor is cached only after all methods were registered, so a failure leaves
			// nothing cached.
			accessors.put(aTargetClass, accessor);
		}

		return accessor;
	}
}
