/*
 * Stands in for the Realm database engine (in-memory store): the store as a migration sees it.
 */
package io.realm;

public final class DynamicRealm {
    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }
}
