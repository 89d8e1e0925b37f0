package com.fenrero.android.network.request.internal;

import com.google.common.base.Preconditions;
import com.fenrero.android.network.clientchannel.Message;
import com.fenrero.android.network.clientchannel.MessageListener;

/**
 * Listener in charge of handling responses to requests. This listener subscribes on the
 * response channel and does a first validation of the message.
 * 
 */
final class ResponseListener implements MessageListener<PackagedResponse> {
	private RequestManager2 manager;

	ResponseListener(RequestManager2 manager) {
		this.manager = manager;
	}

	@Override
	public final void messageReceived(Message<PackagedResponse> message) {
		Preconditions.checkNotNull(message);
		// Rejects any message not typed "response" with IllegalArgumentException; a null type
		// throws NullPointerException before the format is built.
		Preconditions.checkArgument(message.getType().equals("response"), String
				.format("Unsupported message type. RequesetManager cannot process message of type %s)", message.getType()));
		// Matching the response to its request and running the callback are done by the manager.
		manager.handleResponse(message);
	}
}
