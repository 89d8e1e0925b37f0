/*
 * Implements the client side of a channel on top of AbstractClientChannel. Inbound messages reach
 * processMessage, which overrides the base-class hook. There they are matched against the
 * synchronized subscription set and posted as MessageDispatchTask runnables to a Handler on the
 * creating thread. Session events (opened, connected, disconnected, rejected) become local
 * broadcasts, and server notifications in title|message|url form become ClientUpdateIntent
 * broadcasts. Each outbound message gets a fresh MessageSender, while requests and cancellations
 * are delegated to a RequestManager2 built in the constructor. Listener registration and removal
 * are thin layers over the same subscription set.
 */
package com.fenrero.android.network.clientchannel.internal;

import android.content.Context;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.base.Preconditions;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.fenrero.android.broadcast.ClientChannelIntent;
import com.fenrero.android.broadcast.ClientUpdateIntent;
import com.fenrero.android.log.Logger;
import com.fenrero.android.network.clientchannel.ClientChannel;
import com.fenrero.android.network.clientchannel.Message;
import com.fenrero.android.network.clientchannel.MessageImpl;
import com.fenrero.android.network.clientchannel.MessageListener;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.internal.RequestManager2;
import com.fenrero.android.network.request.internal.RequestSender;
import com.fenrero.android.protocol.serialization.ObjectDecoder;
import com.fenrero.android.protocol.serialization.ObjectEncoder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * ClientChannelImpl brings client features for {@link com.fenrero.android.network.clientchannel.ClientChannel} :
 * 
 * <ul>
 * <li>event and reply processing,</li>
 * <li>subscription,</li>
 * <li>and various outbound messages.</li>
 * </ul>
 * 
 * 
 */
public final class ClientChannelImpl extends AbstractClientChannel implements InternalClientChannel {

    // Handler used to dispatch the received messages on the thread that created the channel
    private final android.os.Handler                  handler;

    // Subscriptions waiting for messages, matched by message type
    private final Set<Subscription2<?>>                   subscriptions;

    // Resolvers receiving the registered serializables
    private final MessageResolver                 internalResolvers;

    // Manager dealing with request sending
    private final RequestSender                       requestManager;

    /**
     * Create a ClientChannelImpl :
     * 
     * @param aApplicationContext
     *            the application context
     * @param aClientChannelName
     *            the client channel name
     * @param aConfiguration
     *            the map of configuration parameters
     * @param anObjectEncoder
     *            the associated encoder
     * @param anObjectDecoder
     *            the associated decoder
     * @param aResolvers
     *            the associated resolvers
     * 
     */
    public ClientChannelImpl(final Context aApplicationContext, final String aClientChannelName, final Map<String, String> aConfiguration, final ObjectEncoder anObjectEncoder, final ObjectDecoder anObjectDecoder, final MessageResolver aResolvers) {
        // Must run on a thread that has a Looper, because the no-argument Handler constructor
        // below throws otherwise; every dispatched message later runs on that same thread.
        super(aApplicationContext, aClientChannelName, aConfiguration, anObjectEncoder, anObjectDecoder);
        // Fails with a NullPointerException after the superclass constructor has run, so a built
        // channel never holds a null resolver.
        Preconditions.checkNotNull(aResolvers, "aInternalResolvers cannot be null");
        internalResolvers = aResolvers;

        // The synchronized wrapper serializes single add and remove calls; the loops below iterate
        // an immutable copy rather than the live set.
        subscriptions = Collections.synchronizedSet(Sets.<Subscription2<?>> newHashSet());

        // bound to the looper of the creating thread
        handler = new android.os.Handler();

        // Only the default mode handed to the request manager; both sendRequest overloads still
        // pass an explicit mode on every call.
        final DeliveryMode aDefaultDeliveryModeForRequest = DeliveryMode.GUARANTEED_DELIVERY;
        Preconditions.checkNotNull(this, "aClientChannel cannot be null");
        // The manager receives this channel, and sendRequest and cancelRequest delegate straight
        // to it.
        requestManager = new RequestManager2(this, aDefaultDeliveryModeForRequest);
    }

