/*
 * Decodes one framed message from a ByteQueue: a marker byte, a body length, then a serialized
 * MttObject, mirroring what MttMessageEncoder writes. Once the whole body is available it is
 * parsed, and the object's type string selects a MessageType branch. Each branch checks the root's
 * elements by position with MttPrimitiveReader.checkType or checkEitherType and builds the
 * matching content, ready, heartbeat, reject or status message. Too little buffered data yields
 * null, while malformed input raises an exception that is logged and rethrown; checked exceptions
 * escape undeclared through rethrow.
 */
package com.fenrero.android.protocol.serialization;

import com.fenrero.android.log.Logger;
import com.fenrero.android.protocol.message.ContentMessage;
import com.fenrero.android.protocol.message.HeartbeatMessage;
import com.fenrero.android.protocol.message.Message2;
import com.fenrero.android.protocol.message.Message2.MessageType;
import com.fenrero.android.protocol.message.ReadyMessage;
import com.fenrero.android.protocol.message.RejectMessage;
import com.fenrero.android.protocol.message.StatusMessage;
import com.fenrero.android.protocol.primitive.MttBinary;
import com.fenrero.android.protocol.primitive.MttBoolean;
import com.fenrero.android.protocol.primitive.MttInteger;
import com.fenrero.android.protocol.primitive.MttLong;
import com.fenrero.android.protocol.primitive.MttObject;
import com.fenrero.android.protocol.primitive.MttPrimitive;
import com.fenrero.android.protocol.primitive.MttPrimitive.MttPrimitiveType;
import com.fenrero.android.protocol.primitive.MttRecord;
import com.fenrero.android.protocol.primitive.MttText;
import com.fenrero.android.reflect.ByteQueue;
import com.fenrero.android.reflect.PropertyException;

