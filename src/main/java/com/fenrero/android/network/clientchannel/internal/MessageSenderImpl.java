/*
 * Encodes a typed message payload and hands the resulting content message to one of two send
 * queues, chosen by delivery mode. Each sender carries a default delivery mode, used with the
 * message's own ttl as the ack value when the caller gives neither.
 */
package com.fenrero.android.network.clientchannel.internal;

import com.google.common.base.Preconditions;
import com.fenrero.android.log.Logger;
import com.fenrero.android.network.clientchannel.ClientChannel;
import com.fenrero.android.network.clientchannel.Message;
import com.fenrero.android.protocol.message.ContentMessage;
import com.fenrero.android.protocol.primitive.MttObject;
import com.fenrero.android.protocol.primitive.MttPrimitive;
import com.fenrero.android.protocol.serialization.ObjectEncoder;

/**
 * Message sender class.
 */
public final class MessageSenderImpl<T> implements MessageSender<T> {
    /** Delivery mode for the current message sender. */
    private final ClientChannel.DeliveryMode deliveryMode;

    /** Object encoders. */
    private final ObjectEncoder encoder;

    /** Send queue implementation. */
    private final SendQueue immediateSendQueue;

    /** Guaranteed delivery queue. */
    private final SendQueue guaranteedDeliveryQueue;

    /**
     * Constructor.
     *
     * @param aDeliveryMode deliveryMode
     * @param anObjectEncoder object encoder
     */
    public MessageSenderImpl(final ClientChannel.DeliveryMode aDeliveryMode, final ObjectEncoder anObjectEncoder,
            final SendQueue anImmediateSendQueue, final SendQueue aGuaranteedDeliveryQueue) {
        Preconditions.checkNotNull(aDeliveryMode, "aDeliveryMode cannot be null");
        Preconditions.checkNotNull(anObjectEncoder, "objectEncoder cannot be null");
        Preconditions.checkNotNull(anImmediateSendQueue, "aImmediateSendQueue cannot be null");
        Preconditions.checkNotNull(aGuaranteedDeliveryQueue, "aGuaranteedDeliveryQueue cannot be null");
        this.deliveryMode = aDeliveryMode;
        this.encoder = anObjectEncoder;
        this.immediateSendQueue = anImmediateSendQueue;
        this.guaranteedDeliveryQueue = aGuaranteedDeliveryQueue;
    }

    /**
     * Falls back to this sender's delivery mode and uses the message ttl as the ack value.
     */
    @Override
    public final void send(final Message<T> aMessage) {
        final long defaultTtl = aMessage.getTtl();
        send(aMessage, deliveryMode, defaultTtl);
    }

    @Override
    public final void send(final Message<T> aMessage, final ClientChannel.DeliveryMode aDeliveryMode,
            final long anAckValue) {
        // The payload is encoded and wrapped under the message type; the ack value is stored in
        // the content message's lastAck field, which a SyncQueue reads as a lifetime in
        // milliseconds when positive.
        Preconditions.checkNotNull(aMessage);
        MttPrimitive content = encoder.encode(aMessage.getContent());
        // Build message to send
        MttObject mttContent = new MttObject(aMessage.getType(), content);
        ContentMessage message = new ContentMessage(mttContent, (byte) 0);
        message.setLastAck(anAckValue);
        message.setGuaranteedDelivery(aDeliveryMode == ClientChannel.DeliveryMode.GUARANTEED_DELIVERY);

        Logger.d("MessageSender", "Sending %s", message);
        // Guaranteed delivery goes to the guaranteed queue, every other mode to the immediate
        // queue.
        if (message.isGuaranteedDelivery()) {
            guaranteedDeliveryQueue.send(message);
        } else {
            immediateSendQueue.send(message);
        }
    }
}
