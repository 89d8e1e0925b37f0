/*
 * Stands in for the Realm database engine (in-memory store): base class of most models. It holds
 * no state of its own (models are serialized by Gson, Java serialization and a bean encoder);
 * the store knows its objects by identity.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Removes this stored object from its table, inside a write transaction of this thread. */
    public final void deleteFromRealm() {
        RealmStore store = RealmStore.owning(this);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }
}
