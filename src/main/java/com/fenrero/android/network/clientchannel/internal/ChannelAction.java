/*
 * Immutable pairing of an ActionType with an optional payload. The four shared constants are the
 * only instances built through the private constructor, so they alone carry a null value. Every
 * other instance comes from the public constructor and must carry a payload.
 */
package com.fenrero.android.network.clientchannel.internal;

import com.google.common.base.Preconditions;

final class ChannelAction {

    public static final ChannelAction CONNECT_ACTION = new ChannelAction(ActionType.CONNECT);

    public static final ChannelAction DISCONNECT_ACTION = new ChannelAction(ActionType.DISCONNECT);

    public static final ChannelAction CHECK_IDLE_OR_DISCONNECTED_ACTION = new ChannelAction(ActionType.CHECK_IDLE_OR_DISCONNECTED);

    public static final ChannelAction CLOSE_ACTION = new ChannelAction(ActionType.CLOSE);

    private final ActionType type;

    private final Object value;

    /**
     * Used only by the shared constants above, which is why getValue() returns null for them.
     */
    private ChannelAction(final ActionType aType) {
        type = aType;
        value = null;
    }

    /**
     * checkNotNull throws a NullPointerException for a null payload before any field is set.
     */
    public ChannelAction(final ActionType aType, final Object aValue) {
        Preconditions.checkNotNull(aValue);
        type = aType;
        value = aValue;
    }

    public final ActionType getType() {
        return type;
    }

    public final Object getValue() {
        return value;
    }

    public enum ActionType {
        NOOP, CONNECT, WRITE, DISCONNECT, CHECK_IDLE_OR_DISCONNECTED, CLOSE
    }
}
