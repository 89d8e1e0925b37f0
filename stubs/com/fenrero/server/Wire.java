/*
 * Stand-in for the app's back end, which can't be had: the frames of the fenrero protocol, read and
 * written with the SDK's own primitive codec (MttPrimitiveReader/Writer, MttMessageEncoder,
 * ReflectiveObjectEncoder).
 */
package com.fenrero.server;

import com.fenrero.android.protocol.message.ContentMessage;
import com.fenrero.android.protocol.message.Message2;
import com.fenrero.android.protocol.primitive.MttBinary;
import com.fenrero.android.protocol.primitive.MttBoolean;
import com.fenrero.android.protocol.primitive.MttDouble;
import com.fenrero.android.protocol.primitive.MttFloat;
import com.fenrero.android.protocol.primitive.MttInteger;
import com.fenrero.android.protocol.primitive.MttList;
import com.fenrero.android.protocol.primitive.MttLong;
import com.fenrero.android.protocol.primitive.MttNull;
import com.fenrero.android.protocol.primitive.MttObject;
import com.fenrero.android.protocol.primitive.MttPrimitive;
import com.fenrero.android.protocol.primitive.MttPrimitive.MttPrimitiveType;
import com.fenrero.android.protocol.primitive.MttRecord;
import com.fenrero.android.protocol.primitive.MttText;
import com.fenrero.android.protocol.serialization.MttMessageEncoder;
import com.fenrero.android.protocol.serialization.MttPrimitiveReader;
import com.fenrero.android.protocol.serialization.MttPrimitiveWriter;
import com.fenrero.android.protocol.serialization.ObjectEncoder;
import com.fenrero.android.protocol.serialization.ProtocolException;
import com.fenrero.android.protocol.serialization.ReflectiveObjectEncoder;
import com.fenrero.android.reflect.ByteQueue;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class Wire {

    /** The client refuses to send bodies over 2 MiB; the server reads no more either. */
    static final int MAX_BODY = 2 * 1024 * 1024;

    private static final MttPrimitiveReader READER = new MttPrimitiveReader();
    private static final MttPrimitiveWriter WRITER = new MttPrimitiveWriter();

    private final ReflectiveObjectEncoder encoder;

    Wire(Names names) {
        encoder = new ReflectiveObjectEncoder(names);
    }

    /** What a STATUS frame carries: RECORD(4)[BINARY header, TEXT uuid, LONG done, TEXT userInfos]. */
    static final class Status {
        final byte[] header;
        final String uuid;
        final long done;
        final Map<String, String> userInfos = new HashMap<>();

        Status(MttObject frame) throws ProtocolException {
            MttRecord r = (MttRecord) MttPrimitiveReader.checkType(frame.getRoot(), MttPrimitiveType.RECORD);
            if (r.size() != 4) {
                throw new ProtocolException("STATUS has " + r.size() + " elements, expected 4");
            }
            header = ((MttBinary) MttPrimitiveReader.checkType(r.getElt(0), MttPrimitiveType.BINARY)).value();
            uuid = ((MttText) MttPrimitiveReader.checkType(r.getElt(1), MttPrimitiveType.TEXT)).value();
            done = ((MttLong) MttPrimitiveReader.checkType(r.getElt(2), MttPrimitiveType.LONG)).value();
            String infos = ((MttText) MttPrimitiveReader.checkType(r.getElt(3), MttPrimitiveType.TEXT)).value();
            for (String line : infos.split("\n")) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    userInfos.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
        }
    }

    /** A client MESSAGE: RECORD(5)[LONG id, LONG sync, TRUE/FALSE guaranteed, LONG ttl, BINARY payload]. */
    static final class Incoming {
        final long id;
        final boolean guaranteed;
        final MttObject payload;

        Incoming(MttObject frame) throws IOException, ProtocolException {
            MttRecord r = (MttRecord) MttPrimitiveReader.checkType(frame.getRoot(), MttPrimitiveType.RECORD);
            id = ((MttLong) MttPrimitiveReader.checkType(r.getElt(0), MttPrimitiveType.LONG)).value();
            guaranteed = ((MttBoolean) MttPrimitiveReader.checkEitherType(r.getElt(2), MttPrimitiveType.TRUE,
                    MttPrimitiveType.FALSE)).value();
            MttBinary body = (MttBinary) MttPrimitiveReader.checkType(r.getElt(4), MttPrimitiveType.BINARY);
            payload = READER.readObject(ByteQueue.wrap(body.value()));
        }
    }

    /** Reads one frame: 0xAA, the body length (int32, little-endian), the body; null at end of stream. */
    static MttObject readFrame(DataInputStream in) throws IOException, ProtocolException {
        int magic = in.read();
        if (magic < 0) {
            return null;
        }
        if ((byte) magic != (byte) 0xAA) {
            throw new ProtocolException("Invalid magic number: " + magic);
        }
        byte[] length = new byte[4];
        in.readFully(length);
        int size = MttPrimitiveReader.readInt(ByteQueue.wrap(length));
        if (size < 0 || size > MAX_BODY) {
            throw new ProtocolException("Invalid body length " + size);
        }
        byte[] body = new byte[size];
        in.readFully(body);
        return READER.readObject(ByteQueue.wrap(body));
    }

    static byte[] frame(MttObject object) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        WRITER.writeObject(object, body);
        ByteArrayOutputStream out = new ByteArrayOutputStream(body.size() + 5);
        out.write(0xAA);
        MttPrimitiveWriter.writeInt(body.size(), out);
        body.writeTo(out);
        return out.toByteArray();
    }

    /** READY, read by the client by position: ack, limit, reset, resetAck, resetDone, notify, tag. */
    static byte[] ready(long ack, int limitSeconds, boolean reset, long resetAck, long resetDone, String notify, String tag)
            throws IOException {
        MttRecord r = new MttRecord(7);
        r.setElt(0, new MttLong(ack));
        r.setElt(1, new MttInteger(limitSeconds));
        r.setElt(2, reset ? MttBoolean.TRUE : MttBoolean.FALSE);
        r.setElt(3, new MttLong(resetAck));
        r.setElt(4, new MttLong(resetDone));
        r.setElt(5, notify == null ? MttNull.NULL : new MttText(notify));
        r.setElt(6, new MttText(tag));
        return frame(new MttObject(Message2.MessageType.READY.name(), r));
    }

    static byte[] reject(String info, int code) throws IOException {
        MttRecord r = new MttRecord(2);
        r.setElt(0, new MttText(info));
        r.setElt(1, new MttInteger(code));
        return frame(new MttObject(Message2.MessageType.REJECT.name(), r));
    }

    /** A MESSAGE whose payload is the object encoded by the SDK's encoder under the type name. */
    ContentMessage message(String type, Object content) {
        return new ContentMessage(new MttObject(type, encoder.encode(content)), (byte) 0);
    }

    static byte[] frame(ContentMessage message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MttMessageEncoder.encode(message, out);
        return out.toByteArray();
    }

    /**
     * Reads an encoded object graph (the SDK encoder's list of record definitions, or a scalar)
     * into JSON: a named record becomes an object, a collection an array, a map an object.
     */
    static JsonElement toJson(MttPrimitive root) {
        if (root.getType() == MttPrimitiveType.LIST) {
            @SuppressWarnings("unchecked")
            MttList<MttPrimitive> definitions = (MttList<MttPrimitive>) root;
            return definition(definitions, 0, new HashMap<Integer, JsonElement>());
        }
        return value(root, null, null);
    }

    @SuppressWarnings("unchecked")
    private static JsonElement definition(MttList<MttPrimitive> definitions, int index, Map<Integer, JsonElement> read) {
        JsonElement known = read.get(index);
        if (known != null) {
            return known;
        }
        MttPrimitive definition = definitions.get(index);
        if (definition.getType() != MttPrimitiveType.RECORD) {
            return JsonNull.INSTANCE;
        }
        MttRecord record = (MttRecord) definition;
        MttList<MttPrimitive> items = (MttList<MttPrimitive>) record.getElt(1);
        if (record.getElt(0).getType() == MttPrimitiveType.TEXT) {
            JsonObject object = new JsonObject();
            read.put(index, object);
            object.addProperty("@type", ((MttText) record.getElt(0)).value());
            for (MttPrimitive item : items) {
                MttRecord field = (MttRecord) item;
                object.add(((MttText) field.getElt(0)).value(), value(field.getElt(1), definitions, read));
            }
            return object;
        }
        int kind = ((MttInteger) record.getElt(0)).value();
        if (kind == ObjectEncoder.OBJECT_ID_COLLECTION) {
            JsonArray array = new JsonArray();
            read.put(index, array);
            for (MttPrimitive item : items) {
                array.add(value(item, definitions, read));
            }
            return array;
        }
        if (kind == ObjectEncoder.OBJECT_ID_MAP) {
            JsonObject map = new JsonObject();
            read.put(index, map);
            for (MttPrimitive item : items) {
                MttRecord pair = (MttRecord) item;
                JsonElement key = value(pair.getElt(0), definitions, read);
                map.add(key.isJsonPrimitive() ? key.getAsString() : key.toString(),
                        value(pair.getElt(1), definitions, read));
            }
            return map;
        }
        throw new IllegalArgumentException("Unknown predefined class " + kind);
    }

    private static JsonElement value(MttPrimitive p, MttList<MttPrimitive> definitions, Map<Integer, JsonElement> read) {
        switch (p.getType()) {
            case NULL:
                return JsonNull.INSTANCE;
            case TRUE:
                return new JsonPrimitive(true);
            case FALSE:
                return new JsonPrimitive(false);
            case INTEGER:
                return new JsonPrimitive(((MttInteger) p).value());
            case LONG:
                return new JsonPrimitive(((MttLong) p).value());
            case FLOAT:
                return new JsonPrimitive(((MttFloat) p).value());
            case DOUBLE:
                return new JsonPrimitive(((MttDouble) p).value());
            case TEXT:
                return new JsonPrimitive(((MttText) p).value());
            case BINARY:
                return new JsonPrimitive(Base64.getEncoder().encodeToString(((MttBinary) p).value()));
            case RECORD:
                MttRecord reference = (MttRecord) p;
                if (definitions == null || reference.size() != 1) {
                    throw new IllegalArgumentException("Unexpected record of size " + reference.size());
                }
                return definition(definitions, ((MttInteger) reference.getElt(0)).value(), read);
            default:
                throw new IllegalArgumentException("Unsupported element " + p.getType());
        }
    }
}
