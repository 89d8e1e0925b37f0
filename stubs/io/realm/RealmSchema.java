/*
 * Stands in for the Realm database engine (in-memory store): the classes the store has tables for.
 */
package io.realm;

public final class RealmSchema {
    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The schema of the model class of that simple name, or null when the store has no such table. */
    public RealmObjectSchema get(String className) {
        Class<?> type = store.tableClass(className);
        return type == null ? null : new RealmObjectSchema(type);
    }
}
