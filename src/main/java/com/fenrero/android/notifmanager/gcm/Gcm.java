package com.fenrero.android.notifmanager.gcm;

import android.content.Context;

/**
 * Registration with Google Cloud Messaging. A registration result is reported by a
 * {@link com.fenrero.android.notifmanager.registration.broadcast.PushRegistrationIntent} local broadcast.
 */
public interface Gcm {

	/**
	 * Register and unregister return at once; their outcome arrives later.
	 */
	boolean isRegistered(Context aContext);

	String getRegistrationId(Context aContext);

	void register(Context aContext, String aSenderId);

	void unregister(Context aContext);

	void release(Context aContext);

}
