/*
 * Backs PoiRealm objects with rows of the PoiRealm table: each accessor reads or writes one column
 * of the row held in proxyState, using column indexes resolved once into PoiRealmColumnInfo. The
 * static members move data into and out of that table. JSON objects and streams are parsed into
 * managed objects, and copy, copyOrUpdate and update turn unmanaged objects into managed ones.
 * insert and insertOrUpdate write rows through native calls without returning proxies, and
 * createDetachedCopy builds unmanaged copies down to a chosen depth. The three link lists are
 * handled by calling the matching static methods of the ElementRealm, QuizzRealm and
 * PoiItemDetailOrder proxies, with one shared identity cache per operation. A proxy gets its realm
 * and row through BaseRealm.objectContext, which callers set just before construction and clear
 * right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ElementRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiItemDetailOrder;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuizzRealm;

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
 * Subclass of PoiRealm whose realmGet$ and realmSet$ methods send every read and write on a
 * managed instance to its row. Instances are only built while BaseRealm.objectContext holds a
 * realm, a row and column info, as newProxyInstance, copyOrUpdate and
 * createOrUpdateUsingJsonObject arrange.
 */
public class com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy extends PoiRealm
        implements RealmObjectProxy, com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface {

    /**
     * Maps each PoiRealm property to its column index in the open Realm's schema, so the accessors
     * index the row by number instead of looking columns up by name. Indexes are resolved by
     * property name, so a change in column order only changes these numbers and not the accessor
     * code.
     */
    static final class PoiRealmColumnInfo extends ColumnInfo {
        long idPoiIndex;
        long idHikeIndex;
        long typePoiIndex;
        long placeIdIndex;
        long latitudeIndex;
        long longitudeIndex;
        long titleIndex;
        long elementRealmsIndex;
        long quizzRealmListIndex;
        long isPassedIndex;
        long isCheckedIndex;
        long poiItemDetailOrdersIndex;
        long triggerNumberIndex;
        long triggerDistanceIndex;
        /**
         * Highest column index reported by the schema; copy and update pass it, together with the
         * table, to OsObjectBuilder when they build or overwrite a row.
         */
        long maxColumnIndexValue;

        /**
         * Resolves all 14 property indexes from the PoiRealm entry of the given schema. For every
         * property here, the Java name and the internal column name passed to addColumnDetails are
         * the same string.
         */
        PoiRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // The 14 passed to the superclass equals the number of addColumnDetails calls below;
            // keep the two equal, and equal to the count in createExpectedObjectSchemaInfo, when a
            // property is added.
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PoiRealm");
            this.idPoiIndex = addColumnDetails("idPoi", "idPoi", objectSchemaInfo);
            this.idHikeIndex = addColumnDetails("idHike", "idHike", objectSchemaInfo);
            this.typePoiIndex = addColumnDetails("typePoi", "typePoi", objectSchemaInfo);
            this.placeIdIndex = addColumnDetails("placeId", "placeId", objectSchemaInfo);
            this.latitudeIndex = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.longitudeIndex = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.elementRealmsIndex = addColumnDetails("elementRealms", "elementRealms", objectSchemaInfo);
            this.quizzRealmListIndex = addColumnDetails("quizzRealmList", "quizzRealmList", objectSchemaInfo);
            this.isPassedIndex = addColumnDetails("isPassed", "isPassed", objectSchemaInfo);
            this.isCheckedIndex = addColumnDetails("isChecked", "isChecked", objectSchemaInfo);
            this.poiItemDetailOrdersIndex = addColumnDetails("poiItemDetailOrders", "poiItemDetailOrders", objectSchemaInfo);
            this.triggerNumberIndex = addColumnDetails("triggerNumber", "triggerNumber", objectSchemaInfo);
            this.triggerDistanceIndex = addColumnDetails("triggerDistance", "triggerDistance", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the superclass records the mutability flag, and
         * copy(src, this) then transfers every index field.
         */
        PoiRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a duplicate whose mutability is set by the flag; the index values themselves
         * come from the two-argument copy.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PoiRealmColumnInfo(this, mutable);
        }

        /**
         * Copies all fifteen index fields, maxColumnIndexValue included. Both arguments must be
         * PoiRealmColumnInfo instances, or the casts throw ClassCastException. A field added to
         * this class must also be added here, or copies leave it at 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PoiRealmColumnInfo src = (PoiRealmColumnInfo) rawSrc;
            final PoiRealmColumnInfo dst = (PoiRealmColumnInfo) rawDst;
            dst.idPoiIndex = src.idPoiIndex;
            dst.idHikeIndex = src.idHikeIndex;
            dst.typePoiIndex = src.typePoiIndex;
            dst.placeIdIndex = src.placeIdIndex;
            dst.latitudeIndex = src.latitudeIndex;
            dst.longitudeIndex = src.longitudeIndex;
            dst.titleIndex = src.titleIndex;
            dst.elementRealmsIndex = src.elementRealmsIndex;
            dst.quizzRealmListIndex = src.quizzRealmListIndex;
            dst.isPassedIndex = src.isPassedIndex;
            dst.isCheckedIndex = src.isCheckedIndex;
            dst.poiItemDetailOrdersIndex = src.poiItemDetailOrdersIndex;
            dst.triggerNumberIndex = src.triggerNumberIndex;
            dst.triggerDistanceIndex = src.triggerDistanceIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Schema this class expects for the PoiRealm table. It is built once when the class loads and
     * returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes taken from the object context at injection; every accessor indexes the row
     * with these.
     */
    private PoiRealmColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags for this proxy. It is null until
     * realm$injectObjectContext runs, and that method never replaces it afterwards.
     */
    private ProxyState<PoiRealm> proxyState;
    /**
     * Wrappers around the three list columns. Each is built on the first realmGet$ call for its
     * column and then reused, so callers keep receiving the same RealmList instance.
     */
    private RealmList<ElementRealm> elementRealmsRealmList;
    private RealmList<QuizzRealm> quizzRealmListRealmList;
    private RealmList<PoiItemDetailOrder> poiItemDetailOrdersRealmList;

    /**
     * proxyState is already non-null here, so realm$injectObjectContext must have been called
     * before this body runs, or this line throws NullPointerException. Marking construction
     * finished moves every setter from the constructor-time path to the normal validated path.
     */
    com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the values the caller stored in the thread's BaseRealm.objectContext
     * before construction: the realm, the row, the column info, the default-value flag and the
     * excluded-field list. Because of the null check, only the first call has any effect.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, and the callers shown here clear it right after the
        // constructor returns, so these values exist only for the duration of one construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PoiRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PoiRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key, which is stored as a long and narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$idPoi() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idPoiIndex);
    }

    /**
     * The primary key of a managed object cannot change. During construction the call is ignored.
     * After construction it checks that the Realm is valid and then always throws RealmException,
     * even when value equals the stored key.
     */
    public void realmSet$idPoi(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field 'idPoi' is not needed by proxy object.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'idPoi' cannot be changed after object was created.");
    }

    public String realmGet$idHike() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idHikeIndex);
    }

    /**
     * Nullable string column: null clears the cell, and any other value is stored as given. During
     * construction the write happens only if the context accepts default values, and it goes
     * through the Table with the trailing true flag that marks it as a default.
     */
    public void realmSet$idHike(String value) {
        if (proxyState.isUnderConstruction()) {
            // Contexts set with acceptDefaultValue false, as in newProxyInstance and the update
            // paths, turn constructor-time calls of this setter into no-ops and leave the row's
            // existing data untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idHikeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idHikeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction, the Realm must still be valid, and the write goes through the Row,
        // which needs the caller to hold an open write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idHikeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idHikeIndex, value);
        }
    }

    /**
     * Stored as a long and narrowed to int on read. The column is required, so unlike
     * triggerNumber no null check is needed.
     */
    @SuppressWarnings("cast")
    public int realmGet$typePoi() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typePoiIndex);
    }

    /**
     * Required int column, so there is no null branch. The constructor-time path writes the value
     * as a table default, in the same way as realmSet$idHike.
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
     * Same long-to-int narrowing as typePoi; the column is required and never null.
     */
    @SuppressWarnings("cast")
    public int realmGet$placeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.placeIdIndex);
    }

    /**
     * Mirrors realmSet$typePoi for the placeId column.
     */
    public void realmSet$placeId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.placeIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.placeIdIndex, value);
    }

    /**
     * Reads the required double column directly, with no conversion.
     */
    public double realmGet$latitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.latitudeIndex);
    }

    /**
     * Required double column. During construction it is written only when defaults are accepted;
     * otherwise it is written through the Row after a validity check.
     */
    public void realmSet$latitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.latitudeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.latitudeIndex, value);
    }

    public double realmGet$longitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.longitudeIndex);
    }

    /**
     * Mirrors realmSet$latitude for the longitude column. The two are stored independently, and
     * nothing here checks their ranges.
     */
    public void realmSet$longitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.longitudeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.longitudeIndex, value);
    }

    /**
     * Nullable string, so an unset title comes back as null rather than as an empty string.
     */
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Same null handling as realmSet$idHike: null clears the cell, and during construction
     * anything is written only when defaults are accepted.
     */
    public void realmSet$title(String value) {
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
     * Returns a live RealmList over the link list column, built on the first call and cached in
     * elementRealmsRealmList. The validity check still runs on every call, including those that
     * return the cached list.
     */
    public RealmList<ElementRealm> realmGet$elementRealms() {
        proxyState.getRealm$realm().checkIfValid();
        if (elementRealmsRealmList != null) {
            return elementRealmsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.elementRealmsIndex);
            elementRealmsRealmList = new RealmList<ElementRealm>(ElementRealm.class, osList, proxyState.getRealm$realm());
            return elementRealmsRealmList;
        }
    }

    /**
     * Replaces the linked ElementRealm rows with the items of value, in order. During construction
     * the call is skipped when defaults are not accepted or when the field is in the exclude list;
     * createOrUpdateUsingJsonObject excludes the lists it fills itself. Otherwise an unmanaged
     * list is first turned into managed objects, and the code then falls through to the normal
     * write below.
     */
    public void realmSet$elementRealms(RealmList<ElementRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("elementRealms")) {
                return;
            }
            // Unmanaged items have no row index to link to, so each one is copied into this Realm
            // with copyToRealm. Null entries and items that are already managed are kept as they
            // are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ElementRealm> original = value;
                value = new RealmList<ElementRealm>();
                for (ElementRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.elementRealmsIndex);
        // When the new list has as many items as the stored list, positions are overwritten in
        // place with setRow: a 3-item list replaced by 3 items rewrites indexes 0, 1 and 2 and
        // removes nothing. Each item passes checkValidObject before its row index is read.
        if (value != null && value.size() == osList.size()) {
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ElementRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // When the sizes differ or value is null, the stored list is emptied first. A null
            // value therefore leaves an empty list rather than the old links, and a 3-item list
            // replaced by 2 items ends up holding exactly those 2.
            osList.removeAll();
            if (value == null) {
                return;
            }
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ElementRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazy, cached live view of the quizzRealmList link column, built the same way as the
     * elementRealms list.
     */
    public RealmList<QuizzRealm> realmGet$quizzRealmList() {
        proxyState.getRealm$realm().checkIfValid();
        if (quizzRealmListRealmList != null) {
            return quizzRealmListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.quizzRealmListIndex);
            quizzRealmListRealmList = new RealmList<QuizzRealm>(QuizzRealm.class, osList, proxyState.getRealm$realm());
            return quizzRealmListRealmList;
        }
    }

    /**
     * Same two-phase logic as realmSet$elementRealms, applied to QuizzRealm links. During
     * construction, unmanaged items are converted with copyToRealm. The write then uses setRow in
     * place when the sizes match, or removeAll followed by addRow otherwise.
     */
    public void realmSet$quizzRealmList(RealmList<QuizzRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("quizzRealmList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<QuizzRealm> original = value;
                value = new RealmList<QuizzRealm>();
                for (QuizzRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.quizzRealmListIndex);
        if (value != null && value.size() == osList.size()) {
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                QuizzRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                QuizzRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Required boolean column, read straight from the row.
     */
    public boolean realmGet$isPassed() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isPassedIndex);
    }

    /**
     * Writes the required boolean; during construction it is written only when defaults are
     * accepted.
     */
    public void realmSet$isPassed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPassedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPassedIndex, value);
    }

    public boolean realmGet$isChecked() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isCheckedIndex);
    }

    /**
     * Mirrors realmSet$isPassed for isChecked. The two flags are independent columns, and nothing
     * here keeps them consistent with each other.
     */
    public void realmSet$isChecked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCheckedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCheckedIndex, value);
    }

    /**
     * Lazy, cached live view of the poiItemDetailOrders link list, built the same way as the other
     * two lists.
     */
    public RealmList<PoiItemDetailOrder> realmGet$poiItemDetailOrders() {
        proxyState.getRealm$realm().checkIfValid();
        if (poiItemDetailOrdersRealmList != null) {
            return poiItemDetailOrdersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.poiItemDetailOrdersIndex);
            poiItemDetailOrdersRealmList = new RealmList<PoiItemDetailOrder>(PoiItemDetailOrder.class, osList, proxyState.getRealm$realm());
            return poiItemDetailOrdersRealmList;
        }
    }

    /**
     * Same replace logic as the other two list setters. JSON import excludes this list by the name
     * poiItemDetailOrders so that the constructor-time path skips it.
     */
    public void realmSet$poiItemDetailOrders(RealmList<PoiItemDetailOrder> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("poiItemDetailOrders")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PoiItemDetailOrder> original = value;
                value = new RealmList<PoiItemDetailOrder>();
                for (PoiItemDetailOrder item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.poiItemDetailOrdersIndex);
        if (value != null && value.size() == osList.size()) {
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PoiItemDetailOrder linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PoiItemDetailOrder linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Nullable integer column: a null cell returns null, and any stored value is narrowed from
     * long to int.
     */
    public Integer realmGet$triggerNumber() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.triggerNumberIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.triggerNumberIndex);
    }

    /**
     * Boxed Integer setter: null writes a null cell, and any other value is stored as a long.
     * During construction the same choice is made against the Table as a default value, and only
     * if defaults are accepted.
     */
    public void realmSet$triggerNumber(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.triggerNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.triggerNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.triggerNumberIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.triggerNumberIndex, value);
        }
    }

    /**
     * Same null-aware long-to-int read as realmGet$triggerNumber.
     */
    public Integer realmGet$triggerDistance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.triggerDistanceIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.triggerDistanceIndex);
    }

    /**
     * Mirrors realmSet$triggerNumber for the triggerDistance column.
     */
    public void realmSet$triggerDistance(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.triggerDistanceIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.triggerDistanceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.triggerDistanceIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.triggerDistanceIndex, value);
        }
    }

    /**
     * Declares the table layout the proxy expects. For each scalar it gives the type, then whether
     * the property is the primary key, whether it is indexed and whether it is required, in that
     * argument order. Link lists name their target class instead of these flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacity of 14 equals the 14 properties added below; no computed properties are
        // added, in line with the 0.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PoiRealm", 14, 0);
        // idPoi is the primary key, indexed and required. copyOrUpdate, insert, insertOrUpdate and
        // the JSON update path all locate rows by it.
        builder.addPersistedProperty("idPoi", RealmFieldType.INTEGER, true, true, true);
        // idHike is not required, so it accepts null. The required columns, such as typePoi, are
        // the ones for which the JSON paths throw when given null.
        builder.addPersistedProperty("idHike", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("typePoi", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("placeId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("elementRealms", RealmFieldType.LIST, "ElementRealm");
        builder.addPersistedLinkProperty("quizzRealmList", RealmFieldType.LIST, "QuizzRealm");
        builder.addPersistedProperty("isPassed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isChecked", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("poiItemDetailOrders", RealmFieldType.LIST, "PoiItemDetailOrder");
        // Integer but not required, which is why triggerNumber and triggerDistance have Integer
        // accessors and null checks.
        builder.addPersistedProperty("triggerNumber", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("triggerDistance", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once by createExpectedObjectSchemaInfo; every call returns the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new PoiRealmColumnInfo from the given schema on every call.
     */
    public static PoiRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PoiRealmColumnInfo(schemaInfo);
    }

    /**
     * Name of the PoiRealm entry in the schema, with no package prefix. It is the same string used
     * when building the expected schema and the column info.
     */
    public static String getSimpleClassName() {
        return "PoiRealm";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PoiRealm";
    }

    /**
     * Fills a managed PoiRealm from a JSON object and returns it. With update set and a row
     * matching idPoi, the existing row is wrapped and overwritten field by field. Otherwise a new
     * object is created with the key taken from the JSON, which must contain idPoi. Only keys
     * present in the JSON are written, so absent ones keep their stored or default values. Nested
     * lists are rebuilt through the other proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static PoiRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Names of list fields the JSON will fill explicitly. They are passed to
        // createObjectInternal so that the constructor-time list setters skip them; the capacity
        // of 3 equals the number of list properties.
        final List<String> excludeFields = new ArrayList<String>(3);
        PoiRealm obj = null;
        if (update) {
            Table table = realm.getTable(PoiRealm.class);
            PoiRealmColumnInfo columnInfo = (PoiRealmColumnInfo) realm.getSchema().getColumnInfo(PoiRealm.class);
            long pkColumnIndex = columnInfo.idPoiIndex;
            long rowIndex = Table.NO_MATCH;
            // json.isNull is true both for a missing key and for JSON null, so either case skips
            // the lookup and leads to creating a new object below.
            if (!json.isNull("idPoi")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("idPoi"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The wrapper is created with acceptDefaultValue false, so constructor-time
                    // setter calls leave the stored row untouched. The finally block clears the
                    // thread-local context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PoiRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row carries the JSON's key.
        if (obj == null) {
            // A list key present in the JSON, even with a null value, excludes that list from
            // default handling, because the code below sets it explicitly.
            if (json.has("elementRealms")) {
                excludeFields.add("elementRealms");
            }
            if (json.has("quizzRealmList")) {
                excludeFields.add("quizzRealmList");
            }
            if (json.has("poiItemDetailOrders")) {
                excludeFields.add("poiItemDetailOrders");
            }
            // A present but null idPoi passes a null key to createObjectInternal. An absent idPoi
            // throws IllegalArgumentException before anything is created.
            if (json.has("idPoi")) {
                if (json.isNull("idPoi")) {
                    obj = (io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy) realm.createObjectInternal(PoiRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy) realm.createObjectInternal(PoiRealm.class, json.getInt("idPoi"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idPoi'.");
            }
        }

        // From here on, every write goes through the proxy setters, so each write needs an open
        // write transaction and passes the setters' validity checks.
        final com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface objProxy = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface) obj;
        if (json.has("idHike")) {
            if (json.isNull("idHike")) {
                objProxy.realmSet$idHike(null);
            } else {
                objProxy.realmSet$idHike((String) json.getString("idHike"));
            }
        }
        // Required fields reject an explicit null with IllegalArgumentException. Fields written
        // before the throw are not undone by this method.
        if (json.has("typePoi")) {
            if (json.isNull("typePoi")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typePoi' to null.");
            } else {
                objProxy.realmSet$typePoi((int) json.getInt("typePoi"));
            }
        }
        if (json.has("placeId")) {
            if (json.isNull("placeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'placeId' to null.");
            } else {
                objProxy.realmSet$placeId((int) json.getInt("placeId"));
            }
        }
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
            } else {
                objProxy.realmSet$latitude((double) json.getDouble("latitude"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
            } else {
                objProxy.realmSet$longitude((double) json.getDouble("longitude"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("elementRealms")) {
            if (json.isNull("elementRealms")) {
                objProxy.realmSet$elementRealms(null);
            } else {
                // The current list is cleared before items are appended. A JSON array of 2 items
                // therefore leaves exactly 2 links even if the row had 5, and an empty array
                // leaves the list empty.
                objProxy.realmGet$elementRealms().clear();
                JSONArray array = json.getJSONArray("elementRealms");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by the ElementRealm proxy with the same
                    // update flag and then appended. The getter is called again on each pass and
                    // returns the cached list.
                    ElementRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$elementRealms().add(item);
                }
            }
        }
        if (json.has("quizzRealmList")) {
            if (json.isNull("quizzRealmList")) {
                objProxy.realmSet$quizzRealmList(null);
            } else {
                objProxy.realmGet$quizzRealmList().clear();
                JSONArray array = json.getJSONArray("quizzRealmList");
                for (int i = 0; i < array.length(); i++) {
                    QuizzRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$quizzRealmList().add(item);
                }
            }
        }
        if (json.has("isPassed")) {
            if (json.isNull("isPassed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPassed' to null.");
            } else {
                objProxy.realmSet$isPassed((boolean) json.getBoolean("isPassed"));
            }
        }
        if (json.has("isChecked")) {
            if (json.isNull("isChecked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isChecked' to null.");
            } else {
                objProxy.realmSet$isChecked((boolean) json.getBoolean("isChecked"));
            }
        }
        if (json.has("poiItemDetailOrders")) {
            if (json.isNull("poiItemDetailOrders")) {
                objProxy.realmSet$poiItemDetailOrders(null);
            } else {
                objProxy.realmGet$poiItemDetailOrders().clear();
                JSONArray array = json.getJSONArray("poiItemDetailOrders");
                for (int i = 0; i < array.length(); i++) {
                    PoiItemDetailOrder item = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$poiItemDetailOrders().add(item);
                }
            }
        }
        if (json.has("triggerNumber")) {
            if (json.isNull("triggerNumber")) {
                objProxy.realmSet$triggerNumber(null);
            } else {
                objProxy.realmSet$triggerNumber((int) json.getInt("triggerNumber"));
            }
        }
        if (json.has("triggerDistance")) {
            if (json.isNull("triggerDistance")) {
                objProxy.realmSet$triggerDistance(null);
            } else {
                objProxy.realmSet$triggerDistance((int) json.getInt("triggerDistance"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged PoiRealm, then copies it into the
     * Realm with copyToRealm, so the whole object is built in memory before any row is written.
     * Unlike createOrUpdateUsingJsonObject it has no update mode, and keys are handled in the
     * order the stream gives them.
     */
    @SuppressWarnings("cast")
    public static PoiRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final PoiRealm obj = new PoiRealm();
        final com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface objProxy = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface) obj;
        // Set when idPoi is read. The check on it runs only after the whole object has been
        // consumed, so a missing key is reported at the end.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idPoi")) {
                // skipValue consumes the null token before the exception is thrown, so the reader
                // is positioned after that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idPoi' to null.");
                } else {
                    objProxy.realmSet$idPoi((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("idHike")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$idHike(null);
                } else {
                    objProxy.realmSet$idHike((String) reader.nextString());
                }
            } else if (name.equals("typePoi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'typePoi' to null.");
                } else {
                    objProxy.realmSet$typePoi((int) reader.nextInt());
                }
            } else if (name.equals("placeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'placeId' to null.");
                } else {
                    objProxy.realmSet$placeId((int) reader.nextInt());
                }
            } else if (name.equals("latitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
                } else {
                    objProxy.realmSet$latitude((double) reader.nextDouble());
                }
            } else if (name.equals("longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
                } else {
                    objProxy.realmSet$longitude((double) reader.nextDouble());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("elementRealms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$elementRealms(null);
                } else {
                    // A new empty list is set before the array is read, and each parsed item is
                    // then appended to whatever realmGet$elementRealms returns, until the array
                    // ends.
                    objProxy.realmSet$elementRealms(new RealmList<ElementRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ElementRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$elementRealms().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("quizzRealmList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$quizzRealmList(null);
                } else {
                    objProxy.realmSet$quizzRealmList(new RealmList<QuizzRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        QuizzRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$quizzRealmList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("isPassed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPassed' to null.");
                } else {
                    objProxy.realmSet$isPassed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isChecked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isChecked' to null.");
                } else {
                    objProxy.realmSet$isChecked((boolean) reader.nextBoolean());
                }
            } else if (name.equals("poiItemDetailOrders")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$poiItemDetailOrders(null);
                } else {
                    objProxy.realmSet$poiItemDetailOrders(new RealmList<PoiItemDetailOrder>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PoiItemDetailOrder item = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$poiItemDetailOrders().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("triggerNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$triggerNumber(null);
                } else {
                    objProxy.realmSet$triggerNumber((int) reader.nextInt());
                }
            } else if (name.equals("triggerDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$triggerDistance(null);
                } else {
                    objProxy.realmSet$triggerDistance((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Thrown after the closing brace has been consumed, so no part of this object remains in
        // the reader.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idPoi'.");
        }
        // copyToRealm stores the object together with its lists and returns the managed instance,
        // which is what the caller receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with acceptDefaultValue false and
     * no excluded fields, then cleared once the constructor returns, so later constructions on
     * this thread do not pick it up.
     */
    private static com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PoiRealm.class), false, Collections.<String>emptyList());
        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy obj = new com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed PoiRealm for object. A proxy from a Realm at the same path is returned
     * unchanged, and one from a Realm on another thread is rejected. Otherwise the shared cache is
     * consulted first. Then, if update is set, a row with the same idPoi is looked up and
     * overwritten through update; with no match, or without update, copy creates a new row.
     */
    public static PoiRealm copyOrUpdate(Realm realm, PoiRealmColumnInfo columnInfo, PoiRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check comes before the path check, so an object from the same file
                // opened on another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object is already stored where it is asked to go, so no
                // copy is made and no cache entry is added.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already produced in this operation, so an
        // object reached twice, for instance through two lists, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PoiRealm) cachedRealmObject;
        }

        PoiRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PoiRealm.class);
            long pkColumnIndex = columnInfo.idPoiIndex;
            // Looks up the row whose idPoi equals the source's key; NO_MATCH turns the call into a
            // plain copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface) object).realmGet$idPoi());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The found row is wrapped with defaults off, so the constructor does not
                    // overwrite stored values. It is cached before update runs, so links back to
                    // this object resolve to the same proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy receives the caller's update flag, not canUpdate, so nested lists still go through
        // copyOrUpdate with update set even when the top-level key was new.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged PoiRealm. Scalar fields go into an OsObjectBuilder, the
     * row is created in one step, wrapped and cached, and only then are the three link lists
     * filled. If newObject was already copied in this operation, the cached proxy is returned
     * instead.
     */
    public static PoiRealm copy(Realm realm, PoiRealmColumnInfo columnInfo, PoiRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PoiRealm) cachedRealmObject;
        }

        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface realmObjectSource = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(PoiRealm.class);
        // The builder collects values by column index and applies the import flags to the row it
        // creates.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idPoiIndex, realmObjectSource.realmGet$idPoi());
        builder.addString(columnInfo.idHikeIndex, realmObjectSource.realmGet$idHike());
        builder.addInteger(columnInfo.typePoiIndex, realmObjectSource.realmGet$typePoi());
        builder.addInteger(columnInfo.placeIdIndex, realmObjectSource.realmGet$placeId());
        builder.addDouble(columnInfo.latitudeIndex, realmObjectSource.realmGet$latitude());
        builder.addDouble(columnInfo.longitudeIndex, realmObjectSource.realmGet$longitude());
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.addBoolean(columnInfo.isPassedIndex, realmObjectSource.realmGet$isPassed());
        builder.addBoolean(columnInfo.isCheckedIndex, realmObjectSource.realmGet$isChecked());
        builder.addInteger(columnInfo.triggerNumberIndex, realmObjectSource.realmGet$triggerNumber());
        builder.addInteger(columnInfo.triggerDistanceIndex, realmObjectSource.realmGet$triggerDistance());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new row is wrapped with defaults off, so constructor-time setter calls do nothing.
        // It is then cached at once, so a list item pointing back to newObject finds this copy
        // instead of recursing without end.
        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<ElementRealm> elementRealmsList = realmObjectSource.realmGet$elementRealms();
        // A null source list leaves the new row's list empty. Otherwise the list is cleared and
        // refilled in source order.
        if (elementRealmsList != null) {
            RealmList<ElementRealm> elementRealmsRealmList = realmObjectCopy.realmGet$elementRealms();
            elementRealmsRealmList.clear();
            for (int i = 0; i < elementRealmsList.size(); i++) {
                ElementRealm elementRealmsItem = elementRealmsList.get(i);
                // Items already copied in this operation are reused from the cache. The rest are
                // copied or updated by the ElementRealm proxy, with the caller's update flag and
                // the shared cache.
                ElementRealm cacheelementRealms = (ElementRealm) cache.get(elementRealmsItem);
                if (cacheelementRealms != null) {
                    elementRealmsRealmList.add(cacheelementRealms);
                } else {
                    elementRealmsRealmList.add(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.ElementRealmColumnInfo) realm.getSchema().getColumnInfo(ElementRealm.class), elementRealmsItem, update, cache, flags));
                }
            }
        }

        RealmList<QuizzRealm> quizzRealmListList = realmObjectSource.realmGet$quizzRealmList();
        if (quizzRealmListList != null) {
            RealmList<QuizzRealm> quizzRealmListRealmList = realmObjectCopy.realmGet$quizzRealmList();
            quizzRealmListRealmList.clear();
            for (int i = 0; i < quizzRealmListList.size(); i++) {
                QuizzRealm quizzRealmListItem = quizzRealmListList.get(i);
                QuizzRealm cachequizzRealmList = (QuizzRealm) cache.get(quizzRealmListItem);
                if (cachequizzRealmList != null) {
                    quizzRealmListRealmList.add(cachequizzRealmList);
                } else {
                    quizzRealmListRealmList.add(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.QuizzRealmColumnInfo) realm.getSchema().getColumnInfo(QuizzRealm.class), quizzRealmListItem, update, cache, flags));
                }
            }
        }

        RealmList<PoiItemDetailOrder> poiItemDetailOrdersList = realmObjectSource.realmGet$poiItemDetailOrders();
        if (poiItemDetailOrdersList != null) {
            RealmList<PoiItemDetailOrder> poiItemDetailOrdersRealmList = realmObjectCopy.realmGet$poiItemDetailOrders();
            poiItemDetailOrdersRealmList.clear();
            for (int i = 0; i < poiItemDetailOrdersList.size(); i++) {
                PoiItemDetailOrder poiItemDetailOrdersItem = poiItemDetailOrdersList.get(i);
                PoiItemDetailOrder cachepoiItemDetailOrders = (PoiItemDetailOrder) cache.get(poiItemDetailOrdersItem);
                if (cachepoiItemDetailOrders != null) {
                    poiItemDetailOrdersRealmList.add(cachepoiItemDetailOrders);
                } else {
                    poiItemDetailOrdersRealmList.add(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.PoiItemDetailOrderColumnInfo) realm.getSchema().getColumnInfo(PoiItemDetailOrder.class), poiItemDetailOrdersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight into the table through native calls and returns its row index,
     * without creating a proxy. A managed object from a Realm at the same path just returns its
     * own index. Otherwise a new row is created for the key, and an existing row with that key
     * makes throwDuplicatePrimaryKeyException throw.
     */
    public static long insert(Realm realm, PoiRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PoiRealm.class);
        long tableNativePtr = table.getNativePtr();
        PoiRealmColumnInfo columnInfo = (PoiRealmColumnInfo) realm.getSchema().getColumnInfo(PoiRealm.class);
        long pkColumnIndex = columnInfo.idPoiIndex;
        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface objectRealmProxyInterface = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = objectRealmProxyInterface.realmGet$idPoi();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objectRealmProxyInterface.realmGet$idPoi());
        }
        // createRowWithPrimaryKey makes the row and stores idPoi in one step; the remaining
        // columns are set afterwards.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objectRealmProxyInterface.realmGet$idPoi());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before its lists are written, so a list item that links back to this
        // object reuses this row index instead of being inserted again.
        cache.put(object, rowIndex);
        String realmGet$idHike = objectRealmProxyInterface.realmGet$idHike();
        // Null strings are skipped rather than written, so the new row's cell keeps the value it
        // was given when the row was created.
        if (realmGet$idHike != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idHikeIndex, rowIndex, realmGet$idHike, false);
        }
        // The trailing false marks these as ordinary writes, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.typePoiIndex, rowIndex, objectRealmProxyInterface.realmGet$typePoi(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.placeIdIndex, rowIndex, objectRealmProxyInterface.realmGet$placeId(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, objectRealmProxyInterface.realmGet$latitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, objectRealmProxyInterface.realmGet$longitude(), false);
        String realmGet$title = objectRealmProxyInterface.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }

        RealmList<ElementRealm> elementRealmsList = objectRealmProxyInterface.realmGet$elementRealms();
        if (elementRealmsList != null) {
            // An OsList over the new row's link column. Items are appended in source order, and
            // each is inserted first if the cache has no row index for it yet.
            OsList elementRealmsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.elementRealmsIndex);
            for (ElementRealm elementRealmsItem : elementRealmsList) {
                Long cacheItemIndexelementRealms = cache.get(elementRealmsItem);
                // On a cache miss, the ElementRealm proxy inserts the item with the same cache and
                // returns the row index to link.
                if (cacheItemIndexelementRealms == null) {
                    cacheItemIndexelementRealms = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.insert(realm, elementRealmsItem, cache);
                }
                elementRealmsOsList.addRow(cacheItemIndexelementRealms);
            }
        }

        RealmList<QuizzRealm> quizzRealmListList = objectRealmProxyInterface.realmGet$quizzRealmList();
        if (quizzRealmListList != null) {
            OsList quizzRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizzRealmListIndex);
            for (QuizzRealm quizzRealmListItem : quizzRealmListList) {
                Long cacheItemIndexquizzRealmList = cache.get(quizzRealmListItem);
                if (cacheItemIndexquizzRealmList == null) {
                    cacheItemIndexquizzRealmList = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.insert(realm, quizzRealmListItem, cache);
                }
                quizzRealmListOsList.addRow(cacheItemIndexquizzRealmList);
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPassedIndex, rowIndex, objectRealmProxyInterface.realmGet$isPassed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckedIndex, rowIndex, objectRealmProxyInterface.realmGet$isChecked(), false);

        RealmList<PoiItemDetailOrder> poiItemDetailOrdersList = objectRealmProxyInterface.realmGet$poiItemDetailOrders();
        if (poiItemDetailOrdersList != null) {
            OsList poiItemDetailOrdersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.poiItemDetailOrdersIndex);
            for (PoiItemDetailOrder poiItemDetailOrdersItem : poiItemDetailOrdersList) {
                Long cacheItemIndexpoiItemDetailOrders = cache.get(poiItemDetailOrdersItem);
                if (cacheItemIndexpoiItemDetailOrders == null) {
                    cacheItemIndexpoiItemDetailOrders = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.insert(realm, poiItemDetailOrdersItem, cache);
                }
                poiItemDetailOrdersOsList.addRow(cacheItemIndexpoiItemDetailOrders);
            }
        }

        // Nullable Integer columns are written only when they hold a value, so the new row's cell
        // otherwise stays as it was created.
        Number realmGet$triggerNumber = objectRealmProxyInterface.realmGet$triggerNumber();
        if (realmGet$triggerNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.triggerNumberIndex, rowIndex, realmGet$triggerNumber.longValue(), false);
        }
        Number realmGet$triggerDistance = objectRealmProxyInterface.realmGet$triggerDistance();
        if (realmGet$triggerDistance != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.triggerDistanceIndex, rowIndex, realmGet$triggerDistance.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that shares one table, one column info and one cache across all
     * objects. Objects already in the cache are skipped, and managed objects from a Realm at the
     * same path are only recorded with their existing index. Every other object gets a new row,
     * with the same duplicate-key rule and the same field writes as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PoiRealm.class);
        long tableNativePtr = table.getNativePtr();
        PoiRealmColumnInfo columnInfo = (PoiRealmColumnInfo) realm.getSchema().getColumnInfo(PoiRealm.class);
        long pkColumnIndex = columnInfo.idPoiIndex;
        while (objects.hasNext()) {
            PoiRealm object = (PoiRealm) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator, or that
            // was inserted earlier as a list item, gets no second row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface objectRealmProxyInterface = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface) object;
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = objectRealmProxyInterface.realmGet$idPoi();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objectRealmProxyInterface.realmGet$idPoi());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objectRealmProxyInterface.realmGet$idPoi());
            } else {
                // An existing key stops the whole batch at this object; this method does not
                // remove rows already written for earlier objects.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$idHike = objectRealmProxyInterface.realmGet$idHike();
            if (realmGet$idHike != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idHikeIndex, rowIndex, realmGet$idHike, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.typePoiIndex, rowIndex, objectRealmProxyInterface.realmGet$typePoi(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.placeIdIndex, rowIndex, objectRealmProxyInterface.realmGet$placeId(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, objectRealmProxyInterface.realmGet$latitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, objectRealmProxyInterface.realmGet$longitude(), false);
            String realmGet$title = objectRealmProxyInterface.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            }

            RealmList<ElementRealm> elementRealmsList = objectRealmProxyInterface.realmGet$elementRealms();
            if (elementRealmsList != null) {
                OsList elementRealmsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.elementRealmsIndex);
                for (ElementRealm elementRealmsItem : elementRealmsList) {
                    Long cacheItemIndexelementRealms = cache.get(elementRealmsItem);
                    if (cacheItemIndexelementRealms == null) {
                        cacheItemIndexelementRealms = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.insert(realm, elementRealmsItem, cache);
                    }
                    elementRealmsOsList.addRow(cacheItemIndexelementRealms);
                }
            }

            RealmList<QuizzRealm> quizzRealmListList = objectRealmProxyInterface.realmGet$quizzRealmList();
            if (quizzRealmListList != null) {
                OsList quizzRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizzRealmListIndex);
                for (QuizzRealm quizzRealmListItem : quizzRealmListList) {
                    Long cacheItemIndexquizzRealmList = cache.get(quizzRealmListItem);
                    if (cacheItemIndexquizzRealmList == null) {
                        cacheItemIndexquizzRealmList = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.insert(realm, quizzRealmListItem, cache);
                    }
                    quizzRealmListOsList.addRow(cacheItemIndexquizzRealmList);
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPassedIndex, rowIndex, objectRealmProxyInterface.realmGet$isPassed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckedIndex, rowIndex, objectRealmProxyInterface.realmGet$isChecked(), false);

            RealmList<PoiItemDetailOrder> poiItemDetailOrdersList = objectRealmProxyInterface.realmGet$poiItemDetailOrders();
            if (poiItemDetailOrdersList != null) {
                OsList poiItemDetailOrdersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.poiItemDetailOrdersIndex);
                for (PoiItemDetailOrder poiItemDetailOrdersItem : poiItemDetailOrdersList) {
                    Long cacheItemIndexpoiItemDetailOrders = cache.get(poiItemDetailOrdersItem);
                    if (cacheItemIndexpoiItemDetailOrders == null) {
                        cacheItemIndexpoiItemDetailOrders = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.insert(realm, poiItemDetailOrdersItem, cache);
                    }
                    poiItemDetailOrdersOsList.addRow(cacheItemIndexpoiItemDetailOrders);
                }
            }

            Number realmGet$triggerNumber = objectRealmProxyInterface.realmGet$triggerNumber();
            if (realmGet$triggerNumber != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.triggerNumberIndex, rowIndex, realmGet$triggerNumber.longValue(), false);
            }
            Number realmGet$triggerDistance = objectRealmProxyInterface.realmGet$triggerDistance();
            if (realmGet$triggerDistance != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.triggerDistanceIndex, rowIndex, realmGet$triggerDistance.longValue(), false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same idPoi is reused and overwritten
     * instead of causing an error. Because the row may hold old data, every nullable column is
     * written explicitly, null included, and every list is rewritten to match the source. Returns
     * the row index.
     */
    public static long insertOrUpdate(Realm realm, PoiRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PoiRealm.class);
        long tableNativePtr = table.getNativePtr();
        PoiRealmColumnInfo columnInfo = (PoiRealmColumnInfo) realm.getSchema().getColumnInfo(PoiRealm.class);
        long pkColumnIndex = columnInfo.idPoiIndex;
        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface objectRealmProxyInterface = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = objectRealmProxyInterface.realmGet$idPoi();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objectRealmProxyInterface.realmGet$idPoi());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objectRealmProxyInterface.realmGet$idPoi());
        }
        cache.put(object, rowIndex);
        String realmGet$idHike = objectRealmProxyInterface.realmGet$idHike();
        if (realmGet$idHike != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idHikeIndex, rowIndex, realmGet$idHike, false);
        } else {
            // An explicit null, so an old idHike on a reused row does not survive; insert can skip
            // this because its row is always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.idHikeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typePoiIndex, rowIndex, objectRealmProxyInterface.realmGet$typePoi(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.placeIdIndex, rowIndex, objectRealmProxyInterface.realmGet$placeId(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, objectRealmProxyInterface.realmGet$latitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, objectRealmProxyInterface.realmGet$longitude(), false);
        String realmGet$title = objectRealmProxyInterface.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }

        // The OsList is opened before the source list is read, so its current size can be compared
        // with the new one.
        OsList elementRealmsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.elementRealmsIndex);
        RealmList<ElementRealm> elementRealmsList = objectRealmProxyInterface.realmGet$elementRealms();
        // Lists of equal size are updated position by position with setRow: 2 stored links
        // replaced by 2 items rewrite indexes 0 and 1. In every other case, a null source list
        // included, the stored list is emptied and refilled, so null leaves it empty.
        if (elementRealmsList != null && elementRealmsList.size() == elementRealmsOsList.size()) {
            // Update Existing List
            int objects = elementRealmsList.size();
            for (int i = 0; i < objects; i++) {
                ElementRealm elementRealmsItem = elementRealmsList.get(i);
                Long cacheItemIndexelementRealms = cache.get(elementRealmsItem);
                if (cacheItemIndexelementRealms == null) {
                    // On a cache miss, the item goes through the ElementRealm proxy's
                    // insertOrUpdate with the shared cache, and its returned row index is linked.
                    cacheItemIndexelementRealms =  com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.insertOrUpdate(realm, elementRealmsItem, cache);
                }
                elementRealmsOsList.setRow(i, cacheItemIndexelementRealms);
            }
        } else {
            // Update RealmList (remove all and recreate)
            elementRealmsOsList.removeAll();
            if (elementRealmsList != null) {
                for (ElementRealm elementRealmsItem : elementRealmsList) {
                    Long cacheItemIndexelementRealms = cache.get(elementRealmsItem);
                    if (cacheItemIndexelementRealms == null) {
                        cacheItemIndexelementRealms = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.insertOrUpdate(realm, elementRealmsItem, cache);
                    }
                    elementRealmsOsList.addRow(cacheItemIndexelementRealms);
                }
            }
        }

        OsList quizzRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizzRealmListIndex);
        RealmList<QuizzRealm> quizzRealmListList = objectRealmProxyInterface.realmGet$quizzRealmList();
        if (quizzRealmListList != null && quizzRealmListList.size() == quizzRealmListOsList.size()) {
            // Update Existing List
            int objects = quizzRealmListList.size();
            for (int i = 0; i < objects; i++) {
                QuizzRealm quizzRealmListItem = quizzRealmListList.get(i);
                Long cacheItemIndexquizzRealmList = cache.get(quizzRealmListItem);
                if (cacheItemIndexquizzRealmList == null) {
                    cacheItemIndexquizzRealmList =  com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.insertOrUpdate(realm, quizzRealmListItem, cache);
                }
                quizzRealmListOsList.setRow(i, cacheItemIndexquizzRealmList);
            }
        } else {
            // Update RealmList (remove all and recreate)
            quizzRealmListOsList.removeAll();
            if (quizzRealmListList != null) {
                for (QuizzRealm quizzRealmListItem : quizzRealmListList) {
                    Long cacheItemIndexquizzRealmList = cache.get(quizzRealmListItem);
                    if (cacheItemIndexquizzRealmList == null) {
                        cacheItemIndexquizzRealmList = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.insertOrUpdate(realm, quizzRealmListItem, cache);
                    }
                    quizzRealmListOsList.addRow(cacheItemIndexquizzRealmList);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPassedIndex, rowIndex, objectRealmProxyInterface.realmGet$isPassed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckedIndex, rowIndex, objectRealmProxyInterface.realmGet$isChecked(), false);

        OsList poiItemDetailOrdersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.poiItemDetailOrdersIndex);
        RealmList<PoiItemDetailOrder> poiItemDetailOrdersList = objectRealmProxyInterface.realmGet$poiItemDetailOrders();
        if (poiItemDetailOrdersList != null && poiItemDetailOrdersList.size() == poiItemDetailOrdersOsList.size()) {
            // Update Existing List
            int objects = poiItemDetailOrdersList.size();
            for (int i = 0; i < objects; i++) {
                PoiItemDetailOrder poiItemDetailOrdersItem = poiItemDetailOrdersList.get(i);
                Long cacheItemIndexpoiItemDetailOrders = cache.get(poiItemDetailOrdersItem);
                if (cacheItemIndexpoiItemDetailOrders == null) {
                    cacheItemIndexpoiItemDetailOrders =  com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.insertOrUpdate(realm, poiItemDetailOrdersItem, cache);
                }
                poiItemDetailOrdersOsList.setRow(i, cacheItemIndexpoiItemDetailOrders);
            }
        } else {
            // Update RealmList (remove all and recreate)
            poiItemDetailOrdersOsList.removeAll();
            if (poiItemDetailOrdersList != null) {
                for (PoiItemDetailOrder poiItemDetailOrdersItem : poiItemDetailOrdersList) {
                    Long cacheItemIndexpoiItemDetailOrders = cache.get(poiItemDetailOrdersItem);
                    if (cacheItemIndexpoiItemDetailOrders == null) {
                        cacheItemIndexpoiItemDetailOrders = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.insertOrUpdate(realm, poiItemDetailOrdersItem, cache);
                    }
                    poiItemDetailOrdersOsList.addRow(cacheItemIndexpoiItemDetailOrders);
                }
            }
        }

        Number realmGet$triggerNumber = objectRealmProxyInterface.realmGet$triggerNumber();
        if (realmGet$triggerNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.triggerNumberIndex, rowIndex, realmGet$triggerNumber.longValue(), false);
        } else {
            // A null triggerNumber clears any value stored on a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.triggerNumberIndex, rowIndex, false);
        }
        Number realmGet$triggerDistance = objectRealmProxyInterface.realmGet$triggerDistance();
        if (realmGet$triggerDistance != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.triggerDistanceIndex, rowIndex, realmGet$triggerDistance.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.triggerDistanceIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It skips objects already in the cache, records managed objects
     * from a Realm at the same path with their own index, and upserts the rest with the same
     * column writes and list rewriting as the single-object version. Unlike the batch insert, it
     * never throws for an existing key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PoiRealm.class);
        long tableNativePtr = table.getNativePtr();
        PoiRealmColumnInfo columnInfo = (PoiRealmColumnInfo) realm.getSchema().getColumnInfo(PoiRealm.class);
        long pkColumnIndex = columnInfo.idPoiIndex;
        while (objects.hasNext()) {
            PoiRealm object = (PoiRealm) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface objectRealmProxyInterface = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface) object;
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = objectRealmProxyInterface.realmGet$idPoi();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objectRealmProxyInterface.realmGet$idPoi());
            }
            // An existing row with this key is reused; only a missing key leads to a new row.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objectRealmProxyInterface.realmGet$idPoi());
            }
            cache.put(object, rowIndex);
            String realmGet$idHike = objectRealmProxyInterface.realmGet$idHike();
            if (realmGet$idHike != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idHikeIndex, rowIndex, realmGet$idHike, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idHikeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.typePoiIndex, rowIndex, objectRealmProxyInterface.realmGet$typePoi(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.placeIdIndex, rowIndex, objectRealmProxyInterface.realmGet$placeId(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, objectRealmProxyInterface.realmGet$latitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, objectRealmProxyInterface.realmGet$longitude(), false);
            String realmGet$title = objectRealmProxyInterface.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }

            OsList elementRealmsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.elementRealmsIndex);
            RealmList<ElementRealm> elementRealmsList = objectRealmProxyInterface.realmGet$elementRealms();
            // Same list rule as the single-object version: equal sizes are updated in place, and
            // anything else is cleared and refilled.
            if (elementRealmsList != null && elementRealmsList.size() == elementRealmsOsList.size()) {
                // Update Existing List
                int objectsCount = elementRealmsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    ElementRealm elementRealmsItem = elementRealmsList.get(i);
                    Long cacheItemIndexelementRealms = cache.get(elementRealmsItem);
                    if (cacheItemIndexelementRealms == null) {
                        cacheItemIndexelementRealms = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.insertOrUpdate(realm, elementRealmsItem, cache);
                    }
                    elementRealmsOsList.setRow(i, cacheItemIndexelementRealms);
                }
            } else {
                // Update RealmList (remove all and recreate)
                elementRealmsOsList.removeAll();
                if (elementRealmsList != null) {
                    for (ElementRealm elementRealmsItem : elementRealmsList) {
                        Long cacheItemIndexelementRealms = cache.get(elementRealmsItem);
                        if (cacheItemIndexelementRealms == null) {
                            cacheItemIndexelementRealms = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.insertOrUpdate(realm, elementRealmsItem, cache);
                        }
                        elementRealmsOsList.addRow(cacheItemIndexelementRealms);
                    }
                }
            }

            OsList quizzRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizzRealmListIndex);
            RealmList<QuizzRealm> quizzRealmListList = objectRealmProxyInterface.realmGet$quizzRealmList();
            if (quizzRealmListList != null && quizzRealmListList.size() == quizzRealmListOsList.size()) {
                // Update Existing List
                int objectsCount = quizzRealmListList.size();
                for (int i = 0; i < objectsCount; i++) {
                    QuizzRealm quizzRealmListItem = quizzRealmListList.get(i);
                    Long cacheItemIndexquizzRealmList = cache.get(quizzRealmListItem);
                    if (cacheItemIndexquizzRealmList == null) {
                        cacheItemIndexquizzRealmList = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.insertOrUpdate(realm, quizzRealmListItem, cache);
                    }
                    quizzRealmListOsList.setRow(i, cacheItemIndexquizzRealmList);
                }
            } else {
                // Update RealmList (remove all and recreate)
                quizzRealmListOsList.removeAll();
                if (quizzRealmListList != null) {
                    for (QuizzRealm quizzRealmListItem : quizzRealmListList) {
                        Long cacheItemIndexquizzRealmList = cache.get(quizzRealmListItem);
                        if (cacheItemIndexquizzRealmList == null) {
                            cacheItemIndexquizzRealmList = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.insertOrUpdate(realm, quizzRealmListItem, cache);
                        }
                        quizzRealmListOsList.addRow(cacheItemIndexquizzRealmList);
                    }
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPassedIndex, rowIndex, objectRealmProxyInterface.realmGet$isPassed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckedIndex, rowIndex, objectRealmProxyInterface.realmGet$isChecked(), false);

            OsList poiItemDetailOrdersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.poiItemDetailOrdersIndex);
            RealmList<PoiItemDetailOrder> poiItemDetailOrdersList = objectRealmProxyInterface.realmGet$poiItemDetailOrders();
            if (poiItemDetailOrdersList != null && poiItemDetailOrdersList.size() == poiItemDetailOrdersOsList.size()) {
                // Update Existing List
                int objectsCount = poiItemDetailOrdersList.size();
                for (int i = 0; i < objectsCount; i++) {
                    PoiItemDetailOrder poiItemDetailOrdersItem = poiItemDetailOrdersList.get(i);
                    Long cacheItemIndexpoiItemDetailOrders = cache.get(poiItemDetailOrdersItem);
                    if (cacheItemIndexpoiItemDetailOrders == null) {
                        cacheItemIndexpoiItemDetailOrders = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.insertOrUpdate(realm, poiItemDetailOrdersItem, cache);
                    }
                    poiItemDetailOrdersOsList.setRow(i, cacheItemIndexpoiItemDetailOrders);
                }
            } else {
                // Update RealmList (remove all and recreate)
                poiItemDetailOrdersOsList.removeAll();
                if (poiItemDetailOrdersList != null) {
                    for (PoiItemDetailOrder poiItemDetailOrdersItem : poiItemDetailOrdersList) {
                        Long cacheItemIndexpoiItemDetailOrders = cache.get(poiItemDetailOrdersItem);
                        if (cacheItemIndexpoiItemDetailOrders == null) {
                            cacheItemIndexpoiItemDetailOrders = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.insertOrUpdate(realm, poiItemDetailOrdersItem, cache);
                        }
                        poiItemDetailOrdersOsList.addRow(cacheItemIndexpoiItemDetailOrders);
                    }
                }
            }

            Number realmGet$triggerNumber = objectRealmProxyInterface.realmGet$triggerNumber();
            if (realmGet$triggerNumber != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.triggerNumberIndex, rowIndex, realmGet$triggerNumber.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.triggerNumberIndex, rowIndex, false);
            }
            Number realmGet$triggerDistance = objectRealmProxyInterface.realmGet$triggerDistance();
            if (realmGet$triggerDistance != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.triggerDistanceIndex, rowIndex, realmGet$triggerDistance.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.triggerDistanceIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed PoiRealm, following its lists down to maxDepth levels.
     * The root is copied at the caller's currentDepth, and list items at currentDepth + 1. The
     * cache keeps one unmanaged copy per source object, together with the lowest depth at which it
     * was reached. Shared or circular references therefore produce a single copy instead of
     * endless recursion.
     */
    public static PoiRealm createDetachedCopy(PoiRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, there is nothing to copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PoiRealm unmanagedObject;
        // On the first visit the copy is created and registered with the current depth before it
        // is filled, so a cycle back to this object finds it in the cache.
        if (cachedObject == null) {
            unmanagedObject = new PoiRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or at a shallower one, so the earlier copy went at
                // least as deep, and it is returned as is. Example: an object first reached at
                // depth 1 and reached again at depth 2 returns the depth-1 copy.
                return (PoiRealm) cachedObject.object;
            }
            // Now reached at a shallower depth than before, so the same instance is refilled below
            // and its lists can reach further. Example: with maxDepth 2, an object first copied at
            // depth 2 got null lists; reached again at depth 1, its minDepth becomes 1 and its
            // lists are copied one level further down.
            unmanagedObject = (PoiRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface unmanagedCopy = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface) unmanagedObject;
        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface realmSource = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface) realmObject;
        // Scalars are copied at every depth; only the lists depend on the depth limit.
        unmanagedCopy.realmSet$idPoi(realmSource.realmGet$idPoi());
        unmanagedCopy.realmSet$idHike(realmSource.realmGet$idHike());
        unmanagedCopy.realmSet$typePoi(realmSource.realmGet$typePoi());
        unmanagedCopy.realmSet$placeId(realmSource.realmGet$placeId());
        unmanagedCopy.realmSet$latitude(realmSource.realmGet$latitude());
        unmanagedCopy.realmSet$longitude(realmSource.realmGet$longitude());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());

        // Deep copy of elementRealms
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list. With
            // maxDepth 0, the root itself gets null for all three lists.
            unmanagedCopy.realmSet$elementRealms(null);
        } else {
            RealmList<ElementRealm> managedelementRealmsList = realmSource.realmGet$elementRealms();
            RealmList<ElementRealm> unmanagedelementRealmsList = new RealmList<ElementRealm>();
            // The new list is attached before it is filled, so the copy already holds it if a
            // nested item refers back to this object.
            unmanagedCopy.realmSet$elementRealms(unmanagedelementRealmsList);
            int nextDepth = currentDepth + 1;
            int size = managedelementRealmsList.size();
            for (int i = 0; i < size; i++) {
                // Here currentDepth is below maxDepth, so nextDepth is at most maxDepth. The
                // ElementRealm proxy receives the shared cache.
                ElementRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.createDetachedCopy(managedelementRealmsList.get(i), nextDepth, maxDepth, cache);
                unmanagedelementRealmsList.add(item);
            }
        }

        // Deep copy of quizzRealmList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$quizzRealmList(null);
        } else {
            RealmList<QuizzRealm> managedquizzRealmListList = realmSource.realmGet$quizzRealmList();
            RealmList<QuizzRealm> unmanagedquizzRealmListList = new RealmList<QuizzRealm>();
            unmanagedCopy.realmSet$quizzRealmList(unmanagedquizzRealmListList);
            int nextDepth = currentDepth + 1;
            int size = managedquizzRealmListList.size();
            for (int i = 0; i < size; i++) {
                QuizzRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.createDetachedCopy(managedquizzRealmListList.get(i), nextDepth, maxDepth, cache);
                unmanagedquizzRealmListList.add(item);
            }
        }

        unmanagedCopy.realmSet$isPassed(realmSource.realmGet$isPassed());
        unmanagedCopy.realmSet$isChecked(realmSource.realmGet$isChecked());

        // Deep copy of poiItemDetailOrders
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$poiItemDetailOrders(null);
        } else {
            RealmList<PoiItemDetailOrder> managedpoiItemDetailOrdersList = realmSource.realmGet$poiItemDetailOrders();
            RealmList<PoiItemDetailOrder> unmanagedpoiItemDetailOrdersList = new RealmList<PoiItemDetailOrder>();
            unmanagedCopy.realmSet$poiItemDetailOrders(unmanagedpoiItemDetailOrdersList);
            int nextDepth = currentDepth + 1;
            int size = managedpoiItemDetailOrdersList.size();
            for (int i = 0; i < size; i++) {
                PoiItemDetailOrder item = com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.createDetachedCopy(managedpoiItemDetailOrdersList.get(i), nextDepth, maxDepth, cache);
                unmanagedpoiItemDetailOrdersList.add(item);
            }
        }

        unmanagedCopy.realmSet$triggerNumber(realmSource.realmGet$triggerNumber());
        unmanagedCopy.realmSet$triggerDistance(realmSource.realmGet$triggerDistance());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, lists included, through
     * one OsObjectBuilder, and returns realmObject. List items are taken from the cache, or copied
     * with copyOrUpdate using update true whatever the caller's flag was.
     */
    static PoiRealm update(Realm realm, PoiRealmColumnInfo columnInfo, PoiRealm realmObject, PoiRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface realmObjectTarget = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface) realmObject;
        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface realmObjectSource = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(PoiRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key is written back unchanged, because copyOrUpdate reaches this method only for a
        // row found by this same idPoi.
        builder.addInteger(columnInfo.idPoiIndex, realmObjectSource.realmGet$idPoi());
        builder.addString(columnInfo.idHikeIndex, realmObjectSource.realmGet$idHike());
        builder.addInteger(columnInfo.typePoiIndex, realmObjectSource.realmGet$typePoi());
        builder.addInteger(columnInfo.placeIdIndex, realmObjectSource.realmGet$placeId());
        builder.addDouble(columnInfo.latitudeIndex, realmObjectSource.realmGet$latitude());
        builder.addDouble(columnInfo.longitudeIndex, realmObjectSource.realmGet$longitude());
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());

        RealmList<ElementRealm> elementRealmsList = realmObjectSource.realmGet$elementRealms();
        if (elementRealmsList != null) {
            RealmList<ElementRealm> elementRealmsManagedCopy = new RealmList<ElementRealm>();
            for (int i = 0; i < elementRealmsList.size(); i++) {
                ElementRealm elementRealmsItem = elementRealmsList.get(i);
                ElementRealm cacheelementRealms = (ElementRealm) cache.get(elementRealmsItem);
                if (cacheelementRealms != null) {
                    elementRealmsManagedCopy.add(cacheelementRealms);
                } else {
                    elementRealmsManagedCopy.add(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.ElementRealmColumnInfo) realm.getSchema().getColumnInfo(ElementRealm.class), elementRealmsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.elementRealmsIndex, elementRealmsManagedCopy);
        } else {
            // A null source list is written as an empty list, which clears the stored links.
            builder.addObjectList(columnInfo.elementRealmsIndex, new RealmList<ElementRealm>());
        }

        RealmList<QuizzRealm> quizzRealmListList = realmObjectSource.realmGet$quizzRealmList();
        if (quizzRealmListList != null) {
            RealmList<QuizzRealm> quizzRealmListManagedCopy = new RealmList<QuizzRealm>();
            for (int i = 0; i < quizzRealmListList.size(); i++) {
                QuizzRealm quizzRealmListItem = quizzRealmListList.get(i);
                QuizzRealm cachequizzRealmList = (QuizzRealm) cache.get(quizzRealmListItem);
                if (cachequizzRealmList != null) {
                    quizzRealmListManagedCopy.add(cachequizzRealmList);
                } else {
                    quizzRealmListManagedCopy.add(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.QuizzRealmColumnInfo) realm.getSchema().getColumnInfo(QuizzRealm.class), quizzRealmListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.quizzRealmListIndex, quizzRealmListManagedCopy);
        } else {
            builder.addObjectList(columnInfo.quizzRealmListIndex, new RealmList<QuizzRealm>());
        }

        builder.addBoolean(columnInfo.isPassedIndex, realmObjectSource.realmGet$isPassed());
        builder.addBoolean(columnInfo.isCheckedIndex, realmObjectSource.realmGet$isChecked());

        RealmList<PoiItemDetailOrder> poiItemDetailOrdersList = realmObjectSource.realmGet$poiItemDetailOrders();
        if (poiItemDetailOrdersList != null) {
            RealmList<PoiItemDetailOrder> poiItemDetailOrdersManagedCopy = new RealmList<PoiItemDetailOrder>();
            for (int i = 0; i < poiItemDetailOrdersList.size(); i++) {
                PoiItemDetailOrder poiItemDetailOrdersItem = poiItemDetailOrdersList.get(i);
                PoiItemDetailOrder cachepoiItemDetailOrders = (PoiItemDetailOrder) cache.get(poiItemDetailOrdersItem);
                if (cachepoiItemDetailOrders != null) {
                    poiItemDetailOrdersManagedCopy.add(cachepoiItemDetailOrders);
                } else {
                    poiItemDetailOrdersManagedCopy.add(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.PoiItemDetailOrderColumnInfo) realm.getSchema().getColumnInfo(PoiItemDetailOrder.class), poiItemDetailOrdersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.poiItemDetailOrdersIndex, poiItemDetailOrdersManagedCopy);
        } else {
            builder.addObjectList(columnInfo.poiItemDetailOrdersIndex, new RealmList<PoiItemDetailOrder>());
        }

        builder.addInteger(columnInfo.triggerNumberIndex, realmObjectSource.realmGet$triggerNumber());
        builder.addInteger(columnInfo.triggerDistanceIndex, realmObjectSource.realmGet$triggerDistance());

        // All collected values are applied to the row in one call; until then, this row still
        // holds its previous values.
        builder.updateExistingObject();
        // Returns the existing proxy that was passed in, which now reads the updated values; no
        // new proxy is created.
        return realmObject;
    }

    /**
     * Renders every field with its name in braces, and lists only by their size. An object that is
     * no longer valid prints "Invalid object" instead of reading its row. Example: idPoi 7 with a
     * null idHike starts "PoiRealm = proxy[{idPoi:7},{idHike:null},".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PoiRealm = proxy[");
        stringBuilder.append("{idPoi:");
        stringBuilder.append(realmGet$idPoi());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idHike:");
        stringBuilder.append(realmGet$idHike() != null ? realmGet$idHike() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typePoi:");
        stringBuilder.append(realmGet$typePoi());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placeId:");
        stringBuilder.append(realmGet$placeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(realmGet$latitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{elementRealms:");
        // Lists are not expanded, so printing never walks the linked objects.
        stringBuilder.append("RealmList<ElementRealm>[").append(realmGet$elementRealms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quizzRealmList:");
        stringBuilder.append("RealmList<QuizzRealm>[").append(realmGet$quizzRealmList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPassed:");
        stringBuilder.append(realmGet$isPassed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isChecked:");
        stringBuilder.append(realmGet$isChecked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{poiItemDetailOrders:");
        stringBuilder.append("RealmList<PoiItemDetailOrder>[").append(realmGet$poiItemDetailOrders().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{triggerNumber:");
        stringBuilder.append(realmGet$triggerNumber() != null ? realmGet$triggerNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{triggerDistance:");
        stringBuilder.append(realmGet$triggerDistance() != null ? realmGet$triggerDistance() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to the static helpers, which read its Realm path and row index
     * through the RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row index, the same three values equals
     * compares, so equal proxies hash alike. Two different proxy instances for the same row of the
     * same file produce the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by xoring its two halves; for index 5 the high
        // half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point to the same row index of the
     * same table in the same Realm file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so an unmanaged PoiRealm never equals a proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy aPoiRealm = (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPoiRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPoiRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aPoiRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