    /**
     * Broadcast the received message to all subscribers.
     */
    @Override
    protected final void processMessage(final String aType, final Object aContent, final long aTimeToLive, final boolean aGuaranteedDelivery) {
        // loop on message receivers
        final MessageImpl<Object> lMessage = new MessageImpl<Object>(aType, aContent, aTimeToLive, aGuaranteedDelivery);
        Preconditions.checkNotNull(lMessage, "aMessage cannot be null");
        boolean lReceiverFound = false;
        // Iterating a snapshot keeps the loop stable if subscriptions are added or removed from
        // other threads during dispatch.
        for (final Subscription2<?> lSubscription : ImmutableSet.copyOf(subscriptions)) {
            // Matched with equals on the selector, so a message of type "chat" reaches every
            // subscription whose selector is "chat", each through its own task, and "Chat" would
            // not match.
            if (lSubscription.getSelector().equals(lMessage.getType())) {
                lReceiverFound = true;
                final MessageDispatchTask lMessageDispatchTask = new MessageDispatchTask(this, lSubscription, lMessage);
                // The listener is not called here; it runs later on the handler's looper thread,
                // in posting order.
                handler.post(lMessageDispatchTask);
            }
        }
        // With no match the message is only logged and then dropped.
        if (!lReceiverFound) {
            Logger.w("ClientChannel", "No receiver waiting for %s", lMessage);
        }
    }

    @Override
    protected final void sessionOpened(final String aSessionId, final String aNotification) {
        // A malformed notification makes showNotification throw, so the SESSION_OPENED broadcast
        // below is never sent in that case.
        Logger.i("ClientChannel", "sessionOpened(sessionId=%s)", aSessionId);
        // If it exists, display the notification
        if (!StringUtils.isEmpty(aNotification)) {
            showNotification(aNotification, false);
        }

        final ClientChannelIntent lIntent = new ClientChannelIntent(this, ClientChannelIntent.ClientChannelState.SESSION_OPENED);
        // Local broadcasts stay inside the application process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(lIntent);
    }

	@Override
    public final void sessionConnected() {
        // Sends the CONNECTED state as a local broadcast.
        Logger.i("ClientChannel", "connected");
        final ClientChannelIntent lIntent = new ClientChannelIntent(this, ClientChannelIntent.ClientChannelState.CONNECTED);
        LocalBroadcastManager.getInstance(context).sendBroadcast(lIntent);
    }

	@Override
    protected final void sessionDisconnected() {
        Logger.i("ClientChannel", "disconnected");
        // Sends the DISCONNECTED state as a local broadcast.
        final ClientChannelIntent lIntent = new ClientChannelIntent(this, ClientChannelIntent.ClientChannelState.DISCONNECTED);
        LocalBroadcastManager.getInstance(context).sendBroadcast(lIntent);
    }

    /**
     * The parameters of the rejection notification are composed as
     * "title|message|url".
     */
    @Override
    protected final void sessionRejected(final int aReason, final String aNotification) {
        // Reason code 10 gets its own branch: the notification is shown with the close flag set
        // and automatic reconnection is switched off. Every other code is only forwarded.
        if (aReason == 10) {
            showNotification(aNotification, true);
            setAutoReconnect(false);
        } else {
            // Here the notification is passed through unparsed; for example, reason 3 with text
            // "x" yields RejectCode 3 and RejectMessage "x".
            final Map<String, Object> lParams = Maps.newHashMap();
            lParams.put("RejectCode", aReason);
            lParams.put("RejectMessage", aNotification);
            final ClientChannelIntent lIntent = new ClientChannelIntent(this, ClientChannelIntent.ClientChannelState.REJECTED, lParams);
            LocalBroadcastManager.getInstance(context).sendBroadcast(lIntent);
        }
    }

    @Override
	public final <T> MessageSender<T> createSender(final DeliveryMode aDeliveryMode) {
        // A new sender per call, all sharing the inherited encoder, immediate send queue and
        // idle-time tracker.
        return new MessageSenderImpl<T>(aDeliveryMode, encoder, immediateSendQueue, idleTimeTracker);
    }

    /*
     * --------------------------- PUBLIC API
     */

    @Override
    public final <T> Subscription2<T> subscribe(final String aMessageType) {
        // Each call builds a new MessageSubscription and adds it to the set, so calling twice with
        // the same type yields two subscription objects.
        final MessageSubscription<T> lMessageSubscription = new MessageSubscription<T>(aMessageType, this);
        subscriptions.add(lMessageSubscription);
        return lMessageSubscription;
    }

