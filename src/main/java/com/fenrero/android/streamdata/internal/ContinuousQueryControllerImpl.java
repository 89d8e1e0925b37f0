/*
 * Runs one continuous query against a client channel and keeps its local bucket in step with
 * server change sets. start() moves the status from STOPPED to OUT_OF_SYNC, opens a sender and
 * subscriptions to the "changes", "exception" and "query.stopped" topics, registers for channel
 * state broadcasts, sends the start request and subscribes to the bucket. Messages reach
 * onResponse, onException and onStop through listener objects that hold this controller. The first
 * matching response sets IN_SYNC, and any failure resets the bucket and falls back to OUT_OF_SYNC.
 * Callbacks are always notified through Runnables posted on the handler, and stop() undoes the
 * registrations and returns to STOPPED.
 */
package com.fenrero.android.streamdata.internal;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.Sets;
import com.fenrero.android.broadcast.ClientChannelIntent;
import com.fenrero.android.exception.ExceptionContainer;
import com.fenrero.android.log.Logger;
import com.fenrero.android.network.clientchannel.ClientChannel;
import com.fenrero.android.network.clientchannel.MessageImpl;
import com.fenrero.android.network.clientchannel.internal.InternalClientChannel;
import com.fenrero.android.network.clientchannel.internal.MessageSender;
import com.fenrero.android.network.clientchannel.internal.Subscription2;
import com.fenrero.android.streamdata.ContinuousQueryController;
import com.fenrero.android.streamdata.ContinuousQueryError;
import com.fenrero.android.streamdata.Query;
import com.fenrero.android.streamdata.internal.operation.ChangeSet;

import java.util.Set;

import org.apache.commons.lang.StringUtils;

final class ContinuousQueryControllerImpl implements ContinuousQueryController {

	protected static final Integer DEFAULT_VALUE = Integer.valueOf(21);

	private static final String TAG = "CQController";

	private final Context context;
	private final ControllerRegistry controllerRegistry;
	private final BucketManager bucketManager;
	private final InternalClientChannel clientChannel;

	/** identifier of continuous query */
	private final int queryId;

	/** continuous query */
	private final Query query;

	/** Bucket */
	private Bucket bucket;

	/** Callbacks to notify */
	final Set<Callback> callbacks;

	/**
	 * Moves STOPPED -> OUT_OF_SYNC on start, OUT_OF_SYNC -> IN_SYNC on the first matching
	 * response, back to OUT_OF_SYNC on failure or disconnection, and to STOPPED on stop; it is
	 * package-private so notifiers can read it.
	 */
	SyncStatus status;

	/** Message sender */
	private MessageSender<Object> sender;

	/** Data event subscription */
	private Subscription2<ContinuousResponse> changesSubscription;

	/** Common Exception subscription */
	private Subscription2<ExceptionContainer> exceptionSubscription;

	/** Stop subscription */
	private Subscription2<Integer> stoppedSubscription;

	/** Channel State receiver */
	private final StateChangeReceiver stateReceiver;

	/** Handler used to post callback notifications */
	final Handler handler;

