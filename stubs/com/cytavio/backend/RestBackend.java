// Stand-in for the app's REST back end, which can't be had: a small HTTP server on loopback (the JDK's
// com.sun.net.httpserver) that serves, from state kept in memory per instance, the calls the app's code
// makes: accounts (login, Facebook login, subscribe, profile update, lost password, user ranks),
// favourites, end of hike (evaluation and chrono), photo upload, weather, and static files for downloads:
// the seed hikes' media zips and map tiles (SeedMedia), the ranks' badges (a solid square of each
// rank's colour).
// The JSON shapes are those of the models the app reads with Gson. The app reaches it through the host
// mapping of src/main/assets/backend_hosts.properties (network.BackendHosts).
package com.cytavio.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RestBackend {

    public static final int DEFAULT_PORT = 18089;

    /** A 1x1 PNG, served for weather icons. */
    public static final byte[] PIXEL_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** A registered account. */
    public static final class User {
        public final int id;
        public String email, password, firstname = "", lastname = "", postCode = "", sex = "", description = "";
        public String lang = "", country = "", entityId = "", facebookId, picture;
        public long birthday;
        public boolean notification;
        public final List<String> tokens = new ArrayList<>();

        User(int id) { this.id = id; }

        public String token() { return tokens.get(tokens.size() - 1); }
    }

    /** A favourite as stored: the object (hike reference) and its type for one user of one entity. */
    public static final class Favourite {
        public final int id, userId;
        public final String entityId, objectId, objectType;

        Favourite(int id, String entityId, int userId, String objectId, String objectType) {
            this.id = id; this.entityId = entityId; this.userId = userId; this.objectId = objectId; this.objectType = objectType;
        }
    }

    /** A photo received by the upload call. */
    public static final class Upload {
        public final int id, userId;
        public final String entityId, reference, url;
        public final byte[] image;

        Upload(int id, int userId, String entityId, String reference, byte[] image, String url) {
            this.id = id; this.userId = userId; this.entityId = entityId; this.reference = reference; this.image = image; this.url = url;
        }
    }

    private static final String[][] PLACES = {
            {"Chamonix-Mont-Blanc", "45.9237", "6.8694"}, {"Annecy", "45.8992", "6.1294"}, {"Grenoble", "45.1885", "5.7245"},
            {"Lyon", "45.7640", "4.8357"}, {"Marseille", "43.2965", "5.3698"}, {"Toulouse", "43.6047", "1.4442"},
            {"Bordeaux", "44.8378", "-0.5792"}, {"Paris", "48.8566", "2.3522"}, {"Strasbourg", "48.5734", "7.7521"},
            {"Brest", "48.3904", "-4.4861"}};
    private static final String[][] SKIES = { // id, main, icon, English, French
            {"800", "Clear", "01d", "clear sky", "ciel dégagé"}, {"801", "Clouds", "02d", "few clouds", "peu nuageux"},
            {"802", "Clouds", "03d", "scattered clouds", "partiellement nuageux"},
            {"803", "Clouds", "04d", "broken clouds", "nuageux"}, {"500", "Rain", "10d", "light rain", "légère pluie"}};
    private static final String[][] RANKS = {{"1", "0", "Beginner"}, {"2", "30", "Hiker"}, {"3", "100", "Trailblazer"}};
    /** Each rank's badge colour (RGB): green, blue, orange. */
    private static final int[] RANK_COLOURS = {0x43A047, 0x1E88E5, 0xFB8C00};

    private static final Pattern FAVOURITES = Pattern.compile("/api/([^/]+)/user/(\\d+)/favorite(?:/([^/]+))?");
    private static final Pattern LOGIN = Pattern.compile("/api/([^/]+)/user/login");
    private static final Pattern PHOTO = Pattern.compile("/api(?:/([^/]+))?/user/photo");
    private static final Pattern USER = Pattern.compile("/api/([^/]+)/user/(\\d+)");

    private final Gson gson = new Gson();
    private final List<User> users = new ArrayList<>();
    private final List<Favourite> favourites = new ArrayList<>();
    private final List<Map<String, String>> evaluations = new ArrayList<>();
    private final List<Map<String, String>> chronos = new ArrayList<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final List<String> passwordResets = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextUserId = 100, nextId = 1;
    private HttpServer server;
    private ExecutorService executor;

    public RestBackend() {
        for (int i = 0; i < RANKS.length; i++) files.put("/ranks/" + RANKS[i][0] + ".png", SeedMedia.png(96, 96, RANK_COLOURS[i]));
        files.putAll(SeedMedia.files());
        // Every weather icon code is answered with the same 1x1 pixel image, so the app gets a
        // valid PNG but never a picture of the sky, unlike a live weather service, whose icons
        // show the conditions.
        for (String[] sky : SKIES) files.put("/img/wn/" + sky[2] + ".png", PIXEL_PNG);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("rest.port", DEFAULT_PORT);
        RestBackend backend = new RestBackend().start(port);
        System.out.println("REST stand-in listening on " + backend.baseUrl());
    }

    /** Listens on 127.0.0.1 at the given port (0: a free port, see {@link #port()}). */
    public synchronized RestBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "rest-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    public synchronized int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    /** The absolute URL of a path on this server, for seed data (media zips, tiles, pins). */
    public String url(String path) { return baseUrl() + (path.startsWith("/") ? path : "/" + path); }

    /** Serves the given bytes at the path (GET), e.g. a hike's media zip, its map tiles or a pin image; null: none (404). */
    public synchronized void serveFile(String path, byte[] bytes) { files.put(normalise(path), bytes); }

    /** Registers an account as subscribe.php does; the returned user holds its first token. */
    public synchronized User addUser(String email, String password, String firstname) {
        User user = newUser(email);
        user.password = password;
        user.firstname = firstname;
        return user;
    }

    public synchronized User user(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    public synchronized List<Favourite> favourites(String entityId, int userId) {
        List<Favourite> list = new ArrayList<>();
        for (Favourite f : favourites) if (f.entityId.equals(entityId) && f.userId == userId) list.add(f);
        return list;
    }

    /** Query parameters of each add_evaluation.php call received, in order. */
    public synchronized List<Map<String, String>> evaluations() { return new ArrayList<>(evaluations); }

    /** Query parameters of each add_chrono.php call received, in order. */
    public synchronized List<Map<String, String>> chronos() { return new ArrayList<>(chronos); }

    public synchronized List<Upload> uploads() { return new ArrayList<>(uploads); }

    /** E-mail addresses a reset mail was sent to. */
    public synchronized List<String> passwordResets() { return new ArrayList<>(passwordResets); }

    /** "METHOD /path" of every request received, in order. */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    // ------------------------------------------------------------------------------------------

    private static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, byte[] body, String type) { this.status = status; this.body = body; this.type = type; }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                reply = route(ex, normalise(ex.getRequestURI().getRawPath()), body);
            }
        } catch (RuntimeException e) {
            reply = json(500, obj("error", "server_error", "error_description", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(HttpExchange ex, String path, byte[] body) {
        String method = ex.getRequestMethod();
        requests.add(method + " " + path);
        Map<String, String> params = params(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, byte[]> parts = type.startsWith("multipart/") ? multipart(type, body) : Collections.emptyMap();
        if (type.startsWith("application/x-www-form-urlencoded")) params.putAll(params(new String(body, StandardCharsets.UTF_8)));
        String bearer = ex.getRequestHeaders().getFirst("Authorization");
        Matcher m;
        if ((m = FAVOURITES.matcher(path)).matches()) return favourites(method, m.group(1), m.group(2), m.group(3), bearer, body);
        if ((m = LOGIN.matcher(path)).matches() && method.equals("POST")) return login(body);
        if ((m = PHOTO.matcher(path)).matches() && method.equals("POST")) return upload(m.group(1), bearer, body);
        if ((m = USER.matcher(path)).matches() && method.equals("GET")) return userRanks(m.group(1), m.group(2), bearer, params);
        switch (path) {
            case "/api/v3/login_facebook.php": return facebookLogin(params);
            case "/api/v3/subscribe.php": return subscribe(params, parts);
            case "/api/v3/updateUserInfos.php": return updateUser(params, parts);
            case "/api/lost_Password.php": return lostPassword(params);
            case "/api/v2/add_evaluation.php": return received(evaluations, params, "user", "hike");
            case "/api/v3/add_chrono.php": return received(chronos, params, "hike-id", "user-id");
            default:
        }
        if (path.endsWith("/weather") && method.equals("GET")) return weather(params);
        byte[] file = files.get(path);
        if (file != null && method.equals("GET")) return new Reply(200, file, contentType(path));
        return json(404, obj("error", "not_found", "error_description", "No route for " + method + " " + path));
    }

    // ---- favourites: GET/PUT {entity}/user/{user}/favorite, DELETE .../favorite/{id} ----

    private Reply favourites(String method, String entityId, String userId, String favouriteId, String bearer, byte[] body) {
        User user = byBearer(bearer);
        if (user == null) return json(401, errors("Invalid or missing access token."));
        if (user.id != Integer.parseInt(userId)) return json(403, errors("This token does not belong to user " + userId + "."));
        if (method.equals("GET") && favouriteId == null) {
            JsonArray results = new JsonArray();
            for (Favourite f : favourites(entityId, user.id)) results.add(favouriteJson(f));
            JsonObject pagination = obj("count", results.size(), "currentPage", "1", "filters", new JsonArray(),
                    "limit", Math.max(results.size(), 20), "order", 0, "pages", 1);
            return json(200, obj("pagination", pagination, "results", results));
        }
        if (method.equals("PUT") && favouriteId == null) {
            JsonObject request = parseObject(body);
            JsonObject fav = request != null && request.has("favorite") && request.get("favorite").isJsonObject()
                    ? request.getAsJsonObject("favorite") : null;
            String objectId = fav == null ? "" : string(fav, "objectId");
            if (objectId.isEmpty()) return json(400, errors("favorite.objectId is required."));
            String objectType = string(fav, "objectType").isEmpty() ? "hike" : string(fav, "objectType");
            for (Favourite f : favourites(entityId, user.id)) {
                if (f.objectId.equals(objectId) && f.objectType.equals(objectType)) return json(200, obj("favorite", favouriteJson(f)));
            }
            Favourite f = new Favourite(nextId++, entityId, user.id, objectId, objectType);
            favourites.add(f);
            return json(200, obj("favorite", favouriteJson(f)));
        }
        if (method.equals("DELETE") && favouriteId != null) {
            for (Favourite f : favourites(entityId, user.id)) {
                if (String.valueOf(f.id).equals(favouriteId)) {
                    favourites.remove(f);
                    return json(200, obj("success", true, "id", f.id));
                }
            }
            return json(404, obj("success", false, "id", favouriteId.matches("\\d+") ? Integer.parseInt(favouriteId) : 0));
        }
        return json(405, errors("Method not allowed."));
    }

    private JsonObject favouriteJson(Favourite f) {
        return obj("id", f.id, "objectId", f.objectId, "objectType", f.objectType, "userId", f.userId);
    }

    // ---- accounts ----

    /** POST {entity}/user/login with {"email", "password"} → {"token", "user"} or 401 {"errors":[{"text"}]}. */
    private Reply login(byte[] body) {
        JsonObject request = parseObject(body);
        String email = request == null ? "" : string(request, "email");
        String password = request == null ? "" : string(request, "password");
        User user = user(email);
        if (user == null || user.password == null || !user.password.equals(password)) {
            return json(401, errors("Invalid e-mail address or password."));
        }
        user.tokens.add(newToken());
        return json(200, obj("token", user.token(), "user", loginUserJson(user)));
    }

    /** POST v3/login_facebook.php: finds the account by Facebook id or e-mail, else creates it. */
    private Reply facebookLogin(Map<String, String> p) {
        String email = p.getOrDefault("email", ""), facebookId = p.getOrDefault("facebook-id", "");
        if (facebookId.isEmpty() || p.getOrDefault("facebook-token", "").isEmpty() || !validEmail(email)) {
            return json(200, obj("success", 0, "error", "invalid_request",
                    "error_description", "The Facebook account, its token and an e-mail address are required."));
        }
        User user = null;
        for (User u : users) if (facebookId.equals(u.facebookId)) user = u;
        if (user == null) user = user(email);
        if (user == null) {
            user = newUser(email);
            user.firstname = p.getOrDefault("firstname", "");
            user.lastname = p.getOrDefault("lastname", "");
            user.entityId = p.getOrDefault("entity-id", "");
        } else {
            user.tokens.add(newToken());
        }
        user.facebookId = facebookId;
        JsonObject rights = obj("canDownloadHikes", 1, "entity_id", user.entityId, "user_id", user.id);
        return json(200, obj("access_token", user.token(), "expires_in", 3600, "rights", rights, "success", 1,
                "user", usersJson(user)));
    }

    /** POST v3/subscribe.php (multipart: query fields, the passwords and "picture" as parts). */
    private Reply subscribe(Map<String, String> p, Map<String, byte[]> parts) {
        String email = p.getOrDefault("email", "").trim(), password = text(parts, "plainPassword[first]");
        if (!validEmail(email)) return error("invalid_email", "The e-mail address is not valid.");
        if (password.isEmpty()) return error("invalid_password", "A password is required.");
        if (!password.equals(text(parts, "plainPassword[second]"))) return error("invalid_password", "The two passwords differ.");
        if (user(email) != null) return error("email_taken", "An account already exists with this e-mail address.");
        User user = newUser(email);
        user.password = password;
        user.firstname = p.getOrDefault("firstname", "");
        user.lastname = p.getOrDefault("lastname", "");
        user.lang = p.getOrDefault("lang", "");
        user.postCode = p.getOrDefault("post-code", "");
        user.sex = p.getOrDefault("sex", "");
        user.entityId = p.getOrDefault("entity-id", "");
        user.birthday = parseLong(p.get("birthday"));
        keepPicture(user, parts.get("picture"));
        return json(200, accountJson(user, user.token()));
    }

    /** POST v3/updateUserInfos.php (multipart, the token and passwords as parts): the account of access-token; a new password needs the current one. */
    private Reply updateUser(Map<String, String> p, Map<String, byte[]> parts) {
        User user = byToken(text(parts, "access-token"));
        if (user == null) return error("invalid_token", "The session has expired, please log in again.");
        String newPassword = text(parts, "new-password");
        if (!newPassword.isEmpty() && (user.password == null || !user.password.equals(text(parts, "current-password")))) {
            return error("invalid_password", "The current password is not correct.");
        }
        String email = p.getOrDefault("email", "").trim();
        if (!email.isEmpty() && !email.equalsIgnoreCase(user.email)) {
            if (!validEmail(email)) return error("invalid_email", "The e-mail address is not valid.");
            if (user(email) != null) return error("email_taken", "An account already exists with this e-mail address.");
            user.email = email;
        }
        if (!newPassword.isEmpty()) user.password = newPassword;
        user.firstname = p.getOrDefault("first-name", "").isEmpty() ? user.firstname : p.get("first-name");
        user.lastname = p.getOrDefault("last-name", "").isEmpty() ? user.lastname : p.get("last-name");
        user.postCode = p.getOrDefault("post-code", "").isEmpty() ? user.postCode : p.get("post-code");
        user.sex = p.getOrDefault("sex", "").isEmpty() ? user.sex : p.get("sex");
        user.description = p.getOrDefault("description", "").isEmpty() ? user.description : p.get("description");
        user.lang = p.getOrDefault("lang", "").isEmpty() ? user.lang : p.get("lang");
        user.country = p.getOrDefault("country", "").isEmpty() ? user.country : p.get("country");
        user.birthday = p.getOrDefault("birthday", "").isEmpty() ? user.birthday : parseLong(p.get("birthday"));
        user.notification = Boolean.parseBoolean(p.get("notification"));
        keepPicture(user, parts.get("picture"));
        JsonObject reply = accountJson(user, text(parts, "access-token"));
        reply.addProperty("success", 1);
        return json(200, reply);
    }

    /** POST /api/lost_Password.php?email: {"response":1}, or the error of an unknown address. */
    private Reply lostPassword(Map<String, String> p) {
        User user = user(p.getOrDefault("email", "").trim());
        if (user == null) {
            return json(200, obj("response", 0, "error", "unknown_email",
                    "error_description", "No account is registered with this e-mail address."));
        }
        passwordResets.add(user.email);
        return json(200, obj("response", 1));
    }

    /** GET {entity}/user/{id}?p=... with the Bearer token → {"user": {..., "rights", "userRanks": {"86": ...}}}. */
    private Reply userRanks(String entityId, String userId, String bearer, Map<String, String> p) {
        User user = byBearer(bearer);
        if (user == null) return json(401, errors("Invalid or missing access token."));
        if (user.id != Integer.parseInt(userId)) return json(403, errors("This token does not belong to user " + userId + "."));
        int experience = 0;
        for (Map<String, String> e : evaluations) if (String.valueOf(user.id).equals(e.get("user"))) experience += 10;
        for (Map<String, String> c : chronos) if (String.valueOf(user.id).equals(c.get("user-id"))) experience += 5;
        String[] rank = RANKS[0];
        for (String[] r : RANKS) if (experience >= Integer.parseInt(r[1])) rank = r;
        JsonObject language = obj("id", 1, "code", "en", "description", "English", "flagCode", "gb");
        JsonObject rankJson = obj("id", Integer.parseInt(rank[0]), "applicationId", 86, "experienceMin", Integer.parseInt(rank[1]),
                "icon", obj("url", url("/ranks/" + rank[0] + ".png")), "translations", obj("1", obj("language", language, "name", rank[2])));
        JsonObject json = obj("id", user.id, "firstName", user.firstname, "lastName", user.lastname, "nickname", user.firstname,
                "description", user.description, "postCode", user.postCode, "sex", user.sex, "birthDate", (int) user.birthday,
                "defaultEntity", user.entityId.isEmpty() ? entityId : user.entityId, "langId", 1,
                "profilePicture", user.picture == null ? "" : user.picture,
                "rights", obj("canDownloadHikes", true, "canTestHikes", false, "canUseMobileEditor", false));
        if (p.getOrDefault("p", "").contains("userRanks")) {
            json.add("userRanks", obj("86", obj("applicationId", 86, "experience", experience, "rank", rankJson)));
        }
        return json(200, obj("user", json));
    }

    // ---- photo upload: POST [{entity}]/user/photo, JSON {"accessToken", "reference", "image": base64} ----

    private Reply upload(String entityId, String bearer, byte[] body) {
        JsonObject request = parseObject(body);
        if (request == null) return json(400, obj("success", 0, "error", "invalid_request", "error_description", "A JSON body is expected."));
        User user = request.has("accessToken") ? byToken(string(request, "accessToken")) : byBearer(bearer);
        if (user == null) return json(401, obj("success", 0, "error", "invalid_token", "error_description", "Invalid or missing access token."));
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(string(request, "image"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) return json(400, obj("success", 0, "error", "invalid_image", "error_description", "No image received."));
        int id = nextId++;
        String path = "/uploads/" + id + ".jpg";
        files.put(path, image);
        String entity = entityId != null ? entityId : string(request, "entityId");
        uploads.add(new Upload(id, user.id, entity, string(request, "reference"), image, url(path)));
        return json(200, obj("success", 1, "id", id, "url", url(path)));
    }

    // ---- end of hike: GET v2/add_evaluation.php, v3/add_chrono.php (Retrofit 1, query parameters) ----

    private Reply received(List<Map<String, String>> kept, Map<String, String> p, String... required) {
        for (String name : required) {
            if (p.getOrDefault(name, "").isEmpty()) {
                return json(200, obj("response", 0, "error", "missing_parameter", "error_description", name + " is required."));
            }
        }
        int id = nextId++;
        p.put("id", String.valueOf(id));
        kept.add(Collections.unmodifiableMap(p));
        return json(200, obj("response", 1, "id", id));
    }

    // ---- weather: GET weather?lat&lon&lang&appid&units, computed from the coordinates ----

    private Reply weather(Map<String, String> p) {
        if (p.getOrDefault("appid", "").isEmpty()) return json(401, obj("cod", 401, "message", "Invalid API key."));
        double lat, lon;
        try {
            lat = Double.parseDouble(p.get("lat"));
            lon = Double.parseDouble(p.get("lon"));
        } catch (RuntimeException e) {
            return json(400, obj("cod", "400", "message", "wrong latitude or longitude"));
        }
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) return json(400, obj("cod", "400", "message", "wrong latitude or longitude"));
        // The place name is the nearest of the ten fixed towns in PLACES by a flat distance, so
        // any coordinates, even far outside their region, are named after one of them, unlike a
        // live weather service, which names the location actually queried.
        String[] place = PLACES[0];
        double best = Double.MAX_VALUE;
        for (String[] pl : PLACES) {
            double dLat = lat - Double.parseDouble(pl[1]), dLon = (lon - Double.parseDouble(pl[2])) * Math.cos(Math.toRadians(lat));
            if (dLat * dLat + dLon * dLon < best) {
                best = dLat * dLat + dLon * dLon;
                place = pl;
            }
        }
        // Sky, temperature, wind, humidity and pressure are fixed formulas of lat and lon here, so
        // the same coordinates always get the same weather whatever the time, unlike a live
        // weather service, which reports current observations; only "dt" follows the clock.
        String[] sky = SKIES[(int) Math.abs(Math.floor(lat * 13 + lon * 17)) % SKIES.length];
        double celsius = round1(26 - 0.4 * Math.abs(lat) + 0.1 * (lon % 10)), wind = round1(1.5 + Math.abs(lon) % 7);
        String units = p.getOrDefault("units", "");
        double temp = units.equals("metric") ? celsius : units.equals("imperial") ? round1(celsius * 9 / 5 + 32) : round1(celsius + 273.15);
        if (units.equals("imperial")) wind = round1(wind * 2.237);
        double humidity = 45 + (int) Math.abs(lat * 7 + lon * 3) % 50;
        int pressure = 1000 + (int) Math.abs((lat + lon) * 3) % 30;
        boolean french = p.getOrDefault("lang", "").toLowerCase(Locale.ROOT).startsWith("fr");
        JsonArray weather = new JsonArray();
        weather.add(obj("id", Integer.parseInt(sky[0]), "main", sky[1], "description", french ? sky[4] : sky[3], "icon", sky[2]));
        return json(200, obj("coord", obj("lat", lat, "lon", lon), "weather", weather,
                "main", obj("temp", temp, "pressure", pressure, "humidity", humidity), "wind", obj("speed", wind, "deg", (int) Math.abs(lat * lon) % 360),
                "dt", System.currentTimeMillis() / 1000, "sys", obj("country", "FR"), "name", place[0], "cod", 200));
    }

    // ---- helpers ----

    private User newUser(String email) {
        User user = new User(nextUserId++);
        user.email = email;
        user.tokens.add(newToken());
        users.add(user);
        return user;
    }

    private static String newToken() { return UUID.randomUUID().toString().replace("-", ""); }

    private User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (u.tokens.contains(token)) return u;
        return null;
    }

    private User byBearer(String header) {
        return header != null && header.startsWith("Bearer ") ? byToken(header.substring(7).trim()) : null;
    }

    private void keepPicture(User user, byte[] picture) {
        if (picture == null || picture.length == 0) return;
        String path = "/profiles/" + user.id + "-" + (nextId++) + ".jpg";
        files.put(path, picture);
        user.picture = url(path);
    }

    /** The fields of login.model.User, as {entity}/user/login answers them. */
    private JsonObject loginUserJson(User u) {
        return obj("id", u.id, "firstName", u.firstname, "lastName", u.lastname, "mail", u.email, "nickname", u.firstname,
                "profilePicture", u.picture == null ? "" : u.picture, "sex", u.sex, "description", u.description,
                "defaultEntity", u.entityId, "langId", 1);
    }

    /** The fields of the Users models (subscribe, updateUserInfos, login_facebook). */
    private JsonObject usersJson(User u) {
        return obj("id", u.id, "email", u.email, "firstname", u.firstname, "lastname", u.lastname, "post_code", u.postCode,
                "sex", u.sex, "birthday", (int) u.birthday, "description", u.description, "profile_picture", u.picture);
    }

    /** RegisterResponse / EditProfileResponse: access_token, expires_in, user, rights (login.model.Rights: 0/1 flags). */
    private JsonObject accountJson(User u, String token) {
        return obj("access_token", token, "expires_in", 3600, "user", usersJson(u),
                "rights", obj("canDownloadHikes", 1, "canTestHikes", 0, "canUseMobileEditor", 0, "entity_id", u.entityId, "user_id", u.id));
    }

    private Reply error(String error, String description) {
        return json(200, obj("error", error, "error_description", description));
    }

    private JsonObject errors(String text) {
        JsonArray list = new JsonArray();
        list.add(obj("text", text));
        return obj("errors", list);
    }

    private JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            if (v != null) o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    private Reply json(int status, JsonElement body) {
        return new Reply(status, gson.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static JsonObject parseObject(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean validEmail(String email) { return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double round1(double d) { return Math.round(d * 10) / 10.0; }

    private static String normalise(String path) {
        String p = path.replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".zip")) return "application/zip";
        if (p.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** A text part of a multipart body, or "" when there is none. */
    private static String text(Map<String, byte[]> parts, String name) {
        byte[] bytes = parts.get(name);
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by name (bytes kept as sent). */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) return parts;
        String text = new String(body, StandardCharsets.ISO_8859_1), delimiter = "--" + b.group(1);
        for (String chunk : text.split(Pattern.quote(delimiter))) {
            int headersEnd = chunk.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            String headers = chunk.substring(0, headersEnd);
            Matcher name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String content = chunk.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
