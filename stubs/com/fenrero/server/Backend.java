/*
 * Stand-in for the app's back end, which can't be had: the named requests of the hikes app,
 * answered from the seed data (seed.json). Answers are built as JSON and turned by Gson into the
 * app's class registered under the wire name of the mapping file.
 */
package com.fenrero.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Backend {

    /** Response code of a request that succeeded. */
    static final int SUCCESS = 100;
    /** GPX points per page of getGpxHike and getGpxPoiGaming; the app moves its offset by this. */
    static final int PAGE = 5000;
    /** RequestError codes: nothing matches the request; the request is malformed. */
    static final int NO_DATA = 1;
    static final int BAD_REQUEST = 2;

    /** A request the back end refuses: the client gets it as an exception (code 20). */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final Names names;
    private final JsonObject seed;
    private final Tables tables;
    private final Map<String, JsonObject> hikes = new LinkedHashMap<>();
    private final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    private final Set<String> messageStates = ConcurrentHashMap.newKeySet();

    Backend(Names names, JsonObject seed, Tables tables) {
        this.names = names;
        this.seed = seed;
        this.tables = tables;
        for (JsonElement hike : seed.getAsJsonArray("hikes")) {
            hikes.put(str(hike.getAsJsonObject(), "reference"), hike.getAsJsonObject());
        }
    }

    /** The answer to one named request, as an object of the app's classes (or a String). */
    Object handle(String type, JsonElement content) throws Failure {
        switch (type) {
            case "getHikes":
                return getHikes(object(content));
            case "getHikeDetails":
                return getHikeDetails(object(content));
            case "searchHikes":
                return searchHikes(object(content));
            case "getSearchCriteria":
                return getSearchCriteria(object(content));
            case "getHikesByAuthor":
                return getHikesByAuthor(object(content));
            case "getUserProfile":
                return typed("MPAuthor", lookup(seed.getAsJsonObject("authors"), text(content), "author"));
            case "entityDetails":
                return typed("EntityDetailsResponse", entity(str(object(content), "entityId")));
            case "kioskCarousel":
                return kioskCarousel(object(content));
            case "hikeClosest":
                return hikeClosest(object(content));
            case "getGpxHike":
                return getGpxHike(object(content));
            case "getHikePoi":
                return getHikePoi(object(content));
            case "getHikePoiVariante":
                return getHikePoiVariante(object(content));
            case "hikePoiGaming":
                return hikePoiGaming(object(content));
            case "getGpxPoiGaming":
                return getGpxPoiGaming(object(content));
            case "agenda":
                return agenda(text(content));
            case "sendToken":
                return sendToken(object(content));
            case "readMessage":
            case "receiveMessage":
                return messageState(type, object(content));
            default:
                throw new Failure(BAD_REQUEST, "Unknown request type " + type);
        }
    }

    // ------------------------------------------------------------------ hikes

    private Object getHikes(JsonObject q) throws Failure {
        String entityId = str(q, "entityId");
        entity(entityId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject hike : hikes.values()) {
            if (entityId.equals(str(hike, "entityId")) && offeredIn(hike, str(q, "language"))) {
                found.add(hike);
            }
        }
        return hikeList(found, dbl(q, "latitude"), dbl(q, "longitude"));
    }

    private Object getHikesByAuthor(JsonObject q) throws Failure {
        String authorId = str(q, "authorId");
        lookup(seed.getAsJsonObject("authors"), authorId, "author");
        String entityId = str(q, "entityId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject hike : hikes.values()) {
            if (authorId.equals(str(hike, "authorId")) && (blank(entityId) || entityId.equals(str(hike, "entityId")))
                    && offeredIn(hike, str(q, "language"))) {
                found.add(hike);
            }
        }
        return hikeList(found, dbl(q, "latitude"), dbl(q, "longitude"));
    }

    private Object searchHikes(JsonObject p) {
        String entityId = str(p, "entityId");
        String keywords = lower(str(p, "searchKeywords"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject hike : hikes.values()) {
            boolean match = (blank(entityId) || entityId.equals(str(hike, "entityId")))
                    && offeredIn(hike, str(p, "languageCode"))
                    && (blank(keywords) || lower(str(hike, "name") + " " + str(hike, "keywords") + " "
                            + str(hike, "description")).contains(keywords))
                    && (blank(str(p, "country")) || str(p, "country").equalsIgnoreCase(str(hike, "country")))
                    && (blank(str(p, "administrativeArea"))
                            || str(p, "administrativeArea").equalsIgnoreCase(str(hike, "administrativeArea")))
                    && oneOf(p, "activityType", str(hike, "subTypeId"))
                    && oneOf(p, "difficulty", str(hike, "difficultyId"))
                    && ints(hike, "criteria").containsAll(ints(p, "criteria"))
                    && (hike.get("durationInMinutes").getAsInt() >= (int) dbl(p, "minDuration"))
                    && (dbl(p, "maxDuration") <= 0 || hike.get("durationInMinutes").getAsInt() <= dbl(p, "maxDuration"));
            if (match) {
                found.add(hike);
            }
        }
        return hikeList(found, 0, 0);
    }

    /** The hikes as MPHikesResponse: nearest first from a position, else by priority. */
    private Object hikeList(List<JsonObject> found, double latitude, double longitude) {
        boolean located = latitude != 0 || longitude != 0;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject hike : found) {
            JsonObject h = hike.deepCopy();
            h.addProperty("distance", located ? distance(latitude, longitude, hike) : 0);
            h.add("listeLanguage", languages(hike));
            list.add(h);
        }
        list.sort(located ? Comparator.comparingDouble((JsonObject h) -> h.get("distance").getAsDouble())
                : Comparator.comparingInt((JsonObject h) -> h.get("priorityValue").getAsInt()));
        JsonObject response = new JsonObject();
        response.add("hikesList", array(list));
        return typed("MPHikesResponse", response);
    }

    private Object getHikeDetails(JsonObject q) throws Failure {
        JsonObject hike = hike(str(q, "hikeId"));
        String entityId = str(q, "entityId");
        if (!blank(entityId) && !entityId.equals(str(hike, "entityId"))) {
            throw new Failure(NO_DATA, "Hike " + str(q, "hikeId") + " is not a hike of " + entityId);
        }
        JsonObject details = hike.deepCopy();
        JsonObject author = seed.getAsJsonObject("authors").getAsJsonObject(str(hike, "authorId"));
        details.addProperty("authorFirstName", str(author, "firstName"));
        details.addProperty("authorLastName", str(author, "lastName"));
        details.add("criteriaList", catalogue("criteria", "criteriaId", ints(hike, "criteria")));
        details.add("partnerList", catalogue("partners", "partnerId", ints(hike, "partners")));
        details.add("listeLanguage", languages(hike));
        details.addProperty("commentsCount", tables.count("hikeComments", "hikeId", str(hike, "reference")));
        return typed("MPHikeDetails", details);
    }

    private Object getSearchCriteria(JsonObject q) throws Failure {
        String entityId = str(q, "entityId");
        entity(entityId);
        Set<String> codes = new LinkedHashSet<>();
        Map<String, Set<String>> areas = new LinkedHashMap<>();
        Set<Integer> types = new LinkedHashSet<>();
        Set<Integer> criteria = new LinkedHashSet<>();
        for (JsonObject hike : hikes.values()) {
            if (entityId.equals(str(hike, "entityId"))) {
                for (JsonElement code : hike.getAsJsonArray("languages")) {
                    codes.add(code.getAsString());
                }
                areas.computeIfAbsent(str(hike, "country"), c -> new LinkedHashSet<>()).add(str(hike, "administrativeArea"));
                types.add(hike.get("subTypeId").getAsInt());
                criteria.addAll(ints(hike, "criteria"));
            }
        }
        JsonArray languages = new JsonArray();
        for (String code : codes) {
            JsonObject language = new JsonObject();
            language.addProperty("code", code);
            language.addProperty("description", str(seed.getAsJsonObject("languages").getAsJsonObject(code), "languageName"));
            languages.add(language);
        }
        JsonArray countries = new JsonArray();
        for (Map.Entry<String, Set<String>> country : areas.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("countryName", country.getKey());
            c.add("administrativeArea", gson.toJsonTree(country.getValue()));
            countries.add(c);
        }
        JsonObject response = new JsonObject();
        response.add("languages", languages);
        response.add("countries", countries);
        response.add("activityTypes", catalogue("activityTypes", "mainTypeId", types));
        response.add("criteria", catalogue("criteria", "criteriaId", criteria));
        return typed("MPSearchCriteria", response);
    }

    private Object kioskCarousel(JsonObject q) throws Failure {
        String entityId = str(q, "entityId");
        entity(entityId);
        double latitude = dbl(q, "latitude");
        double longitude = dbl(q, "longitude");
        List<JsonObject> groups = new ArrayList<>();
        for (JsonElement g : seed.getAsJsonArray("groups")) {
            JsonObject group = g.getAsJsonObject();
            if (!entityId.equals(str(group, "entityId"))) {
                continue;
            }
            JsonArray parcours = new JsonArray();
            for (JsonElement ref : group.getAsJsonArray("hikes")) {
                JsonObject hike = hikes.get(ref.getAsString());
                if (offeredIn(hike, str(q, "langue"))) {
                    parcours.add(parcours(hike, latitude, longitude));
                }
            }
            JsonObject out = group.deepCopy();
            out.add("hikes", parcours);
            out.addProperty("distance", distance(latitude, longitude,
                    Double.parseDouble(str(group, "latitude")), Double.parseDouble(str(group, "longitude"))));
            groups.add(out);
        }
        groups.sort(Comparator.comparingDouble((JsonObject g) -> g.get("distance").getAsDouble()));
        JsonObject response = new JsonObject();
        response.add("hikeGroup", array(groups));
        return typed("ListHikeGroups", response);
    }

    private JsonObject parcours(JsonObject hike, double latitude, double longitude) {
        JsonObject p = hike.deepCopy();
        p.addProperty("type", hike.get("subTypeId").getAsInt());
        p.addProperty("difficulty", hike.get("difficultyId").getAsInt());
        p.addProperty("lengthInMeters", hike.get("lengthInMetres").getAsInt());
        p.addProperty("timestamp", hike.get("lastUpdated").getAsLong());
        p.addProperty("distance", distance(latitude, longitude, hike));
        p.add("listeLanguage", languages(hike));
        return p;
    }

    private Object hikeClosest(JsonObject q) throws Failure {
        String entityId = str(q, "entityId");
        entity(entityId);
        JsonObject closest = null;
        for (JsonObject hike : hikes.values()) {
            if (entityId.equals(str(hike, "entityId")) && offeredIn(hike, str(q, "langue"))
                    && (closest == null || distance(dbl(q, "latitude"), dbl(q, "longitude"), hike)
                            < distance(dbl(q, "latitude"), dbl(q, "longitude"), closest))) {
                closest = hike;
            }
        }
        if (closest == null) {
            throw new Failure(NO_DATA, "No hike of " + entityId + " in " + str(q, "langue"));
        }
        JsonObject response = closest.deepCopy();
        response.addProperty("typeId", closest.get("subTypeId").getAsInt());
        response.addProperty("lengthInMeters", closest.get("lengthInMetres").getAsInt());
        response.addProperty("priceRef", "free");
        response.addProperty("hikeDownloadUrl", str(closest, "urlZip"));
        return typed("HikeClosestResponse", response);
    }

    // ------------------------------------------------------------------ downloads

    private Object getGpxHike(JsonObject q) throws Failure {
        JsonObject hike = hike(str(q, "hikeId"));
        JsonObject response = new JsonObject();
        response.add("listGpxPoint", page(str(hike, "reference"), hike, hike.getAsJsonObject("trace"), q, array(hike, "pois")));
        response.addProperty("flag", more(hike.getAsJsonObject("trace"), q));
        return typed("GpxHikeResponseContent", response);
    }

    private Object getGpxPoiGaming(JsonObject q) throws Failure {
        long id = (long) dbl(q, "poiGamingId");
        for (JsonObject hike : hikes.values()) {
            for (JsonElement p : array(hike, "poiGaming")) {
                JsonObject poi = p.getAsJsonObject();
                if (poi.get("idPoi").getAsLong() == id) {
                    JsonObject response = new JsonObject();
                    response.addProperty("poiGamingId", id);
                    response.add("listGpxPointGaming", page(str(hike, "reference"), poi, poi.getAsJsonObject("trace"), q, array(hike, "poiGaming")));
                    response.addProperty("flag", more(poi.getAsJsonObject("trace"), q));
                    return typed("GpxPoiGamingResponseContent", response);
                }
            }
        }
        throw new Failure(NO_DATA, "Unknown gaming POI " + id);
    }

    /**
     * The points [index, index + PAGE) of a trace: a line from the start's position to "to",
     * wiggling like a path, generated rather than stored. The point nearest each of the POIs
     * (within its trigger distance, else 30 m) names it in poiActive, but for the gaming POI that the trace leads
     * away from (passed at its level's start); a gaming trace's points are its success way (successPoint 1).
     */
    private JsonArray page(String hikeId, JsonObject start, JsonObject trace, JsonObject q, JsonArray pois) throws Failure {
        int total = trace.get("points").getAsInt();
        int index = (int) dbl(q, "index");
        if (index < 0 || index > total) {
            throw new Failure(BAD_REQUEST, "Index " + index + " is outside the trace of " + total + " points");
        }
        double lat0 = start.get("latitude").getAsDouble();
        double lon0 = start.get("longitude").getAsDouble();
        double lat1 = trace.getAsJsonArray("to").get(0).getAsDouble();
        double lon1 = trace.getAsJsonArray("to").get(1).getAsDouble();
        String prefix = hikeId + "-" + (start.has("idPoi") ? str(start, "idPoi") + "-" : "");
        double[] lat = new double[total], lon = new double[total];
        for (int i = 0; i < total; i++) {
            double t = total == 1 ? 0 : i / (double) (total - 1);
            double wiggle = Math.sin(t * Math.PI * 12) * 0.0008;
            lat[i] = lat0 + (lat1 - lat0) * t + wiggle;
            lon[i] = lon0 + (lon1 - lon0) * t - wiggle;
        }
        Map<Integer, String> active = new HashMap<>();
        for (JsonElement p : pois) {
            JsonObject poi = p.getAsJsonObject();
            if (poi.has("triggerNumber") && poi.get("triggerNumber").getAsInt() == 0) continue; // checked off the trace
            if (start.has("idPoi") && str(poi, "idPoi").equals(str(start, "idPoi"))) continue; // a gaming POI's trace leads away from it
            double best = poi.has("triggerDistance") ? poi.get("triggerDistance").getAsDouble() : 30;
            int nearest = -1;
            for (int i = 0; i < total; i++) {
                if (distance(lat[i], lon[i], poi) <= best) { best = distance(lat[i], lon[i], poi); nearest = i; }
            }
            if (nearest >= 0) active.merge(nearest, str(poi, "idPoi"), (a, b) -> a + "," + b);
        }
        JsonArray points = new JsonArray();
        for (int i = index; i < Math.min(total, index + PAGE); i++) {
            double t = total == 1 ? 0 : i / (double) (total - 1);
            JsonObject point = new JsonObject();
            point.addProperty("idPoint", prefix + i);
            point.addProperty("idHike", hikeId);
            point.addProperty("latitude", lat[i]);
            point.addProperty("longitude", lon[i]);
            point.addProperty("ele", 20 + 40 * Math.sin(t * Math.PI));
            point.addProperty("orientation", Math.toDegrees(Math.atan2(lon1 - lon0, lat1 - lat0)));
            point.addProperty("dangerActive", "false");
            point.addProperty("poiActive", active.getOrDefault(i, "0"));
            if (start.has("idPoi")) point.addProperty("successPoint", 1);
            points.add(point);
        }
        return points;
    }

    private static boolean more(JsonObject trace, JsonObject q) {
        return (int) dbl(q, "index") + PAGE < trace.get("points").getAsInt();
    }

    private Object getHikePoi(JsonObject q) throws Failure {
        JsonObject hike = hike(str(q, "hikeId"));
        JsonArray pois = new JsonArray();
        for (JsonElement p : array(hike, "pois")) {
            JsonObject poi = p.getAsJsonObject().deepCopy();
            int idPoi = poi.get("idPoi").getAsInt();
            poi.addProperty("idHike", str(hike, "reference"));
            for (JsonElement element : array(poi, "elements")) {
                element.getAsJsonObject().addProperty("idPoi", idPoi);
            }
            for (JsonElement quizz : array(poi, "quizzList")) {
                JsonObject question = quizz.getAsJsonObject().getAsJsonObject("question");
                int idQuizz = quizz.getAsJsonObject().get("idQuizz").getAsInt();
                quizz.getAsJsonObject().addProperty("idPoi", idPoi);
                question.addProperty("idQuizz", idQuizz);
                question.addProperty("idPoi", idPoi);
                for (JsonElement answer : array(question, "answerList")) {
                    answer.getAsJsonObject().addProperty("idQuizz", idQuizz);
                }
            }
            pois.add(poi);
        }
        JsonObject response = new JsonObject();
        response.addProperty("reference", str(hike, "reference"));
        response.addProperty("urlZip", str(hike, "urlZip"));
        response.add("poiList", pois);
        return typed("PoiContent", response);
    }

    private Object getHikePoiVariante(JsonObject q) throws Failure {
        JsonObject hike = hike(str(q, "hikeId"));
        JsonArray list = new JsonArray();
        for (JsonElement v : array(hike, "variantes")) {
            JsonArray points = v.getAsJsonObject().getAsJsonArray("points");
            for (int i = 0; i < points.size(); i++) {
                JsonArray at = points.get(i).getAsJsonArray();
                JsonObject point = new JsonObject();
                point.addProperty("idPoint", str(v.getAsJsonObject(), "ref") + "-" + i);
                point.addProperty("refPoiVariante", str(v.getAsJsonObject(), "ref"));
                point.addProperty("latitude", at.get(0).getAsDouble());
                point.addProperty("longitude", at.get(1).getAsDouble());
                point.addProperty("ele", at.get(2).getAsDouble());
                point.addProperty("dangerActive", "false");
                point.addProperty("poiActive", "0");
                point.addProperty("idHike", str(hike, "reference"));
                list.add(point);
            }
        }
        JsonObject response = new JsonObject();
        response.add("liste", list);
        return typed("HikePoiVarianteList", response);
    }

    private Object hikePoiGaming(JsonObject q) throws Failure {
        JsonObject hike = hike(str(q, "hikeId"));
        JsonArray pois = new JsonArray();
        for (JsonElement p : array(hike, "poiGaming")) {
            JsonObject poi = p.getAsJsonObject().deepCopy();
            poi.remove("trace");
            pois.add(poi);
        }
        JsonObject response = new JsonObject();
        response.addProperty("hikeId", str(hike, "reference"));
        response.addProperty("urlZip", str(hike, "urlZip"));
        response.add("poiList", pois);
        return typed("PoiGamingContent", response);
    }

    // ------------------------------------------------------------------ entity, messages, push

    private String agenda(String entityId) throws Failure {
        JsonObject entities = seed.getAsJsonObject("entities");
        String id = blank(entityId) ? entities.keySet().iterator().next() : entityId;
        return str(entity(id), "agenda");
    }

    private String sendToken(JsonObject q) throws Failure {
        String entityId = str(q, "entityId");
        entity(entityId);
        if (blank(str(q, "pushToken"))) {
            throw new Failure(BAD_REQUEST, "No push token");
        }
        pushTokens.put(str(q, "pushToken"), entityId);
        return "registered";
    }

    private String messageState(String type, JsonObject q) throws Failure {
        int id = (int) dbl(q, "idMessage");
        if (tables.count("messagesRealTime", "idMessage", id) == 0) {
            throw new Failure(NO_DATA, "Unknown message " + id);
        }
        messageStates.add(type + ":" + id);
        return type.equals("readMessage") ? "read" : "received";
    }

    // ------------------------------------------------------------------ helpers

    /** Whether a request of that type was made for that message (readMessage / receiveMessage). */
    boolean messageMarked(String type, int idMessage) {
        return messageStates.contains(type + ":" + idMessage);
    }

    private Object typed(String wireName, JsonElement json) {
        return gson.fromJson(json, names.classOf(wireName));
    }

    private JsonObject hike(String reference) throws Failure {
        JsonObject hike = reference == null ? null : hikes.get(reference);
        if (hike == null) {
            throw new Failure(NO_DATA, "Unknown hike " + reference);
        }
        return hike;
    }

    private JsonObject entity(String entityId) throws Failure {
        return lookup(seed.getAsJsonObject("entities"), entityId, "entity");
    }

    private static JsonObject lookup(JsonObject map, String key, String what) throws Failure {
        if (key == null || !map.has(key)) {
            throw new Failure(NO_DATA, "Unknown " + what + " " + key);
        }
        return map.getAsJsonObject(key);
    }

    private JsonArray languages(JsonObject hike) {
        JsonArray out = new JsonArray();
        for (JsonElement code : hike.getAsJsonArray("languages")) {
            JsonObject language = seed.getAsJsonObject("languages").getAsJsonObject(code.getAsString()).deepCopy();
            language.addProperty("isActive", code.getAsString().equals(str(hike, "language")));
            // the hike's own texts in that language: "state" (a warning), "start" (where it starts)
            JsonObject texts = hike.has("languageTexts") ? hike.getAsJsonObject("languageTexts").getAsJsonObject(code.getAsString()) : null;
            if (texts != null) {
                texts.entrySet().forEach(e -> language.add(e.getKey(), e.getValue()));
            }
            out.add(language);
        }
        return out;
    }

    /** The entries of a seed catalogue whose key is one of the ids, in the catalogue's order. */
    private JsonArray catalogue(String name, String key, Set<Integer> ids) {
        JsonArray out = new JsonArray();
        for (JsonElement entry : seed.getAsJsonArray(name)) {
            if (ids.contains(entry.getAsJsonObject().get(key).getAsInt())) {
                out.add(entry.deepCopy());
            }
        }
        return out;
    }

    private static boolean offeredIn(JsonObject hike, String language) {
        return blank(language) || hike.getAsJsonArray("languages").contains(new JsonPrimitive(language));
    }

    /** True when the request's list is empty or absent, or holds the value. */
    private static boolean oneOf(JsonObject q, String key, String value) {
        JsonArray list = array(q, key);
        if (list.size() == 0) {
            return true;
        }
        for (JsonElement e : list) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static Set<Integer> ints(JsonObject o, String key) {
        Set<Integer> out = new LinkedHashSet<>();
        for (JsonElement e : array(o, key)) {
            out.add(Integer.parseInt(e.getAsString()));
        }
        return out;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonObject object(JsonElement content) throws Failure {
        if (content == null || !content.isJsonObject()) {
            throw new Failure(BAD_REQUEST, "The request has no content object");
        }
        return content.getAsJsonObject();
    }

    private static String text(JsonElement content) throws Failure {
        if (content == null || !content.isJsonPrimitive()) {
            throw new Failure(BAD_REQUEST, "The request has no text content");
        }
        return content.getAsString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String lower(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }

    private static double distance(double latitude, double longitude, JsonObject place) {
        return distance(latitude, longitude, place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