import java.io.EOFException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public final class MttMessageDecoder implements ElementReader {

    private static final String LOG_TAG = "MttMessageInputStream";

    /**
     * Shared by every decoder instance; it parses the frame body and, for MESSAGE frames, the
     * nested content bytes as well.
     */
    private static final MttPrimitiveReader objectReader = new MttPrimitiveReader();

    @Override
    public Message2 read(final ByteQueue stream) {
        try {
            Message2 input = null;

            // With fewer than five bytes available nothing is read and null is returned.
            if (stream.available() < 5) {
                // not enough data
                return null;
            }

            // protocol is magicbyte; length; data; where data is a
            // MttObject
            byte magic;
            int datasize;
            try {
                magic = stream.readByte();
                // A byte of -1 is reported as end of stream rather than as a bad marker.
                if (magic == -1) {
                    throw new EOFException("Unable to get magic number.");
                }
                // The first byte must equal the marker MttMessageEncoder writes ahead of every
                // frame; any other value fails the whole read.
                if (magic != (byte) 0xAA) {
                    throw new PropertyException("Invalid magic number: " + magic);
                }
                // The length the encoder wrote, which is the size of its buffered MttObject body.
                datasize = MttPrimitiveReader.readInt(stream);
            } catch (PropertyException e) {
                // Header errors are logged here and then pass unchanged through the outer catch.
                Logger.e(LOG_TAG, "Unable to decode header", e);
                throw e;
            }
            // The body is parsed only once all of it has arrived; otherwise input stays null and
            // null is returned.
            if (stream.available() >= datasize) {
                final MttObject o = objectReader.readObject(stream);
                try {
                    // The type string is the MessageType name stored by the encoder, so valueOf
                    // maps it back; an unknown name makes valueOf throw IllegalArgumentException.
                    final MessageType etype = MessageType.valueOf(o.getType());
                    switch (etype) {
                    case STATUS:
                        input = decodeStatus(o);
                        break;
                    case MESSAGE: {
                        // A MESSAGE root is a five-element record read by position: id, sync,
                        // guaranteed-delivery flag, last ack, and content that is either binary or
                        // null, in the order the encoder writes them.
                        final MttRecord r = (MttRecord) MttPrimitiveReader.checkType(o
                                .getRoot(), MttPrimitiveType.RECORD);
                        final MttLong id = (MttLong) MttPrimitiveReader.checkType(r.getElt(0),
                                MttPrimitiveType.LONG);
                        final MttLong sync = (MttLong) MttPrimitiveReader.checkType(r.getElt(1),
                                MttPrimitiveType.LONG);
                        final MttBoolean guaranteedDelivery = (MttBoolean) MttPrimitiveReader
                                .checkEitherType(r.getElt(2), MttPrimitiveType.TRUE, MttPrimitiveType.FALSE);
                        final MttLong lastAck = (MttLong) MttPrimitiveReader.checkType(r.getElt(3),
                                MttPrimitiveType.LONG);
                        final MttPrimitive content = MttPrimitiveReader
                                .checkEitherType(r.getElt(4), MttPrimitiveType.BINARY,
                                                MttPrimitiveType.NULL);

                        MttObject value = null;
                        // Binary content is itself a serialized MttObject, so it is wrapped in a
                        // fresh ByteQueue and parsed by the same reader; NULL content leaves value
                        // null.
                        if (content.getType().equals(MttPrimitiveType.BINARY)) {
                            final MttBinary bin = (MttBinary) content;
                            final ByteQueue bis = ByteQueue.wrap(bin.value());
                            value = objectReader.readObject(bis);
                        }

                        final ContentMessage im = new ContentMessage(value, (byte) 0);
                        input = im;
                        im.setId(id.value().longValue());
                        im.setSync(sync.value().longValue());
                        // The timestamp comes from the envelope's date, not from the record.
                        im.setTimestamp(o.getDate());
                        im.setLastAck(lastAck.value().longValue());
                        im.setGuaranteedDelivery(guaranteedDelivery.value().booleanValue());

                        break;
                    }
                    case READY: {
                        // A READY root holds seven elements: session id, heartbeat integer,
                        // compression flag, last received id, last sent id, an ack that is text or
                        // null, and a version text.
                        final MttRecord r = (MttRecord) MttPrimitiveReader.checkType(o.getRoot(),
                                MttPrimitiveType.RECORD);
                        final MttLong sessionId = (MttLong) MttPrimitiveReader.checkType(r.getElt(0),
                                MttPrimitiveType.LONG);
                        final MttInteger heartbeat = (MttInteger) MttPrimitiveReader.checkType(r
                                .getElt(1), MttPrimitiveType.INTEGER);
                        final MttBoolean compression = (MttBoolean) MttPrimitiveReader.checkEitherType(r
                                .getElt(2), MttPrimitiveType.TRUE, MttPrimitiveType.FALSE);
                        final MttLong lastReceivedId = (MttLong) MttPrimitiveReader.checkType(r.getElt(3),
                                MttPrimitiveType.LONG);
                        final MttLong lastSentId = (MttLong) MttPrimitiveReader.checkType(r.getElt(4),
                                MttPrimitiveType.LONG);
                        final MttPrimitive ack = MttPrimitiveReader.checkEitherType(r.getElt(5),
                                MttPrimitiveType.NULL,
                                MttPrimitiveType.TEXT);
                        final MttText version = (MttText) MttPrimitiveReader.checkType(r.getElt(6),
                                MttPrimitiveType.TEXT);

                        // A NULL ack primitive becomes a null string.
                        String ackValue = null;
                        if (ack.getType().equals(MttPrimitiveType.TEXT)) {
                            ackValue = ((MttText) ack).value();
                        }

                        input = new ReadyMessage(sessionId.value().longValue(), heartbeat.value().intValue(), compression
                                .value().booleanValue(), lastReceivedId.value().longValue(), lastSentId.value().longValue(), ackValue,
                                version.value());
                        break;
                    }
                    case HEARTBEAT: {
                        // A HEARTBEAT root is a bare LONG, not a record.
                        final MttLong time = (MttLong) MttPrimitiveReader.checkType(o.getRoot(),
                                MttPrimitiveType.LONG);

                        input = new HeartbeatMessage(time.value());
                        break;   
                    }
                    case REJECT: {
                        // A REJECT root has two elements: an ack that is text or null, then an
                        // integer reason.
                        final MttRecord r = (MttRecord) MttPrimitiveReader.checkType(o.getRoot(),
                                MttPrimitiveType.RECORD);
                        final MttPrimitive ack = MttPrimitiveReader.checkEitherType(r.getElt(0),
                                MttPrimitiveType.TEXT,
                                MttPrimitiveType.NULL);
                        final MttInteger reason = (MttInteger) MttPrimitiveReader.checkType(r.getElt(1),
                                MttPrimitiveType.INTEGER);

                        String ackValue = null;
                        if (ack.getType().equals(MttPrimitiveType.TEXT)) {
                            ackValue = ((MttText) ack).value();
                        }

                        input = new RejectMessage(ackValue, reason.value().intValue());
                        break;
                    }
                    default:
                        throw new IOException("Unknown message type '" + etype + "'");
                    }
                } catch (ProtocolException e) {
                    Logger.e(LOG_TAG, "Unable to unpack message (content=%s)", e, o);
                    throw e;
                }
            }

            return input;
        } catch (Throwable t) {
            // Every failure, checked or not, leaves through rethrow without wrapping, so callers
            // see the original exception type even though read declares none.
            throw rethrow(t);
        }
    }

    /**
     * Reads a status root record by position: header binary at 0, uuid text at 1, done long at 3,
     * user-info text at 4 and session long at 5; element 2 is not read.
     */
    private static StatusMessage decodeStatus(final MttObject o) throws ProtocolException {
        StatusMessage message;

        final MttRecord r = (MttRecord) MttPrimitiveReader.checkType(o.getRoot(),
                MttPrimitiveType.RECORD);

        // the status header
        final MttBinary header = (MttBinary) MttPrimitiveReader.checkType(
                r.getElt(0), MttPrimitiveType.BINARY);

        final MttText uuid = (MttText) MttPrimitiveReader.checkType(
                r.getElt(1), MttPrimitiveType.TEXT);

        final MttLong done = (MttLong) MttPrimitiveReader.checkType(
                r.getElt(3), MttPrimitiveType.LONG);

       
        final MttText tinfos = (MttText) MttPrimitiveReader.checkType(
                r.getElt(4), MttPrimitiveType.TEXT);

        final MttLong session = (MttLong) MttPrimitiveReader.checkType(
                r.getElt(5), MttPrimitiveType.LONG);

        // User infos arrive as newline-separated key=value lines, and the split drops empty lines.
        final String[] infos = StringUtils.split(tinfos.value(), '\n');
        final Map<String, String> userInfos = new HashMap<String, String>(infos.length);
        // Numbers the lines that yield no key, so each gets its own map entry.
        int nokey = 0;
        for (int i = 0; i < infos.length; i++) {
            final String[] tuple = StringUtils.split(infos[i], '=');
            String key = "";
            String value = "";
            // A line made only of '=' splits into nothing and gets a generated key: empty_0,
            // empty_1, and so on. Otherwise the first token is the trimmed key and the rest is
            // rejoined with '=' as the trimmed value, so " k = v=w " gives key "k" and value
            // "v=w", and "abc" gives key "abc" with an empty value.
            switch (tuple.length) {
            case 0:
                key = "empty_" + nokey;
                nokey++;
                break;
            default:
                value = StringUtils.join(tuple, '=', 1, tuple.length);
                value = StringUtils.trimToEmpty(value);
                key = StringUtils.trimToEmpty(tuple[0]);
            }
            // For a duplicate key, the later line overwrites the earlier one.
            userInfos.put(key, value);
        }

        // The session value is only logged; it is not passed to the message.
        Logger.v(LOG_TAG, "Unused sessionId: %s", session);

        message = new StatusMessage(header.value(), uuid.value(), done.value(), userInfos);

        return message;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type lets callers write throw rethrow(t) so the compiler sees the path end.
        throw (T) thrown;
    }

}
