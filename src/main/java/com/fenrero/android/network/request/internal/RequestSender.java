package com.fenrero.android.network.request.internal;

import com.fenrero.android.network.clientchannel.ClientChannel;
import com.fenrero.android.network.request.Request;

/**
 * Abstraction over sending correlated requests; returns the identifier that cancelRequest accepts.
 */
public interface RequestSender {

	public abstract <Q, R> int sendRequest(final Request<Q, R> request, final Request.Callback<Q, R> callback, long timeoutInMilliseconds,
			ClientChannel.DeliveryMode aDeliveryMode, long timeToLiveInMilliseconds);

	/**
	 * Cancel a request. The corresponding callback will never be called.
	 * @param aIdentifier
	 */
	public abstract void cancelRequest(final int aIdentifier);
}
