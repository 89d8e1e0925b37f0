package com.fenrero.android.broadcast;

import android.content.Intent;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.fenrero.android.network.clientchannel.ClientChannel;

import java.util.Collections;
import java.util.Map;

/**
 * Broadcast that reports a client channel state change together with extra info.
 */
public class ClientChannelIntent extends Intent {

    /**
     * States of the client channel
     *
     */
    public static enum ClientChannelState {
        CONNECTED, DISCONNECTED, REJECTED, SESSION_OPENED, CLOSED
    }

    /**
     * Action string receivers filter on to get state changes.
     */
    public static final String ACTION_CLIENT_CHANNEL_STATE_CHANGED = "com.fenrero.android.network.clientchannel.ActionStateChanged";

    /**
     * Client channel reject code
     */
    public static final String INFO_REJECT_CODE = "RejectCode";

    /**
     * Client channel reject reason
     */
    public static final String INFO_REJECT_MESSAGE = "RejectMessage";

    private final Map<String, Object> infos;

    private final ClientChannelState clientChannelState;

    private final ClientChannel clientChannel;

    /**
     * Create an intent. To be broadcasted to the system to manage the client channel states
     * of the actual application.
     *
     * @param aClientChannel associated client channel
     * @param aClientChannelState state of the client channel
     */
    public ClientChannelIntent(final ClientChannel aClientChannel, final ClientChannelState aClientChannelState) {
        // Uses an empty info map so getInfos() never returns null.
        this(aClientChannel, aClientChannelState, Collections.<String, Object>emptyMap());
    }

    /**
     * Create an intent. To be broadcasted to the system to manage the client channel states
     * of the actual application.
     *
     *
     * @param aClientChannel associated client channel
     * @param aClientChannelState state of the client channel
     * @param aInfos some more informations about client channel event
     */
    public ClientChannelIntent(final ClientChannel aClientChannel, final ClientChannelState aClientChannelState, Map<String, Object> aInfos) {
        // super() must be the first statement, so the action is set before the arguments are
        // checked.
        super(ACTION_CLIENT_CHANNEL_STATE_CHANGED);

        Preconditions.checkNotNull(aClientChannel, "aClientChannel cannot be null");
        Preconditions.checkNotNull(aClientChannelState, "aClientChannelState cannot be null");
        Preconditions.checkNotNull(aInfos, "aInfos cannot be null");

        clientChannel = aClientChannel;
        clientChannelState = aClientChannelState;
        // The info map is copied into an immutable map, so later changes to aInfos have no effect;
        // a null key or value throws NullPointerException.
        infos = ImmutableMap.copyOf(aInfos);
    }

    /**
     * @return associated client channel
     */
    public ClientChannel getClientChannel() {
        return clientChannel;
    }

    /**
     * @return state of the client channel
     */
    public ClientChannelState getClientChannelState() {
        return clientChannelState;
    }

    /**
     * @return some more informations about client channel event
     */
    public Map<String, Object> getInfos() {
        // The returned map cannot be modified.
        return infos;
    }
}
