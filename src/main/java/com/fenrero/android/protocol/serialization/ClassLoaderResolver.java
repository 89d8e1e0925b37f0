package com.fenrero.android.protocol.serialization;

/**
 * A classloader resolver resolve class from a {@link String} representing the
 * name of the class.
 * 
 */
public interface ClassLoaderResolver {

    /**
     * Load a class from its name.
     * @param className The name of the class.
     *
     * @return The class found.
     */
    Class<?> loadClass(String className);

}
