package com.fenrero.android.protocol.serialization;

/**
 * A class name resolver resolve a {@code String} representing the name of
 * a class from the class itself.
 * 
 */
public interface ClassNameResolver {

    /**
     * Resolve a class name.
     *
     * @param clazz The clazz to resolve.
     *
     * @return The class name, or null if it can not be resolved.
     */
    String resolveName(Class<?> clazz);

}
