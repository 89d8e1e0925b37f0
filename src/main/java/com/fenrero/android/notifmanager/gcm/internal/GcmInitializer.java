/*
 * Holds one process-wide SharedPreferences, opened from the application context so that no
 * activity is kept alive by it. A second initialize changes nothing, and getPreferences throws
 * IllegalStateException until initialize has run.
 */
package com.fenrero.android.notifmanager.gcm.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Preconditions;

/**
 * Opens the store of the registration id; must run before the Gcm instance is used.
 */
public final class GcmInitializer {

	private static final String PREFERENCES = "com.fenrero.android.gcm";

	private static SharedPreferences preferences;

	private GcmInitializer() {
	}

	public static synchronized void initialize(final Context aContext) {
		if (preferences == null) {
			preferences = aContext.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		}
	}

	public static synchronized SharedPreferences getPreferences() {
		Preconditions.checkState(preferences != null, "GcmInitializer.initialize was not called");
		return preferences;
	}
}
