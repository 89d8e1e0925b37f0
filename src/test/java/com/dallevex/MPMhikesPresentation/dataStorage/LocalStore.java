/*
 * Configures Realm the way the app does and empties the given tables, so each store test starts
 * from known contents. open must run before a test first calls Realm.getDefaultInstance, because
 * it sets the default configuration; count gives the number of rows of one table.
 */
package com.dallevex.MPMhikesPresentation.dataStorage;

import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.dallevex.MPMhikesPresentation.utils.RealmMigrations;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import org.robolectric.RuntimeEnvironment;

/** For tests: Realm set up as the app sets it up (MpListMapActivity.initRealm), the given tables emptied. */
final class LocalStore {

    private LocalStore() {
    }

    @SafeVarargs
    static void open(Class<? extends RealmModel>... tables) {
        Realm.init(RuntimeEnvironment.getApplication());
        // The schema version, migration and file name match the app's, so manager code that opens
        // the default instance reads the same file this helper empties.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(MpApplicationStaticValues.RealmSchemaVersion)
                .migration(new RealmMigrations())
                .name("SDKListMap.realm")
                .build());
        // All tables are emptied in one transaction and the instance is closed afterwards; with no
        // table given, the transaction does nothing.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                for (Class<? extends RealmModel> table : tables) {
                    r.delete(table);
                }
            });
        }
    }

    /** How many rows the table holds. */
    static int count(Class<? extends RealmModel> table) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Counts all rows with no filter; the instance is closed once the size has been read.
            return realm.where(table).findAll().size();
        }
    }
}
