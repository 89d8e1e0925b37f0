/*
 * Stands in for the Realm database engine (in-memory store): the tables behind the public
 * classes. One store per configuration name, living as long as the process. One table per model
 * class; its rows are objects of that class, kept in insertion order and keyed by their
 * @PrimaryKey value (a class without one gets a key per row). Storing an object copies its kept
 * fields (all but static, transient, final, @Ignore and @LinkingObjects ones) into the stored row
 * (a new one, or the one with the same key, updated in place), and stores the models it links to,
 * in fields or RealmList elements, in their own tables the same way. Stored objects are what
 * queries return: changes made to them show at once, and objects already stored are kept as they
 * are. Writes made before cancelTransaction stay (no rollback). One thread writes at a time.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();
    private static final Object NULL_KEY = new Object();

    private final Map<Class<?>, LinkedHashMap<Object, Object>> tables = new HashMap<>();
    /** Every stored object, by identity, with its key in its table. */
    private final Map<Object, Object> stored = new IdentityHashMap<>();
    /** Instances with an open write transaction. */
    private final Set<Realm> writers = Collections.newSetFromMap(new IdentityHashMap<>());
    private long schemaVersion;

    private RealmStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /**
     * The store of that configuration's name. A new store starts at the configured schema version;
     * an existing one opened with a higher version runs the configuration's migration first.
     */
    static RealmStore open(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.name);
            if (store == null) {
                store = new RealmStore(configuration.schemaVersion);
                STORES.put(configuration.name, store);
            } else if (configuration.schemaVersion < store.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + configuration.schemaVersion
                        + " is less than last set version " + store.schemaVersion + ".");
            } else if (configuration.schemaVersion > store.schemaVersion) {
                if (configuration.migration == null) {
                    throw new IllegalStateException("Migration is required for " + configuration.name + " from version "
                            + store.schemaVersion + " to " + configuration.schemaVersion + ", and none is set.");
                }
                configuration.migration.migrate(new DynamicRealm(store), store.schemaVersion, configuration.schemaVersion);
                store.schemaVersion = configuration.schemaVersion;
            }
            return store;
        }
    }

    /** The store holding that object, or null when it is not stored. */
    static RealmStore owning(Object object) {
        synchronized (STORES) {
            for (RealmStore store : STORES.values()) {
                if (store.holds(object)) {
                    return store;
                }
            }
            return null;
        }
    }

    synchronized boolean holds(Object object) {
        return stored.containsKey(object);
    }

    /**
     * Opens or ends a write transaction. As in Realm, one thread writes at a time: opening one
     * waits while another thread's is open (up to 10 s, then goes on).
     */
    synchronized void writing(Realm realm, boolean open) {
        if (open) {
            long until = System.currentTimeMillis() + 10_000;
            for (long left; otherThreadWrites() && (left = until - System.currentTimeMillis()) > 0; ) {
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            writers.add(realm);
        } else {
            writers.remove(realm);
            notifyAll();
        }
    }

    private boolean otherThreadWrites() {
        for (Realm realm : writers) {
            if (realm.thread != Thread.currentThread()) {
                return true;
            }
        }
        return false;
    }

    synchronized Class<?> tableClass(String simpleName) {
        for (Class<?> type : tables.keySet()) {
            if (type.getSimpleName().equals(simpleName)) {
                return type;
            }
        }
        return null;
    }

    /** The rows of that class's table, in insertion order (a copy of the list). */
    @SuppressWarnings("unchecked")
    synchronized <E> List<E> rows(Class<E> type) {
        List<E> rows = new ArrayList<>();
        LinkedHashMap<Object, Object> table = tables.get(type);
        if (table != null) {
            for (Object row : table.values()) {
                rows.add((E) row);
            }
        }
        return rows;
    }

    /**
     * Stores object and what it links to; returns the stored object. With update false, a
     * primary key already in its table is an error. done maps each object met to its stored one.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> E store(E object, boolean update, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        if (stored.containsKey(object)) {
            if (done.put(object, object) == null) {
                storeLinks(object, update, done);
            }
            return object;
        }
        Object row = done.get(object);
        if (row != null) {
            return (E) row;
        }
        Class<?> type = object.getClass();
        Model model = model(type);
        LinkedHashMap<Object, Object> table = tables.computeIfAbsent(type, t -> new LinkedHashMap<>());
        Object key;
        if (model.primaryKey == null) {
            key = new Object();
        } else {
            Object value = get(model.primaryKey, object);
            key = value == null ? NULL_KEY : value;
            row = table.get(key);
            if (row != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + value + " in "
                        + type.getSimpleName() + "." + model.primaryKey.getName());
            }
        }
        if (row == null) {
            row = model.newInstance();
            table.put(key, row);
            stored.put(row, key);
        }
        done.put(object, row);
        for (Field field : model.fields) {
            set(field, row, storeValue(get(field, object), update, done));
        }
        return (E) row;
    }

    private Object storeValue(Object value, boolean update, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            return store(value, update, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(storeValue(element, update, done));
            }
            return list;
        }
        return value;
    }

    /** An object already stored may have been given models not stored yet: store those. */
    @SuppressWarnings("unchecked")
    private void storeLinks(Object row, boolean update, Map<Object, Object> done) {
        for (Field field : model(row.getClass()).fields) {
            Object value = get(field, row);
            if (value instanceof RealmModel) {
                set(field, row, store(value, update, done));
            } else if (value instanceof RealmList) {
                List<Object> list = (List<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof RealmModel) {
                        list.set(i, store(list.get(i), update, done));
                    }
                }
            }
        }
    }

    /** A copy that is not stored: kept fields copied, linked models and lists copied the same way. */
    synchronized Object detach(Object value, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            Object copy = done.get(value);
            if (copy == null) {
                Model model = model(value.getClass());
                copy = model.newInstance();
                done.put(value, copy);
                for (Field field : model.fields) {
                    set(field, copy, detach(get(field, value), done));
                }
            }
            return copy;
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(detach(element, done));
            }
            return list;
        }
        return value;
    }

    synchronized void clear(Class<?> type) {
        LinkedHashMap<Object, Object> table = tables.remove(type);
        if (table != null) {
            for (Object row : table.values()) {
                stored.remove(row);
            }
        }
    }

    /** Removes one stored object; this thread must have a write transaction open on this store. */
    synchronized void delete(Object row) {
        boolean writing = false;
        for (Realm realm : writers) {
            writing |= realm.thread == Thread.currentThread();
        }
        if (!writing) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        // The deleted object keeps its field values and stays usable; in Realm it becomes invalid
        // and reading it throws.
        Object key = stored.remove(row);
        if (key != null) {
            tables.get(row.getClass()).remove(key);
        }
    }

    static boolean hasPrimaryKey(Class<?> type) {
        return model(type).primaryKey != null;
    }

    /** A kept field of that model class, by name. */
    static Field field(Class<?> type, String name) {
        for (Field field : model(type).fields) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
    }

    static Object get(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object row, Object value) {
        try {
            field.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Model model(Class<?> type) {
        return MODELS.computeIfAbsent(type, Model::new);
    }

    /** What the store keeps of a model class. */
    private static final class Model {
        final Constructor<?> constructor;
        final List<Field> fields = new ArrayList<>();
        Field primaryKey;

        Model(Class<?> type) {
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || Modifier.isFinal(modifiers)
                            || field.isSynthetic() || field.isAnnotationPresent(Ignore.class)
                            || field.isAnnotationPresent(LinkingObjects.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = field;
                    }
                }
            }
            try {
                // Any no-argument constructor will do here, private too; Realm requires a public
                // one.
                constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(type.getName() + " needs a constructor without arguments", e);
            }
        }

        Object newInstance() {
            try {
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + constructor.getDeclaringClass().getName(), e);
            }
        }
    }
}
