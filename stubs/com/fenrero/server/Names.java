/*
 * Stand-in for the app's back end, which can't be had: the names of the classes on the wire, read
 * from the same mapping file as the app (mp_sdk_mapping.properties), plus the protocol's own names.
 */
package com.fenrero.server;

import com.fenrero.android.exception.ExceptionContainer;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.internal.PackagedResponse;
import com.fenrero.android.protocol.serialization.ClassNameResolver;
import com.fenrero.android.streamdata.ContinuousQueryError;
import com.fenrero.android.streamdata.internal.ContinuousResponse;
import com.fenrero.android.streamdata.internal.operation.ChangeSetImpl;
import com.fenrero.android.streamdata.internal.operation.ModificationImpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

final class Names implements ClassNameResolver {

    static final String MAPPING_FILE = "mp_sdk_mapping.properties";

    private final Map<Class<?>, String> names = new HashMap<>();

    Names() {
        names.put(PackagedResponse.class, "Response");
        names.put(ContinuousResponse.class, "QueryResponse");
        names.put(ChangeSetImpl.class, "ChangeSet");
        names.put(ModificationImpl.class, "Modification");
        names.put(RequestError.class, "RequestException");
        names.put(ContinuousQueryError.class, "QueryException");
        names.put(ExceptionContainer.class, "Exception");
        for (Map.Entry<Object, Object> e : load(MAPPING_FILE).entrySet()) {
            try {
                names.put(Class.forName((String) e.getValue()), (String) e.getKey());
            } catch (ClassNotFoundException ex) {
                throw new IllegalStateException("Class " + e.getValue() + " of " + MAPPING_FILE + " not found", ex);
            }
        }
    }

    /** A properties file of the app's assets, which the build also puts on the class path. */
    static Properties load(String name) {
        Properties properties = new Properties();
        try (InputStream in = Names.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException(name + " is not on the class path");
            }
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + name, e);
        }
        return properties;
    }

    /** The class registered under a wire name. */
    Class<?> classOf(String name) {
        for (Map.Entry<Class<?>, String> e : names.entrySet()) {
            if (e.getValue().equals(name)) {
                return e.getKey();
            }
        }
        throw new IllegalArgumentException("No class defined for " + name);
    }

    @Override
    public String resolveName(Class<?> clazz) {
        String name = names.get(clazz);
        if (name == null) {
            throw new IllegalArgumentException("No name defined for class " + clazz.getName());
        }
        return name;
    }
}
