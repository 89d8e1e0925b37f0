/*
 * Stands in for the Realm database engine (in-memory store): called when a store is opened with
 * a higher schema version than it was made with.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