	/**
	 * Only the Query and the collaborators must be non-null. The controller begins STOPPED with
	 * the empty bucket, so start() is the only valid first call.
	 */
	protected ContinuousQueryControllerImpl(Context aContext, ControllerRegistry aControllerRegistry,
			BucketManager aBucketManager, InternalClientChannel aClientChannel, int aQueryId,
			Query aQuery) {
		super();

		checkNotNull(aContext, "aBucketManager cannot be null");
		checkNotNull(aControllerRegistry, "aContinuousQueryManager cannot be null");
		checkNotNull(aBucketManager, "aBucketManager cannot be null");
		checkNotNull(aClientChannel, "aClientChannel cannot be null");
		checkNotNull(aQuery, "aQuerycannot be null");

		// new Handler() binds to the constructing thread's Looper and throws if that thread has
		// none; every posted notifier later runs on that thread.
		handler = new Handler();

		this.context = aContext;
		this.controllerRegistry = aControllerRegistry;
		this.bucketManager = aBucketManager;
		this.clientChannel = aClientChannel;
		this.queryId = aQueryId;
		this.query = aQuery;
		this.status = SyncStatus.STOPPED;
		this.bucket = Bucket.EMPTY_BUCKET;

		callbacks = Sets.newHashSet();
		stateReceiver = new StateChangeReceiver();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean addListener(final Callback aCallback) {
		checkNotNull(aCallback, "aCallback cannot be null");
		// The callbacks are held in a hash set, so adding an equal callback twice returns false
		// and leaves a single entry.
		return callbacks.add(aCallback);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean removeListener(final Callback aCallback) {
		checkNotNull(aCallback, "aCallback cannot be null");
		return callbacks.remove(aCallback);
	}

	/**
	 * Start the continuous query processing
	 */
	@Override
	public final void start() {
		// A second start() without a stop() in between throws IllegalStateException; after stop()
		// the status is STOPPED again, so a restart is allowed.
		checkState(this.status == SyncStatus.STOPPED,
				"Controller for query %s status is %s (!= STOPPED). Could not start.", query, status);

		Logger.d(TAG, "Start %s", query);

		// The status leaves STOPPED before any subscription is made, so responses that arrive
		// during setup are processed instead of being dropped as belonging to a stopped query.
		status = SyncStatus.OUT_OF_SYNC;

		controllerRegistry.register(this);

		// The bucket supplied by the manager replaces the empty bucket; its id and version go into
		// the start request.
		bucket = bucketManager.getBucket(query);
		checkNotNull(bucket, "bucket cannot be null");

		// prepare sender
		sender = clientChannel.createSender(ClientChannel.DeliveryMode.NOT_GUARANTEED_DELIVERY);

		// subscribe to data, exceptions and stop events
		changesSubscription = clientChannel.subscribe("changes");
		changesSubscription.setListener(new ResponseMessageListener(this));

		exceptionSubscription = clientChannel.subscribe("exception");
		exceptionSubscription.setListener(new ExceptionMessageListener(this));

		stoppedSubscription = clientChannel.subscribe("query".concat(".stopped"));
		stoppedSubscription.setListener(new StopMessageListener(this));

		// Watching channel state lets the start request be resent after a reconnection and lets a
		// disconnection mark the query out of sync.
		LocalBroadcastManager.getInstance(context).registerReceiver(stateReceiver,
				new IntentFilter("com.fenrero.android.network.clientchannel.ActionStateChanged"));

		// start query synchronisation
		startQuery();

		// subscribe to the bucket changes
		bucket.subscribe(new StartBucketListener(this));

	}

	/**
	 * Stop the continuous query processing
	 */
	@Override
	public final void stop() {
		checkState(this.status != SyncStatus.STOPPED, "Controller for query %s is already stopped.", query);

		Logger.d(TAG, "Stop %s", query);

		// The server is told to stop only while connected; otherwise only the local teardown
		// happens.
		if (clientChannel.isConnected()) {
			final MessageImpl message = new MessageImpl<Integer>(
					"query".concat(".stop"), queryId);
			Logger.d(TAG, "Send %s", message);
			sender.send(message);
		}

		LocalBroadcastManager.getInstance(context).unregisterReceiver(stateReceiver);

		changesSubscription.unsubscribe();
		exceptionSubscription.unsubscribe();
		stoppedSubscription.unsubscribe();

		// Change the status now
		status = SyncStatus.STOPPED;

		handler.post(new StopNotifier(this));

		controllerRegistry.unregister(this);

		// Dropping back to the empty bucket means a later start() fetches a fresh bucket from the
		// manager.
		bucket = Bucket.EMPTY_BUCKET;
	}

	/**
	 * Process a response from the server.
	 * 
	 * @param aResponse
	 *            should not be null
	 */
	protected final void onResponse(ContinuousResponse aResponse) {
		// Do nothing for stopped queries
		if (this.status == SyncStatus.STOPPED) {
			Logger.v(TAG, "Received a response for a stopped query %s", aResponse);
			return;
		}

		// These checks sit outside the try block, so a malformed response throws to the message
		// listener instead of resetting the bucket.
		checkNotNull(aResponse, "aContinuousResponse cannot be null");
		checkNotNull(aResponse.getIdentifier(), "bucketId associated to aContinuousResponse cannot be null");
		checkNotNull(aResponse.getChangeSet(), "changeSet associated to aContinuousResponse cannot be null");
		checkNotNull(bucket, "bucket cannot be null");

		// Check the response belongs to the current controller
		if (!aResponse.getIdentifier().equals(queryId)) {
			Logger.d(TAG, "Not matching [%s] ContinuousResponse %s", queryId, aResponse);
			return;
		}

		Logger.d(TAG, "Received %s", aResponse);

		final ChangeSet changeSet = aResponse.getChangeSet();

		try {
			// Test the controller status
			boolean statusChanged = false;

			// Only the first response after start, after a failure or after a disconnection takes
			// this branch; statusChanged tells the bucket listener that the sync status just moved
			// to IN_SYNC.
			if (this.status == SyncStatus.OUT_OF_SYNC) {
				// check data response type
				final String bucketId = aResponse.getBucketId();
				checkArgument(StringUtils.isNotBlank(bucketId), "aBucketId cannot be blank");

				checkNotNull(bucket, "bucket cannot be null");

				// Update the status
				status = SyncStatus.IN_SYNC;
				statusChanged = true;

				// The response may refer to another bucket than the current one
				if (!bucketId.equals(bucket.getBucketId())) {
					// Reset the current bucket
					bucket = bucket.reset();

					// Update the bucket
					bucket = bucketManager.getBucketOrderedBy(query, bucketId);
				}
			}

			// Validate bucket identifier
			checkState(bucket.getBucketId().equals(aResponse.getBucketId()),
					"Wrong Bucket ID! Response %s is not applicable to bucket %s", aResponse, bucket);

			// Validate change set
			checkNotNull(changeSet, "aChangeSet cannot be null");
			checkNotNull(bucket, "bucket cannot be null");

			// Apply change set
			try {
				// Exceptions from applying the change set take the same failure path as a failed
				// validation check.
				bucket.applyChangeSet(changeSet, new ResponseBucketListener(this, statusChanged));
			} catch (Exception e) {
				handleThrowable(e);
			}

		} catch (Exception e) {
			handleThrowable(e);
		}
	}

	/**
	 * Process an exception from the server.
	 * 
	 * @param aExceptionContainer
	 *            should not be null
	 */
	protected final void onException(ExceptionContainer aExceptionContainer) {
		checkNotNull(aExceptionContainer, "aExceptionContainer cannot be null");
		// A container that does not hold a ContinuousQueryError throws IllegalArgumentException to
		// the caller; errors for other query ids are ignored.
		checkArgument(aExceptionContainer.getContent() instanceof ContinuousQueryError,
				"aExceptionContainer must contain a ContinuousQueryError");
		if (((ContinuousQueryError) aExceptionContainer.getContent()).getIdentifier() == queryId) {
			reportFailure(aExceptionContainer);
		}
	}

	/**
	 * Process an stop message from the server.
	 * 
	 * @param aQueryId
	 *            should not be null
	 */
	protected final void onStop(Integer aQueryId) {
		checkNotNull(aQueryId, "aExceptionContainer cannot be null");

		// The Integer is unboxed for the comparison. A matching id runs the full stop(), which
		// throws if the controller is already stopped.
		if (aQueryId == queryId) {
			stop();
		}
	}

	/**
	 * Sends the query, its id and the current bucket's id and version; while disconnected it sends
	 * nothing, and the state receiver calls it again on CONNECTED.
	 */
	private void startQuery() {
		checkNotNull(bucket, "bucket cannot be null");

		if (clientChannel.isConnected()) {
			final MessageImpl message = new MessageImpl<PackagedContinuousQuery>(
					"query".concat(".start"), new PackagedContinuousQuery(query, queryId,
							bucket.getBucketId(), bucket.getVersion()));
			Logger.d(TAG, "Send %s", message);
			sender.send(message);
		}
	}

	private void reportFailure(ExceptionContainer aExceptionContainer) {
		Logger.i(TAG, "Failure %s %s", query, aExceptionContainer);

		// Returning to OUT_OF_SYNC makes the next matching response go through the bucket-id check
		// and resync branch of onResponse.
		status = SyncStatus.OUT_OF_SYNC;
		handler.post(new ExceptionNotifier(this, aExceptionContainer));
	}

	/**
	 * Handle a throwable.
	 * 
	 * @param aThrowable
	 *            should not be null
	 */
	void handleThrowable(Throwable aThrowable) {
		// Do nothing for stopped queries
		if (this.status == SyncStatus.STOPPED) {
			Logger.v(TAG, "Received an exception for a stopped query %s", aThrowable);
			return;
		}

		checkNotNull(bucket, "bucket cannot be null");

		final String message = String.format("Exception %s caught on %s", aThrowable, this);
		final ExceptionContainer container = new ExceptionContainer(Integer.valueOf(300), message);

		bucket.reset();
		reportFailure(container);
	}

	@Override
	public final String toString() {
		return "ContinuousQueryControllerImpl [query=" + query + ", status=" + status + "]";
	}

	@Override
	public final Query getQuery() {
		return query;
	}

	@Override
	public final SyncStatus getStatus() {
		return status;
	}

	/**
	 * StateChangeReceiver receives the client channel state changes.
	 */
	final class StateChangeReceiver extends BroadcastReceiver {

		final ContinuousQueryControllerImpl controller = ContinuousQueryControllerImpl.this;

		@Override
		public final void onReceive(Context aContext, Intent aIntent) {

			checkArgument(aIntent instanceof ClientChannelIntent, "Unexpected intent type %s", aIntent
					.getClass().getName());

			final ClientChannelIntent stateIntent = (ClientChannelIntent) aIntent;

			// The identity comparison keeps broadcasts about other client channel instances from
			// affecting this query.
			if (stateIntent.getClientChannel() == clientChannel) {

				switch (stateIntent.getClientChannelState()) {
				case CONNECTED:
					Logger.d(TAG, "Channel is connected : restart continuous query %s", query);

					// Restart the query only if the controller is running
					if (status != SyncStatus.STOPPED) {
						startQuery();
					}

					break;

				case REJECTED:
				case DISCONNECTED:
					Logger.d(TAG, "Channel is disconnected.");

					// Update status
					status = SyncStatus.OUT_OF_SYNC;

					handler.post(new ControllerOutOfSyncNotifier(this));
					break;

				// An opened session needs no action here, since the query is restarted on
				// CONNECTED.
				case SESSION_OPENED:
					break;

				// Any state not listed above throws inside the broadcast receiver.
				default:
					throw new IllegalStateException(String.format("Unhandled client channel state %s",
							stateIntent.getClientChannelState()));
				}
			}
		}

	}

}
