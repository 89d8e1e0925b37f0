package com.fenrero.android.notifmanager.registration.broadcast;

import android.content.Intent;

/**
 * A Broadcast {@link Intent} reporting the <a
 * href="http://developer.android.com/guide/google/gcm/index.html">Google Cloud Messaging</a>
 * registration status.
 * 
 * 
 */
public class PushRegistrationIntent extends Intent {

	/**
	 * Action Intent identifier for the Broadcast receiver reporting the push registration state
	 */
	public final static String ACTION_PUSH_REGISTRATION = "com.fenrero.android.notifmanager.registration.PushRegistrationAction";

	private final PushRegistrationState state;

	private final String registrationId;

	private final int errorCode;

	private final String errorMessage;

	/**
	 * Builds a SUCCESS result; errorCode is set to -1 and errorMessage to null because neither
	 * applies.
	 */
	public PushRegistrationIntent(String aRegistrationId) {
		super(ACTION_PUSH_REGISTRATION);
		state = PushRegistrationState.SUCCESS;
		registrationId = aRegistrationId;
		errorCode = -1;
		errorMessage = null;
	}

	/**
	 * Builds an ERROR result with a null registration id, so callers must check the state before
	 * reading the id.
	 */
	public PushRegistrationIntent(int aErrorCode, String aErrorMessage) {
		super(ACTION_PUSH_REGISTRATION);
		state = PushRegistrationState.ERROR;
		registrationId = null;
		errorCode = aErrorCode;
		errorMessage = aErrorMessage;
	}

	/**
	 * @return the state
	 */
	public PushRegistrationState getPushRegistrationState() {
		return state;
	}

	/**
	 * @return the errorCode
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * @return the errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	public String getRegistrationId() {
		return registrationId;
	}

	/**
	 * Only two outcomes are reported; a failed unregistration is also sent as ERROR.
	 */
	public enum PushRegistrationState {
		/**
		 * Push Registration has been successful
		 */
		SUCCESS,
		/**
		 * An error has occurred during the registration process or unregistration failed
		 */
		ERROR;

	}

}