    /*
     * (non-Javadoc)
     * @see com.fenrero.android.network.clientchannel.ClientChannel#sendMessage(com.fenrero.android.network.clientchannel.Message)
     */
    @Override
    public final void sendMessage(final Message<?> aMessage) {
        // Defaults to guaranteed delivery with a time-to-live of 0.
        sendMessage(aMessage, DeliveryMode.GUARANTEED_DELIVERY, 0);
    }

    /*
     * (non-Javadoc)
     * @see com.fenrero.android.network.clientchannel.ClientChannel#sendMessage(com.fenrero.android.network.clientchannel.Message, com.fenrero.android.network.clientchannel.ClientChannel.DeliveryMode, long)
     */
    @Override
    public final void sendMessage(final Message<?> aMessage, final DeliveryMode aDeliveryMode, final long aTimeToLive) {
        final MessageSender<Object> lMessageSender = createSender(aDeliveryMode);
        // Unchecked cast: the message's own guaranteed flag and TTL are passed as the caller built
        // them, independent of aDeliveryMode and aTimeToLive.
        lMessageSender.send((Message<Object>) aMessage, aDeliveryMode, aTimeToLive);
    }

    /*
     * (non-Javadoc)
     * @see com.fenrero.android.network.clientchannel.ClientChannel#sendMessage(java.lang.String, T)
     */
    @Override
    public final <T> void sendMessage(final String aMessageType, final T aMessageContent) {
        sendMessage(aMessageType, aMessageContent, DeliveryMode.GUARANTEED_DELIVERY, 0);
    }

    /*
     * (non-Javadoc)
     * @see com.fenrero.android.network.clientchannel.ClientChannel#sendMessage(java.lang.String, T, com.fenrero.android.network.clientchannel.ClientChannel.DeliveryMode, long)
     */
    @Override
    public final <T> void sendMessage(final String aMessageType, final T aMessageContent, final DeliveryMode aDeliveryMode, final long aTimeToLive) {
        // The guaranteed flag is derived from the mode, so NOT_GUARANTEED_DELIVERY yields false.
        final Message<T> lMessage = new MessageImpl<T>(aMessageType, aMessageContent, aTimeToLive, aDeliveryMode == DeliveryMode.GUARANTEED_DELIVERY);
        // Only a warning is logged; the TTL is still passed unchanged to the sender below.
        if (aDeliveryMode == DeliveryMode.NOT_GUARANTEED_DELIVERY && aTimeToLive > 0) {
            Logger.w("ClientChannel", "Message will be sent with NO GUARANTEED DELIVERY. TTL will be ignored.");
        }
        final MessageSender<T> lMessageSender = createSender(aDeliveryMode);
        lMessageSender.send(lMessage, aDeliveryMode, aTimeToLive);
    }

    /*
     * (non-Javadoc)
     * @see com.fenrero.android.network.clientchannel.ClientChannel#registerMessageProcessor(java.lang.String, com.fenrero.android.network.clientchannel.MessageListener)
     */
    @Override
    public final void registerMessageProcessor(final String aMessageType, final MessageListener<? extends Object> aListener) {
        // Registering the same listener twice creates two subscriptions, and each receives its own
        // dispatch task.
        this.<Object>subscribe(aMessageType).setListener((MessageListener<Object>) aListener);
    }

