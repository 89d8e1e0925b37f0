package com.fenrero.android.network.clientchannel;

/**
 * Receives the messages of the types it is registered for on a {@link ClientChannel}.
 */
public interface MessageListener<T> {

	/**
	 * T is the payload type of the messages this listener takes.
	 */
	void messageReceived(Message<T> message);

}
