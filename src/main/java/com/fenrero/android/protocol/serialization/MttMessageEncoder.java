/*
 * Serializes a Message2 into one frame. The message becomes an MttPrimitive according to its
 * MessageType and is wrapped in an MttObject carrying the type name and the current time. That
 * object is written to an in-memory buffer and only then copied to aStream after a marker byte and
 * the buffer's length. Buffering first gives the exact length for the header and lets an oversized
 * message fail before any byte reaches aStream. Failures of any kind propagate unwrapped through
 * rethrow.
 */
package com.fenrero.android.protocol.serialization;

import com.google.common.base.Preconditions;
import com.fenrero.android.protocol.message.ContentMessage;
import com.fenrero.android.protocol.message.HeartbeatMessage;
import com.fenrero.android.protocol.message.Message2;
import com.fenrero.android.protocol.message.Message2.MessageType;
import com.fenrero.android.protocol.message.StatusMessage;
import com.fenrero.android.protocol.primitive.MttBinary;
import com.fenrero.android.protocol.primitive.MttBoolean;
import com.fenrero.android.protocol.primitive.MttLong;
import com.fenrero.android.protocol.primitive.MttNull;
import com.fenrero.android.protocol.primitive.MttObject;
import com.fenrero.android.protocol.primitive.MttPrimitive;
import com.fenrero.android.protocol.primitive.MttRecord;
import com.fenrero.android.protocol.primitive.MttText;
import com.fenrero.android.reflect.PropertyException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public final class MttMessageEncoder {

    /**
     * Shared writer that serializes both the envelope and the nested content of MESSAGE frames.
     */
    private static final MttPrimitiveWriter serializer = new MttPrimitiveWriter();

    public static void encode(final Message2 message, final OutputStream aStream) {
        try {
            // parameter checking
            Preconditions.checkNotNull(message, "message can not be null");
            Preconditions.checkNotNull(aStream, "aStream can not be null");

            // the outputstream we'll use for serialization
            final ByteArrayOutputStream mstream = new ByteArrayOutputStream(8 * 1024);

            final MttObject obj;
            {
                // The type name becomes the envelope's type string, which the decoder resolves
                // with MessageType.valueOf.
                final String className = message.getType().toString();
                final long ttime = System.currentTimeMillis();
                final MessageType etype = message.getType();
                MttPrimitive value;

                switch (etype) {
                case STATUS:
                    value = encodeStatus((StatusMessage) message);
                    break;
                case MESSAGE: {
                    final ContentMessage imsg = (ContentMessage) message;
                    // The element order must match the decoder's positional reads: id, sync,
                    // guaranteed delivery, last ack, content.
                    final MttRecord r = new MttRecord(5);
                    r.setElt(0, new MttLong(imsg.getId()));
                    r.setElt(1, new MttLong(imsg.getSync()));
                    r.setElt(2, new MttBoolean(imsg.isGuaranteedDelivery()));
                    r.setElt(3, new MttLong(imsg.getLastAck()));

                    // Null content is sent as the NULL primitive, which the decoder turns back
                    // into null; other content is serialized on its own and embedded as a binary
                    // blob.
                    if (imsg.getContent() == null) {
                        r.setElt(4, MttNull.NULL);
                    } else {
                        final ByteArrayOutputStream bos = new ByteArrayOutputStream(8 * 1024);
                        serializer.writeObject(imsg.getContent(), bos);
                        r.setElt(4, new MttBinary(bos.toByteArray()));
                        bos.close();
                    }

                    value = r;
                    break;
                }
                case HEARTBEAT: {
                    final HeartbeatMessage hmsg = (HeartbeatMessage) message;
                    // A heartbeat carries only getDone, as a bare long root.
                    value = new MttLong(hmsg.getDone());
                    break;
                }
                // Only STATUS, MESSAGE and HEARTBEAT are encoded; READY and REJECT throw.
                case REJECT: {
                    throw new UnsupportedOperationException();
                }
                case READY: {
                    throw new UnsupportedOperationException();
                }
                default:
                    throw new IOException("Unknown message type '" + etype + "'");
                }
                obj = new MttObject(className, ttime, value);
            }
            serializer.writeObject(obj, mstream);
            final int mstreamsize = mstream.size();
            // The limit is 2 * 1024 * 1024 = 2,097,152 bytes of serialized body, with the header
            // not counted; the check runs before any write, so a rejected message leaves aStream
            // untouched.
            final int limit = 2 * 1024 * 1024;
            if (mstreamsize > limit) {
                throw new PropertyException("Message is too big for being sent ("
                        + mstreamsize +  " bytes.)");
            }
            // The frame is marker byte, body length, then body, and the decoder waits until that
            // many body bytes are available.
            aStream.write((byte) 0xAA);
            MttPrimitiveWriter.writeInt(mstreamsize, aStream);
            mstream.writeTo(aStream);
            mstream.flush();
            mstream.close();
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a four-element record of header, uuid, done, and user infos flattened to key=value
     * lines joined by '\n'; for example {a=1, b=2} becomes "a=1\nb=2", in the map's iteration
     * order.
     */
    private static MttPrimitive encodeStatus(final StatusMessage status) {
        final MttPrimitive value;
        final Map<String, String> infos = status.getUserInfos();
        final String[] userInfoStr = new String[infos.size()];
        int i = 0;
        for (final Map.Entry<String, String> entry : infos.entrySet()) {
            userInfoStr[i++] = entry.getKey() + "=" + entry.getValue();
        }
        final MttRecord r = new MttRecord(4);
        r.setElt(0, new MttBinary(status.getHeader()));
        r.setElt(1, new MttText(status.getUuid()));
        r.setElt(2, new MttLong(status.getDone()));
        r.setElt(3, new MttText(StringUtils.join(userInfoStr, '\n')));

        value = r;
        return value;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
