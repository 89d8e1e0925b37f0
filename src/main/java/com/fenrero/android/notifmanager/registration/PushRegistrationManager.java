package com.fenrero.android.notifmanager.registration;

/**
 * Registers the device for push messages and hands the registration id to the server.
 */
public interface PushRegistrationManager {

	void startPushRegistrationProcess();

	void startPushUnregistrationProcess();

	String getSenderId();

	void close();

}
