/*
 * Stand-in for the app's back end, which can't be had: a small server of the fenrero protocol
 * (written from the SDK's own protocol code, reusing its codec) that answers the hikes app's named
 * requests and continuous queries from seed data (seed.json next to this class).
 *
 * It listens on 127.0.0.1, on the port of the setting "fenrero.server_port" (default: server_port of
 * the app's asset mp_sdk_server.properties); port 0 takes a free port, read back with getPort().
 * The seed's messages are posted some seconds after the start (setting "fenrero.messages_after",
 * default 8; negative: never), each dated when posted. The setting "fenrero.update" = optional or
 * mandatory makes it announce an update with the seed's title, message and link: in READY, or as a
 * REJECT of code 10.
 * Run on its own: java com.fenrero.server.FenreroServer [port]
 */
package com.fenrero.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class FenreroServer {

    /** The setting that gives the port, read by this server's main() and by the app's client. */
    public static final String PORT_SETTING = "fenrero.server_port";
    /** READY's limit: the client sends a HEARTBEAT after 3/4 of it without writing. */
    static final int HEARTBEAT_LIMIT = 60;
    /** Seconds after the start when the seed's messages are posted, one every MESSAGE_GAP seconds. */
    public static final String MESSAGES_SETTING = "fenrero.messages_after";
    static final int MESSAGE_GAP = 4;
    /** "optional" or "mandatory": the update that the server announces to every new session. */
    public static final String UPDATE_SETTING = "fenrero.update";
    /** REJECT code of a client that must be updated. */
    static final int UPDATE_REQUIRED = 10;

    private final int requestedPort;
    private final Names names = new Names();
    private final Wire wire = new Wire(names);
    private final Tables tables;
    private final Backend backend;
    private final JsonObject seed;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Set<Connection> connections = ConcurrentHashMap.newKeySet();
    private ServerSocket serverSocket;

    public FenreroServer(int port) {
        requestedPort = port;
        seed = loadSeed();
        tables = new Tables(seed.getAsJsonObject("tables"));
        backend = new Backend(names, seed, tables);
    }

    public synchronized FenreroServer start() throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort));
        Thread acceptor = new Thread(this::accept, "FenreroServer-" + getPort());
        acceptor.setDaemon(true);
        acceptor.start();
        int after = Integer.getInteger(MESSAGES_SETTING, 8);
        if (after >= 0) {
            Thread poster = new Thread(() -> postMessages(after), "FenreroServer-messages");
            poster.setDaemon(true);
            poster.start();
        }
        return this;
    }

    /** The seed's messages, one by one, as the organisations send them. */
    private void postMessages(int after) {
        try {
            Thread.sleep(after * 1000L);
            for (JsonElement m : seed.getAsJsonArray("messages")) {
                if (serverSocket.isClosed()) return;
                JsonObject message = m.getAsJsonObject();
                addMessage(message.get("entityId").getAsString(), message.get("message").getAsString(), message.get("type").getAsString());
                Thread.sleep(MESSAGE_GAP * 1000L);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** "title|message|url" of the seed's update when the setting announces it in this way, else null. */
    String update(String mode) {
        if (!mode.equals(System.getProperty(UPDATE_SETTING))) return null;
        JsonObject update = seed.getAsJsonObject("update");
        return update.get("title").getAsString() + "|" + update.get("message").getAsString() + "|" + update.get("url").getAsString();
    }

    /** The port it listens on (the free one taken when started with port 0). */
    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public synchronized void stop() throws IOException {
        serverSocket.close();
        for (Connection c : connections) {
            c.close();
        }
    }

    /** Adds a comment to a hike; running comment queries on that hike receive it. Returns its id. */
    public int addComment(String hikeId, String firstName, String lastName, String comment, int note) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("hikeId", hikeId);
        row.put("comment", comment);
        row.put("firstName", firstName);
        row.put("lastName", lastName);
        row.put("gradeUser", "");
        row.put("note", String.valueOf(note));
        return ((Number) tables.insert("hikeComments", row).get("idComment")).intValue();
    }

    /** Publishes a real-time message of an entity, dated now; running message queries receive it. */
    public int addMessage(String entityId, String message, String type) {
        long now = System.currentTimeMillis();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("entityId", entityId);
        row.put("message", message);
        row.put("type", type);
        row.put("timestamp", now / 1000);
        row.put("dateMessage", now / 1000); // seconds, as the messages screen reads it
        return ((Number) tables.insert("messagesRealTime", row).get("idMessage")).intValue();
    }

    /** Whether the client reported the message read ("readMessage") or received ("receiveMessage"). */
    public boolean isMessageMarked(String requestType, int idMessage) {
        return backend.messageMarked(requestType, idMessage);
    }

    Tables tables() {
        return tables;
    }

    Backend backend() {
        return backend;
    }

    /** The session a STATUS names, resumed if known, else a new one; READY is sent. */
    Session session(Wire.Status status, Connection connection) throws IOException {
        Session known = status.uuid.isEmpty() ? null : sessions.get(status.uuid);
        Session session = known != null ? known : new Session(UUID.randomUUID().toString(), wire);
        sessions.put(session.tag, session);
        session.attach(connection, status.done, known != null, !status.uuid.isEmpty(), update("optional"));
        return session;
    }

    void closed(Connection connection) {
        connections.remove(connection);
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Connection connection = new Connection(this, socket);
                connections.add(connection);
                Thread t = new Thread(connection, "FenreroConnection-" + socket.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private static JsonObject loadSeed() {
        InputStream in = FenreroServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // the media URLs name the REST stand-in on the app's port, or on the one the setting
            // backend_hosts.port gives (tests: a free port)
            String text = new java.util.Scanner(reader).useDelimiter("\\A").next()
                    .replace("//127.0.0.1:18089/", "//127.0.0.1:" + System.getProperty("backend_hosts.port", "18089") + "/");
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed.json", e);
        }
    }

    public static void main(String[] args) throws Exception {
        String port = args.length > 0 ? args[0]
                : System.getProperty(PORT_SETTING, Names.load("mp_sdk_server.properties").getProperty("server_port"));
        FenreroServer server = new FenreroServer(Integer.parseInt(port.trim())).start();
        System.out.println("fenrero stand-in server listening on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}
