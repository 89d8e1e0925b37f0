/*
 * Maps the MPCountryRealm model onto a Realm table. Each proxy instance reads and writes three
 * fields directly through its Row: the string primary key idCountry, the nullable countryName, and
 * the administrativeArea list of MPRegionRealm links. Static helpers declare the expected schema,
 * import from JSON objects and streams, copy or update unmanaged objects, run single and bulk
 * inserts, and make detached copies. A proxy takes its Realm, Row and column indexes from the
 * thread-local object context, so factory paths set that context just before construction and
 * clear it afterwards. Import paths share one identity cache keyed by source object and pass list
 * items, with the same cache, to the MPRegionRealm proxy's matching helpers.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The proxy class which will gets beans on demand to read/write data to/from the underlying data store through the
 * accessors.
 */
public class com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy
    extends com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm
    implements RealmObjectProxy, com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface {

    /**
     * Holds the column indexes the accessors and import helpers use, found by field name in the
     * live schema rather than by position; the 3 passed to super matches the three columns
     * registered below.
     */
    static final class MPCountryRealmColumnInfo extends ColumnInfo {
        long idCountryIndex;
        long countryNameIndex;
        long administrativeAreaIndex;
        /**
         * Read from the schema and handed to every OsObjectBuilder made in copy and update, so it
         * must be refreshed whenever the other indexes are.
         */
        long maxColumnIndexValue;

        /**
         * Needs the schema to contain a class named MPCountryRealm, since every index is looked up
         * by name inside that object schema.
         */
        MPCountryRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MPCountryRealm");
            this.idCountryIndex = addColumnDetails("idCountry", "idCountry", objectSchemaInfo);
            this.countryNameIndex = addColumnDetails("countryName", "countryName", objectSchemaInfo);
            this.administrativeAreaIndex = addColumnDetails("administrativeArea", "administrativeArea", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a duplicate whose mutability is set by the flag; the copy call below then fills
         * in the field-specific indexes that the base constructor does not know about.
         */
        MPCountryRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called by the base class to clone itself, and returns the concrete subclass so the
         * duplicate keeps these named index fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MPCountryRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be MPCountryRealmColumnInfo, or the casts throw
         * ClassCastException; all four fields are copied, maxColumnIndexValue included.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MPCountryRealmColumnInfo src = (MPCountryRealmColumnInfo) rawSrc;
            final MPCountryRealmColumnInfo dst = (MPCountryRealmColumnInfo) rawDst;
            dst.idCountryIndex = src.idCountryIndex;
            dst.countryNameIndex = src.countryNameIndex;
            dst.administrativeAreaIndex = src.administrativeAreaIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Set once by realm$injectObjectContext and then read by every accessor to find its column.
     */
    private MPCountryRealmColumnInfo columnInfo;
    private ProxyState<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm> proxyState;
    /**
     * Lazily built wrapper around the row's link list, reused by later getter calls so each call
     * returns the same RealmList instance.
     */
    private RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm> administrativeAreaRealmList;

    /**
     * Relies on proxyState already being non-null here; it is filled by realm$injectObjectContext
     * from the object context, which the factory paths in this class set before calling new.
     */
    com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection run once, so a second call cannot replace the Row or column info of a
        // proxy that is already bound.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so the Realm, Row and column info read here are whatever
        // the calling factory placed on this thread just before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MPCountryRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the exclude list decide which setter calls made during
        // construction are written to the row; see the two list and name setters.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$idCountry() {
        // Checks that the owning Realm can still be used before the row is read, so a stale proxy
        // fails here rather than in the native call.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idCountryIndex);
    }

    @Override
    public void realmSet$idCountry(String value) {
        // During construction the key is ignored, because the row was already created with its key
        // value and a model initializer must not overwrite it.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at the moment.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        // Once construction is over, any call throws, even one that passes the current key value.
        throw new RealmException("Primary key field 'idCountry' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$countryName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countryNameIndex);
    }

    @Override
    public void realmSet$countryName(String value) {
        // Writes made during construction go to the table only when defaults are accepted; the
        // factories here that wrap existing rows pass false, so old values are kept.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The schema declares countryName as not required, so null is stored as a real null
            // rather than being rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.countryNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.countryNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column; any other value, the empty string included, is stored as is.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.countryNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm> realmGet$administrativeArea() {
        // The validity check runs even on a cache hit, so a closed Realm still fails on a repeat
        // call.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (administrativeAreaRealmList != null) {
            return administrativeAreaRealmList;
        } else {
            // The first call wraps the row's native link list; later changes through the wrapper
            // go straight to the row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.administrativeAreaIndex);
            administrativeAreaRealmList = new RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm>(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm.class, osList, proxyState.getRealm$realm());
            return administrativeAreaRealmList;
        }
    }

    @Override
    public void realmSet$administrativeArea(RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm> value) {
        // During construction the list is written only if defaults are accepted and the field is
        // not excluded; createOrUpdateUsingJsonObject excludes it when the JSON carries its own
        // value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("administrativeArea")) {
                return;
            }
            // An unmanaged input list is rebuilt with each unmanaged item copied into this Realm,
            // while null and already managed items are kept; for example [managedA, unmanagedB]
            // becomes [managedA, copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm> original = value;
                value = new RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm>();
                for (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.administrativeAreaIndex);
        // With equal lengths each slot is overwritten in place, so three links replaced by three
        // links give setRow on 0, 1 and 2; any other length, such as three replaced by two, clears
        // the list and appends.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm linkedObject = value.get(i);
                // Each item is checked before its row index is read, because the cast on the next
                // line assumes a managed proxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value leaves the link list empty rather than leaving its old entries in
            // place.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the schema this class expects: 3 persisted and 0 computed properties under the name
     * MPCountryRealm.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MPCountryRealm", 3, 0);
        // The flags mark idCountry as primary key and indexed but not required, which is why null
        // key lookups appear throughout this class.
        builder.addPersistedProperty("idCountry", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("countryName", RealmFieldType.STRING, false, false, false);
        // The list links to the MPRegionRealm class by name, so that class must exist in the same
        // schema.
        builder.addPersistedLinkProperty("administrativeArea", RealmFieldType.LIST, "MPRegionRealm");
        return builder.build();
    }

    /**
     * Returns the single instance built once when the class loads, at the field at the bottom of
     * this class.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static MPCountryRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MPCountryRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "MPCountryRealm";
    }

    /**
     * This name must match the schema name used in createExpectedObjectSchemaInfo and
     * getSimpleClassName, as all three refer to the same table.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MPCountryRealm";
    }

    /**
     * With update set, it first tries to reuse the row whose key equals the JSON idCountry;
     * otherwise it creates a row, then applies countryName and administrativeArea from the JSON.
     * Keys absent from the JSON leave fields unchanged, while an explicit null clears them.
     */
    @SuppressWarnings("cast")
    public static com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm obj = null;
        // org.json's isNull is also true when the key is missing, so an update with no idCountry
        // searches for a row whose key is null.
        if (update) {
            Table table = realm.getTable(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class);
            long pkColumnIndex = ((MPCountryRealmColumnInfo) realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class)).idCountryIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("idCountry")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("idCountry"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is wrapped with defaults turned off, so model initializers
                    // cannot overwrite stored values; the finally clears the context even if
                    // construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; an input with no idCountry at all then
        // ends in the exception below.
        if (obj == null) {
            // Excluding the list stops a model default from being written during creation, because
            // the JSON list is applied further down.
            if (json.has("administrativeArea")) {
                excludeFields.add("administrativeArea");
            }
            if (json.has("idCountry")) {
                if (json.isNull("idCountry")) {
                    // A JSON null key creates the row with a null primary key, which the nullable
                    // key column allows.
                    obj = (io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy) realm.createObjectInternal(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy) realm.createObjectInternal(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class, json.getString("idCountry"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idCountry'.");
            }
        }
        // A field is written only when the key is present: {"countryName":null} clears the name,
        // while an object lacking countryName keeps the current one.
        if (json.has("countryName")) {
            if (json.isNull("countryName")) {
                ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) obj).realmSet$countryName(null);
            } else {
                ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) obj).realmSet$countryName((String) json.getString("countryName"));
            }
        }
        if (json.has("administrativeArea")) {
            // An explicit null clears the link list through the setter's removeAll path.
            if (json.isNull("administrativeArea")) {
                ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) obj).realmSet$administrativeArea(null);
            } else {
                ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) obj).realmGet$administrativeArea().clear();
                // The list was cleared just above, so the result holds exactly the array's items
                // in order; each item is built by the MPRegionRealm proxy with the same update
                // flag, so [{..},{..}] leaves two links.
                JSONArray array = json.getJSONArray("administrativeArea");
                for (int i = 0; i < array.length(); i++) {
                    com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) obj).realmGet$administrativeArea().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged MPCountryRealm, then copies it into the Realm as a
     * new object, with no lookup for an existing key.
     */
    @SuppressWarnings("cast")
    public static com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Values are collected on a plain unmanaged instance, and nothing is written to the Realm
        // until the final copyToRealm.
        final com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm obj = new com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idCountry")) {
                // A JSON null is consumed with skipValue and then stored as null, so the reader
                // stays aligned with the next name.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) obj).realmSet$idCountry((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) obj).realmSet$idCountry(null);
                }
                // The flag is set for a null key too, so {"idCountry":null} passes the check
                // below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("countryName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) obj).realmSet$countryName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) obj).realmSet$countryName(null);
                }
            } else if (name.equals("administrativeArea")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) obj).realmSet$administrativeArea(null);
                } else {
                    ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) obj).realmSet$administrativeArea(new RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) obj).realmGet$administrativeArea().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object is read, so idCountry may appear anywhere
        // among the fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idCountry'.");
        }
        // The copy, and any duplicate-key check, happens here, after all fields and list items
        // have been gathered.
        return realm.copyToRealm(obj);
    }

    private static com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are off and nothing is excluded, so wrapping the row cannot write model
        // defaults into it.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class), false, Collections.<String> emptyList());
        io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy obj = new io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy();
        // Clearing right after construction keeps this row from being picked up by a later,
        // unrelated construction on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the input: the same object if it already belongs to this Realm
     * file, a cached copy if already handled, an updated existing row when update is set and the
     * key matches, or a new copy otherwise.
     */
    public static com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm copyOrUpdate(Realm realm, MPCountryRealmColumnInfo columnInfo, com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An object managed by another Realm on another thread is rejected; one from a
            // different file on the same thread is copied like an unmanaged object.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results, so an object reached twice in
        // one import yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm) cachedRealmObject;
        }
        com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm realmObject = null;
        // canUpdate begins as the caller's flag and drops to false when no row has this key, so
        // the copy path then creates one.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class);
            long pkColumnIndex = columnInfo.idCountryIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) object).realmGet$idCountry();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy();
                    // The match is cached before update runs, so a link cycle that comes back to
                    // this object resolves to the same row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source's scalar fields, caches the new proxy, and then copies the
     * link list item by item, using the cache to stop cycles.
     */
    public static com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm copy(Realm realm, MPCountryRealmColumnInfo columnInfo, com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm) cachedRealmObject;
        }

        com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface unmanagedSource = (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class);
        // The builder gathers column values for one row and writes them together when the object
        // is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idCountryIndex, unmanagedSource.realmGet$idCountry());
        // A null countryName is passed on as is; the builder stores null for the nullable column.
        builder.addString(columnInfo.countryNameIndex, unmanagedSource.realmGet$countryName());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm> administrativeAreaList = unmanagedSource.realmGet$administrativeArea();
        if (administrativeAreaList != null) {
            // The managed list comes from the new row, so adding to it writes links straight into
            // the table.
            RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm> administrativeAreaManagedList = realmObjectCopy.realmGet$administrativeArea();
            administrativeAreaManagedList.clear();
            for (int i = 0; i < administrativeAreaList.size(); i++) {
                com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm administrativeAreaItem = administrativeAreaList.get(i);
                // Items already handled reuse their managed copy: a source list [A, A] copies A
                // once and links the same row twice.
                com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm cacheadministrativeArea = (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm) cache.get(administrativeAreaItem);
                if (cacheadministrativeArea != null) {
                    administrativeAreaManagedList.add(cacheadministrativeArea);
                } else {
                    // Uncached items go through the MPRegionRealm proxy with the caller's update
                    // flag and shared cache.
                    administrativeAreaManagedList.add(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.MPRegionRealmColumnInfo) realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm.class), administrativeAreaItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one unmanaged object as a new row and returns its row index; an object already
     * managed by this same file returns its own index with nothing written.
     */
    public static long insert(Realm realm, com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class);
        final long tableNativePtr = table.getNativePtr();
        MPCountryRealmColumnInfo columnInfo = (MPCountryRealmColumnInfo) realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class);
        long pkColumnIndex = columnInfo.idCountryIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) object).realmGet$idCountry();
        // An existing row with the same key, a null key included, throws a duplicate key
        // exception, so insert never overwrites.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the links are written, so a cycle that leads back to this
        // object finds its row.
        cache.put(object, rowIndex);
        String realmGet$countryName = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) object).realmGet$countryName();
        // A null name is not written, so the column keeps whatever value it had when the row was
        // created.
        if (realmGet$countryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryNameIndex, rowIndex, realmGet$countryName, false);
        }
        RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm> realmGet$administrativeArea = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) object).realmGet$administrativeArea();
        // A null list leaves the new row's link list empty; items missing from the cache are
        // inserted through the MPRegionRealm proxy with the same cache.
        if (realmGet$administrativeArea != null) {
            OsList administrativeAreaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.administrativeAreaIndex);
            for (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm administrativeAreaItem : realmGet$administrativeArea) {
                Long cacheItemIndexadministrativeArea = cache.get(administrativeAreaItem);
                if (cacheItemIndexadministrativeArea == null) {
                    cacheItemIndexadministrativeArea = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.insert(realm, administrativeAreaItem, cache);
                }
                administrativeAreaOsList.addRow(cacheItemIndexadministrativeArea);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, column info and key index are fetched once, and then each
     * object goes through the same steps.
     */
    public static void insert(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class);
        final long tableNativePtr = table.getNativePtr();
        MPCountryRealmColumnInfo columnInfo = (MPCountryRealmColumnInfo) realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class);
        long pkColumnIndex = columnInfo.idCountryIndex;
        com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm object = null;
        while (objects.hasNext()) {
            object = (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm) objects.next();
            // Objects already in the cache, whether from earlier in this iterator or from a nested
            // list, are skipped, so a repeated object is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Same-file managed objects only record their row index; their fields and
                    // links are not rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) object).realmGet$idCountry();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate key throws in the middle of the loop, so rows written for
                    // earlier objects in the iterator are not undone here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$countryName = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) object).realmGet$countryName();
                if (realmGet$countryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryNameIndex, rowIndex, realmGet$countryName, false);
                }
                RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm> realmGet$administrativeArea = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) object).realmGet$administrativeArea();
                if (realmGet$administrativeArea != null) {
                    OsList administrativeAreaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.administrativeAreaIndex);
                    for (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm administrativeAreaItem : realmGet$administrativeArea) {
                        Long cacheItemIndexadministrativeArea = cache.get(administrativeAreaItem);
                        if (cacheItemIndexadministrativeArea == null) {
                            cacheItemIndexadministrativeArea = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.insert(realm, administrativeAreaItem, cache);
                        }
                        administrativeAreaOsList.addRow(cacheItemIndexadministrativeArea);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is reused, a null countryName is
     * written as null, and the link list is replaced by the source list.
     */
    public static long insertOrUpdate(Realm realm, com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class);
        final long tableNativePtr = table.getNativePtr();
        MPCountryRealmColumnInfo columnInfo = (MPCountryRealmColumnInfo) realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class);
        long pkColumnIndex = columnInfo.idCountryIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) object).realmGet$idCountry();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // Only a missing key creates a row; a match is updated in place with no error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$countryName = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) object).realmGet$countryName();
        if (realmGet$countryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryNameIndex, rowIndex, realmGet$countryName, false);
        } else {
            // The explicit null makes an update clear an old name instead of keeping it.
            Table.nativeSetNull(tableNativePtr, columnInfo.countryNameIndex, rowIndex, false);
        }
        OsList administrativeAreaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.administrativeAreaIndex);
        RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm> realmGet$administrativeArea = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) object).realmGet$administrativeArea();
        // Equal lengths overwrite slot by slot; otherwise the list is cleared and refilled, so an
        // old list of two with a new list of three becomes exactly those three.
        if (realmGet$administrativeArea != null && realmGet$administrativeArea.size() == administrativeAreaOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = realmGet$administrativeArea.size();
            for (int i = 0; i < objects; i++) {
                com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm administrativeAreaItem = realmGet$administrativeArea.get(i);
                Long cacheItemIndexadministrativeArea = cache.get(administrativeAreaItem);
                if (cacheItemIndexadministrativeArea == null) {
                    // Items missing from the cache are written through the MPRegionRealm proxy's
                    // insertOrUpdate, so nested rows are upserted as well.
                    cacheItemIndexadministrativeArea = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.insertOrUpdate(realm, administrativeAreaItem, cache);
                }
                administrativeAreaOsList.setRow(i, cacheItemIndexadministrativeArea);
            }
        } else {
            administrativeAreaOsList.removeAll();
            // A null source list leaves the stored list empty after removeAll.
            if (realmGet$administrativeArea != null) {
                for (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm administrativeAreaItem : realmGet$administrativeArea) {
                    Long cacheItemIndexadministrativeArea = cache.get(administrativeAreaItem);
                    if (cacheItemIndexadministrativeArea == null) {
                        cacheItemIndexadministrativeArea = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.insertOrUpdate(realm, administrativeAreaItem, cache);
                    }
                    administrativeAreaOsList.addRow(cacheItemIndexadministrativeArea);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the table and indexes fetched once; the per-object steps
     * match the single-object version.
     */
    public static void insertOrUpdate(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class);
        final long tableNativePtr = table.getNativePtr();
        MPCountryRealmColumnInfo columnInfo = (MPCountryRealmColumnInfo) realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class);
        long pkColumnIndex = columnInfo.idCountryIndex;
        com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm object = null;
        while (objects.hasNext()) {
            object = (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm) objects.next();
            // The cache check means an object repeated in the iterator is upserted only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) object).realmGet$idCountry();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$countryName = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) object).realmGet$countryName();
                if (realmGet$countryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryNameIndex, rowIndex, realmGet$countryName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countryNameIndex, rowIndex, false);
                }
                OsList administrativeAreaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.administrativeAreaIndex);
                RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm> realmGet$administrativeArea = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) object).realmGet$administrativeArea();
                // The same equal-length rule as the single version: slots are overwritten in
                // place, and any other length clears and refills.
                if (realmGet$administrativeArea != null && realmGet$administrativeArea.size() == administrativeAreaOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
                    int objectsSize = realmGet$administrativeArea.size();
                    for (int i = 0; i < objectsSize; i++) {
                        com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm administrativeAreaItem = realmGet$administrativeArea.get(i);
                        Long cacheItemIndexadministrativeArea = cache.get(administrativeAreaItem);
                        if (cacheItemIndexadministrativeArea == null) {
                            cacheItemIndexadministrativeArea = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.insertOrUpdate(realm, administrativeAreaItem, cache);
                        }
                        administrativeAreaOsList.setRow(i, cacheItemIndexadministrativeArea);
                    }
                } else {
                    administrativeAreaOsList.removeAll();
                    if (realmGet$administrativeArea != null) {
                        for (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm administrativeAreaItem : realmGet$administrativeArea) {
                            Long cacheItemIndexadministrativeArea = cache.get(administrativeAreaItem);
                            if (cacheItemIndexadministrativeArea == null) {
                                cacheItemIndexadministrativeArea = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.insertOrUpdate(realm, administrativeAreaItem, cache);
                            }
                            administrativeAreaOsList.addRow(cacheItemIndexadministrativeArea);
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object down to maxDepth levels of links, sharing one
     * cache so an object reached several times becomes a single unmanaged instance.
     */
    public static com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm createDetachedCopy(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null input, or a level past maxDepth, yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm)cachedObject.object;
            } else {
                unmanagedObject = (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface unmanagedCopy = (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) unmanagedObject;
        com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface realmSource = (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) realmObject;
        // The plain copy accepts a key change, unlike the managed setter, which throws after
        // construction.
        unmanagedCopy.realmSet$idCountry(realmSource.realmGet$idCountry());
        unmanagedCopy.realmSet$countryName(realmSource.realmGet$countryName());

        // Deep copy of administrativeArea
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$administrativeArea(null);
        } else {
            RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm> managedadministrativeAreaList = realmSource.realmGet$administrativeArea();
            RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm> unmanagedadministrativeAreaList = new RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm>();
            // The new list is attached before being filled, so the items added next end up on the
            // copy.
            unmanagedCopy.realmSet$administrativeArea(unmanagedadministrativeAreaList);
            int nextDepth = currentDepth + 1;
            int size = managedadministrativeAreaList.size();
            for (int i = 0; i < size; i++) {
                // Here currentDepth is below maxDepth, so nextDepth is at most maxDepth and the
                // depth check does not turn items into null.
                com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.createDetachedCopy(managedadministrativeAreaList.get(i), nextDepth, maxDepth, cache);
                unmanagedadministrativeAreaList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject in one builder
     * write, and returns realmObject itself.
     */
    static com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm update(Realm realm, MPCountryRealmColumnInfo columnInfo, com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm realmObject, com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface realmObjectTarget = (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) realmObject;
        com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface realmObjectSource = (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key written equals the one the row was found by in copyOrUpdate, so it does not
        // change.
        builder.addString(columnInfo.idCountryIndex, realmObjectSource.realmGet$idCountry());
        builder.addString(columnInfo.countryNameIndex, realmObjectSource.realmGet$countryName());

        RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm> administrativeAreaList = realmObjectSource.realmGet$administrativeArea();
        if (administrativeAreaList != null) {
            RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm> administrativeAreaManagedList = new RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm>();
            for (int i = 0; i < administrativeAreaList.size(); i++) {
                com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm administrativeAreaItem = administrativeAreaList.get(i);
                com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm cacheadministrativeArea = (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm) cache.get(administrativeAreaItem);
                if (cacheadministrativeArea != null) {
                    administrativeAreaManagedList.add(cacheadministrativeArea);
                } else {
                    // Uncached items always go through copyOrUpdate with update set to true, so
                    // linked MPRegionRealm rows with matching keys are updated, not duplicated.
                    administrativeAreaManagedList.add(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.MPRegionRealmColumnInfo) realm.getSchema().getColumnInfo(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm.class), administrativeAreaItem, true, cache, flags));
                }
            }
            // The builder replaces the whole stored list with these items in this order.
            builder.addObjectList(columnInfo.administrativeAreaIndex, administrativeAreaManagedList);
        } else {
            // A null source list is written as an empty list, which clears the row's old links.
            builder.addObjectList(columnInfo.administrativeAreaIndex, new RealmList<com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm>());
        }

        // All gathered values are written in this single call; nothing reaches the row before it.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object or closed Realm gives the fixed text, because the getters below would
        // fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For a valid object the result looks like MPCountryRealm =
        // proxy[{idCountry:a1},{countryName:null},{administrativeArea:RealmList<MPRegionRealm>[2]}],
        // with only the list's size shown.
        StringBuilder stringBuilder = new StringBuilder("MPCountryRealm = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("idCountry:");
        stringBuilder.append(realmGet$idCountry() != null ? realmGet$idCountry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryName:");
        stringBuilder.append(realmGet$countryName() != null ? realmGet$countryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{administrativeArea:");
        stringBuilder.append("RealmList<MPRegionRealm>[").append(realmGet$administrativeArea().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from the Realm file path, table name and row index, so it identifies the row
     * rather than field values and matches equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded to an int by XORing its high and low halves before being mixed
        // in.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal, so an unmanaged MPCountryRealm with the
        // same values never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy aMPCountryRealm = (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMPCountryRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMPCountryRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when they point at the same row of the same table in the same
        // file, even if they are separate instances.
        if (proxyState.getRow$realm().getIndex() != aMPCountryRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Built once when the class loads; it depends on no other static field, so being declared last
     * does not affect its value.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
}
