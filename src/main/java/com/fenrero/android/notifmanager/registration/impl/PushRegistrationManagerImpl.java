/*
 * Registers the app for push delivery through a Gcm helper and sends the resulting registration id
 * over a ClientChannel as a "Push" message. The constructor subscribes a
 * ClientChannelStateReceiver to local channel-state broadcasts, so each time this manager's
 * channel reports CONNECTED the stored id is sent again. startPushRegistrationProcess checks
 * platform support, subscribes a PushRegistrationReceiver, and then either broadcasts the id
 * already known to Gcm or asks Gcm to register. Each result broadcast returns through
 * handleRegistrationResult, which stores a successful id and sends it. close drops the
 * channel-state subscription and releases Gcm.
 */
package com.fenrero.android.notifmanager.registration.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.base.Preconditions;
import com.fenrero.android.log.Logger;
import com.fenrero.android.network.clientchannel.ClientChannel;
import com.fenrero.android.network.clientchannel.MessageImpl;
import com.fenrero.android.notifmanager.gcm.DefaultGcm;
import com.fenrero.android.notifmanager.gcm.Gcm;
import com.fenrero.android.notifmanager.gcm.internal.GcmInitializer;
import com.fenrero.android.notifmanager.registration.PushRegistrationManager;
import com.fenrero.android.notifmanager.registration.broadcast.PushRegistrationIntent;

import org.apache.commons.lang.StringUtils;

public final class PushRegistrationManagerImpl implements PushRegistrationManager {

	/**
	 * Package-private because ClientChannelStateReceiver compares a broadcast's channel with this
	 * field by reference, and only a match triggers a resend.
	 */
	final ClientChannel clientChannel;

	private final Context applicationContext;

	private final String senderId;

	private final Gcm gcm;

	/**
	 * Stays null until a SUCCESS result is handled, so channel connections before that send
	 * nothing.
	 */
	private String registrationId;

	private final BroadcastReceiver stateReceiver;

	public PushRegistrationManagerImpl(Context anApplicationContext, final ClientChannel aClientChannel,
			final String aSenderId) {
		// Uses DefaultGcm; the private constructor accepts any Gcm implementation and checks it
		// for null.
		this(anApplicationContext, aClientChannel, aSenderId, new DefaultGcm());
	}

	private PushRegistrationManagerImpl(Context anApplicationContext, final ClientChannel aClientChannel,
			final String aSenderId, final Gcm aGcm) {
		Preconditions.checkNotNull(anApplicationContext, "anApplicationContext cannot be null");

		Preconditions.checkNotNull(aClientChannel, "aClientChannel cannot be null");

		Preconditions.checkArgument(StringUtils.isNotBlank(aSenderId), "aSenderId cannot be blank");

		Preconditions.checkNotNull(aGcm, "aGcm cannot be null");

		applicationContext = anApplicationContext;

		clientChannel = aClientChannel;

		senderId = aSenderId;

		gcm = aGcm;

		// Sends the registration id again each time the ClientChannel connects
		stateReceiver = new ClientChannelStateReceiver(this);

		// This receiver stays registered for the manager's whole life and is removed only in
		// close.
		LocalBroadcastManager.getInstance(applicationContext).registerReceiver(stateReceiver,
				new IntentFilter("com.fenrero.android.network.clientchannel.ActionStateChanged"));

	}

	@Override
	public final void startPushRegistrationProcess() {

		/*
		 * Preliminary ensures that the system supports GCM
		 */

		// API 8+
		if (Build.VERSION.SDK_INT < 8) {
			// Devices below API level 8 fail with an unchecked exception before any Gcm call is
			// made.
			throw new UnsupportedOperationException("Device must be at least API Level 8 (instead of "
					+ Build.VERSION.SDK_INT + ")");
		}

		// Ensure that service for GCM exists
		PackageManager pm = applicationContext.getPackageManager();
		try {
			// The lookup throws NameNotFoundException when the package is not installed, which is
			// rethrown as UnsupportedOperationException.
			pm.getPackageInfo("com.google.android.gsf", 0);
		}
		catch (PackageManager.NameNotFoundException e) {
			throw new UnsupportedOperationException("Device does not have package com.google.android.gsf");
		}

		GcmInitializer.initialize(applicationContext);

		// Must be registered before the broadcast below is sent, or the already-registered result
		// would reach no handler and the id would never be stored or sent.
		LocalBroadcastManager.getInstance(applicationContext).registerReceiver(new PushRegistrationReceiver(this),
				new IntentFilter(PushRegistrationIntent.ACTION_PUSH_REGISTRATION));

		/*
		 * Act on the Registration state
		 */
		if (gcm.isRegistered(applicationContext)) {
			// We're already registered, let's notify the ClientChannel
			final String regId = gcm.getRegistrationId(applicationContext);
			Logger.d("PushRegistrationMgr", "Already Registered with RegId = %s", regId);
			// A blank id throws IllegalArgumentException here, so no result is broadcast.
			Preconditions.checkArgument(StringUtils.isNotBlank(regId), "aRegistrationId can not be blank!");
			LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(new PushRegistrationIntent(regId));
		}
		else {
			Logger.d("PushRegistrationMgr", "Starting GCM registration with senderId=%s", senderId);
			// Nothing is stored here; registrationId changes only when a SUCCESS
			// PushRegistrationIntent is handled.
			gcm.register(applicationContext, senderId);
		}
	}

	/**
	 * Handles the Registration status received by the push registration broadcast
	 * 
	 * @param aIntent the push registration broadcast
	 */
	protected final void handleRegistrationResult(PushRegistrationIntent aIntent) {
		// ERROR results are ignored, so registrationId keeps any earlier successful value.
		if (aIntent.getPushRegistrationState() == PushRegistrationIntent.PushRegistrationState.SUCCESS) {
			registrationId = aIntent.getRegistrationId();

			Logger.d("PushRegistrationMgr", "Push registration succeeded. RegistrationId is %s", registrationId);

			sendRegistrationMessage();
		}
	}

	/**
	 * Sends the Registration Id to the remote ClientChannel on the remote platform
	 */
	final void sendRegistrationMessage() {
		// Null or blank ids are skipped, so a CONNECTED event before registration sends nothing.
		if (StringUtils.isNotBlank(registrationId)) {
			final MessageImpl<String> pushInfoMessage = new MessageImpl<String>("Push", registrationId);

			clientChannel.sendMessage(pushInfoMessage);

		}
	}

	@Override
	public final void startPushUnregistrationProcess() {

		Logger.d("PushRegistrationMgr", "Starting GCM unregistration");

		// registrationId is not cleared here, so later channel connections still resend the
		// previous id.
		gcm.unregister(applicationContext);

	}

	@Override
	public final String getSenderId() {
		return senderId;
	}

	@Override
	public final void close() {
		// Only the channel-state receiver is unregistered; after this, connections no longer
		// trigger a resend.
		LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(stateReceiver);

		gcm.release(applicationContext);

	}

}
