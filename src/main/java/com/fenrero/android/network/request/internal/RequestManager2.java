/*
 * Correlates outgoing requests with incoming replies and enforces a timeout per request.
 * sendRequest assigns an increasing identifier, schedules a TimeoutRunnable, records a
 * QueuedRequest in pendingRequests and sends a PackagedRequest. The response and exception
 * listeners then call handleResponse or handleException, while the timeout reaches handleTimeout
 * through the Handler. Each handler removes the identifier from the map first, so a later handler
 * for the same request finds nothing and only logs. cancelRequest only flags the entry, and
 * whichever handler removes it afterwards returns without a callback.
 */
package com.fenrero.android.network.request.internal;

import android.os.Handler;

import com.google.common.base.Preconditions;
import com.fenrero.android.exception.ExceptionContainer;
import com.fenrero.android.log.Logger;
import com.fenrero.android.network.clientchannel.ClientChannel;
import com.fenrero.android.network.clientchannel.Message;
import com.fenrero.android.network.clientchannel.MessageImpl;
import com.fenrero.android.network.clientchannel.internal.MessageSender;
import com.fenrero.android.network.clientchannel.internal.Subscription2;
import com.fenrero.android.network.clientchannel.internal.InternalClientChannel;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Class responsible for sending "true" request - correlation between responses and requests, timeouts handling.
 */
public final class RequestManager2 implements RequestSender {

	/**
	 * Single-thread timer; its task only posts a TimeoutTask to the handler, so timeout callbacks
	 * do not run on this thread.
	 */
	private final ScheduledThreadPoolExecutor scheduler;
	private final MessageSender<PackagedRequest> requestChannel;
	private final Subscription2<PackagedResponse> responseChannel;
	private final Subscription2<ExceptionContainer> exceptionChannel;
	/**
	 * Starts at 0 and is incremented before use, so the first identifier is 1; past
	 * Integer.MAX_VALUE it wraps to negative values.
	 */
	private final AtomicInteger identifierCounter;
	/**
	 * Keyed by request identifier; an entry lives from sendRequest until a response, error or
	 * timeout handler removes it, and a cancelled entry stays until one of them runs.
	 */
	private final Map<Integer, QueuedRequest<?, ?>> pendingRequests;

	/**
	 * Package-visible so TimeoutRunnable can post to it; built without a Looper argument, it binds
	 * to the Looper of the thread running the constructor, and timeout callbacks run there.
	 */
	final Handler handler;

	private final ClientChannel.DeliveryMode deliveryMode;
	private final long defaultDelay;

	// TODO Use a specific exception (like RequestManagerException)
	// to handle a specific code for requests
	private static Integer reservedErrorCode = 20;

	/**
	 * Construct the requestmanger base on the internal clientchannel
	 * 
	 * @param aClientChannel
	 * @param aDeliveryMode
	 */
	public RequestManager2(final InternalClientChannel aClientChannel, final ClientChannel.DeliveryMode aDeliveryMode) {
		Preconditions.checkNotNull(aClientChannel, "aClientChannel cannot be null");

		deliveryMode = aDeliveryMode;
		defaultDelay = 0L;

		requestChannel = aClientChannel.createSender(aDeliveryMode);
		// The subscription names match the message types that ResponseListener and
		// ExceptionListener accept.
		responseChannel = aClientChannel.subscribe("response");
		exceptionChannel = aClientChannel.subscribe("exception");
		identifierCounter = new AtomicInteger(0);
		pendingRequests = new HashMap<Integer, QueuedRequest<?, ?>>();

		scheduler = new ScheduledThreadPoolExecutor(1);
		handler = new Handler();

		// Listeners are attached last, once the map and handler they reach exist.
		responseChannel.setListener(new ResponseListener(this));
		exceptionChannel.setListener(new ExceptionListener(this));
	}

	/**
	 * Call this method to send a {@link Request} with specified timeout and optional callbacks. The callback's
	 * requestDidTimeout is called if the timeout expires (unless {@link #cancelRequest(int)} has been first called)
	 */
	@Override
	public <Q, R> int sendRequest(final Request<Q, R> request, final Request.Callback<Q, R> callback, final long timeout, final ClientChannel.DeliveryMode deliveryMode,
			final long ttl) {
		Preconditions.checkNotNull(request);

		// Create identificationNumber and runnable to be called on timeout
		final int identifier = identifierCounter.incrementAndGet();
		// The runnable holds only the identifier; the entry is looked up again when it fires, so a
		// request already answered is skipped.
		final TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this, identifier);

		// Create the message.
		final PackagedRequest req = new PackagedRequest(identifier, request.getType(), request.getContent());
		final Message<PackagedRequest> message = new MessageImpl<PackagedRequest>("request", req);

		// Schedule the timeout
		final ScheduledFuture<?> timeoutFuture = scheduler.schedule(timeoutRunnable, timeout, TimeUnit.MILLISECONDS);

		// Store the request in the pending requests queue
		final QueuedRequest<Q, R> queuedRequest = new QueuedRequest<Q, R>(identifier, request, callback, timeoutFuture);
		// Stored before sending so a reply that arrives right away finds the entry.
		pendingRequests.put(identifier, queuedRequest);

		// Send the message
		requestChannel.send(message, deliveryMode, ttl);

