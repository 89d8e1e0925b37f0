/*
 * Stand-in for the app's back end, which can't be had: one client socket. The first frame must be
 * STATUS (answered by READY, or REJECT for another protocol version or a client to update); then
 * come MESSAGE frames ("request", "query.start", "query.stop", "Push") and HEARTBEATs. The server sends only READY,
 * REJECT and MESSAGE.
 */
package com.fenrero.server;

import com.fenrero.android.exception.ExceptionContainer;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.internal.PackagedResponse;
import com.fenrero.android.protocol.message.Message2;
import com.fenrero.android.protocol.primitive.MttLong;
import com.fenrero.android.protocol.primitive.MttObject;
import com.fenrero.android.protocol.serialization.MttPrimitiveReader;
import com.fenrero.android.protocol.primitive.MttPrimitive.MttPrimitiveType;
import com.fenrero.android.protocol.serialization.ProtocolException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

final class Connection implements Runnable {

    /** Exception code under which the client's request manager takes a RequestError. */
    static final int REQUEST_EXCEPTION = 20;
    /** REJECT code for a client of another protocol version. */
    static final int BAD_PROTOCOL_VERSION = 7;
    /** RequestError code of a request the server failed to answer. */
    static final int INTERNAL_ERROR = 4;

    private static final Logger LOG = Logger.getLogger(Connection.class.getName());

    private final FenreroServer server;
    private final Socket socket;
    private final OutputStream out;
    private Session session;

    Connection(FenreroServer server, Socket socket) throws IOException {
        this.server = server;
        this.socket = socket;
        this.out = socket.getOutputStream();
    }

    @Override
    public void run() {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
            MttObject first = Wire.readFrame(in);
            if (first == null) {
                return;
            }
            if (!Message2.MessageType.STATUS.name().equals(first.getType())) {
                throw new ProtocolException("Expected STATUS, got " + first.getType());
            }
            Wire.Status status = new Wire.Status(first);
            if (!Arrays.equals(status.header, Message2.VERSION_BYTES)) {
                write(Wire.reject("Protocol version " + Arrays.toString(status.header) + " is not served", BAD_PROTOCOL_VERSION));
                return;
            }
            String mandatory = server.update("mandatory");
            if (mandatory != null) {
                write(Wire.reject(mandatory, FenreroServer.UPDATE_REQUIRED));
                return;
            }
            session = server.session(status, this);
            for (MttObject frame = Wire.readFrame(in); frame != null; frame = Wire.readFrame(in)) {
                if (Message2.MessageType.MESSAGE.name().equals(frame.getType())) {
                    Wire.Incoming message = new Wire.Incoming(frame);
                    if (session.accept(message)) {
                        dispatch(message.payload);
                    }
                } else if (Message2.MessageType.HEARTBEAT.name().equals(frame.getType())) {
                    session.acknowledged(((MttLong) MttPrimitiveReader.checkType(frame.getRoot(), MttPrimitiveType.LONG)).value());
                } else {
                    throw new ProtocolException("Unexpected " + frame.getType() + " frame");
                }
            }
        } catch (IOException | ProtocolException | RuntimeException e) {
            if (!socket.isClosed()) {
                LOG.log(Level.WARNING, "Connection closed on error", e);
            }
        } finally {
            close();
        }
    }

    private void dispatch(MttObject payload) {
        JsonElement content = Wire.toJson(payload.getRoot());
        switch (payload.getType()) {
            case "request":
                answer(content.getAsJsonObject());
                break;
            case "query.start":
                server.tables().start(session, content.getAsJsonObject());
                break;
            case "query.stop":
                server.tables().stop(session, content.getAsInt());
                break;
            default:
                LOG.info("Ignored message " + payload.getType() + ": " + content);
        }
    }

    /** A "request" gets its "response" (code 100), or an "exception" of code 20 with a RequestError. */
    private void answer(JsonObject request) {
        int identifier = request.get("identifier").getAsInt();
        String type = Backend.str(request, "type");
        try {
            PackagedResponse response = new PackagedResponse();
            response.setIdentifier(identifier);
            response.setCode(Backend.SUCCESS);
            response.setContent(server.backend().handle(type, request.get("content")));
            session.send("response", response);
        } catch (Backend.Failure e) {
            session.send("exception", new ExceptionContainer(REQUEST_EXCEPTION, new RequestError(identifier, e.code, e.getMessage())));
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, "Request " + type + " failed", e);
            session.send("exception", new ExceptionContainer(REQUEST_EXCEPTION, new RequestError(identifier, INTERNAL_ERROR, String.valueOf(e))));
        }
    }

    /** Writes whole frames, one at a time; a failed write closes the connection. */
    void write(byte[] frame) {
        synchronized (out) {
            try {
                out.write(frame);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }
    }

    void close() {
        if (session != null) {
            session.detach(this);
        }
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        server.closed(this);
    }
}
