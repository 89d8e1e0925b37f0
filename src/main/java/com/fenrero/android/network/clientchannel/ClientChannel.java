package com.fenrero.android.network.clientchannel;

import com.google.common.collect.BiMap;
import com.fenrero.android.network.request.Request;

import java.util.Map;

/**
 * Client-side connection to a server that carries typed messages and correlated requests.
 */
public interface ClientChannel {

	/**
	 * Selects whether a message or request is sent with guaranteed delivery.
	 */
	public enum DeliveryMode {
		GUARANTEED_DELIVERY,
		NOT_GUARANTEED_DELIVERY;
	}

	public abstract void connect();

	public abstract boolean isConnected();

	public abstract void disconnect();

	public abstract void sendMessage(Message<?> aMessage);

	/**
	 * aTTl gives the time to live that goes with aDeliveryMode.
	 */
	public abstract void sendMessage(Message<?> aMessage, DeliveryMode aDeliveryMode, long aTTl);

	<T> void sendMessage(String messageType, T messageObject);

	<T> void sendMessage(String messageType, T messageObject, DeliveryMode deliveryMode, long ttl);

	/**
	 * Returns an int identifier that can be passed to cancelRequest.
	 */
	public abstract <Q, R> int sendRequest(Request<Q, R> request, Request.Callback<Q, R> callback,
			long timeOut);

	public abstract <Q, R> int sendRequest(Request<Q, R> request, Request.Callback<Q, R> callback,
			long timeOut, DeliveryMode deliveryMode, long timeToLive);

	/**
	 * requestID is a value returned by sendRequest.
	 */
	public abstract void cancelRequest(int requestID);

	/**
	 * @param anUserInfoMap
	 *            user specific informations. Will be sent to server when client
	 *            will connect. Must not be <code>null</code>
	 */
	public abstract void addUserInfos(Map<String, String> anUserInfoMap);

	/**
	 * Register a message callback A callback is called only for a particular
	 * message type
	 * 
	 * @param aMessageType
	 *            the type we are interested in
	 * @param messageListener
	 *            the callback to invoke
	 */
	public void registerMessageProcessor(final String aMessageType,
			final MessageListener<? extends Object> messageListener);

	/**
	 * Unregister an all type message callback A callback is called for all
	 * message types
	 * 
	 * @param messageListener
	 *            the callback to unregister for all messages types
	 */
	public void unregisterForAllMessageTypesMessageProcessor(
			final MessageListener<?> messageListener);

	/**
	 * Unregister a message callback
	 * 
	 * @param aMessageType
	 *            the associated message type
	 * @param messageListener
	 *            the messageListener to unregister
	 */
	public void unregisterMessageProcessor(final String aMessageType,
			final MessageListener<? extends Object> messageListener);

	/**
	 * aClassSet maps business names to classes, one to one in both directions because it is a
	 * BiMap.
	 */
	public abstract void addSerializables(BiMap<String, Class<?>> aClassSet);

	/**
	 * @param shouldAutoReconnect
	 *            true to activate automatic reconnexion attempt. false to
	 *            deactivate it.
	 */
	public abstract void setAutoReconnect(boolean shouldAutoReconnect);

}
