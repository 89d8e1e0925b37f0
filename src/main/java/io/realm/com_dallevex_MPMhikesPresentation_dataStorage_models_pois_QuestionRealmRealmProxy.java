/*
 * Connects a quiz question model to its row in a Realm table and moves its data between plain Java
 * objects, JSON and the database. Each question has an integer key (idQuizz), an integer
 * point-of-interest id, an optional text, and an ordered list of linked answers. Instance
 * accessors read and write the live row through a ProxyState and column indexes.
 * realm$injectObjectContext fills these from the thread-local BaseRealm.objectContext, so every
 * path that builds a proxy sets that context first and clears it afterwards. The static copy,
 * insert, JSON and detached-copy paths treat the answer list the same way: each answer goes
 * through the matching AnswerRealm proxy method, and a per-call cache makes sure each source
 * object is handled only once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy extends com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm
    implements RealmObjectProxy, com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface {

    /**
     * Holds the position of each property in the live "QuestionRealm" table, so accessors can
     * reach a column by index instead of by name. super(4) sizes the base for four properties.
     * Instances are built from the open schema or copied from another ColumnInfo.
     */
    static final class QuestionRealmColumnInfo extends ColumnInfo {
        long idQuizzIndex;
        long idPoiIndex;
        long contentQuestionIndex;
        long answerRealmListIndex;
        /**
         * Highest column index in the table; copy and update pass it to OsObjectBuilder so it can
         * size its buffer of column values.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each of the four properties by name in the schema. The Java field name and the
         * stored column name are the same string for each one.
         */
        QuestionRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("QuestionRealm");
            this.idQuizzIndex = addColumnDetails("idQuizz", "idQuizz", objectSchemaInfo);
            this.idPoiIndex = addColumnDetails("idPoi", "idPoi", objectSchemaInfo);
            this.contentQuestionIndex = addColumnDetails("contentQuestion", "contentQuestion", objectSchemaInfo);
            this.answerRealmListIndex = addColumnDetails("answerRealmList", "answerRealmList", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of an existing column map; the copy(src, this) call fills the five index
         * fields, since the base constructor copies only its own state.
         */
        QuestionRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Base-class hook for duplicating this column map, keeping the subclass type so the index
         * fields are carried along.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new QuestionRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so passing a ColumnInfo built for another
         * table fails with ClassCastException instead of copying the wrong indexes.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final QuestionRealmColumnInfo src = (QuestionRealmColumnInfo) rawSrc;
            final QuestionRealmColumnInfo dst = (QuestionRealmColumnInfo) rawDst;
            dst.idQuizzIndex = src.idQuizzIndex;
            dst.idPoiIndex = src.idPoiIndex;
            dst.contentQuestionIndex = src.contentQuestionIndex;
            dst.answerRealmListIndex = src.answerRealmListIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * shares a single description of the table.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are set by realm$injectObjectContext and not by the constructor; until that
     * runs, every accessor would fail on null.
     */
    private QuestionRealmColumnInfo columnInfo;
    private ProxyState<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm> proxyState;
    /**
     * Cached wrapper around the row's answer link list, created on the first
     * realmGet$answerRealmList call and returned unchanged after that.
     */
    private RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm> answerRealmListRealmList;

    /**
     * Dereferences proxyState at once, so realm$injectObjectContext must already have run by this
     * point. Every place in this class that calls this constructor sets BaseRealm.objectContext
     * just before it, so that the injection finds a row and a Realm.
     */
    com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column map, default-value flag and excluded field names out of the
     * thread-local context into a new ProxyState. The null check makes a second call do nothing,
     * so an object bound to a row is never bound again.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (QuestionRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first calls checkIfValid on the Realm, which throws if the instance can no
     * longer be used from this point, and only then reads the row.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$idQuizz() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and is narrowed to int. This is lossless because every write
        // path in this class stores an int value.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idQuizzIndex);
    }

    /**
     * During construction the call is ignored, because the key was already given when the row was
     * created. After construction it always throws once the Realm is valid, so idQuizz cannot
     * change for the life of the row.
     */
    @Override
    public void realmSet$idQuizz(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'idQuizz' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$idPoi() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idPoiIndex);
    }

    /**
     * While the object is under construction, the value is written only when the context accepts
     * default values. It is then stored through the table with the trailing flag true, which marks
     * it as a default. Afterwards, a normal row write is used.
     */
    @Override
    public void realmSet$idPoi(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Goes through the table with the row index because the construction-time write needs
            // the default-value flag, which the plain row setter does not take.
            row.getTable().setLong(columnInfo.idPoiIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idPoiIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$contentQuestion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentQuestionIndex);
    }

    /**
     * contentQuestion is the one nullable scalar. A null value becomes an explicit setNull on the
     * column, and any other value is stored as a string, both during construction and afterwards.
     */
    @Override
    public void realmSet$contentQuestion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentQuestionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.contentQuestionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentQuestionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contentQuestionIndex, (String) value);
        }
    }

    /**
     * Builds the RealmList once over the row's OsList and reuses it. Because it wraps the stored
     * list and does not copy it, later changes to the row's links show through the same object.
     */
    @Override
    public RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm> realmGet$answerRealmList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (answerRealmListRealmList != null) {
            return answerRealmListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.answerRealmListIndex);
            answerRealmListRealmList = new RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm>(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm.class, osList, proxyState.getRealm$realm());
            return answerRealmListRealmList;
        }
    }

    /**
     * Replaces the row's answer links with the given list. During construction it does nothing
     * unless default values are accepted and "answerRealmList" is not in the excluded fields. An
     * unmanaged input list is first rebuilt so each unmanaged answer is copied into the Realm;
     * null and managed answers are kept as they are.
     */
    @Override
    public void realmSet$answerRealmList(RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            List<String> excludeFields = proxyState.getExcludeFields$realm();
            if (excludeFields.contains("answerRealmList")) {
                return;
            }
            // Only unmanaged lists need this step. A managed list already holds rows of this
            // Realm, and checkValidObject below checks each element anyway.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm> original = value;
                value = new RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm>();
                for (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm gives back a managed answer whose row index can be linked.
                        // The unmanaged original would have no row to point to.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on, construction and normal calls share the same code, so a list accepted
        // during construction is written to the row right away.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.answerRealmListIndex);
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            // Example: the row links 3 answers and the input has 3, so position i is overwritten
            // with input item i and the list is never emptied in between.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked before its row index is read, since only an object
                // backed by a row of this Realm has an index that can be stored as a link.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Example: the row links 3 answers and the input has 2, so all 3 links are removed and
            // 2 are appended in input order. A null input leaves the list empty.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares 4 persisted properties and 0 computed ones. idQuizz is an integer that is the
     * primary key, indexed and required; idPoi is a required integer; contentQuestion is an
     * optional string; answerRealmList is a list of links to the "AnswerRealm" table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("QuestionRealm", 4, 0);
        builder.addPersistedProperty("idQuizz", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("idPoi", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("contentQuestion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("answerRealmList", RealmFieldType.LIST, "AnswerRealm");
        return builder.build();
    }

    /**
     * Returns the schema built when the class loaded; it is never rebuilt.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the schema of an open Realm, as opposed to the expected
     * schema declared above.
     */
    public static QuestionRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new QuestionRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "QuestionRealm";
    }

    /**
     * Exposes the stored table name as a constant, the same value that getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "QuestionRealm";
    }

    /**
     * With update true, the method first looks for a row whose idQuizz equals the JSON value and
     * binds a proxy to it. If none is found, or update is false, it creates a new row with the key
     * from the JSON. Only keys present in the JSON are then written, so absent properties keep
     * their current or default values. Example: update true and {"idQuizz":5,"idPoi":2} with row 5
     * present changes only idPoi on that row.
     */
    @SuppressWarnings("cast")
    public static com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm obj = null;
        if (update) {
            Table table = realm.getTable(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class);
            long pkColumnIndex = ((QuestionRealmColumnInfo) realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class)).idQuizzIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key skips the lookup, so rowIndex stays NO_MATCH and the create path
            // below runs.
            if (!json.isNull("idQuizz")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("idQuizz"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The default-value flag is false and no fields are excluded, so binding to an
                    // existing row writes no defaults over its stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy();
                } finally {
                    // Clearing inside finally keeps the thread-local context from reaching a later
                    // construction, even if building the proxy throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // The answer list is excluded from defaults at creation because the JSON will set it
            // below; otherwise the list's default would be written first and then replaced.
            if (json.has("answerRealmList")) {
                excludeFields.add("answerRealmList");
            }
            if (json.has("idQuizz")) {
                if (json.isNull("idQuizz")) {
                    obj = (io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy) realm.createObjectInternal(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy) realm.createObjectInternal(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class, json.getInt("idQuizz"), true, excludeFields);
                }
            } else {
                // A JSON object with no idQuizz key is rejected here, whether or not update was
                // requested, because no row can be created without a key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idQuizz'.");
            }
        }
        // From here on, obj is either a proxy over an existing row or a newly created managed
        // object. In both cases the setters below write straight to the row.
        final com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface objProxy = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface) obj;
        if (json.has("idPoi")) {
            if (json.isNull("idPoi")) {
                // idPoi is required, so an explicit JSON null is rejected instead of stored.
                throw new IllegalArgumentException("Trying to set non-nullable field 'idPoi' to null.");
            } else {
                objProxy.realmSet$idPoi((int) json.getInt("idPoi"));
            }
        }
        if (json.has("contentQuestion")) {
            if (json.isNull("contentQuestion")) {
                objProxy.realmSet$contentQuestion(null);
            } else {
                objProxy.realmSet$contentQuestion((String) json.getString("contentQuestion"));
            }
        }
        if (json.has("answerRealmList")) {
            if (json.isNull("answerRealmList")) {
                objProxy.realmSet$answerRealmList(null);
            } else {
                // The current links are cleared first, so the list ends up holding exactly the
                // JSON array, in array order.
                objProxy.realmGet$answerRealmList().clear();
                JSONArray array = json.getJSONArray("answerRealmList");
                for (int i = 0; i < array.length(); i++) {
                    // Each answer goes through AnswerRealm's own JSON method with the same update
                    // flag, so answers are matched, created or updated by their own rules before
                    // being linked.
                    com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$answerRealmList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads the whole JSON object into a new unmanaged QuestionRealm, taking fields in any order
     * and skipping unknown names. It then hands the object to copyToRealm, so nothing touches the
     * database until the stream has been read to the end of the object.
     */
    @SuppressWarnings("cast")
    public static com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain model instance, so the realmSet$ calls below only fill Java fields and do not
        // hit the primary-key rule of the managed setter.
        final com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm obj = new com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm();
        final com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface objProxy = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idQuizz")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is left past this
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idQuizz' to null.");
                } else {
                    objProxy.realmSet$idQuizz((int) reader.nextInt());
                }
                // Recorded only after a non-null key is read; a null key has already thrown above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("idPoi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idPoi' to null.");
                } else {
                    objProxy.realmSet$idPoi((int) reader.nextInt());
                }
            } else if (name.equals("contentQuestion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contentQuestion(null);
                } else {
                    objProxy.realmSet$contentQuestion((String) reader.nextString());
                }
            } else if (name.equals("answerRealmList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$answerRealmList(null);
                } else {
                    // A fresh list is set first and then filled, so the object ends with exactly
                    // the streamed answers. Each answer is parsed by AnswerRealm's stream method,
                    // which consumes one nested object per loop.
                    objProxy.realmSet$answerRealmList(new RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$answerRealmList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names this model does not know are skipped with their whole value, so extra JSON
                // fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check can run only after endObject, because the key may appear anywhere in the
        // object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idQuizz'.");
        }
        // The unmanaged object and its answers become managed only here, and the managed copy is
        // returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Sets the thread-local context so the constructor binds to the given row, then clears it.
     * Defaults are switched off and no fields are excluded, so wrapping a row never writes to it.
     */
    private static com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class), false, Collections.<String>emptyList());
        io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy obj = new io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged if it is already managed by a Realm at the same path on this
     * thread, and throws if it belongs to another thread. A cached copy from the same operation is
     * reused. Otherwise, with update true, an existing row with the same idQuizz is updated, and
     * in every other case a new row is copied. Example: update true and idQuizz 5 stored at row 12
     * gives a proxy over row 12 that is cached and then passed to update.
     */
    public static com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm copyOrUpdate(Realm realm, QuestionRealmColumnInfo columnInfo, com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                io.realm.BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A Realm object cannot be used from a thread other than its own, so copying from
                // another thread's instance is refused before any read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives in this Realm, so
                // copying it would only duplicate it.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart within one operation, so an
        // object reached twice through links becomes a single row.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm) cachedRealmObject;
        } else {
            com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class);
                long pkColumnIndex = columnInfo.idQuizzIndex;
                long rowIndex = table.findFirstLong(pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface) object).realmGet$idQuizz());
                if (rowIndex == Table.NO_MATCH) {
                    // No stored row has this key, so the object is copied as new. The update flag
                    // is still passed on so nested answers may be updated.
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy();
                        // Cached before update runs, so answers that lead back to this question
                        // resolve to this proxy instead of being copied again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // canUpdate is true only when update was asked for and a row with the key was found;
            // in that case realmObject is the proxy built above.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the source's scalar fields through OsObjectBuilder, wraps it in a
     * proxy and caches it, then copies the answer list. A cache hit at the start returns the
     * earlier copy, so the same source is never written twice in one operation.
     */
    public static com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm copy(Realm realm, QuestionRealmColumnInfo columnInfo, com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm) cachedRealmObject;
        } else {
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface unmanagedObject = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface) newObject;
            Table table = realm.getTable(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.idQuizzIndex, unmanagedObject.realmGet$idQuizz());
            builder.addInteger(columnInfo.idPoiIndex, unmanagedObject.realmGet$idPoi());
            builder.addString(columnInfo.contentQuestionIndex, unmanagedObject.realmGet$contentQuestion());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm> answerRealmListList = unmanagedObject.realmGet$answerRealmList();
            if (answerRealmListList != null) {
                RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm> answerRealmListManagedCopy = realmObjectCopy.realmGet$answerRealmList();
                // Clearing makes the new row's list hold exactly the items appended next, in
                // source order.
                answerRealmListManagedCopy.clear();
                for (int i = 0; i < answerRealmListList.size(); i++) {
                    com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm answerRealmListItem = answerRealmListList.get(i);
                    // An answer already copied in this operation is linked through its existing
                    // managed copy instead of being copied again.
                    com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm cacheanswerRealmList = (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm) cache.get(answerRealmListItem);
                    if (cacheanswerRealmList != null) {
                        answerRealmListManagedCopy.add(cacheanswerRealmList);
                    } else {
                        // Uncached answers go through AnswerRealm's copyOrUpdate with the same
                        // update flag and cache, so nested objects follow the same copy-or-update
                        // choice.
                        answerRealmListManagedCopy.add(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.AnswerRealmColumnInfo) realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm.class), answerRealmListItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes one object straight through native table calls, without building proxies, and returns
     * its row index. A managed object from a Realm at the same path returns its own row index. A
     * stored row with the same idQuizz causes a duplicate-key exception; otherwise a new row is
     * created and its fields and answer links are written.
     */
    public static long insert(Realm realm, com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class);
        long tableNativePtr = table.getNativePtr();
        QuestionRealmColumnInfo columnInfo = (QuestionRealmColumnInfo) realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class);
        long pkColumnIndex = columnInfo.idQuizzIndex;
        long rowIndex = Table.NO_MATCH;
        // The int key is boxed so it can be passed to the duplicate-key exception below.
        Object primaryKeyValue = ((com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface) object).realmGet$idQuizz();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface)object).realmGet$idQuizz());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface)object).realmGet$idQuizz());
        } else {
            // Insert never overwrites a stored row; a matching key always ends here with an
            // exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is recorded before the answers are written, so any later lookup of this
        // object within the same call reuses the row instead of inserting it again.
        cache.put(object, rowIndex);
        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface objProxy = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface) object;
        // The trailing false marks this as a real value and not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.idPoiIndex, rowIndex, objProxy.realmGet$idPoi(), false);
        String realmGet$contentQuestion = objProxy.realmGet$contentQuestion();
        // A null text is not written, which leaves the column as the new row was created.
        if (realmGet$contentQuestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentQuestionIndex, rowIndex, realmGet$contentQuestion, false);
        }

        RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm> answerRealmListList = objProxy.realmGet$answerRealmList();
        if (answerRealmListList != null) {
            // Wraps the link list of the new row; answers are appended in source order.
            OsList answerRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answerRealmListIndex);
            for (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm answerRealmListItem : answerRealmListList) {
                // An answer already inserted in this call reuses its row index; otherwise
                // AnswerRealm's insert writes it and records it in the same cache.
                Long cacheItemIndexanswerRealmList = cache.get(answerRealmListItem);
                if (cacheItemIndexanswerRealmList == null) {
                    cacheItemIndexanswerRealmList = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.insert(realm, answerRealmListItem, cache);
                }
                answerRealmListOsList.addRow(cacheItemIndexanswerRealmList);
            }
        }
        return rowIndex;
    }

    /**
     * Same per-object steps as the single insert, with the table, native pointer and column map
     * resolved once before the loop. Objects already in the cache are skipped, so a repeated
     * object is written once. A duplicate key throws partway through, after earlier objects in the
     * iterator have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class);
        long tableNativePtr = table.getNativePtr();
        QuestionRealmColumnInfo columnInfo = (QuestionRealmColumnInfo) realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class);
        long pkColumnIndex = columnInfo.idQuizzIndex;
        com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm object = null;
        while (objects.hasNext()) {
            object = (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this Realm is only recorded, so later links to it use
                    // its existing row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface) object).realmGet$idQuizz();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface)object).realmGet$idQuizz());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface)object).realmGet$idQuizz());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface objProxy = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.idPoiIndex, rowIndex, objProxy.realmGet$idPoi(), false);
                String realmGet$contentQuestion = objProxy.realmGet$contentQuestion();
                if (realmGet$contentQuestion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentQuestionIndex, rowIndex, realmGet$contentQuestion, false);
                }

                RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm> answerRealmListList = objProxy.realmGet$answerRealmList();
                if (answerRealmListList != null) {
                    OsList answerRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answerRealmListIndex);
                    for (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm answerRealmListItem : answerRealmListList) {
                        Long cacheItemIndexanswerRealmList = cache.get(answerRealmListItem);
                        if (cacheItemIndexanswerRealmList == null) {
                            cacheItemIndexanswerRealmList = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.insert(realm, answerRealmListItem, cache);
                        }
                        answerRealmListOsList.addRow(cacheItemIndexanswerRealmList);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same idQuizz is reused and overwritten
     * instead of raising an error. Every field is rewritten, including a null text, and the answer
     * links are replaced. Returns the row index that was used or created.
     */
    public static long insertOrUpdate(Realm realm, com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class);
        long tableNativePtr = table.getNativePtr();
        QuestionRealmColumnInfo columnInfo = (QuestionRealmColumnInfo) realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class);
        long pkColumnIndex = columnInfo.idQuizzIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface) object).realmGet$idQuizz();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface)object).realmGet$idQuizz());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created only when no stored row has this key; otherwise rowIndex points
            // at the row to overwrite.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface)object).realmGet$idQuizz());
        }
        cache.put(object, rowIndex);
        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface objProxy = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.idPoiIndex, rowIndex, objProxy.realmGet$idPoi(), false);
        String realmGet$contentQuestion = objProxy.realmGet$contentQuestion();
        if (realmGet$contentQuestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentQuestionIndex, rowIndex, realmGet$contentQuestion, false);
        } else {
            // Unlike insert, a null text is written explicitly, so a value stored earlier on a
            // reused row is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.contentQuestionIndex, rowIndex, false);
        }

        // The target list may already hold links from an earlier write of this row, so it is
        // reconciled and not just appended to.
        OsList answerRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answerRealmListIndex);
        RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm> answerRealmListList = objProxy.realmGet$answerRealmList();
        // Example: the row links 2 answers and the source has 2, so positions 0 and 1 are
        // overwritten. With 3 in the source, all links are removed and 3 are appended; with a null
        // source, the list is only emptied.
        if (answerRealmListList != null && answerRealmListList.size() == answerRealmListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = answerRealmListList.size();
            for (int i = 0; i < objects; i++) {
                com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm answerRealmListItem = answerRealmListList.get(i);
                Long cacheItemIndexanswerRealmList = cache.get(answerRealmListItem);
                if (cacheItemIndexanswerRealmList == null) {
                    // Nested answers use AnswerRealm's insertOrUpdate, so an answer whose key is
                    // already stored is overwritten and not rejected.
                    cacheItemIndexanswerRealmList = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.insertOrUpdate(realm, answerRealmListItem, cache);
                }
                answerRealmListOsList.setRow(i, cacheItemIndexanswerRealmList);
            }
        } else {
            answerRealmListOsList.removeAll();
            if (answerRealmListList != null) {
                for (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm answerRealmListItem : answerRealmListList) {
                    Long cacheItemIndexanswerRealmList = cache.get(answerRealmListItem);
                    if (cacheItemIndexanswerRealmList == null) {
                        cacheItemIndexanswerRealmList = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.insertOrUpdate(realm, answerRealmListItem, cache);
                    }
                    answerRealmListOsList.addRow(cacheItemIndexanswerRealmList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. The table, native pointer and column map are resolved once,
     * objects already in the cache are skipped, and managed objects from this Realm are only
     * recorded. Each remaining object reuses or creates its row, has all fields rewritten, and has
     * its answer links reconciled by the same equal-length rule.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class);
        long tableNativePtr = table.getNativePtr();
        QuestionRealmColumnInfo columnInfo = (QuestionRealmColumnInfo) realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class);
        long pkColumnIndex = columnInfo.idQuizzIndex;
        com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm object = null;
        while (objects.hasNext()) {
            object = (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface) object).realmGet$idQuizz();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface)object).realmGet$idQuizz());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface)object).realmGet$idQuizz());
                }
                cache.put(object, rowIndex);
                com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface objProxy = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.idPoiIndex, rowIndex, objProxy.realmGet$idPoi(), false);
                String realmGet$contentQuestion = objProxy.realmGet$contentQuestion();
                if (realmGet$contentQuestion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentQuestionIndex, rowIndex, realmGet$contentQuestion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentQuestionIndex, rowIndex, false);
                }

                OsList answerRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.answerRealmListIndex);
                RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm> answerRealmListList = objProxy.realmGet$answerRealmList();
                if (answerRealmListList != null && answerRealmListList.size() == answerRealmListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = answerRealmListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm answerRealmListItem = answerRealmListList.get(i);
                        Long cacheItemIndexanswerRealmList = cache.get(answerRealmListItem);
                        if (cacheItemIndexanswerRealmList == null) {
                            cacheItemIndexanswerRealmList = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.insertOrUpdate(realm, answerRealmListItem, cache);
                        }
                        answerRealmListOsList.setRow(i, cacheItemIndexanswerRealmList);
                    }
                } else {
                    answerRealmListOsList.removeAll();
                    if (answerRealmListList != null) {
                        for (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm answerRealmListItem : answerRealmListList) {
                            Long cacheItemIndexanswerRealmList = cache.get(answerRealmListItem);
                            if (cacheItemIndexanswerRealmList == null) {
                                cacheItemIndexanswerRealmList = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.insertOrUpdate(realm, answerRealmListItem, cache);
                            }
                            answerRealmListOsList.addRow(cacheItemIndexanswerRealmList);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed question, going at most maxDepth levels down through
     * the answer list. The cache maps each managed object to its copy and to the smallest depth at
     * which it was seen. A depth above maxDepth, or a null object, yields null.
     */
    public static com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm createDetachedCopy(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm();
            // The copy is cached before its fields are filled, so a link cycle that leads back
            // here finds it and stops.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm)cachedObject.object;
            }
            unmanagedObject = (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface unmanagedCopy = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface) unmanagedObject;
        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface realmSource = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface) realmObject;
        // Setting idQuizz on an unmanaged instance only writes the Java field, so the key is
        // copied like any other value.
        unmanagedCopy.realmSet$idQuizz(realmSource.realmGet$idQuizz());
        unmanagedCopy.realmSet$idPoi(realmSource.realmGet$idPoi());
        unmanagedCopy.realmSet$contentQuestion(realmSource.realmGet$contentQuestion());

        // Deep copy of answerRealmList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$answerRealmList(null);
        } else {
            RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm> managedanswerRealmListList = realmSource.realmGet$answerRealmList();
            RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm> unmanagedanswerRealmListList = new RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm>();
            // The new list is attached before it is filled, so the copy already holds it while the
            // answers are copied.
            unmanagedCopy.realmSet$answerRealmList(unmanagedanswerRealmListList);
            int nextDepth = currentDepth + 1;
            int size = managedanswerRealmListList.size();
            for (int i = 0; i < size; i++) {
                // Each answer is copied one level deeper with the same cache, so an answer shared
                // by several questions yields one unmanaged copy.
                com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.createDetachedCopy(managedanswerRealmListList.get(i), nextDepth, maxDepth, cache);
                unmanagedanswerRealmListList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject through
     * OsObjectBuilder and returns the same proxy. Answers are resolved from the cache or through
     * AnswerRealm's copyOrUpdate with update forced to true. A null source list is written as an
     * empty list, so the row's links are cleared.
     */
    static com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm update(Realm realm, QuestionRealmColumnInfo columnInfo, com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm realmObject, com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface realmObjectTarget = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface) realmObject;
        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface realmObjectSource = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key is written again with the value used to find the row, so it matches what is
        // already stored.
        builder.addInteger(columnInfo.idQuizzIndex, realmObjectSource.realmGet$idQuizz());
        builder.addInteger(columnInfo.idPoiIndex, realmObjectSource.realmGet$idPoi());
        builder.addString(columnInfo.contentQuestionIndex, realmObjectSource.realmGet$contentQuestion());

        RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm> answerRealmListList = realmObjectSource.realmGet$answerRealmList();
        if (answerRealmListList != null) {
            RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm> answerRealmListManagedCopy = new RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm>();
            for (int i = 0; i < answerRealmListList.size(); i++) {
                com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm answerRealmListItem = answerRealmListList.get(i);
                com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm cacheanswerRealmList = (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm) cache.get(answerRealmListItem);
                if (cacheanswerRealmList != null) {
                    answerRealmListManagedCopy.add(cacheanswerRealmList);
                } else {
                    // Update is forced to true here, so an answer whose key is already stored is
                    // overwritten instead of copied as new.
                    answerRealmListManagedCopy.add(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.AnswerRealmColumnInfo) realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm.class), answerRealmListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.answerRealmListIndex, answerRealmListManagedCopy);
        } else {
            builder.addObjectList(columnInfo.answerRealmListIndex, new RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm>());
        }
        // All collected values are applied to the existing row at once; the import flags given to
        // the builder decide how they are written.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Example output: QuestionRealm =
     * proxy[{idQuizz:5},{idPoi:2},{contentQuestion:null},{answerRealmList:RealmList<AnswerRealm>[3]}].
     * The answers are shown only as a count. A proxy whose row is no longer valid prints "Invalid
     * object" instead of reading its fields.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QuestionRealm = proxy[");
        stringBuilder.append("{idQuizz:");
        stringBuilder.append(realmGet$idQuizz());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idPoi:");
        stringBuilder.append(realmGet$idPoi());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contentQuestion:");
        stringBuilder.append(realmGet$contentQuestion() != null ? realmGet$contentQuestion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answerRealmList:");
        stringBuilder.append("RealmList<AnswerRealm>[").append(realmGet$answerRealmList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the Realm path, the table name and the row index, so it follows the
     * identity of the stored row and not its field values, matching equals. The 64-bit row index
     * is folded to an int by XOR of its high and low halves; for example, row 12 adds 12.
     */
    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same Realm path, table
     * and row index. Two separate proxy instances over one row are therefore equal, and an
     * unmanaged QuestionRealm never equals a proxy because its class differs.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy aQuestionRealm = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aQuestionRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aQuestionRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aQuestionRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
