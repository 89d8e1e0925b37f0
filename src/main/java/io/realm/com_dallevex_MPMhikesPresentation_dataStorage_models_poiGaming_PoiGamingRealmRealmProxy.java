/*
 * Binds the PoiGamingRealm model to a row of the Realm table of the same name: each realmGet$ or
 * realmSet$ accessor reads or writes one column of the bound row, using indexes held in
 * PoiGamingRealmColumnInfo. Static helpers build objects from a JSONObject or a streaming
 * JsonReader. Others copy unmanaged objects into a Realm (copyOrUpdate, copy, update), write them
 * straight into native tables (insert, insertOrUpdate), or make depth-limited unmanaged copies. A
 * proxy takes its Realm, row and column info from BaseRealm.objectContext, so each construction
 * site sets that context just before calling the constructor and clears it afterwards. Links to
 * ContentPoiRealm list items and to one TypeDetailsRealm are handed to those classes' proxies, and
 * an identity cache is shared through the recursion so each source object is written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoiRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGamingRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetailsRealm;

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
public class com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy extends PoiGamingRealm
    implements RealmObjectProxy, com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface {

    /**
     * Holds the column index of each of the nine persisted fields, looked up by name in the
     * "PoiGamingRealm" object schema, plus the schema's highest column index. A proxy reads and
     * writes every column only through these values, so they must match the open file's actual
     * layout.
     */
    static final class PoiGamingRealmColumnInfo extends ColumnInfo {
        long idPoiIndex;
        long idNextPoiSuccessIndex;
        long idNextPoiFailIndex;
        long typePoiIndex;
        long latitudeIndex;
        long longitudeIndex;
        long titleIndex;
        long listContentPoiRealmIndex;
        long typeDetailsIndex;
        /**
         * Taken from getMaxColumnIndex() and passed to each OsObjectBuilder in copy and update; it
         * is copied along with the field indexes.
         */
        long maxColumnIndexValue;

        PoiGamingRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // The nine passed here matches the nine addColumnDetails calls below. A new persisted
            // field needs a matching line here, in copy(ColumnInfo, ColumnInfo) and in
            // createExpectedObjectSchemaInfo.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PoiGamingRealm");
            // Each call maps a Java field name to its internal column name and returns the
            // resolved index; here the two names are identical for every field.
            this.idPoiIndex = addColumnDetails("idPoi", "idPoi", objectSchemaInfo);
            this.idNextPoiSuccessIndex = addColumnDetails("idNextPoiSuccess", "idNextPoiSuccess", objectSchemaInfo);
            this.idNextPoiFailIndex = addColumnDetails("idNextPoiFail", "idNextPoiFail", objectSchemaInfo);
            this.typePoiIndex = addColumnDetails("typePoi", "typePoi", objectSchemaInfo);
            this.latitudeIndex = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.longitudeIndex = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.listContentPoiRealmIndex = addColumnDetails("listContentPoiRealm", "listContentPoiRealm", objectSchemaInfo);
            this.typeDetailsIndex = addColumnDetails("typeDetails", "typeDetails", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean) to clone an instance. The superclass receives the mutability flag,
         * then copy(src, this) carries over every index.
         */
        PoiGamingRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PoiGamingRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PoiGamingRealmColumnInfo src = (PoiGamingRealmColumnInfo) rawSrc;
            final PoiGamingRealmColumnInfo dst = (PoiGamingRealmColumnInfo) rawDst;
            dst.idPoiIndex = src.idPoiIndex;
            dst.idNextPoiSuccessIndex = src.idNextPoiSuccessIndex;
            dst.idNextPoiFailIndex = src.idNextPoiFailIndex;
            dst.typePoiIndex = src.typePoiIndex;
            dst.latitudeIndex = src.latitudeIndex;
            dst.longitudeIndex = src.longitudeIndex;
            dst.titleIndex = src.titleIndex;
            dst.listContentPoiRealmIndex = src.listContentPoiRealmIndex;
            dst.typeDetailsIndex = src.typeDetailsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext; all accessors depend on it being set.
     */
    private PoiGamingRealmColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. The constructor and every accessor dereference
     * it.
     */
    private ProxyState<PoiGamingRealm> proxyState;
    /**
     * Lazily created wrapper over the list column, reused by later reads. Writes go through the
     * underlying OsList, so this cached wrapper stays valid.
     */
    private RealmList<ContentPoiRealm> listContentPoiRealmRealmList;

    /**
     * proxyState must already be filled from the object context before this body runs. That is why
     * every construction site sets BaseRealm.objectContext first. Marking construction finished
     * moves the setters from their under-construction branch, where defaults and excluded fields
     * are handled, to their normal validated branch.
     */
    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps an existing binding, so a second call cannot rebind this proxy to
        // whatever row the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // Copies the Realm, row, default-value flag and excluded field names from the current
        // context into a fresh ProxyState. The column info is cast to this model's subclass, so
        // the context must have been set up for PoiGamingRealm.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PoiGamingRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PoiGamingRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every accessor first calls checkIfValid on the owning Realm, which raises an error rather
     * than reading through a closed instance or one from another thread.
     */
    @SuppressWarnings("cast")
    public long realmGet$idPoi() {
        proxyState.getRealm$realm().checkIfValid();
        // The primary key column is required, so there is no null check before reading the long.
        return (long) proxyState.getRow$realm().getLong(columnInfo.idPoiIndex);
    }

    /**
     * During construction the call is a no-op, so the key already stored by createObjectInternal
     * or createRowWithPrimaryKey stays put. After construction every call throws, even one that
     * passes the value already stored. A different key means creating a new object.
     */
    public void realmSet$idPoi(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key and it has been already set;
        // it can not be changed for existing objects.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'idPoi' cannot be changed after object was created.");
    }

    /**
     * The column is nullable: a null cell comes back as Java null rather than 0, so callers must
     * handle null before unboxing.
     */
    @SuppressWarnings("cast")
    public java.lang.Long realmGet$idNextPoiSuccess() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idNextPoiSuccessIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.idNextPoiSuccessIndex);
    }

    /**
     * During construction the setter does nothing at all when default values are not accepted, so
     * field initialisers in the model cannot overwrite data. Otherwise it writes through the row's
     * Table by row index and skips checkIfValid. Outside construction it validates the Realm and
     * writes through the Row. In both branches a null argument clears the cell instead of storing
     * 0.
     */
    public void realmSet$idNextPoiSuccess(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The under-construction branch writes through Table with the row index instead of the
            // Row setters used below.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idNextPoiSuccessIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.idNextPoiSuccessIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idNextPoiSuccessIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idNextPoiSuccessIndex, value);
        }
    }

    /**
     * Same null handling as idNextPoiSuccess: a null cell returns null, not 0.
     */
    @SuppressWarnings("cast")
    public java.lang.Long realmGet$idNextPoiFail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idNextPoiFailIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.idNextPoiFailIndex);
    }

    /**
     * Follows the same two-branch scheme as realmSet$idNextPoiSuccess. Passing null clears the
     * column, so a later read returns null.
     */
    public void realmSet$idNextPoiFail(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idNextPoiFailIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.idNextPoiFailIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idNextPoiFailIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idNextPoiFailIndex, value);
        }
    }

    /**
     * The column is stored as a long. The cast narrows it back to int, which is exact for any
     * value written through realmSet$typePoi.
     */
    @SuppressWarnings("cast")
    public int realmGet$typePoi() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typePoiIndex);
    }

    /**
     * typePoi is a primitive int and its column is required, so there is no null branch. The int
     * is widened to long for storage. For example, 7 is stored as 7L and read back as 7.
     */
    public void realmSet$typePoi(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typePoiIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typePoiIndex, value);
    }

    /**
     * Nullable double: for example, after realmSet$latitude(null) this returns null rather than
     * 0.0, so an unset coordinate can be told apart from the equator.
     */
    @SuppressWarnings("cast")
    public java.lang.Double realmGet$latitude() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.latitudeIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.latitudeIndex);
    }

    /**
     * Same two-branch pattern as the other nullable setters. A null value clears the cell and a
     * non-null one is unboxed and stored with setDouble.
     */
    public void realmSet$latitude(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latitudeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.latitudeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latitudeIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.latitudeIndex, value);
        }
    }

    /**
     * Like latitude: a null cell returns null, not 0.0.
     */
    @SuppressWarnings("cast")
    public java.lang.Double realmGet$longitude() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.longitudeIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.longitudeIndex);
    }

    /**
     * Mirrors realmSet$latitude for the longitude column, including the construction-time guard on
     * accepted default values.
     */
    public void realmSet$longitude(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.longitudeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.longitudeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.longitudeIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.longitudeIndex, value);
        }
    }

    /**
     * No isNull check is made here. Whatever getString returns for the cell is passed straight to
     * the caller.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * The title column is nullable, so a null argument clears it during construction and
     * afterwards alike.
     */
    public void realmSet$title(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    /**
     * The first call wraps the list column's OsList in a RealmList bound to this Realm and caches
     * it. Later calls return the same instance, so repeated reads share one wrapper instead of
     * building a new one each time.
     */
    public RealmList<ContentPoiRealm> realmGet$listContentPoiRealm() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listContentPoiRealmRealmList != null) {
            return listContentPoiRealmRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.listContentPoiRealmIndex);
            listContentPoiRealmRealmList = new RealmList<ContentPoiRealm>(ContentPoiRealm.class, osList, proxyState.getRealm$realm());
            return listContentPoiRealmRealmList;
        }
    }

    /**
     * During construction the setter stops early when defaults are not accepted or when
     * "listContentPoiRealm" is in the excluded fields. createOrUpdateUsingJsonObject adds that
     * name when the JSON carries the list, so the JSON loop fills the list itself. An unmanaged
     * list is then rebuilt with managed items, and control falls through to the shared write
     * below, since this branch has no return.
     */
    public void realmSet$listContentPoiRealm(RealmList<ContentPoiRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("listContentPoiRealm")) {
                return;
            }
            // Items of an unmanaged list are copied into the Realm with copyToRealm. Null items
            // and items that are already managed are kept as they are, so the rebuilt list keeps
            // the original order and length.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ContentPoiRealm> original = value;
                value = new RealmList<ContentPoiRealm>();
                for (ContentPoiRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Shared write path for both branches. The list column is always rewritten from value, so
        // its link order follows value exactly.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.listContentPoiRealmIndex);
        // For lists of equal lengths, each element is set directly.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentPoiRealm linkedObject = value.get(i);
                // checkValidObject runs on each item before its row index is taken, and the cast
                // to RealmObjectProxy assumes the item is a managed proxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentPoiRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Unlike the list, the linked object is not cached in a field. Each call resolves the link's
     * target row again through realm.get, and an empty link returns null.
     */
    public TypeDetailsRealm realmGet$typeDetails() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.typeDetailsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TypeDetailsRealm.class, proxyState.getRow$realm().getLink(columnInfo.typeDetailsIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the same guards apply as for the list: no default values, or
     * "typeDetails" excluded, means no write. An unmanaged value is copied into the Realm first,
     * then the link is set through the Table. Outside construction a null value empties the link.
     * A non-null value is passed to checkValidObject as it is and then linked by its row index,
     * without copying.
     */
    public void realmSet$typeDetails(TypeDetailsRealm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("typeDetails")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.typeDetailsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.typeDetailsIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.typeDetailsIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.typeDetailsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Describes the table this class expects: 9 persisted properties and 0 computed ones. The last
     * flag is true only for idPoi and typePoi, the two primitive fields whose accessors have no
     * null branch. idPoi alone has its first two flags set, matching its use as the lookup key
     * throughout this class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PoiGamingRealm", 9, 0);
        builder.addPersistedProperty("idPoi", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("idNextPoiSuccess", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("idNextPoiFail", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("typePoi", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("latitude", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("longitude", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        // Link columns name their target table: a LIST of ContentPoiRealm rows and a single OBJECT
        // link to TypeDetailsRealm.
        builder.addPersistedLinkProperty("listContentPoiRealm", RealmFieldType.LIST, "ContentPoiRealm");
        builder.addPersistedLinkProperty("typeDetails", RealmFieldType.OBJECT, "TypeDetailsRealm");
        return builder.build();
    }

    /**
     * Returns the instance built once at class load, so every caller sees the same schema
     * description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indexes against the given schema. Each call builds a new ColumnInfo.
     */
    public static PoiGamingRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PoiGamingRealmColumnInfo(schemaInfo);
    }

    /**
     * The internal table name, the same string used in the schema lookups above.
     */
    public static String getSimpleClassName() {
        return "PoiGamingRealm";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PoiGamingRealm";
    }

    /**
     * With update true, an existing row whose idPoi matches the JSON is reused. Otherwise a new
     * object is created with the JSON key. After that only the keys present in the JSON are
     * written, so absent keys keep their stored values. Example: {"idPoi":4,"title":null} with
     * update true and row 4 present clears only the title.
     */
    @SuppressWarnings("cast")
    public static PoiGamingRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the two link fields, the only names that can be added to it.
        final List<String> excludeFields = new ArrayList<String>(2);
        PoiGamingRealm obj = null;
        if (update) {
            Table table = realm.getTable(PoiGamingRealm.class);
            PoiGamingRealmColumnInfo columnInfo = (PoiGamingRealmColumnInfo) realm.getSchema().getColumnInfo(PoiGamingRealm.class);
            long pkColumnIndex = columnInfo.idPoiIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key skips the lookup, leaving NO_MATCH, so the method falls through to
            // creating a new object.
            if (!json.isNull("idPoi")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("idPoi"));
            }
            // The context is set just long enough to build a proxy bound to the found row. The
            // finally block clears it even if the constructor throws, so a stale row is not left
            // for the next proxy built on this thread.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PoiGamingRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached for a new object, or when no row matched. Link fields present in the JSON are
        // excluded so their setters skip them during construction and the loop below fills them
        // instead.
        if (obj == null) {
            if (json.has("listContentPoiRealm")) {
                excludeFields.add("listContentPoiRealm");
            }
            if (json.has("typeDetails")) {
                excludeFields.add("typeDetails");
            }
            // A missing idPoi key throws before anything is created. An explicit null key is
            // passed on to createObjectInternal as null.
            if (json.has("idPoi")) {
                if (json.isNull("idPoi")) {
                    obj = (io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy) realm.createObjectInternal(PoiGamingRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy) realm.createObjectInternal(PoiGamingRealm.class, json.getLong("idPoi"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idPoi'.");
            }
        }

        // From here every setter runs on a constructed proxy, so the under-construction guards no
        // longer apply and each write is checked against the Realm.
        final com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface objProxy = (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) obj;
        if (json.has("idNextPoiSuccess")) {
            if (json.isNull("idNextPoiSuccess")) {
                objProxy.realmSet$idNextPoiSuccess(null);
            } else {
                objProxy.realmSet$idNextPoiSuccess((long) json.getLong("idNextPoiSuccess"));
            }
        }
        if (json.has("idNextPoiFail")) {
            if (json.isNull("idNextPoiFail")) {
                objProxy.realmSet$idNextPoiFail(null);
            } else {
                objProxy.realmSet$idNextPoiFail((long) json.getLong("idNextPoiFail"));
            }
        }
        // A null typePoi throws, but only after the object has been created or found and earlier
        // fields written. Those writes are not undone here.
        if (json.has("typePoi")) {
            if (json.isNull("typePoi")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typePoi' to null.");
            } else {
                objProxy.realmSet$typePoi((int) json.getInt("typePoi"));
            }
        }
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                objProxy.realmSet$latitude(null);
            } else {
                objProxy.realmSet$latitude((double) json.getDouble("latitude"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                objProxy.realmSet$longitude(null);
            } else {
                objProxy.realmSet$longitude((double) json.getDouble("longitude"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((java.lang.String) json.getString("title"));
            }
        }
        // The existing list is cleared, then each JSON element is created or updated through the
        // ContentPoiRealm proxy with the same update flag and appended in array order. Example: an
        // array of two objects leaves exactly two links, whatever was stored before.
        if (json.has("listContentPoiRealm")) {
            if (json.isNull("listContentPoiRealm")) {
                objProxy.realmSet$listContentPoiRealm(null);
            } else {
                objProxy.realmGet$listContentPoiRealm().clear();
                JSONArray array = json.getJSONArray("listContentPoiRealm");
                for (int i = 0; i < array.length(); i++) {
                    ContentPoiRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$listContentPoiRealm().add(item);
                }
            }
        }
        // A nested JSON object is created or updated through the TypeDetailsRealm proxy and
        // linked. A JSON null empties the link.
        if (json.has("typeDetails")) {
            if (json.isNull("typeDetails")) {
                objProxy.realmSet$typeDetails(null);
            } else {
                TypeDetailsRealm typeDetailsObj = com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("typeDetails"), update);
                objProxy.realmSet$typeDetails(typeDetailsObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a plain unmanaged PoiGamingRealm, then copies it into the Realm
     * in one step at the end. Keys can come in any order; keys it does not recognise are skipped,
     * and idPoi must appear somewhere in the object.
     */
    @SuppressWarnings("cast")
    public static PoiGamingRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PoiGamingRealm obj = new PoiGamingRealm();
        final com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface objProxy = (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) obj;
        // Recorded while reading because the key's presence can only be checked once the whole
        // object is consumed.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idPoi")) {
                // The null token is consumed before throwing, so the reader is not left pointing
                // at an unread value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idPoi' to null.");
                } else {
                    // This sets the key on an unmanaged PoiGamingRealm, not on a proxy, so the
                    // proxy's primary-key setter with its exception is not involved.
                    objProxy.realmSet$idPoi((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("idNextPoiSuccess")) {
                // For nullable fields a JSON null is consumed with skipValue and stored as null;
                // any other token is read as a number.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idNextPoiSuccess((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idNextPoiSuccess(null);
                }
            } else if (name.equals("idNextPoiFail")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idNextPoiFail((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idNextPoiFail(null);
                }
            } else if (name.equals("typePoi")) {
                // typePoi has no null form, so a JSON null throws just as a null key does.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'typePoi' to null.");
                } else {
                    objProxy.realmSet$typePoi((int) reader.nextInt());
                }
            } else if (name.equals("latitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$latitude((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$latitude(null);
                }
            } else if (name.equals("longitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$longitude((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$longitude(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("listContentPoiRealm")) {
                // A JSON null array sets the list to null. Otherwise a fresh empty list is
                // attached first and each array element is parsed by the ContentPoiRealm proxy's
                // stream reader, in array order.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$listContentPoiRealm(null);
                } else {
                    objProxy.realmSet$listContentPoiRealm(new RealmList<ContentPoiRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentPoiRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$listContentPoiRealm().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("typeDetails")) {
                // The nested object is parsed by the TypeDetailsRealm proxy's stream reader, which
                // consumes that object's tokens from the same reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$typeDetails(null);
                } else {
                    TypeDetailsRealm typeDetailsObj = com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$typeDetails(typeDetailsObj);
                }
            } else {
                // Unrecognised names have their whole value skipped, including nested objects or
                // arrays, so parsing stays aligned.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing key fails only after the whole object has been
        // consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idPoi'.");
        }
        // The object tree built above is copied into the Realm in one step, and the managed result
        // is returned rather than the unmanaged instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row by setting the shared context, constructing, and
     * clearing the context again. The default-value flag is false and no fields are excluded, so
     * construction-time setters leave the row untouched.
     */
    private static com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PoiGamingRealm.class), false, Collections.<String>emptyList());
        com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy proxyObject = new com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * A managed object from another thread throws. One already in this Realm file is returned
     * unchanged, and one already handled during this copy returns its cached result. With update
     * true, a row whose idPoi matches is bound to a proxy, cached and overwritten by update.
     * Otherwise, including when no row matches, copy creates a new row.
     */
    public static PoiGamingRealm copyOrUpdate(Realm realm, PoiGamingRealmColumnInfo columnInfo, PoiGamingRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Managed objects are compared by file path, so an object from a different Realm file
            // goes on to be copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object and shared through the whole recursive copy. A
        // second visit, as in a cycle, returns the first result instead of writing again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PoiGamingRealm) cachedRealmObject;
        }

        PoiGamingRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PoiGamingRealm.class);
            long pkColumnIndex = columnInfo.idPoiIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) object).realmGet$idPoi());
            // With no matching key, canUpdate turns false so control goes to copy, which creates
            // the row. The update flag itself is passed on unchanged for nested objects.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy();
                    // The proxy is cached before update runs, so links that lead back to this
                    // source object resolve to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update returns the proxy for the existing row; copy returns a proxy for a newly created
        // row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the scalar fields, binds a proxy to it and caches it, then fills the
     * link fields. Nested objects go through their own copyOrUpdate with the caller's update flag,
     * so nested rows with matching keys may be reused.
     */
    public static PoiGamingRealm copy(Realm realm, PoiGamingRealmColumnInfo columnInfo, PoiGamingRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PoiGamingRealm) cachedRealmObject;
        }

        com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface realmObjectSource = (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(PoiGamingRealm.class);
        // The builder collects column values and writes them together when createNewObject is
        // called.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idPoiIndex, realmObjectSource.realmGet$idPoi());
        // Nullable boxed values are passed through as they are, so a null source field gives a
        // null cell in the new row.
        builder.addInteger(columnInfo.idNextPoiSuccessIndex, realmObjectSource.realmGet$idNextPoiSuccess());
        builder.addInteger(columnInfo.idNextPoiFailIndex, realmObjectSource.realmGet$idNextPoiFail());
        builder.addInteger(columnInfo.typePoiIndex, realmObjectSource.realmGet$typePoi());
        builder.addDouble(columnInfo.latitudeIndex, realmObjectSource.realmGet$latitude());
        builder.addDouble(columnInfo.longitudeIndex, realmObjectSource.realmGet$longitude());
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the proxy with default values disabled, so its setters behave
        // normally from here on.
        io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<ContentPoiRealm> listContentPoiRealmList = realmObjectSource.realmGet$listContentPoiRealm();
        // A null source list skips this block, leaving the new row's list column as created.
        if (listContentPoiRealmList != null) {
            RealmList<ContentPoiRealm> listContentPoiRealmRealmList = realmObjectCopy.realmGet$listContentPoiRealm();
            // Cleared before filling, so the resulting list holds exactly the source items in
            // source order.
            listContentPoiRealmRealmList.clear();
            for (int i = 0; i < listContentPoiRealmList.size(); i++) {
                ContentPoiRealm listContentPoiRealmItem = listContentPoiRealmList.get(i);
                // Items already copied in this pass, such as one that appears twice in the list,
                // reuse their cached proxy rather than being copied again.
                ContentPoiRealm cacheitem = (ContentPoiRealm) cache.get(listContentPoiRealmItem);
                if (cacheitem != null) {
                    listContentPoiRealmRealmList.add(cacheitem);
                } else {
                    listContentPoiRealmRealmList.add(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.ContentPoiRealmColumnInfo) realm.getSchema().getColumnInfo(ContentPoiRealm.class), listContentPoiRealmItem, update, cache, flags));
                }
            }
        }

        // A null source link is written explicitly as null. Otherwise the cached copy is linked if
        // there is one, or the object is copied or updated recursively first.
        TypeDetailsRealm typeDetailsObj = realmObjectSource.realmGet$typeDetails();
        if (typeDetailsObj == null) {
            realmObjectCopy.realmSet$typeDetails(null);
        } else {
            TypeDetailsRealm cachetypeDetails = (TypeDetailsRealm) cache.get(typeDetailsObj);
            if (cachetypeDetails != null) {
                realmObjectCopy.realmSet$typeDetails(cachetypeDetails);
            } else {
                realmObjectCopy.realmSet$typeDetails(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.TypeDetailsRealmColumnInfo) realm.getSchema().getColumnInfo(TypeDetailsRealm.class), typeDetailsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to native tables without building proxies and returns its row
     * index. An object already managed by this Realm file is not written; its own row index is
     * returned. A new object whose idPoi already exists throws through
     * throwDuplicatePrimaryKeyException, so this path never overwrites a row.
     */
    public static long insert(Realm realm, PoiGamingRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PoiGamingRealm.class);
        long tableNativePtr = table.getNativePtr();
        PoiGamingRealmColumnInfo columnInfo = (PoiGamingRealmColumnInfo) realm.getSchema().getColumnInfo(PoiGamingRealm.class);
        long pkColumnIndex = columnInfo.idPoiIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) object).realmGet$idPoi();
        // realmGet$idPoi returns a primitive long here, so the boxed value is never null and the
        // key lookup always runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$idPoi());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$idPoi());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before its links are written, so a nested object that points back to
        // this one finds the row instead of inserting it again.
        cache.put(object, rowIndex);
        // Nullable columns are written only when non-null; for a null value the new row's cell is
        // left as created.
        Number idNextPoiSuccess = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$idNextPoiSuccess();
        if (idNextPoiSuccess != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idNextPoiSuccessIndex, rowIndex, idNextPoiSuccess.longValue(), false);
        }
        Number idNextPoiFail = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$idNextPoiFail();
        if (idNextPoiFail != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idNextPoiFailIndex, rowIndex, idNextPoiFail.longValue(), false);
        }
        // typePoi is always written, since a primitive int has no null state.
        Table.nativeSetLong(tableNativePtr, columnInfo.typePoiIndex, rowIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$typePoi(), false);
        Double latitude = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$latitude();
        if (latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, latitude.doubleValue(), false);
        }
        Double longitude = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$longitude();
        if (longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, longitude.doubleValue(), false);
        }
        String title = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$title();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, title, false);
        }

        // Each list item's row comes from the cache or from a recursive insert, and is then
        // appended. Example: two items, one already inserted in this batch, give one cache hit,
        // one new row and two links.
        RealmList<ContentPoiRealm> listContentPoiRealmList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) object).realmGet$listContentPoiRealm();
        if (listContentPoiRealmList != null) {
            OsList listContentPoiRealmOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listContentPoiRealmIndex);
            for (ContentPoiRealm listContentPoiRealmItem : listContentPoiRealmList) {
                Long cacheItemIndexlistContentPoiRealm = cache.get(listContentPoiRealmItem);
                if (cacheItemIndexlistContentPoiRealm == null) {
                    cacheItemIndexlistContentPoiRealm = com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.insert(realm, listContentPoiRealmItem, cache);
                }
                listContentPoiRealmOsList.addRow(cacheItemIndexlistContentPoiRealm);
            }
        }

        // The linked object is inserted if this pass has not already done so, and its row index is
        // stored in the link column.
        TypeDetailsRealm typeDetailsObj = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) object).realmGet$typeDetails();
        if (typeDetailsObj != null) {
            Long cacheItemIndextypeDetails = cache.get(typeDetailsObj);
            if (cacheItemIndextypeDetails == null) {
                cacheItemIndextypeDetails = com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.insert(realm, typeDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.typeDetailsIndex, rowIndex, cacheItemIndextypeDetails, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer and column info are resolved once outside the
     * loop. Objects already in the cache are skipped. Objects already managed by this file are
     * only recorded under their existing row index. The rest follow the single-object path,
     * including throwing on a duplicate key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PoiGamingRealm.class);
        long tableNativePtr = table.getNativePtr();
        PoiGamingRealmColumnInfo columnInfo = (PoiGamingRealmColumnInfo) realm.getSchema().getColumnInfo(PoiGamingRealm.class);
        long pkColumnIndex = columnInfo.idPoiIndex;
        PoiGamingRealm object = null;
        while (objects.hasNext()) {
            object = (PoiGamingRealm) objects.next();
            // Skipping cached objects means an object repeated in the iterator, or reached earlier
            // through another object's links, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) object).realmGet$idPoi();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$idPoi());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$idPoi());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number idNextPoiSuccess = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$idNextPoiSuccess();
                if (idNextPoiSuccess != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idNextPoiSuccessIndex, rowIndex, idNextPoiSuccess.longValue(), false);
                }
                Number idNextPoiFail = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$idNextPoiFail();
                if (idNextPoiFail != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idNextPoiFailIndex, rowIndex, idNextPoiFail.longValue(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typePoiIndex, rowIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$typePoi(), false);
                Double latitude = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$latitude();
                if (latitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, latitude.doubleValue(), false);
                }
                Double longitude = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$longitude();
                if (longitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, longitude.doubleValue(), false);
                }
                String title = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$title();
                if (title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, title, false);
                }

                RealmList<ContentPoiRealm> listContentPoiRealmList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) object).realmGet$listContentPoiRealm();
                if (listContentPoiRealmList != null) {
                    OsList listContentPoiRealmOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listContentPoiRealmIndex);
                    for (ContentPoiRealm listContentPoiRealmItem : listContentPoiRealmList) {
                        Long cacheItemIndexlistContentPoiRealm = cache.get(listContentPoiRealmItem);
                        if (cacheItemIndexlistContentPoiRealm == null) {
                            cacheItemIndexlistContentPoiRealm = com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.insert(realm, listContentPoiRealmItem, cache);
                        }
                        listContentPoiRealmOsList.addRow(cacheItemIndexlistContentPoiRealm);
                    }
                }

                TypeDetailsRealm typeDetailsObj = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) object).realmGet$typeDetails();
                if (typeDetailsObj != null) {
                    Long cacheItemIndextypeDetails = cache.get(typeDetailsObj);
                    if (cacheItemIndextypeDetails == null) {
                        cacheItemIndextypeDetails = com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.insert(realm, typeDetailsObj, cache);
                    }
                    // Sets the link through the Table wrapper instead of the native call used in
                    // the single-object insert.
                    table.setLink(columnInfo.typeDetailsIndex, rowIndex, cacheItemIndextypeDetails, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same idPoi is reused instead of raising an error. Every
     * column is then written, with nulls written explicitly, so stale values are cleared. Example:
     * a stored row with title "A" and an object with a null title ends with a null title; insert
     * would never reach that row.
     */
    public static long insertOrUpdate(Realm realm, PoiGamingRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PoiGamingRealm.class);
        long tableNativePtr = table.getNativePtr();
        PoiGamingRealmColumnInfo columnInfo = (PoiGamingRealmColumnInfo) realm.getSchema().getColumnInfo(PoiGamingRealm.class);
        long pkColumnIndex = columnInfo.idPoiIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) object).realmGet$idPoi();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$idPoi());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$idPoi());
        }
        cache.put(object, rowIndex);
        Number idNextPoiSuccess = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$idNextPoiSuccess();
        if (idNextPoiSuccess != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idNextPoiSuccessIndex, rowIndex, idNextPoiSuccess.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idNextPoiSuccessIndex, rowIndex, false);
        }
        Number idNextPoiFail = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$idNextPoiFail();
        if (idNextPoiFail != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idNextPoiFailIndex, rowIndex, idNextPoiFail.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idNextPoiFailIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typePoiIndex, rowIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$typePoi(), false);
        Double latitude = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$latitude();
        if (latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, latitude.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latitudeIndex, rowIndex, false);
        }
        Double longitude = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$longitude();
        if (longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, longitude.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.longitudeIndex, rowIndex, false);
        }
        String title = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$title();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }

        // The OsList is opened for the row whether or not the source list is null, so a null or
        // differently sized list empties the stored list before any appends.
        OsList listContentPoiRealmOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listContentPoiRealmIndex);
        RealmList<ContentPoiRealm> listContentPoiRealmList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) object).realmGet$listContentPoiRealm();
        // Equal sizes overwrite each slot in place with setRow; any other size, or null, clears
        // the list and appends. Example: stored 3, source 3 gives three setRow calls; stored 3,
        // source 1 clears the list and appends one row.
        if (listContentPoiRealmList != null && listContentPoiRealmList.size() == listContentPoiRealmOsList.size()) {
            int objectCount = listContentPoiRealmList.size();
            for (int i = 0; i < objectCount; i++) {
                ContentPoiRealm listContentPoiRealmItem = listContentPoiRealmList.get(i);
                Long cacheItemIndexlistContentPoiRealm = cache.get(listContentPoiRealmItem);
                if (cacheItemIndexlistContentPoiRealm == null) {
                    cacheItemIndexlistContentPoiRealm = com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.insertOrUpdate(realm, listContentPoiRealmItem, cache);
                }
                listContentPoiRealmOsList.setRow(i, cacheItemIndexlistContentPoiRealm);
            }
        } else {
            listContentPoiRealmOsList.removeAll();
            if (listContentPoiRealmList != null) {
                for (ContentPoiRealm listContentPoiRealmItem : listContentPoiRealmList) {
                    Long cacheItemIndexlistContentPoiRealm = cache.get(listContentPoiRealmItem);
                    if (cacheItemIndexlistContentPoiRealm == null) {
                        cacheItemIndexlistContentPoiRealm = com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.insertOrUpdate(realm, listContentPoiRealmItem, cache);
                    }
                    listContentPoiRealmOsList.addRow(cacheItemIndexlistContentPoiRealm);
                }
            }
        }

        // A null source link empties the stored link, so an update can remove it. insert, by
        // contrast, leaves it untouched.
        TypeDetailsRealm typeDetailsObj = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) object).realmGet$typeDetails();
        if (typeDetailsObj != null) {
            Long cacheItemIndextypeDetails = cache.get(typeDetailsObj);
            if (cacheItemIndextypeDetails == null) {
                cacheItemIndextypeDetails = com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.insertOrUpdate(realm, typeDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.typeDetailsIndex, rowIndex, cacheItemIndextypeDetails, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.typeDetailsIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules. Table, pointer and column info
     * are resolved once. Objects already in the cache are skipped, and those managed by this file
     * are recorded without writing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PoiGamingRealm.class);
        long tableNativePtr = table.getNativePtr();
        PoiGamingRealmColumnInfo columnInfo = (PoiGamingRealmColumnInfo) realm.getSchema().getColumnInfo(PoiGamingRealm.class);
        long pkColumnIndex = columnInfo.idPoiIndex;
        PoiGamingRealm object = null;
        while (objects.hasNext()) {
            object = (PoiGamingRealm) objects.next();
            // Objects written earlier in this batch, directly or through links, are skipped, so an
            // object repeated in the iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) object).realmGet$idPoi();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$idPoi());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$idPoi());
                }
                cache.put(object, rowIndex);
                Number idNextPoiSuccess = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$idNextPoiSuccess();
                if (idNextPoiSuccess != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idNextPoiSuccessIndex, rowIndex, idNextPoiSuccess.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idNextPoiSuccessIndex, rowIndex, false);
                }
                Number idNextPoiFail = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$idNextPoiFail();
                if (idNextPoiFail != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idNextPoiFailIndex, rowIndex, idNextPoiFail.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idNextPoiFailIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typePoiIndex, rowIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$typePoi(), false);
                Double latitude = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$latitude();
                if (latitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, latitude.doubleValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latitudeIndex, rowIndex, false);
                }
                Double longitude = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$longitude();
                if (longitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, longitude.doubleValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.longitudeIndex, rowIndex, false);
                }
                String title = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface)object).realmGet$title();
                if (title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }

                // Same list rule as the single-object form: reuse slots on equal sizes, otherwise
                // clear and append.
                OsList listContentPoiRealmOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listContentPoiRealmIndex);
                RealmList<ContentPoiRealm> listContentPoiRealmList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) object).realmGet$listContentPoiRealm();
                if (listContentPoiRealmList != null && listContentPoiRealmList.size() == listContentPoiRealmOsList.size()) {
                    int objectCount = listContentPoiRealmList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ContentPoiRealm listContentPoiRealmItem = listContentPoiRealmList.get(i);
                        Long cacheItemIndexlistContentPoiRealm = cache.get(listContentPoiRealmItem);
                        if (cacheItemIndexlistContentPoiRealm == null) {
                            cacheItemIndexlistContentPoiRealm = com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.insertOrUpdate(realm, listContentPoiRealmItem, cache);
                        }
                        listContentPoiRealmOsList.setRow(i, cacheItemIndexlistContentPoiRealm);
                    }
                } else {
                    listContentPoiRealmOsList.removeAll();
                    if (listContentPoiRealmList != null) {
                        for (ContentPoiRealm listContentPoiRealmItem : listContentPoiRealmList) {
                            Long cacheItemIndexlistContentPoiRealm = cache.get(listContentPoiRealmItem);
                            if (cacheItemIndexlistContentPoiRealm == null) {
                                cacheItemIndexlistContentPoiRealm = com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.insertOrUpdate(realm, listContentPoiRealmItem, cache);
                            }
                            listContentPoiRealmOsList.addRow(cacheItemIndexlistContentPoiRealm);
                        }
                    }
                }

                // Objects reached through this link are written through the TypeDetailsRealm
                // proxy's insertOrUpdate and share the same cache.
                TypeDetailsRealm typeDetailsObj = ((com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) object).realmGet$typeDetails();
                if (typeDetailsObj != null) {
                    Long cacheItemIndextypeDetails = cache.get(typeDetailsObj);
                    if (cacheItemIndextypeDetails == null) {
                        cacheItemIndextypeDetails = com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.insertOrUpdate(realm, typeDetailsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.typeDetailsIndex, rowIndex, cacheItemIndextypeDetails, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.typeDetailsIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth, where the root is at currentDepth and each link
     * adds one. Objects beyond maxDepth come back as null. Example: with maxDepth 1 the root's
     * scalars and list are copied. The list items, at depth 1, come back with a null list.
     * typeDetails, which would be at depth 2, is null.
     */
    public static PoiGamingRealm createDetachedCopy(PoiGamingRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and the smallest depth at which it was
        // filled, so shared or cyclic links reuse one unmanaged instance.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PoiGamingRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PoiGamingRealm();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PoiGamingRealm)cachedObject.object;
            }
            unmanagedObject = (PoiGamingRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface unmanagedCopy = (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) unmanagedObject;
        com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface realmSource = (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) realmObject;
        // unmanagedObject is a plain PoiGamingRealm, not this proxy, so setting idPoi here does
        // not hit the proxy's primary-key exception.
        unmanagedCopy.realmSet$idPoi(realmSource.realmGet$idPoi());
        unmanagedCopy.realmSet$idNextPoiSuccess(realmSource.realmGet$idNextPoiSuccess());
        unmanagedCopy.realmSet$idNextPoiFail(realmSource.realmGet$idNextPoiFail());
        unmanagedCopy.realmSet$typePoi(realmSource.realmGet$typePoi());
        unmanagedCopy.realmSet$latitude(realmSource.realmGet$latitude());
        unmanagedCopy.realmSet$longitude(realmSource.realmGet$longitude());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());

        // Deep copy of listContentPoiRealm
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$listContentPoiRealm(null);
        } else {
            RealmList<ContentPoiRealm> managedlistContentPoiRealmList = realmSource.realmGet$listContentPoiRealm();
            RealmList<ContentPoiRealm> unmanagedlistContentPoiRealmList = new RealmList<ContentPoiRealm>();
            // The unmanaged list is attached before it is filled, so a cycle that comes back to
            // this object through the cache sees the same list instance.
            unmanagedCopy.realmSet$listContentPoiRealm(unmanagedlistContentPoiRealmList);
            int nextDepth = currentDepth + 1;
            int size = managedlistContentPoiRealmList.size();
            for (int i = 0; i < size; i++) {
                ContentPoiRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.createDetachedCopy(managedlistContentPoiRealmList.get(i), nextDepth, maxDepth, cache);
                unmanagedlistContentPoiRealmList.add(item);
            }
        }

        // Deep copy of typeDetails
        unmanagedCopy.realmSet$typeDetails(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.createDetachedCopy(realmSource.realmGet$typeDetails(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row bound to realmObject with values from newObject,
     * through one OsObjectBuilder and one updateExistingObject call. Links are always resolved
     * with update true, so nested objects with matching keys are updated rather than duplicated.
     * It returns the same proxy it was given.
     */
    static PoiGamingRealm update(Realm realm, PoiGamingRealmColumnInfo columnInfo, PoiGamingRealm realmObject, PoiGamingRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface realmObjectTarget = (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) realmObject;
        com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface realmObjectSource = (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(PoiGamingRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // idPoi is written too. The caller found this row by the same key, so the value written
        // matches the stored one.
        builder.addInteger(columnInfo.idPoiIndex, realmObjectSource.realmGet$idPoi());
        builder.addInteger(columnInfo.idNextPoiSuccessIndex, realmObjectSource.realmGet$idNextPoiSuccess());
        builder.addInteger(columnInfo.idNextPoiFailIndex, realmObjectSource.realmGet$idNextPoiFail());
        builder.addInteger(columnInfo.typePoiIndex, realmObjectSource.realmGet$typePoi());
        builder.addDouble(columnInfo.latitudeIndex, realmObjectSource.realmGet$latitude());
        builder.addDouble(columnInfo.longitudeIndex, realmObjectSource.realmGet$longitude());
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());

        RealmList<ContentPoiRealm> listContentPoiRealmList = realmObjectSource.realmGet$listContentPoiRealm();
        // Each source item is replaced by its cached managed copy, or by a recursive copyOrUpdate,
        // before the whole list is handed to the builder. A null source list is written as an
        // empty list, clearing existing links.
        if (listContentPoiRealmList != null) {
            RealmList<ContentPoiRealm> listContentPoiRealmManagedCopy = new RealmList<ContentPoiRealm>();
            for (int i = 0; i < listContentPoiRealmList.size(); i++) {
                ContentPoiRealm listContentPoiRealmItem = listContentPoiRealmList.get(i);
                ContentPoiRealm cacheitem = (ContentPoiRealm) cache.get(listContentPoiRealmItem);
                if (cacheitem != null) {
                    listContentPoiRealmManagedCopy.add(cacheitem);
                } else {
                    listContentPoiRealmManagedCopy.add(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.ContentPoiRealmColumnInfo) realm.getSchema().getColumnInfo(ContentPoiRealm.class), listContentPoiRealmItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.listContentPoiRealmIndex, listContentPoiRealmManagedCopy);
        } else {
            builder.addObjectList(columnInfo.listContentPoiRealmIndex, new RealmList<ContentPoiRealm>());
        }


        TypeDetailsRealm typeDetailsObj = realmObjectSource.realmGet$typeDetails();
        // A null source link is written as null, so the update removes any stored link.
        if (typeDetailsObj == null) {
            builder.addNull(columnInfo.typeDetailsIndex);
        } else {
            TypeDetailsRealm cachetypeDetails = (TypeDetailsRealm) cache.get(typeDetailsObj);
            if (cachetypeDetails != null) {
                builder.addObject(columnInfo.typeDetailsIndex, cachetypeDetails);
            } else {
                builder.addObject(columnInfo.typeDetailsIndex, com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.TypeDetailsRealmColumnInfo) realm.getSchema().getColumnInfo(TypeDetailsRealm.class), typeDetailsObj, true, cache, flags));
            }
        }

        // Everything collected in the builder is applied to the existing row at once, rather than
        // one column at a time as in copy.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Returns the binding state that other proxies read when linking this object. It is null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity comes from Realm file path, table name and row index, combined with the usual 17
     * and 31 multipliers. The row index is folded to an int by XOR of its high and low halves; for
     * example, row 5 contributes 5 because its high half is 0. The result depends on the row
     * position, not on field values.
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
     * Two proxies are equal only when both are of this exact class and share file path, table name
     * and row index. That matches the three inputs of hashCode, so equal proxies always have equal
     * hashes. Two different proxies bound to the same row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of instanceof, so a plain unmanaged PoiGamingRealm is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy aPoiGamingRealm = (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPoiGamingRealm.proxyState.getRealm$realm().getPath();
        // Null paths are handled explicitly: both null counts as a match, one null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPoiGamingRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, once file and table have matched.
        if (proxyState.getRow$realm().getIndex() != aPoiGamingRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
