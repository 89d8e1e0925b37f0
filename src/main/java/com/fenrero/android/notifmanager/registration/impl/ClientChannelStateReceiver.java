package com.fenrero.android.notifmanager.registration.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.common.base.Preconditions;
import com.fenrero.android.broadcast.ClientChannelIntent;

/**
 * Receives client channel state broadcasts for one manager and pushes the stored registration id
 * to the server each time that manager's own channel connects.
 */
final class ClientChannelStateReceiver extends BroadcastReceiver {

	private PushRegistrationManagerImpl manager;

	ClientChannelStateReceiver(final PushRegistrationManagerImpl aManager) {
		super();
		manager = aManager;
	}

	@Override
	public final void onReceive(final Context aContext, final Intent aIntent) {
		// Fails fast if the filter ever delivers a plain Intent, since the channel and state are
		// read from the subclass.
		Preconditions.checkArgument(
				aIntent instanceof ClientChannelIntent,
				"aIntent must be an instance of ClientChannelIntent");

		ClientChannelIntent intent = (ClientChannelIntent) aIntent;

		/*
		 * If this is the same ClientChannel, we will consider ClientChannel Connections only : the
		 * ClientChannel is required to establish the push notification process.
		 */
		if (intent.getClientChannel() == manager.clientChannel
				&& intent.getClientChannelState() == ClientChannelIntent.ClientChannelState.CONNECTED) {
			manager.sendRegistrationMessage();
		}

	}

}
