/*
 * Stands in for the Realm database engine (in-memory store): gives out the application context
 * that Realm.init was given.
 */
package io.realm.internal;

import android.content.Context;

public class SyncObjectServerFacade {
    private static volatile Context applicationContext;

    /** Set by Realm.init. */
    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
