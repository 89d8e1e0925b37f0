/*
 * Registration and unregistration each run on a new named thread, because GoogleCloudMessaging's
 * register and unregister calls block on the network. The registration id lives in the shared
 * preferences that GcmInitializer opens, so GcmInitializer.initialize must have run first or
 * getPreferences throws IllegalStateException. Registration sends one local PushRegistrationIntent
 * whether it succeeds or fails with an IOException. Unregistration broadcasts only when it fails.
 */
package com.fenrero.android.notifmanager.gcm;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrero.android.log.Logger;
import com.fenrero.android.notifmanager.gcm.internal.GcmInitializer;
import com.fenrero.android.notifmanager.registration.broadcast.PushRegistrationIntent;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.apache.commons.lang.StringUtils;

import java.io.IOException;

/**
 * {@link Gcm} over Google's GoogleCloudMessaging: registers on a background thread, keeps the id and
 * broadcasts the result.
 */
public class DefaultGcm implements Gcm {

	private static final String REGISTRATION_ID = "registrationId";

	@Override
	public boolean isRegistered(Context aContext) {
		// isNotBlank is false for null, "" and whitespace, so the "" default of getRegistrationId
		// counts as not registered.
		return StringUtils.isNotBlank(getRegistrationId(aContext));
	}

	@Override
	public String getRegistrationId(Context aContext) {
		// Gives "" when no id was ever stored or after unregister removed it.
		return GcmInitializer.getPreferences().getString(REGISTRATION_ID, "");
	}

	@Override
	public void register(final Context aContext, final String aSenderId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				PushRegistrationIntent lResult;
				try {
					final String lRegistrationId = GoogleCloudMessaging.getInstance(aContext).register(aSenderId);
					// The id is stored before the broadcast goes out, so a receiver that calls
					// getRegistrationId already reads the new id.
					GcmInitializer.getPreferences().edit().putString(REGISTRATION_ID, lRegistrationId).apply();
					lResult = new PushRegistrationIntent(lRegistrationId);
				}
				catch (IOException e) {
					Logger.e("DefaultGcm", "GCM registration failed", e);
					lResult = new PushRegistrationIntent(1, e.getMessage());
				}
				LocalBroadcastManager.getInstance(aContext).sendBroadcast(lResult);
			}
		}, "GcmRegistration").start();
	}

	@Override
	public void unregister(final Context aContext) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					GoogleCloudMessaging.getInstance(aContext).unregister();
					// The id is removed only after the unregister call succeeds, so after a
					// failure isRegistered still reports true.
					GcmInitializer.getPreferences().edit().remove(REGISTRATION_ID).apply();
				}
				catch (IOException e) {
					Logger.e("DefaultGcm", "GCM unregistration failed", e);
					LocalBroadcastManager.getInstance(aContext).sendBroadcast(new PushRegistrationIntent(2, e.getMessage()));
				}
			}
		}, "GcmUnregistration").start();
	}

	@Override
	public void release(Context aContext) {
		// Leaves the stored id alone, so isRegistered still reflects the last registration after
		// release.
		GoogleCloudMessaging.getInstance(aContext).close();
	}
}