		return identifier;
	}

	/**
	 * Cancel a request. The corresponding callback will never be called.
	 * 
	 * @param aIdentifier
	 */
	@Override
	public void cancelRequest(final int aIdentifier) {

		// Looked up without removing; the flag set below makes the handler that later removes the
		// entry return without calling back.
		final QueuedRequest<?, ?> queuedRequest = pendingRequests.get(aIdentifier);

		if (queuedRequest == null) {
			Logger.d("RequestManager", "Cannot find queued request with identifier %s in pendingRequestsList", aIdentifier);
		} else {
			queuedRequest.markCompleted();
		}
	}

	final void handleTimeout(int identificationNumber) {
		final QueuedRequest<?, ?> queuedRequest = pendingRequests.remove(identificationNumber);

		if (queuedRequest == null) {
			Logger.d("RequestManager", "Cannot find timed out queued request with identifier %s in pendingRequestsList", identificationNumber);
			return;
		}

		// A cancelled request still reaches here when its timer fires and is dropped silently, now
		// that it is out of the map.
		if (queuedRequest.isCompleted()) {
			return;
		}

		Logger.d("RequestManager", "Request with identifier %s timed out.", identificationNumber);

		// Entries are stored with wildcard types, so request and callback are cast to Object; both
		// came from the same sendRequest call, so their types agree.
		@SuppressWarnings("unchecked")
		final Request<Object, Object> request = (Request<Object, Object>) queuedRequest.getRequest();

		@SuppressWarnings("unchecked")
		final Request.Callback<Object, Object> callback = (Request.Callback<Object, Object>) queuedRequest.getCallback();

		if (callback != null) {
			callback.requestDidTimeout(request);
		}

	}

	/**
	 * Method called when a response is received.
	 * 
	 * @param aMessage
	 */
	@SuppressWarnings("unchecked")
	protected final void handleResponse(final Message<PackagedResponse> aMessage) {

		Preconditions.checkNotNull(aMessage);

		final PackagedResponse response = aMessage.getContent();
		final int identificationNumber = response.getIdentifier();

		Logger.d("RequestManager", "Response received for identificationNumber = %s", identificationNumber);
		final QueuedRequest<Object, Object> queuedRequest = (QueuedRequest<Object, Object>) pendingRequests.remove(identificationNumber);

		if (queuedRequest == null) {
			Logger.d("RequestManager", "Got an answer for an unknown request (time out ?)");
			return;
		}

		// Cancel fails once the scheduled TimeoutRunnable has run, which only posts a TimeoutTask;
		// the entry is put back so that task still finds it, and the caller gets requestDidTimeout
		// instead of this reply.
		if (!queuedRequest.cancelTimeout()) {
			pendingRequests.put(identificationNumber, queuedRequest);
			Logger.d("RequestManager", "Got an answer for expired request id=%s", queuedRequest.getIdentifier());
			return;
		}

		// Checked after the timer is stopped, so a cancelled request that gets a reply is removed
		// and its timeout cancelled with no callback.
		if (queuedRequest.isCompleted()) {
			return;
		}

		final Request<Object, Object> request = queuedRequest.getRequest();
		// The reply's content and code are copied onto the caller's Request before
		// requestDidSucceed so the callback can read them; they are set even when there is no
		// callback.
		request.setResponseContent(response.getContent());
		request.setResponseCode(response.getCode());

		final Request.Callback<Object, Object> callback = queuedRequest.getCallback();
		if (callback != null) {
			callback.requestDidSucceed(request);
		}

	}

	/**
	 * Method called when an exception is received. FIXME Exception handling should be made better.
	 * 
	 * @param aMessage
	 */
	@SuppressWarnings("unchecked")
	protected final void handleException(final Message<ExceptionContainer> aMessage) {

		Preconditions.checkNotNull(aMessage);

		final ExceptionContainer content = aMessage.getContent();
		Logger.w("RequestManager", "An exception occured code=%s, content=%s", content.getCode(), content.getContent());
		// Only code 20 marks a request failure; any other code is logged and nothing is removed,
		// so a matching request can still get a reply or time out.
		if (!reservedErrorCode.equals(content.getCode())) {
			Logger.w("RequestManager", "Error message has code " + content.getCode() + ", not the reserved request code " + reservedErrorCode
					+ ". Error ignored by request manager.");
			// TODO : Handle another type of exception here!
		} else {
			// Throws IllegalStateException if the payload is not a RequestError, before the map is
			// touched.
			Preconditions.checkState(content.getContent() instanceof RequestError, "Request error must be instance of RequestError");
			final RequestError requestError = (RequestError) content.getContent();
			final int identificationNumber = requestError.getIdentifier();
			// The RequestError identifier plays the part the response identifier plays in
			// handleResponse, followed by the same remove, cancel-timeout and completed checks.
			final QueuedRequest<Object, Object> queuedRequest = (QueuedRequest<Object, Object>) pendingRequests.remove(identificationNumber);

			if (queuedRequest == null) {
				Logger.d("RequestManager", "Got an answer for an unknown request (time out ?)");
				return;
			}

			if (!queuedRequest.cancelTimeout()) {
				pendingRequests.put(identificationNumber, queuedRequest);
				Logger.d("RequestManager", "Got an answer for expired request id=%s", queuedRequest.getIdentifier());
				return;
			}

			if (queuedRequest.isCompleted()) {
				return;
			}

			final Request<Object, Object> request = queuedRequest.getRequest();
			final Request.Callback<Object, Object> callback = queuedRequest.getCallback();

			if (callback != null) {
				callback.requestDidFailWithError(request, requestError);
			}

		}

	}
}