    /*
     * (non-Javadoc)
     * @see com.fenrero.android.network.clientchannel.ClientChannel#unregisterMessageProcessor(java.lang.String, com.fenrero.android.network.clientchannel.MessageListener)
     */
    @Override
    public final void unregisterMessageProcessor(final String aMessageType, final MessageListener<? extends Object> anExpectedMessageListener) {
        // Copy first, because unsubscribe may remove entries from the set during the loop;
        // listeners are compared by identity, and every matching subscription is removed.
        for (final Subscription2<?> lSubscription : ImmutableList.copyOf(subscriptions)) {
            if (lSubscription.getSelector().equals(aMessageType) && lSubscription.getListener() == anExpectedMessageListener) {
                lSubscription.unsubscribe();
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.fenrero.android.network.clientchannel.ClientChannel#unregisterForAllMessageTypesMessageProcessor(com.fenrero.android.network.clientchannel.MessageListener)
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void unregisterForAllMessageTypesMessageProcessor(final MessageListener<?> anExpectedMessageListener) {
        // Same as above, but ignores the type, so one listener is detached from every subscription
        // it holds.
        for (final Subscription2<?> lSubscription : ImmutableList.copyOf(subscriptions)) {
            if (lSubscription.getListener() == anExpectedMessageListener) {
                lSubscription.unsubscribe();
            }
        }
    }

    /**
     * sendRequest method delegates to the RequestManager
     */
    @Override
    public final <Q, R> int sendRequest(final Request<Q, R> aRequest, final Request.Callback<Q, R> aCallback, final long aTimeout) {
        // Defaults to guaranteed delivery with a time-to-live of 0.
        return sendRequest(aRequest, aCallback, aTimeout, DeliveryMode.GUARANTEED_DELIVERY, 0);
    }

    /*
     * (non-Javadoc)
     * @see com.fenrero.android.network.clientchannel.ClientChannel#sendRequest(com.fenrero.android.network.request.Request, com.fenrero.android.network.request.Request.Callback, long, com.fenrero.android.network.clientchannel.ClientChannel.DeliveryMode, long)
     */
    @Override
    public final <Q, R> int sendRequest(final Request<Q, R> aRequest, final Request.Callback<Q, R> aCallback, final long aTimeout, final DeliveryMode aDeliveryMode, final long aTimeToLive) {
        // The returned id is what cancelRequest expects later.
        return requestManager.sendRequest(aRequest, aCallback, aTimeout, aDeliveryMode, aTimeToLive);
    }

    /*
     * (non-Javadoc)
     * @see com.fenrero.android.network.clientchannel.ClientChannel#cancelRequest(int)
     */
    @Override
    public final void cancelRequest(final int aRequestId) {
        requestManager.cancelRequest(aRequestId);
    }

    @Override
    public final void unsubscribe(final Subscription2<?> aSubscription) {
        // Removing a subscription that is not in the set leaves the set unchanged.
        subscriptions.remove(aSubscription);
    }

    @Override
    public final void addSerializables(final BiMap<String, Class<?>> aSerializables) {
        // Add all serializables to the local resolver
        Preconditions.checkNotNull(aSerializables, "aSerializables cannot be null");
        // Each name/class pair is registered; being a BiMap, names and classes are both unique
        // within one call.
        for (final Map.Entry<String, Class<?>> lEntry : aSerializables.entrySet()) {
            internalResolvers.register(lEntry.getKey(), lEntry.getValue());
        }
    }

    /**
     * Broadcast the notification to show to the user. The parameters are separated by the '|' character.
     * 
     * @param aNotification
     *            The parameters of the notification
     * @param closeApplication
     *            the flag forwarded to the {@link ClientUpdateIntent}
     */
    private void showNotification(final String aNotification, final boolean closeApplication) {
        // A null notification throws a NullPointerException before parsing.
        Preconditions.checkNotNull(aNotification);
        // Commons-lang split merges adjacent separators and drops empty tokens, so "T|M|U" gives
        // three parts and "T||M|U" also gives three.
        final String[] lParam = StringUtils.split(aNotification, '|');
        // Any count other than three throws an IllegalStateException.
        Preconditions.checkState(lParam.length == 3, "Server rejection reason does not contains the requested (3) number of elements:%s", Integer.valueOf(lParam.length));
        final String lTitle = lParam[0];
        final String lMessage = lParam[1];
        final String lUrl = lParam[2];
        // Each part must be non-empty, otherwise an IllegalArgumentException is thrown and nothing
        // is broadcast.
        Preconditions.checkArgument(!StringUtils.isEmpty(lTitle), "The title of the notification cannot be empty.");
        Preconditions.checkArgument(!StringUtils.isEmpty(lMessage), "The message of the notification cannot be empty.");
        Preconditions.checkArgument(!StringUtils.isEmpty(lUrl), "The url of the notifiaction cannot be empty.");

        final ClientUpdateIntent lClientUpdateIntent = new ClientUpdateIntent(lTitle, lMessage, lUrl, closeApplication);
        // The broadcast carries the close flag: true from sessionRejected, false from
        // sessionOpened.
        LocalBroadcastManager.getInstance(context).sendBroadcast(lClientUpdateIntent);
    }
}
