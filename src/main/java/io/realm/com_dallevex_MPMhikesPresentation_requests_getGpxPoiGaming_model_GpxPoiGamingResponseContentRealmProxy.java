/*
 * Binds the GpxPoiGamingResponseContent model to a Realm table with three columns: an integer
 * primary key, a list of links to GpxPoint rows and a required boolean. An instance is a live view
 * over one row: realm$injectObjectContext fills proxyState and columnInfo from the object context,
 * and every getter and setter then reads or writes that row through the column indexes held in the
 * nested ColumnInfo. Static helpers move data into the table from JSON objects, JSON streams or
 * unmanaged instances, and back out as detached copies. They pass identity caches along so that
 * each source object maps to one row. In the import, insert and detach helpers, linked GpxPoint
 * entries not found in the cache go to the GpxPoint proxy's matching static method.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint;
import com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent;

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

/**
 * Extends the model class so a proxy can stand wherever a GpxPoiGamingResponseContent is expected.
 * It implements the realmGet$ and realmSet$ accessors of the proxy interface so that values come
 * from the bound row instead of Java fields.
 */
public class com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy extends GpxPoiGamingResponseContent
    implements RealmObjectProxy, com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface {

    /**
     * Holds the column index of each of the three properties, looked up by name in the table's
     * schema at runtime, so accessors never rely on fixed positions; maxColumnIndexValue sizes the
     * OsObjectBuilder in copy and update.
     */
    static final class GpxPoiGamingResponseContentColumnInfo extends ColumnInfo {
        long poiGamingIdIndex;
        long listRealmGpxPointGamingIndex;
        long flagIndex;
        long maxColumnIndexValue;

        GpxPoiGamingResponseContentColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 passed to the superclass is the number of columns registered below through
            // addColumnDetails.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GpxPoiGamingResponseContent");
            this.poiGamingIdIndex = addColumnDetails("poiGamingId", "poiGamingId", objectSchemaInfo);
            this.listRealmGpxPointGamingIndex = addColumnDetails("listRealmGpxPointGaming", "listRealmGpxPointGaming", objectSchemaInfo);
            this.flagIndex = addColumnDetails("flag", "flag", objectSchemaInfo);
            // Stored so OsObjectBuilder can allocate a value slot for every column index up to
            // this one.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The superclass handles mutability and its own
         * details, and copy(src, this) then transfers the three index fields and the maximum
         * index, which the superclass cannot see.
         */
        GpxPoiGamingResponseContentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GpxPoiGamingResponseContentColumnInfo(this, mutable);
        }

        /**
         * Casts both arguments to this subclass, so passing the ColumnInfo of another model throws
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GpxPoiGamingResponseContentColumnInfo src = (GpxPoiGamingResponseContentColumnInfo) rawSrc;
            final GpxPoiGamingResponseContentColumnInfo dst = (GpxPoiGamingResponseContentColumnInfo) rawDst;
            dst.poiGamingIdIndex = src.poiGamingIdIndex;
            dst.listRealmGpxPointGamingIndex = src.listRealmGpxPointGamingIndex;
            dst.flagIndex = src.flagIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs; the constructor already calls
     * proxyState, so the object context must be set before any new instance is created.
     */
    private GpxPoiGamingResponseContentColumnInfo columnInfo;
    private ProxyState<GpxPoiGamingResponseContent> proxyState;
    /**
     * Lazily created wrapper for the link list, reused by later getter calls so callers share one
     * RealmList over the same native list.
     */
    private RealmList<GpxPoint> listRealmGpxPointGamingRealmList;

    /**
     * proxyState must be non-null when this body runs, so an instance is only created between
     * objectContext.set and objectContext.clear, as newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject do.
     */
    com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call so an already bound proxy keeps its row and Realm; only
        // the first call copies the Realm, row, column info, default-value flag and excluded
        // fields out of the context.
        if (this.proxyState != null) {
            return;
        }

        // The creator sets this context just before construction, and reading it here is what ties
        // this instance to one Realm and one row; the cast expects the context to carry this
        // model's column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GpxPoiGamingResponseContentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GpxPoiGamingResponseContent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and exclusion list copied here are consulted only while the proxy
        // is under construction, by the list and flag setters below.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$poiGamingId() {
        // Validates the Realm before touching the row; the read uses the index resolved in
        // columnInfo, not a fixed column position.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.poiGamingIdIndex);
    }

    public void realmSet$poiGamingId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Any call after construction throws, even when value equals the stored key, because the
        // new value is never compared with the old one.
        throw new RealmException("Primary key field 'poiGamingId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public RealmList<GpxPoint> realmGet$listRealmGpxPointGaming() {
        proxyState.getRealm$realm().checkIfValid();
        // The first call wraps the native list once; later calls return the same RealmList, so
        // every reader sees one live view of the row's links.
        if (listRealmGpxPointGamingRealmList != null) {
            return listRealmGpxPointGamingRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.listRealmGpxPointGamingIndex);
            // The RealmList is built over the native OsList, so adds and removes made through it
            // write straight to this row's links.
            listRealmGpxPointGamingRealmList = new RealmList<GpxPoint>(GpxPoint.class, osList, proxyState.getRealm$realm());
            return listRealmGpxPointGamingRealmList;
        }
    }

    public void realmSet$listRealmGpxPointGaming(RealmList<GpxPoint> value) {
        // During construction, a default list from a field initializer is applied only if the
        // context accepts defaults and the field is not in excludeFields;
        // createOrUpdateUsingJsonObject adds it there whenever the JSON supplies the list itself.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("listRealmGpxPointGaming")) {
                return;
            }
            // Unmanaged lists are rebuilt so that every element is managed before linking: null
            // and already managed entries are kept as they are, and each unmanaged GpxPoint is
            // copied in with copyToRealm. For example, a default list holding two new points
            // becomes a list of their two managed copies.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<GpxPoint> original = value;
                value = new RealmList<GpxPoint>();
                for (GpxPoint item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.listRealmGpxPointGamingIndex);
        // Equal lengths are overwritten slot by slot, while other lengths clear and refill. For
        // example, a 3-item value against a 3-item stored list makes three setRow calls, and a
        // 2-item value against 3 stored links removes all links and appends two rows.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list contains unmanaged elements that are already in the list. The object creation would then be surprising.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                GpxPoint linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // checkValidObject runs on each element before its row index is read. The slot
                // then receives only that row index, taken from the element's proxy state.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            // After clearing, a null value leaves the stored list empty. Only the links are
            // removed; the GpxPoint rows stay in their own table.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                GpxPoint linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$flag() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.flagIndex);
    }

    public void realmSet$flag(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // During construction, nothing is written if defaults are not accepted. Otherwise the
            // value is written through the table with the last setBoolean argument set to true,
            // which marks it as a default value rather than an ordinary change.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.flagIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction the value is written as an ordinary change after the validity
        // check.
        proxyState.getRow$realm().setBoolean(columnInfo.flagIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares three persisted properties and no computed ones. The booleans passed to
        // addPersistedProperty mark poiGamingId as primary key, indexed and required, and flag as
        // required only. The list links to the GpxPoint table by that table's internal name.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GpxPoiGamingResponseContent", 3, 0);
        builder.addPersistedProperty("poiGamingId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedLinkProperty("listRealmGpxPointGaming", RealmFieldType.LIST, "GpxPoint");
        builder.addPersistedProperty("flag", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the Realm's live schema to resolve the actual column indexes by property name.
     */
    public static GpxPoiGamingResponseContentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GpxPoiGamingResponseContentColumnInfo(schemaInfo);
    }

    /**
     * Matches the table name used in createExpectedObjectSchemaInfo and in the column info
     * constructor.
     */
    public static String getSimpleClassName() {
        return "GpxPoiGamingResponseContent";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "GpxPoiGamingResponseContent";
    }

    /**
     * With update set and an existing row holding the JSON's key, that row is modified; otherwise
     * a new row is created, so a JSON object without poiGamingId throws IllegalArgumentException
     * once no row matched. Fields absent from the JSON keep their stored values on an update and
     * take whatever defaults construction applies on a new row.
     */
    @SuppressWarnings("cast")
    public static GpxPoiGamingResponseContent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because the list is the only field this method can exclude from defaults.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy obj = null;
        if (update) {
            // Column info comes from the schema so the key index matches the opened file rather
            // than an assumed position.
            Table table = realm.getTable(GpxPoiGamingResponseContent.class);
            long pkColumnIndex = ((GpxPoiGamingResponseContentColumnInfo) realm.getSchema().getColumnInfo(GpxPoiGamingResponseContent.class)).poiGamingIdIndex;
            long rowIndex = Table.NO_MATCH;
            // A null key in the JSON skips the lookup, so update mode then falls through to
            // creating a new object.
            if (!json.isNull("poiGamingId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("poiGamingId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally block clears the context even if construction throws, so later
                // constructions cannot pick up this row by mistake.
                try {
                    // Passing false stops construction from applying defaults over the stored
                    // row's values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(GpxPoiGamingResponseContent.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding the list keeps any default list from being linked during creation, since
            // the JSON array below replaces the list anyway.
            if (json.has("listRealmGpxPointGaming")) {
                excludeFields.add("listRealmGpxPointGaming");
            }
            if (json.has("poiGamingId")) {
                if (json.isNull("poiGamingId")) {
                    // A JSON null key is passed on as a null primary key value.
                    obj = (com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy) realm.createObjectInternal(GpxPoiGamingResponseContent.class, null, true, excludeFields);
                } else {
                    obj = (com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy) realm.createObjectInternal(GpxPoiGamingResponseContent.class, json.getLong("poiGamingId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'poiGamingId'.");
            }
        }

        final com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface objProxy = (com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) obj;
        // An absent key leaves the list unchanged, and JSON null clears it through the setter. An
        // array replaces the contents, with each element imported by the GpxPoint proxy in the
        // same update mode; an array of two point objects, for example, leaves exactly two links
        // in array order.
        if (json.has("listRealmGpxPointGaming")) {
            if (json.isNull("listRealmGpxPointGaming")) {
                objProxy.realmSet$listRealmGpxPointGaming(null);
            } else {
                // Cleared first so that on update the stored links are replaced rather than
                // appended to.
                objProxy.realmGet$listRealmGpxPointGaming().clear();
                JSONArray array = json.getJSONArray("listRealmGpxPointGaming");
                for (int i = 0; i < array.length(); i++) {
                    GpxPoint item = com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$listRealmGpxPointGaming().add(item);
                }
            }
        }
        // An absent flag keeps the current or default value; an explicit null is rejected because
        // the column is required.
        if (json.has("flag")) {
            if (json.isNull("flag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flag' to null.");
            } else {
                objProxy.realmSet$flag((boolean) json.getBoolean("flag"));
            }
        }
        return obj;
    }

    /**
     * Parses into an unmanaged object and copies it into the Realm only after the whole JSON
     * object has been read, so a missing or null key throws before copyToRealm is reached for this
     * object.
     */
    @SuppressWarnings("cast")
    public static GpxPoiGamingResponseContent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final GpxPoiGamingResponseContent obj = new GpxPoiGamingResponseContent();
        final com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface objProxy = (com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("poiGamingId")) {
                // skipValue consumes the null token before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'poiGamingId' to null.");
                } else {
                    objProxy.realmSet$poiGamingId((long) reader.nextLong());
                }

                jsonHasPrimaryKey = true;
            } else if (name.equals("listRealmGpxPointGaming")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$listRealmGpxPointGaming(null);
                } else {
                    // A fresh unmanaged list is set first, and each streamed GpxPoint is then
                    // appended through the getter; how each point is read is left to the GpxPoint
                    // proxy.
                    objProxy.realmSet$listRealmGpxPointGaming(new RealmList<GpxPoint>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GpxPoint item = com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$listRealmGpxPointGaming().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("flag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'flag' to null.");
                } else {
                    objProxy.realmSet$flag((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown property names are skipped together with their whole value, nested
                // objects and arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check runs after endObject, so an object without poiGamingId is fully consumed from
        // the stream before the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'poiGamingId'.");
        }
        // Only here does the parsed object enter the Realm; unlike the JSONObject import, the
        // stream import has no update mode.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row with defaults disabled and no exclusions. The context
     * is set immediately before construction and cleared right after, which is the order the
     * constructor needs.
     */
    private static com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GpxPoiGamingResponseContent.class), false, Collections.<String>emptyList());
        io.realm.com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy obj = new io.realm.com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Resolution order: an object already managed by a Realm at the same path is returned as is,
     * and one managed on another thread is rejected. Next, a cached entry is returned. Then, with
     * update set and a row holding the key, that row is overwritten by update; in every other case
     * copy makes a new row.
     */
    public static GpxPoiGamingResponseContent copyOrUpdate(Realm realm, GpxPoiGamingResponseContentColumnInfo columnInfo, GpxPoiGamingResponseContent object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from another thread is
                // rejected even if its Realm has the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Managed objects from a Realm with a different path, on this thread, fall through
                // and are copied like unmanaged ones.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart for one import pass, so
        // shared references and cycles do not create duplicate rows.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (GpxPoiGamingResponseContent) cachedRealmObject;
        }

        GpxPoiGamingResponseContent realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GpxPoiGamingResponseContent.class);
            long pkColumnIndex = columnInfo.poiGamingIdIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$poiGamingId());
            // With no row holding this key, update mode quietly becomes a plain copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy();
                    // Cached before update runs, so a GpxPoint graph that leads back to this
                    // object resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates the row with its scalar values in one builder call and then links the list;
     * copyOrUpdate calls this when update is false or when no row holds the key.
     */
    public static GpxPoiGamingResponseContent copy(Realm realm, GpxPoiGamingResponseContentColumnInfo columnInfo, GpxPoiGamingResponseContent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Same cache check as copyOrUpdate, repeated because this public method can also be called
        // on its own.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GpxPoiGamingResponseContent) cachedRealmObject;
        }

        com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface realmObjectSource = (com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) newObject;

        Table table = realm.getTable(GpxPoiGamingResponseContent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.poiGamingIdIndex, realmObjectSource.realmGet$poiGamingId());
        builder.addBoolean(columnInfo.flagIndex, realmObjectSource.realmGet$flag());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache. 
        Row row = builder.createNewObject();
        io.realm.com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so later references to it in the same pass reuse this copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<GpxPoint> listRealmGpxPointGamingList = realmObjectSource.realmGet$listRealmGpxPointGaming();
        // A null source list leaves the new row's list empty. Otherwise each point is linked in
        // source order, using a cached managed point when there is one and otherwise the GpxPoint
        // proxy's copyOrUpdate with the same update flag and cache.
        if (listRealmGpxPointGamingList != null) {
            RealmList<GpxPoint> listRealmGpxPointGamingRealmList = realmObjectCopy.realmGet$listRealmGpxPointGaming();
            // Clearing first means the result holds exactly the source's entries.
            listRealmGpxPointGamingRealmList.clear();
            for (int i = 0; i < listRealmGpxPointGamingList.size(); i++) {
                GpxPoint listRealmGpxPointGamingItem = listRealmGpxPointGamingList.get(i);
                // A cache hit means this point was already copied in this pass, so the same
                // managed point is linked again instead of being copied twice.
                GpxPoint cachelistRealmGpxPointGaming = (GpxPoint) cache.get(listRealmGpxPointGamingItem);
                if (cachelistRealmGpxPointGaming != null) {
                    listRealmGpxPointGamingRealmList.add(cachelistRealmGpxPointGaming);
                } else {
                    listRealmGpxPointGamingRealmList.add(com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.GpxPointColumnInfo) realm.getSchema().getColumnInfo(GpxPoint.class), listRealmGpxPointGamingItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table without creating a proxy and returns its row
     * index. A managed object of a Realm at the same path only returns its own row index, with
     * nothing written. An existing row with the same poiGamingId raises a duplicate primary key
     * exception.
     */
    public static long insert(Realm realm, GpxPoiGamingResponseContent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(GpxPoiGamingResponseContent.class);
        long tableNativePtr = table.getNativePtr();
        GpxPoiGamingResponseContentColumnInfo columnInfo = (GpxPoiGamingResponseContentColumnInfo) realm.getSchema().getColumnInfo(GpxPoiGamingResponseContent.class);
        long pkColumnIndex = columnInfo.poiGamingIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$poiGamingId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$poiGamingId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created already holding the key, so the remaining writes only fill the
            // list and the flag.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$poiGamingId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the list is walked, so any GpxPoint path leading back to
        // this object reuses the row instead of inserting it again.
        cache.put(object, rowIndex);
        RealmList<GpxPoint> listRealmGpxPointGamingList = ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$listRealmGpxPointGaming();
        // Only a non-null source list adds links. Each item becomes a row index from the cache or
        // from the GpxPoint proxy's insert, and the links are appended in order.
        if (listRealmGpxPointGamingList != null) {
            OsList listRealmGpxPointGamingOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listRealmGpxPointGamingIndex);
            for (GpxPoint listRealmGpxPointGamingItem : listRealmGpxPointGamingList) {
                Long cacheItemIndexlistRealmGpxPointGaming = cache.get(listRealmGpxPointGamingItem);
                if (cacheItemIndexlistRealmGpxPointGaming == null) {
                    cacheItemIndexlistRealmGpxPointGaming = com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.insert(realm, listRealmGpxPointGamingItem, cache);
                }
                listRealmGpxPointGamingOsList.addRow(cacheItemIndexlistRealmGpxPointGaming);
            }
        }
        // The flag is written last, with isDefault false, as a normal value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.flagIndex, rowIndex, ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface)object).realmGet$flag(), false);
        return rowIndex;
    }

    /**
     * Batch form that walks the iterator once, with the table, native pointer and column info
     * fetched a single time. An object already in the cache is skipped, so the same instance
     * appearing twice is written once, and managed objects of a Realm at the same path only have
     * their row index recorded. Every other object goes through the same steps as the
     * single-object insert, including the duplicate key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GpxPoiGamingResponseContent.class);
        long tableNativePtr = table.getNativePtr();
        GpxPoiGamingResponseContentColumnInfo columnInfo = (GpxPoiGamingResponseContentColumnInfo) realm.getSchema().getColumnInfo(GpxPoiGamingResponseContent.class);
        long pkColumnIndex = columnInfo.poiGamingIdIndex;
        GpxPoiGamingResponseContent object = null;
        while (objects.hasNext()) {
            object = (GpxPoiGamingResponseContent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$poiGamingId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$poiGamingId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$poiGamingId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<GpxPoint> listRealmGpxPointGamingList = ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$listRealmGpxPointGaming();
                if (listRealmGpxPointGamingList != null) {
                    OsList listRealmGpxPointGamingOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listRealmGpxPointGamingIndex);
                    for (GpxPoint listRealmGpxPointGamingItem : listRealmGpxPointGamingList) {
                        Long cacheItemIndexlistRealmGpxPointGaming = cache.get(listRealmGpxPointGamingItem);
                        if (cacheItemIndexlistRealmGpxPointGaming == null) {
                            cacheItemIndexlistRealmGpxPointGaming = com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.insert(realm, listRealmGpxPointGamingItem, cache);
                        }
                        listRealmGpxPointGamingOsList.addRow(cacheItemIndexlistRealmGpxPointGaming);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.flagIndex, rowIndex, ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface)object).realmGet$flag(), false);
            }
        }
    }

    /**
     * Like insert, but a row that already has the key is reused and overwritten instead of raising
     * an error, so two calls with the same key leave one row holding the later values.
     */
    public static long insertOrUpdate(Realm realm, GpxPoiGamingResponseContent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(GpxPoiGamingResponseContent.class);
        long tableNativePtr = table.getNativePtr();
        GpxPoiGamingResponseContentColumnInfo columnInfo = (GpxPoiGamingResponseContentColumnInfo) realm.getSchema().getColumnInfo(GpxPoiGamingResponseContent.class);
        long pkColumnIndex = columnInfo.poiGamingIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$poiGamingId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$poiGamingId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$poiGamingId());
        }
        cache.put(object, rowIndex);
        // The OsList is bound to the row's list column whether or not the source has a list, so
        // the else branch can empty it.
        OsList listRealmGpxPointGamingOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listRealmGpxPointGamingIndex);
        RealmList<GpxPoint> listRealmGpxPointGamingList = ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$listRealmGpxPointGaming();
        // For example, a source of 3 points against 3 stored links overwrites slots 0 to 2 with
        // setRow, a source of 4 points against 3 stored links empties the list and appends four
        // rows, and a null source list just empties it. Each point comes from the cache or from
        // the GpxPoint proxy's insertOrUpdate.
        if (listRealmGpxPointGamingList != null && listRealmGpxPointGamingList.size() == listRealmGpxPointGamingOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list contains unmanaged RealmObjects representing an already existing object. If we don't replace it, we could potentially
            // loose changes done to those objects.
            int objectCount = listRealmGpxPointGamingList.size();
            for (int i = 0; i < objectCount; i++) {
                GpxPoint listRealmGpxPointGamingItem = listRealmGpxPointGamingList.get(i);
                Long cacheItemIndexlistRealmGpxPointGaming = cache.get(listRealmGpxPointGamingItem);
                if (cacheItemIndexlistRealmGpxPointGaming == null) {
                    cacheItemIndexlistRealmGpxPointGaming = com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.insertOrUpdate(realm, listRealmGpxPointGamingItem, cache);
                }
                // setRow replaces the link at slot i in place and leaves the list length
                // unchanged.
                listRealmGpxPointGamingOsList.setRow(i, cacheItemIndexlistRealmGpxPointGaming);
            }
        } else {
            // Delete existing links and replace them with the unmanaged rows
            listRealmGpxPointGamingOsList.removeAll();
            if (listRealmGpxPointGamingList != null) {
                for (GpxPoint listRealmGpxPointGamingItem : listRealmGpxPointGamingList) {
                    Long cacheItemIndexlistRealmGpxPointGaming = cache.get(listRealmGpxPointGamingItem);
                    if (cacheItemIndexlistRealmGpxPointGaming == null) {
                        cacheItemIndexlistRealmGpxPointGaming = com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.insertOrUpdate(realm, listRealmGpxPointGamingItem, cache);
                    }
                    listRealmGpxPointGamingOsList.addRow(cacheItemIndexlistRealmGpxPointGaming);
                }
            }
        }
        // The flag is always overwritten, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.flagIndex, rowIndex, ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface)object).realmGet$flag(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate that walks the iterator once. Cached objects are skipped,
     * managed objects from a Realm at the same path only record their row index, and each
     * remaining object is created or overwritten by key, as in the single-object method.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GpxPoiGamingResponseContent.class);
        long tableNativePtr = table.getNativePtr();
        GpxPoiGamingResponseContentColumnInfo columnInfo = (GpxPoiGamingResponseContentColumnInfo) realm.getSchema().getColumnInfo(GpxPoiGamingResponseContent.class);
        long pkColumnIndex = columnInfo.poiGamingIdIndex;
        GpxPoiGamingResponseContent object = null;
        while (objects.hasNext()) {
            object = (GpxPoiGamingResponseContent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$poiGamingId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$poiGamingId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$poiGamingId());
                }
                cache.put(object, rowIndex);
                OsList listRealmGpxPointGamingOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listRealmGpxPointGamingIndex);
                RealmList<GpxPoint> listRealmGpxPointGamingList = ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) object).realmGet$listRealmGpxPointGaming();
                if (listRealmGpxPointGamingList != null && listRealmGpxPointGamingList.size() == listRealmGpxPointGamingOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
                    // list contains unmanaged RealmObjects representing an already existing object. If we don't replace it, we could potentially
                    // loose changes done to those objects.
                    int objectCount = listRealmGpxPointGamingList.size();
                    for (int i = 0; i < objectCount; i++) {
                        GpxPoint listRealmGpxPointGamingItem = listRealmGpxPointGamingList.get(i);
                        Long cacheItemIndexlistRealmGpxPointGaming = cache.get(listRealmGpxPointGamingItem);
                        if (cacheItemIndexlistRealmGpxPointGaming == null) {
                            cacheItemIndexlistRealmGpxPointGaming = com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.insertOrUpdate(realm, listRealmGpxPointGamingItem, cache);
                        }
                        listRealmGpxPointGamingOsList.setRow(i, cacheItemIndexlistRealmGpxPointGaming);
                    }
                } else {
                    // Delete existing links and replace them with the unmanaged rows
                    listRealmGpxPointGamingOsList.removeAll();
                    if (listRealmGpxPointGamingList != null) {
                        for (GpxPoint listRealmGpxPointGamingItem : listRealmGpxPointGamingList) {
                            Long cacheItemIndexlistRealmGpxPointGaming = cache.get(listRealmGpxPointGamingItem);
                            if (cacheItemIndexlistRealmGpxPointGaming == null) {
                                cacheItemIndexlistRealmGpxPointGaming = com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.insertOrUpdate(realm, listRealmGpxPointGamingItem, cache);
                            }
                            listRealmGpxPointGamingOsList.addRow(cacheItemIndexlistRealmGpxPointGaming);
                        }
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.flagIndex, rowIndex, ((com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface)object).realmGet$flag(), false);
            }
        }
    }

    /**
     * Builds an unmanaged graph from a managed object, following links down to maxDepth levels; a
     * depth past the limit or a null object yields null. The cache records, for each source
     * object, its copy and the smallest depth at which it was reached, so shared points map to one
     * unmanaged object.
     */
    public static GpxPoiGamingResponseContent createDetachedCopy(GpxPoiGamingResponseContent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GpxPoiGamingResponseContent unmanagedObject;
        if (cachedObject == null) {
            // The copy is cached before its fields are filled, so a cycle that returns to this
            // object gets this same instance.
            unmanagedObject = new GpxPoiGamingResponseContent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GpxPoiGamingResponseContent)cachedObject.object;
            }
            unmanagedObject = (GpxPoiGamingResponseContent)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface unmanagedCopy = (com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) unmanagedObject;
        com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface realmSource = (com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$poiGamingId(realmSource.realmGet$poiGamingId());

        // Deep copy of listRealmGpxPointGaming
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$listRealmGpxPointGaming(null);
        } else {
            RealmList<GpxPoint> managedlistRealmGpxPointGamingList = realmSource.realmGet$listRealmGpxPointGaming();
            RealmList<GpxPoint> unmanagedlistRealmGpxPointGamingList = new RealmList<GpxPoint>();
            unmanagedCopy.realmSet$listRealmGpxPointGaming(unmanagedlistRealmGpxPointGamingList);
            int nextDepth = currentDepth + 1;
            // Copies keep source order, and each point copy comes from the GpxPoint proxy using
            // the same cache.
            int size = managedlistRealmGpxPointGamingList.size();
            for (int i = 0; i < size; i++) {
                GpxPoint item = com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.createDetachedCopy(managedlistRealmGpxPointGamingList.get(i), nextDepth, maxDepth, cache);
                unmanagedlistRealmGpxPointGamingList.add(item);
            }
        }
        unmanagedCopy.realmSet$flag(realmSource.realmGet$flag());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing row with newObject's values in one builder call and
     * returns the same proxy that was passed in. Points are resolved through the cache or the
     * GpxPoint proxy's copyOrUpdate with update set to true.
     */
    static GpxPoiGamingResponseContent update(Realm realm, GpxPoiGamingResponseContentColumnInfo columnInfo, GpxPoiGamingResponseContent realmObject, GpxPoiGamingResponseContent newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface realmObjectTarget = (com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) realmObject;
        com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface realmObjectSource = (com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface) newObject;
        Table table = realm.getTable(GpxPoiGamingResponseContent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.poiGamingIdIndex, realmObjectSource.realmGet$poiGamingId());

        // Add all n to n and 1 to n relationship lists
        RealmList<GpxPoint> listRealmGpxPointGamingList = realmObjectSource.realmGet$listRealmGpxPointGaming();
        // A null source list is written as an empty list, so the row's links are cleared rather
        // than kept.
        if (listRealmGpxPointGamingList != null) {
            RealmList<GpxPoint> listRealmGpxPointGamingManagedCopy = new RealmList<GpxPoint>();
            for (int i = 0; i < listRealmGpxPointGamingList.size(); i++) {
                GpxPoint listRealmGpxPointGamingItem = listRealmGpxPointGamingList.get(i);
                GpxPoint cachelistRealmGpxPointGaming = (GpxPoint) cache.get(listRealmGpxPointGamingItem);
                if (cachelistRealmGpxPointGaming != null) {
                    listRealmGpxPointGamingManagedCopy.add(cachelistRealmGpxPointGaming);
                } else {
                    listRealmGpxPointGamingManagedCopy.add(com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.GpxPointColumnInfo) realm.getSchema().getColumnInfo(GpxPoint.class), listRealmGpxPointGamingItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.listRealmGpxPointGamingIndex, listRealmGpxPointGamingManagedCopy);
        } else {
            builder.addObjectList(columnInfo.listRealmGpxPointGamingIndex, new RealmList<GpxPoint>());
        }
        builder.addBoolean(columnInfo.flagIndex, realmObjectSource.realmGet$flag());
        // The values collected above reach the existing row only at this call.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * For key 7, two points and flag true, this prints GpxPoiGamingResponseContent =
     * proxy[{poiGamingId:7},{listRealmGpxPointGaming:RealmList<GpxPoint>[2]},{flag:true}]; the
     * list appears by size only.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, so a deleted or closed object prints fixed text instead of reaching the
        // getters' validity checks.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GpxPoiGamingResponseContent = proxy[");
        stringBuilder.append("{poiGamingId:");
        stringBuilder.append(realmGet$poiGamingId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listRealmGpxPointGaming:");
        stringBuilder.append("RealmList<GpxPoint>[").append(realmGet$listRealmGpxPointGaming().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flag:");
        stringBuilder.append(realmGet$flag());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding that copyOrUpdate, insert and the list setter use to tell which
     * Realm and row an object belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same parts equals compares, so two
     * proxies for one row hash alike. For example, row index 2^32 + 3 is folded to (2^32 + 3) XOR
     * 1 = 2^32 + 2, whose low 32 bits give 2.
     */
    @Override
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
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in a Realm at the same path, whatever values they would read. Because of the
     * getClass test, a proxy never equals a plain unmanaged model object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy aGpxPoiGamingResponseContent = (com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aGpxPoiGamingResponseContent.proxyState.getRealm$realm().getPath();
        // A null path counts as equal only to another null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGpxPoiGamingResponseContent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aGpxPoiGamingResponseContent.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
