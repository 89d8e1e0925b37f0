/*
 * Stand-in for the app's back end, which can't be had: the tables behind the continuous queries
 * (hike comments, real-time messages, clubs) and the queries the clients run on them. A query is
 * answered with a full load (CREATE_TABLE then INSERTs) and then kept up to date: a row added later
 * reaches every running query it matches as an INSERT of the next revision.
 */
package com.fenrero.server;

import com.fenrero.android.exception.ExceptionContainer;
import com.fenrero.android.streamdata.ContinuousQueryError;
import com.fenrero.android.streamdata.database.SQLUtils.ColumnType;
import com.fenrero.android.streamdata.internal.ContinuousResponse;
import com.fenrero.android.streamdata.internal.operation.ChangeSetImpl;
import com.fenrero.android.streamdata.internal.operation.Modification;
import com.fenrero.android.streamdata.internal.operation.Modification.ModificationType;
import com.fenrero.android.streamdata.internal.operation.ModificationImpl;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Tables {

    /** Exception code of a continuous query failure, and the QueryException codes used. */
    static final int QUERY_EXCEPTION = 21;
    static final int BAD_QUERY = 2;

    private static final Pattern SELECT = Pattern.compile(
            "\\s*SELECT\\s+\\*\\s+FROM\\s+(\\w+)(?:\\s+WHERE\\s+(.+?))?(?:\\s+ORDER\\s+BY\\s+(.+?))?\\s*",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern CONDITION = Pattern.compile("(\\w+)\\s*(=|!=|<>|>=|<=|>|<)\\s*\\?");
    private static final String DISTANCE = "distance";

    private static final class Table {
        final Map<String, ColumnType> schema = new LinkedHashMap<>();
        final String key;
        final Map<Integer, Map<String, Object>> rows = new LinkedHashMap<>();
        int nextRowId = 1;

        Table(JsonObject definition) {
            for (Map.Entry<String, JsonElement> column : definition.getAsJsonObject("schema").entrySet()) {
                schema.put(column.getKey(), ColumnType.valueOf(column.getValue().getAsString()));
            }
            key = Backend.str(definition, "key");
        }
    }

    /** A running query of one session, with the bucket and revision the client holds. */
    private static final class Live {
        final Session session;
        final int id;
        final String text;
        final Table table;
        final List<String[]> conditions = new ArrayList<>();
        final List<Object> parameters = new ArrayList<>();
        final List<String> sort = new ArrayList<>();
        Double latitude;
        Double longitude;
        String bucketId;
        int revision;

        Live(Session session, int id, String text, Table table) {
            this.session = session;
            this.id = id;
            this.text = text;
            this.table = table;
        }

        boolean sameAs(Live other) {
            return other != null && text.equals(other.text) && parameters.equals(other.parameters)
                    && Objects.equals(latitude, other.latitude) && Objects.equals(longitude, other.longitude);
        }

        /** The row as this query sees it (with its distance when the query gives a position), or null. */
        Map<String, Object> view(Map<String, Object> row) {
            Map<String, Object> out = new LinkedHashMap<>(row);
            if (table.schema.containsKey(DISTANCE) && latitude != null && longitude != null) {
                out.put(DISTANCE, Math.round(Backend.distance(latitude, longitude,
                        ((Number) row.get("latitude")).doubleValue(), ((Number) row.get("longitude")).doubleValue())));
            }
            for (int i = 0; i < conditions.size(); i++) {
                if (!holds(out.get(conditions.get(i)[0]), conditions.get(i)[1], parameters.get(i))) {
                    return null;
                }
            }
            return out;
        }
    }

    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final Map<String, Live> running = new LinkedHashMap<>();

    Tables(JsonObject definitions) {
        for (Map.Entry<String, JsonElement> t : definitions.entrySet()) {
            Table table = new Table(t.getValue().getAsJsonObject());
            tables.put(t.getKey(), table);
            for (JsonElement row : t.getValue().getAsJsonObject().getAsJsonArray("rows")) {
                Map<String, Object> values = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> cell : row.getAsJsonObject().entrySet()) {
                    values.put(cell.getKey(), cell.getValue());
                }
                store(table, values);
            }
        }
    }

    /** Rows of a table whose column equals the value. */
    synchronized int count(String tableName, String column, Object value) {
        int n = 0;
        for (Map<String, Object> row : table(tableName).rows.values()) {
            if (holds(row.get(column), "=", value)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Adds a row (the key column, when missing, gets the next free value) and sends it to every
     * running query it matches.
     */
    synchronized Map<String, Object> insert(String tableName, Map<String, Object> values) {
        Table table = table(tableName);
        Map<String, Object> row = new LinkedHashMap<>(values);
        if (table.key != null && row.get(table.key) == null) {
            int next = 1;
            for (Map<String, Object> r : table.rows.values()) {
                next = Math.max(next, ((Number) r.get(table.key)).intValue() + 1);
            }
            row.put(table.key, next);
        }
        int rowId = store(table, row);
        for (Live query : running.values()) {
            Map<String, Object> view = query.table == table ? query.view(table.rows.get(rowId)) : null;
            if (view != null) {
                query.revision++;
                send(query, new ModificationImpl(ModificationType.INSERT.ordinal(), rowId, view));
            }
        }
        return table.rows.get(rowId);
    }

    /** "query.start": answers with a full load, or with no change when the client is up to date. */
    synchronized void start(Session session, JsonObject packaged) {
        int id = packaged.get("identifier").getAsInt();
        String text = Backend.str(packaged, "queryString");
        Matcher m = SELECT.matcher(text == null ? "" : text);
        Live query = m.matches() ? new Live(session, id, text, tables.get(m.group(1))) : null;
        String error = query == null ? "Cannot read query " + text
                : query.table == null ? "Unknown table " + m.group(1) : parse(query, m, packaged);
        if (error != null) {
            session.send("exception", new ExceptionContainer(QUERY_EXCEPTION, new ContinuousQueryError(id, BAD_QUERY, error)));
            return;
        }
        String key = session.tag + "#" + id;
        Live previous = running.get(key);
        String clientBucket = Backend.str(packaged, "bucketId");
        int clientRevision = packaged.has("revision") ? packaged.get("revision").getAsInt() : -1;
        running.put(key, query);
        if (query.sameAs(previous) && previous.bucketId.equals(clientBucket) && previous.revision == clientRevision) {
            query.bucketId = previous.bucketId;
            query.revision = previous.revision;
            send(query);
            return;
        }
        query.bucketId = clientBucket != null && !clientBucket.trim().isEmpty() ? clientBucket
                : query.sameAs(previous) ? previous.bucketId : UUID.randomUUID().toString().replace("-", "");
        query.revision = Math.max(clientRevision, previous == null ? 0 : previous.revision) + 1;
        Map<String, Object> schema = new LinkedHashMap<>();
        query.table.schema.forEach((column, type) -> schema.put(column, type.ordinal()));
        Map<String, Object> create = new LinkedHashMap<>();
        create.put("_schema", schema);
        create.put("_sort", query.sort.isEmpty() ? null : query.sort);
        create.put("_persistent", Boolean.TRUE);
        List<Modification> load = new ArrayList<>();
        load.add(new ModificationImpl(ModificationType.CREATE_TABLE.ordinal(), 0, create));
        for (Map.Entry<Integer, Map<String, Object>> row : query.table.rows.entrySet()) {
            Map<String, Object> view = query.view(row.getValue());
            if (view != null) {
                load.add(new ModificationImpl(ModificationType.INSERT.ordinal(), row.getKey(), view));
            }
        }
        send(query, load.toArray(new Modification[0]));
    }

    /** "query.stop": the client stopped its query; nothing is answered. */
    synchronized void stop(Session session, int id) {
        running.remove(session.tag + "#" + id);
    }

    private String parse(Live query, Matcher m, JsonObject packaged) {
        List<JsonElement> given = new ArrayList<>();
        if (packaged.has("positionalParameters")) {
            packaged.getAsJsonArray("positionalParameters").forEach(given::add);
        }
        if (m.group(2) != null) {
            String[] terms = m.group(2).split("(?i)\\s+AND\\s+");
            if (terms.length != given.size()) {
                return "The query has " + terms.length + " conditions for " + given.size() + " parameters";
            }
            for (int i = 0; i < terms.length; i++) {
                Matcher c = CONDITION.matcher(terms[i].trim());
                if (!c.matches() || !query.table.schema.containsKey(c.group(1))) {
                    return "Cannot read condition " + terms[i];
                }
                query.conditions.add(new String[] {c.group(1), c.group(2)});
                query.parameters.add(scalar(given.get(i)));
            }
        }
        if (m.group(3) != null) {
            for (String term : m.group(3).split(",")) {
                String[] parts = term.trim().split("\\s+");
                if (!query.table.schema.containsKey(parts[0]) || parts.length > 2) {
                    return "Cannot sort on " + term;
                }
                query.sort.add(String.join(" ", parts));
            }
        }
        JsonObject named = packaged.has("namedParameters") && packaged.get("namedParameters").isJsonObject()
                ? packaged.getAsJsonObject("namedParameters") : new JsonObject();
        if (named.has("latitude") && named.has("longitude")) {
            query.latitude = named.get("latitude").getAsDouble();
            query.longitude = named.get("longitude").getAsDouble();
        }
        return null;
    }

    private void send(Live query, Modification... modifications) {
        query.session.send("changes", new ContinuousResponse(query.id, query.bucketId,
                new ChangeSetImpl(query.revision, Arrays.asList(modifications))));
    }

    private Table table(String name) {
        Table table = tables.get(name);
        if (table == null) {
            throw new IllegalArgumentException("Unknown table " + name);
        }
        return table;
    }

    /** Stores the values converted to the column types; returns the row's id. */
    private static int store(Table table, Map<String, Object> values) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, ColumnType> column : table.schema.entrySet()) {
            Object value = values.get(column.getKey());
            if (value instanceof JsonElement) {
                value = ((JsonElement) value).isJsonNull() ? null : scalar((JsonElement) value);
            }
            if (value != null) {
                row.put(column.getKey(), convert(value, column.getValue()));
            }
        }
        int rowId = table.nextRowId++;
        table.rows.put(rowId, row);
        return rowId;
    }

    private static Object convert(Object value, ColumnType type) {
        switch (type) {
            case INTEGER:
                return ((Number) value).intValue();
            case LONG:
                return ((Number) value).longValue();
            case FLOAT:
                return ((Number) value).floatValue();
            case DOUBLE:
                return ((Number) value).doubleValue();
            case BOOLEAN:
                return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
            default:
                return value.toString();
        }
    }

    private static Object scalar(JsonElement e) {
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isNumber() ? (Object) p.getAsDouble() : p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
    }

    private static boolean holds(Object value, String op, Object parameter) {
        if (value == null || parameter == null) {
            return op.equals("=") ? value == parameter : op.equals("!=") || op.equals("<>") ? value != parameter : false;
        }
        int c = value instanceof Number && parameter instanceof Number
                ? Double.compare(((Number) value).doubleValue(), ((Number) parameter).doubleValue())
                : value.toString().compareTo(parameter.toString());
        switch (op) {
            case "=":
                return c == 0;
            case "!=":
            case "<>":
                return c != 0;
            case ">":
                return c > 0;
            case "<":
                return c < 0;
            case ">=":
                return c >= 0;
            default:
                return c <= 0;
        }
    }
}
