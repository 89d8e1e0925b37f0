package com.fenrero.android.network.request.internal;

import com.google.common.base.Preconditions;
import com.fenrero.android.network.request.Request;

import java.util.concurrent.ScheduledFuture;

/**
 * Internal class used to keep track of pending requests.
 */
final class QueuedRequest<Q, R> {
	
	/**
	 * Not volatile; reads and writes are expected to happen on the manager's Handler thread.
	 */
	private boolean completed;
	private final int identifier;
	private final Request<Q, R> request;
	private final Request.Callback<Q, R> callback;
	/**
	 * Required non-null; it is the only link back to the scheduled timeout for this request.
	 */
	private final ScheduledFuture<?> timeoutFuture;

	/**
	 * @param aIdentificationNumber
	 * @param aRequest
	 * @param aCallback
	 * @param timeoutFuture
	 */
	public QueuedRequest(final int aIdentificationNumber, final Request<Q, R> aRequest,
			final Request.Callback<Q, R> aCallback, final ScheduledFuture<?> timeoutFuture) {
		Preconditions.checkNotNull(aRequest, "aRequest cannot be null");
		Preconditions.checkNotNull(timeoutFuture, "aTimeoutFuture cannot be null");
		
		identifier = aIdentificationNumber;
		request = aRequest;
		callback = aCallback;
		this.timeoutFuture = timeoutFuture;
	}
	
	/**
	 * @return the request
	 */
	public final Request<Q, R> getRequest() {
		return request;
	}

	/**
	 * @return the callback
	 */
	public final Request.Callback<Q, R> getCallback() {
		return callback;
	}
	
	/**
	 * @return the identifier
	 */
	public final int getIdentifier() {
		return identifier;
	}

	/**
	 * Return true if the request has been cancelled while still present in the pending request map.
	 * @return the completed
	 */
	protected final boolean isCompleted() {

		return completed;
	}

	/**
	 * Mark this object as "completed" - i.e. any callback-related method should return has soon as possible - is this
	 * object appears in the pending requests map. -
	 */
	protected final void markCompleted() {

		this.completed = true;
	}
	
	@Override
	public final String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("QueuedRequest [request=");
		builder.append(request);
		builder.append(", identifier=");
		builder.append(identifier);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Returns false if the timeout has already run or been cancelled, and the caller then drops
	 * the message. The true argument interrupts a timeout task that is still running.
	 */
	public final boolean cancelTimeout() {
		return timeoutFuture.cancel(true);
	}
}
