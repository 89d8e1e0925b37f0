/*
 * Maps MPSearchCriteriaRealm onto a Realm table row keyed by a nullable string idSearch, with four
 * link lists to language, country, activity-type and criteria-search objects. Each instance reads
 * and writes its row through a ProxyState. That state's realm, row, column indexes, default-value
 * flag and excluded fields come from the thread-local BaseRealm.objectContext, so each
 * construction in this class fills that context first and clears it afterwards. The static helpers
 * turn JSON, unmanaged objects or iterators into rows, and turn rows back into unmanaged copies,
 * handing each list element to the matching child type's proxy. An identity cache passed through
 * those recursive calls maps each source object to its managed copy or row index, so shared or
 * cyclic references are written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPActivityTypeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCriteriaSearchRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPLanguageRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPSearchCriteriaRealm;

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
public class com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy extends MPSearchCriteriaRealm
    implements RealmObjectProxy, com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface {

    /**
     * Holds the native column index of each of the five persisted properties plus the highest
     * column index, all resolved by name from the schema. Getters, setters and the static helpers
     * read indexes from here instead of looking columns up by name on every access.
     */
    static final class MPSearchCriteriaRealmColumnInfo extends ColumnInfo {
        /**
         * Column index of the primary key; every key lookup in this class searches this column
         * with findFirstString, or with findFirstNull when the key is null.
         */
        long idSearchIndex;
        long languagesIndex;
        long countriesIndex;
        long activityTypesIndex;
        long criteriaIndex;
        /**
         * Highest column index of the table, passed as the column bound to each OsObjectBuilder
         * this class creates.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each index from the object schema registered as MPSearchCriteriaRealm, the same
         * name used in createExpectedObjectSchemaInfo. The 5 given to the superclass matches the
         * five addColumnDetails calls; the Java field name and the column name are identical for
         * every property here.
         */
        MPSearchCriteriaRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MPSearchCriteriaRealm");
            this.idSearchIndex = addColumnDetails("idSearch", "idSearch", objectSchemaInfo);
            this.languagesIndex = addColumnDetails("languages", "languages", objectSchemaInfo);
            this.countriesIndex = addColumnDetails("countries", "countries", objectSchemaInfo);
            this.activityTypesIndex = addColumnDetails("activityTypes", "activityTypes", objectSchemaInfo);
            this.criteriaIndex = addColumnDetails("criteria", "criteria", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of src with the given mutability; the index values themselves are
         * transferred by the copy(src, this) call.
         */
        MPSearchCriteriaRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MPSearchCriteriaRealmColumnInfo(this, mutable);
        }

        /**
         * Casts both arguments to this class, so passing column info built for another model type
         * fails with ClassCastException. Every field, maxColumnIndexValue included, is
         * overwritten, so dst ends up with exactly the layout of src.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MPSearchCriteriaRealmColumnInfo src = (MPSearchCriteriaRealmColumnInfo) rawSrc;
            final MPSearchCriteriaRealmColumnInfo dst = (MPSearchCriteriaRealmColumnInfo) rawDst;
            dst.idSearchIndex = src.idSearchIndex;
            dst.languagesIndex = src.languagesIndex;
            dst.countriesIndex = src.countriesIndex;
            dst.activityTypesIndex = src.activityTypesIndex;
            dst.criteriaIndex = src.criteriaIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Both columnInfo and proxyState stay null until realm$injectObjectContext runs; every
     * accessor below dereferences them without a null check.
     */
    private MPSearchCriteriaRealmColumnInfo columnInfo;
    private ProxyState<MPSearchCriteriaRealm> proxyState;
    /**
     * Lazily created wrappers around the native link lists, one per list property. Once set they
     * are returned by every later getter call, so all callers of the same proxy share one
     * RealmList instance per property.
     */
    private RealmList<MPLanguageRealm> languagesRealmList;
    private RealmList<MPCountryRealm> countriesRealmList;
    private RealmList<MPActivityTypeRealm> activityTypesRealmList;
    private RealmList<MPCriteriaSearchRealm> criteriaRealmList;
    /**
     * Built once when the class is loaded and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Calls setConstructionFinished on proxyState, which must already be non-null at this point.
     * That holds only when realm$injectObjectContext has run before this body with
     * BaseRealm.objectContext populated, which is why newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject set the context before calling new. Until this line runs,
     * isUnderConstruction is true and the setters apply their construction-time rules.
     */
    com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info currently held in the thread-local object
     * context. The early return makes repeated calls harmless, so the first binding wins. The
     * default-value flag and excluded field names copied here decide, in the list setters, whether
     * values assigned while the object is still under construction reach the row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so it holds whatever the calling code on this thread set just
        // before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MPSearchCriteriaRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MPSearchCriteriaRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$idSearch() {
        // checkIfValid rejects a closed realm or one used from the wrong thread before the row is
        // read. The column is declared not required, so the key read here can be null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idSearchIndex);
    }

    @Override
    public void realmSet$idSearch(String value) {
        // The key is written when the row is created, through createObjectInternal,
        // createRowWithPrimaryKey or OsObjectBuilder, so nothing written during construction needs
        // to be stored here.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        if (true) {
            // Outside construction this setter never stores a value: it first validates the realm,
            // so a closed or wrong-thread realm reports that problem, and then always throws
            // RealmException. Unmanaged MPSearchCriteriaRealm instances, as filled in
            // createUsingJsonStream and createDetachedCopy, are not this class, so their setter
            // calls do not reach this method.
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'idSearch' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<MPLanguageRealm> realmGet$languages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (languagesRealmList != null) {
            return languagesRealmList;
        } else {
            // The first access wraps the row's native list at languagesIndex in a RealmList bound
            // to this realm and keeps it in languagesRealmList, so later calls reuse that wrapper
            // instead of building another.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.languagesIndex);
            languagesRealmList = new RealmList<MPLanguageRealm>(MPLanguageRealm.class, osList, proxyState.getRealm$realm());
            return languagesRealmList;
        }
    }

    /**
     * Replaces the links in the languages column with the rows of value. While the object is under
     * construction the call is dropped when default values are not accepted or when the field is
     * excluded, which stops model field initializers from creating objects. An unmanaged list
     * accepted at that stage is rebuilt so each unmanaged item is copied into the realm with
     * copyToRealm, while null and already managed items are kept as they are. After that point
     * every element must be a managed object that checkValidObject accepts.
     */
    @Override
    public void realmSet$languages(RealmList<MPLanguageRealm> value) {
        // 1) unmanaged objects: make a copy
        // 2) managed objects belonged to the same Realm instance: update
        // 3) managed objects belonged to other Realms: error
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // excludeFields holds list names that createOrUpdateUsingJsonObject fills from JSON
            // right after creating the row, so a default written here would only be discarded.
            if (proxyState.getExcludeFields$realm().contains("languages")) {
                return;
            }
            // A managed list is used as it is; only an unmanaged one is rebuilt, because a link
            // can only point at a row and unmanaged items do not have one yet.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MPLanguageRealm> original = value;
                value = new RealmList<MPLanguageRealm>();
                for (MPLanguageRealm item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // links is the live native list of this row and is rewritten in place rather than
        // replaced. Example: with 3 existing links, a 3-item value overwrites positions 0 to 2
        // through setRow; a 2-item value takes the other branch, removing all 3 links and then
        // appending 2.
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.languagesIndex);
        // For lists of equal lengths, we need to set each element directly.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Each element is stored as the row index of its proxy, which is why the element
                // must be a managed RealmObjectProxy by this point.
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value empties the list and stops. An empty value also leaves it empty,
            // through the equal-size branch when the list was already empty or through this branch
            // otherwise.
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
     * Lazily wraps and caches the countries link list in the same way as realmGet$languages; the
     * validity check still runs on every call, even when the cached wrapper is returned.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<MPCountryRealm> realmGet$countries() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (countriesRealmList != null) {
            return countriesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.countriesIndex);
            countriesRealmList = new RealmList<MPCountryRealm>(MPCountryRealm.class, osList, proxyState.getRealm$realm());
            return countriesRealmList;
        }
    }

    /**
     * Same construction-time rules and in-place rewrite as realmSet$languages, applied to the
     * countries column and the countries exclusion name: unmanaged items are copied into the realm
     * during construction, equal sizes are overwritten position by position, other sizes are
     * cleared and re-appended, and null leaves the list empty.
     */
    @Override
    public void realmSet$countries(RealmList<MPCountryRealm> value) {
        // 1) unmanaged objects: make a copy
        // 2) managed objects belonged to the same Realm instance: update
        // 3) managed objects belonged to other Realms: error
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("countries")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MPCountryRealm> original = value;
                value = new RealmList<MPCountryRealm>();
                for (MPCountryRealm item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The realm check is done on every call, including those that passed the construction
        // branch above.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.countriesIndex);
        // For lists of equal lengths, we need to set each element directly.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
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
     * Lazily wraps and caches the activityTypes link list like the other list getters, validating
     * the realm on every call.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<MPActivityTypeRealm> realmGet$activityTypes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (activityTypesRealmList != null) {
            return activityTypesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.activityTypesIndex);
            activityTypesRealmList = new RealmList<MPActivityTypeRealm>(MPActivityTypeRealm.class, osList, proxyState.getRealm$realm());
            return activityTypesRealmList;
        }
    }

    /**
     * Same construction-time rules and in-place rewrite as realmSet$languages, for the
     * activityTypes column and exclusion name; null or an empty value leaves the stored list
     * empty.
     */
    @Override
    public void realmSet$activityTypes(RealmList<MPActivityTypeRealm> value) {
        // 1) unmanaged objects: make a copy
        // 2) managed objects belonged to the same Realm instance: update
        // 3) managed objects belonged to other Realms: error
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("activityTypes")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MPActivityTypeRealm> original = value;
                value = new RealmList<MPActivityTypeRealm>();
                for (MPActivityTypeRealm item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on the value holds only managed objects or is null, whichever branch was taken
        // above.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.activityTypesIndex);
        // For lists of equal lengths, we need to set each element directly.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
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
     * Lazily wraps and caches the criteria link list like the other list getters, validating the
     * realm on every call.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<MPCriteriaSearchRealm> realmGet$criteria() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (criteriaRealmList != null) {
            return criteriaRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.criteriaIndex);
            criteriaRealmList = new RealmList<MPCriteriaSearchRealm>(MPCriteriaSearchRealm.class, osList, proxyState.getRealm$realm());
            return criteriaRealmList;
        }
    }

    /**
     * Same construction-time rules and in-place rewrite as realmSet$languages, for the criteria
     * column and exclusion name; null or an empty value leaves the stored list empty.
     */
    @Override
    public void realmSet$criteria(RealmList<MPCriteriaSearchRealm> value) {
        // 1) unmanaged objects: make a copy
        // 2) managed objects belonged to the same Realm instance: update
        // 3) managed objects belonged to other Realms: error
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("criteria")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MPCriteriaSearchRealm> original = value;
                value = new RealmList<MPCriteriaSearchRealm>();
                for (MPCriteriaSearchRealm item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The native list is fetched fresh from the row here rather than through the cached
        // RealmList, so the rewrite works even before the getter has been called.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.criteriaIndex);
        // For lists of equal lengths, we need to set each element directly.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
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
     * Describes the table this class expects: five persisted properties and no computed ones.
     * idSearch is a string column marked as primary key, indexed and not required, so null is a
     * legal key value; that is why every key lookup in this class branches to findFirstNull. Each
     * list names its target class by its internal name, which must match the name that class
     * registers.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MPSearchCriteriaRealm", 5, 0);
        builder.addPersistedProperty("idSearch", RealmFieldType.STRING, true, true, false);
        builder.addPersistedLinkProperty("languages", RealmFieldType.LIST, "MPLanguageRealm");
        builder.addPersistedLinkProperty("countries", RealmFieldType.LIST, "MPCountryRealm");
        builder.addPersistedLinkProperty("activityTypes", RealmFieldType.LIST, "MPActivityTypeRealm");
        builder.addPersistedLinkProperty("criteria", RealmFieldType.LIST, "MPCriteriaSearchRealm");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a fresh set of column indexes for the given schema on each call.
     */
    public static MPSearchCriteriaRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MPSearchCriteriaRealmColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, the same string used for the schema and for
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "MPSearchCriteriaRealm";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MPSearchCriteriaRealm";
    }

    /**
     * Imports one JSON object as a managed MPSearchCriteriaRealm. With update true, an existing
     * row whose idSearch matches, a null key included, is reused; otherwise a new row is created
     * with that key, and a missing idSearch key throws IllegalArgumentException. Only list keys
     * present in the JSON are touched: null empties the list, and an array replaces its contents
     * with children imported by the child types' own createOrUpdateUsingJsonObject using the same
     * update flag. Example: {"idSearch":"a","countries":[]} with update true and an existing row a
     * empties countries and leaves the other three lists unchanged.
     */
    @SuppressWarnings("cast")
    public static MPSearchCriteriaRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity four matches the four list properties, the only names ever added to this list.
        final List<String> excludeFields = new ArrayList<String>(4);
        com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy obj;
        if (update) {
            Table table = realm.getTable(MPSearchCriteriaRealm.class);
            MPSearchCriteriaRealmColumnInfo columnInfo = (MPSearchCriteriaRealmColumnInfo) realm.getSchema().getColumnInfo(MPSearchCriteriaRealm.class);
            long pkColumnIndex = columnInfo.idSearchIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key is matched against a null key cell instead of being read with
            // getString.
            if (json.isNull("idSearch")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("idSearch"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is bound with default values refused and nothing excluded,
                    // so assignments made while the proxy is constructed cannot overwrite the
                    // stored lists. The finally block clears the thread-local context even if
                    // construction throws, so no later construction on this thread picks up this
                    // row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MPSearchCriteriaRealm.class), false, Collections.<String> emptyList());
                    obj = new com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        // Reached when update is false or no row has this key. Each list present in the JSON is
        // excluded from default values because it is overwritten right after the row is created.
        if (obj == null) {
            if (json.has("languages")) {
                excludeFields.add("languages");
            }
            if (json.has("countries")) {
                excludeFields.add("countries");
            }
            if (json.has("activityTypes")) {
                excludeFields.add("activityTypes");
            }
            if (json.has("criteria")) {
                excludeFields.add("criteria");
            }
            if (json.has("idSearch")) {
                if (json.isNull("idSearch")) {
                    // createObjectInternal creates the row with the given key and returns its
                    // proxy; the true argument lets model defaults fill only the lists not named
                    // in excludeFields.
                    obj = (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy) realm.createObjectInternal(MPSearchCriteriaRealm.class, null, true, excludeFields);
                } else {
                    obj = (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy) realm.createObjectInternal(MPSearchCriteriaRealm.class, json.getString("idSearch"), true, excludeFields);
                }
            } else {
                // The key is checked only after the lookups above, so with update true a JSON
                // object without idSearch has already been searched as a null key before this
                // error is raised.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idSearch'.");
            }
        }
        com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface objProxy = (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) obj;
        if (json.has("languages")) {
            if (json.isNull("languages")) {
                objProxy.realmSet$languages(null);
            } else {
                // Clearing first makes the JSON array the full new content instead of an addition
                // to the existing links; each getter call returns the same cached list.
                objProxy.realmGet$languages().clear();
                JSONArray array = json.getJSONArray("languages");
                // Each element must be a JSON object; getJSONObject throws JSONException
                // otherwise, after the earlier elements have already been imported and linked.
                for (int i = 0; i < array.length(); i++) {
                    MPLanguageRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$languages().add(item);
                }
            }
        }
        if (json.has("countries")) {
            if (json.isNull("countries")) {
                objProxy.realmSet$countries(null);
            } else {
                objProxy.realmGet$countries().clear();
                JSONArray array = json.getJSONArray("countries");
                for (int i = 0; i < array.length(); i++) {
                    MPCountryRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$countries().add(item);
                }
            }
        }
        if (json.has("activityTypes")) {
            if (json.isNull("activityTypes")) {
                objProxy.realmSet$activityTypes(null);
            } else {
                objProxy.realmGet$activityTypes().clear();
                JSONArray array = json.getJSONArray("activityTypes");
                for (int i = 0; i < array.length(); i++) {
                    MPActivityTypeRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$activityTypes().add(item);
                }
            }
        }
        if (json.has("criteria")) {
            if (json.isNull("criteria")) {
                objProxy.realmSet$criteria(null);
            } else {
                objProxy.realmGet$criteria().clear();
                JSONArray array = json.getJSONArray("criteria");
                for (int i = 0; i < array.length(); i++) {
                    MPCriteriaSearchRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$criteria().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged MPSearchCriteriaRealm and only then
     * copies it into the realm with copyToRealm, so no row for it exists until the object has been
     * read to its end. Unknown names are skipped; a null list becomes null on the unmanaged
     * object, and an array becomes a new list filled by the child types' createUsingJsonStream.
     * The key is required but may be JSON null; a missing key throws IllegalArgumentException
     * after the object has been consumed.
     */
    @SuppressWarnings("cast")
    public static MPSearchCriteriaRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final MPSearchCriteriaRealm obj = new MPSearchCriteriaRealm();
        final com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface objProxy = (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) obj;
        boolean hasIdSearch = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idSearch")) {
                if (reader.peek() != JsonToken.NULL) {
                    // objProxy is a plain model instance, not a proxy, so this setter stores the
                    // key instead of throwing as the managed setter does.
                    objProxy.realmSet$idSearch((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader is positioned at the next
                    // name before the field is set.
                    reader.skipValue();
                    objProxy.realmSet$idSearch(null);
                }
                hasIdSearch = true;
            } else if (name.equals("languages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languages(null);
                } else {
                    // The empty list is installed before the array is read so each parsed item can
                    // be appended through the getter.
                    objProxy.realmSet$languages(new RealmList<MPLanguageRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MPLanguageRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$languages().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("countries")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$countries(null);
                } else {
                    objProxy.realmSet$countries(new RealmList<MPCountryRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MPCountryRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$countries().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("activityTypes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$activityTypes(null);
                } else {
                    objProxy.realmSet$activityTypes(new RealmList<MPActivityTypeRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MPActivityTypeRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$activityTypes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("criteria")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$criteria(null);
                } else {
                    objProxy.realmSet$criteria(new RealmList<MPCriteriaSearchRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MPCriteriaSearchRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$criteria().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Skipping consumes the whole value, nested objects and arrays included, so the
                // loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check runs after endObject, so a missing key is reported only once the object has
        // been read to its closing brace.
        if (!hasIdSearch) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idSearch'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy for an existing row. The context is filled just before new, which lets
     * realm$injectObjectContext bind the proxy during construction, with default values refused so
     * model initializers cannot write to the row; it is cleared right after so it does not carry
     * over to the next proxy built on this thread.
     */
    private static com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MPSearchCriteriaRealm.class), false, Collections.<String> emptyList());
        com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy obj = new com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed MPSearchCriteriaRealm for object in this realm. A proxy belonging to a
     * realm on another thread is rejected; one in a realm with the same path is returned
     * unchanged; any other object is first looked up in cache, which maps source objects to
     * managed results for the whole copy. With update true, a row whose key equals object's
     * idSearch is wrapped, cached and overwritten by update; if none matches, or update is false,
     * copy creates a new row. Example: update true and key x absent leads to copy with update
     * still true, so child objects can still be updated.
     */
    public static MPSearchCriteriaRealm copyOrUpdate(Realm realm, MPSearchCriteriaRealmColumnInfo columnInfo, MPSearchCriteriaRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Thread is compared before path, so even an object from the same file is refused
                // when its realm belongs to another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a realm at a different path falls through and is copied
                // like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // objectContext is only used when an existing row is found, to bind the new proxy to that
        // row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MPSearchCriteriaRealm) cachedRealmObject;
        }

        MPSearchCriteriaRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MPSearchCriteriaRealm.class);
            long pkColumnIndex = columnInfo.idSearchIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$idSearch();
            // A null key is matched with findFirstNull, since the key column allows null.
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
                    realmObject = new io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy();
                    // The proxy is cached before update runs, so a cycle leading back to object
                    // resolves to this row instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject and returns its proxy. Only the key goes into the
     * OsObjectBuilder; the row is created and cached before any list is filled, so a child that
     * refers back to newObject finds the copy in cache. Each non-null source list is then rebuilt
     * on the new row with items taken from cache or copied through the child type's copyOrUpdate
     * with the same update flag; a null source list leaves the new row's list empty.
     */
    public static MPSearchCriteriaRealm copy(Realm realm, MPSearchCriteriaRealmColumnInfo columnInfo, MPSearchCriteriaRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied earlier in this pass returns its existing copy, so one source
        // object never yields two rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MPSearchCriteriaRealm) cachedRealmObject;
        }

        com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface realmObjectSource = (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(MPSearchCriteriaRealm.class);
        // The builder collects column values and then writes them to a row in one step, honouring
        // the import flags passed in.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idSearchIndex, realmObjectSource.realmGet$idSearch());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds a proxy to the fresh row without applying model defaults, so the
        // lists start as the row holds them.
        com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<MPLanguageRealm> languagesList = realmObjectSource.realmGet$languages();
        if (languagesList != null) {
            RealmList<MPLanguageRealm> languagesRealmList = realmObjectCopy.realmGet$languages();
            // clear drops anything the new row's list already holds before the source items are
            // appended in their original order.
            languagesRealmList.clear();
            for (int i = 0; i < languagesList.size(); i++) {
                MPLanguageRealm languagesItem = languagesList.get(i);
                // cache is keyed by source objects, so an item already copied in this pass,
                // including the parent itself, is linked without a second copy.
                MPLanguageRealm cachelanguages = (MPLanguageRealm) cache.get(languagesItem);
                if (cachelanguages != null) {
                    languagesRealmList.add(cachelanguages);
                } else {
                    languagesRealmList.add(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.MPLanguageRealmColumnInfo) realm.getSchema().getColumnInfo(MPLanguageRealm.class), languagesItem, update, cache, flags));
                }
            }
        }

        RealmList<MPCountryRealm> countriesList = realmObjectSource.realmGet$countries();
        if (countriesList != null) {
            RealmList<MPCountryRealm> countriesRealmList = realmObjectCopy.realmGet$countries();
            countriesRealmList.clear();
            for (int i = 0; i < countriesList.size(); i++) {
                MPCountryRealm countriesItem = countriesList.get(i);
                MPCountryRealm cachecountries = (MPCountryRealm) cache.get(countriesItem);
                if (cachecountries != null) {
                    countriesRealmList.add(cachecountries);
                } else {
                    countriesRealmList.add(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.MPCountryRealmColumnInfo) realm.getSchema().getColumnInfo(MPCountryRealm.class), countriesItem, update, cache, flags));
                }
            }
        }

        RealmList<MPActivityTypeRealm> activityTypesList = realmObjectSource.realmGet$activityTypes();
        if (activityTypesList != null) {
            RealmList<MPActivityTypeRealm> activityTypesRealmList = realmObjectCopy.realmGet$activityTypes();
            activityTypesRealmList.clear();
            for (int i = 0; i < activityTypesList.size(); i++) {
                MPActivityTypeRealm activityTypesItem = activityTypesList.get(i);
                MPActivityTypeRealm cacheactivityTypes = (MPActivityTypeRealm) cache.get(activityTypesItem);
                if (cacheactivityTypes != null) {
                    activityTypesRealmList.add(cacheactivityTypes);
                } else {
                    activityTypesRealmList.add(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.MPActivityTypeRealmColumnInfo) realm.getSchema().getColumnInfo(MPActivityTypeRealm.class), activityTypesItem, update, cache, flags));
                }
            }
        }

        RealmList<MPCriteriaSearchRealm> criteriaList = realmObjectSource.realmGet$criteria();
        if (criteriaList != null) {
            RealmList<MPCriteriaSearchRealm> criteriaRealmList = realmObjectCopy.realmGet$criteria();
            criteriaRealmList.clear();
            for (int i = 0; i < criteriaList.size(); i++) {
                MPCriteriaSearchRealm criteriaItem = criteriaList.get(i);
                MPCriteriaSearchRealm cachecriteria = (MPCriteriaSearchRealm) cache.get(criteriaItem);
                if (cachecriteria != null) {
                    criteriaRealmList.add(cachecriteria);
                } else {
                    criteriaRealmList.add(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.MPCriteriaSearchRealmColumnInfo) realm.getSchema().getColumnInfo(MPCriteriaSearchRealm.class), criteriaItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row without creating proxies for it and returns the row index. A
     * managed object in a realm with the same path just returns its current row index. An existing
     * row with the same key, null included, is reported as a duplicate key instead of being
     * reused. The row index is cached before the lists are written so children that link back
     * resolve to it; each non-null list is appended item by item, children inserted through their
     * own insert unless already cached; a null list leaves the new row's list empty.
     */
    public static long insert(Realm realm, MPSearchCriteriaRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MPSearchCriteriaRealm.class);
        // The raw table pointer is used for the key lookups below, which go through the static
        // native finders.
        long tableNativePtr = table.getNativePtr();
        MPSearchCriteriaRealmColumnInfo columnInfo = (MPSearchCriteriaRealmColumnInfo) realm.getSchema().getColumnInfo(MPSearchCriteriaRealm.class);
        long pkColumnIndex = columnInfo.idSearchIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$idSearch();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // This is where insert differs from insertOrUpdate: a key already present in the table
            // raises the duplicate-key error rather than reusing the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the lists are processed, so a child that links back to this object gets
        // this row index instead of inserting it again.
        cache.put(object, rowIndex);
        RealmList<MPLanguageRealm> languagesList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$languages();
        if (languagesList != null) {
            // A new OsList wraps the fresh row's languages column; since the row was just created,
            // appending in order reproduces the source order.
            OsList languagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.languagesIndex);
            for (MPLanguageRealm languagesItem : languagesList) {
                // Cached values are row indexes of items already written in this pass, so a shared
                // item gets one row and is linked by that index.
                Long cacheItemIndexlanguages = cache.get(languagesItem);
                if (cacheItemIndexlanguages == null) {
                    cacheItemIndexlanguages = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.insert(realm, languagesItem, cache);
                }
                languagesOsList.addRow(cacheItemIndexlanguages);
            }
        }
        RealmList<MPCountryRealm> countriesList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$countries();
        if (countriesList != null) {
            OsList countriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.countriesIndex);
            for (MPCountryRealm countriesItem : countriesList) {
                Long cacheItemIndexcountries = cache.get(countriesItem);
                if (cacheItemIndexcountries == null) {
                    cacheItemIndexcountries = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.insert(realm, countriesItem, cache);
                }
                countriesOsList.addRow(cacheItemIndexcountries);
            }
        }
        RealmList<MPActivityTypeRealm> activityTypesList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$activityTypes();
        if (activityTypesList != null) {
            OsList activityTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.activityTypesIndex);
            for (MPActivityTypeRealm activityTypesItem : activityTypesList) {
                Long cacheItemIndexactivityTypes = cache.get(activityTypesItem);
                if (cacheItemIndexactivityTypes == null) {
                    cacheItemIndexactivityTypes = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.insert(realm, activityTypesItem, cache);
                }
                activityTypesOsList.addRow(cacheItemIndexactivityTypes);
            }
        }
        RealmList<MPCriteriaSearchRealm> criteriaList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$criteria();
        if (criteriaList != null) {
            OsList criteriaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.criteriaIndex);
            for (MPCriteriaSearchRealm criteriaItem : criteriaList) {
                Long cacheItemIndexcriteria = cache.get(criteriaItem);
                if (cacheItemIndexcriteria == null) {
                    cacheItemIndexcriteria = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.insert(realm, criteriaItem, cache);
                }
                criteriaOsList.addRow(cacheItemIndexcriteria);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that resolves the table, column info and key column once for all
     * objects. Objects already in cache are skipped entirely, and managed objects of a realm with
     * the same path are only recorded with their current row index; every other object follows the
     * single-object insert path, including the duplicate-key error, which stops the loop with
     * earlier objects already written. Each element must be an MPSearchCriteriaRealm, or the cast
     * throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MPSearchCriteriaRealm.class);
        long tableNativePtr = table.getNativePtr();
        MPSearchCriteriaRealmColumnInfo columnInfo = (MPSearchCriteriaRealmColumnInfo) realm.getSchema().getColumnInfo(MPSearchCriteriaRealm.class);
        long pkColumnIndex = columnInfo.idSearchIndex;
        MPSearchCriteriaRealm object = null;
        while (objects.hasNext()) {
            object = (MPSearchCriteriaRealm) objects.next();
            // An object already in cache was written earlier in this call, possibly as a child of
            // another object, so it is not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$idSearch();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<MPLanguageRealm> languagesList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$languages();
                if (languagesList != null) {
                    OsList languagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.languagesIndex);
                    for (MPLanguageRealm languagesItem : languagesList) {
                        Long cacheItemIndexlanguages = cache.get(languagesItem);
                        if (cacheItemIndexlanguages == null) {
                            cacheItemIndexlanguages = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.insert(realm, languagesItem, cache);
                        }
                        languagesOsList.addRow(cacheItemIndexlanguages);
                    }
                }
                RealmList<MPCountryRealm> countriesList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$countries();
                if (countriesList != null) {
                    OsList countriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.countriesIndex);
                    for (MPCountryRealm countriesItem : countriesList) {
                        Long cacheItemIndexcountries = cache.get(countriesItem);
                        if (cacheItemIndexcountries == null) {
                            cacheItemIndexcountries = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.insert(realm, countriesItem, cache);
                        }
                        countriesOsList.addRow(cacheItemIndexcountries);
                    }
                }
                RealmList<MPActivityTypeRealm> activityTypesList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$activityTypes();
                if (activityTypesList != null) {
                    OsList activityTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.activityTypesIndex);
                    for (MPActivityTypeRealm activityTypesItem : activityTypesList) {
                        Long cacheItemIndexactivityTypes = cache.get(activityTypesItem);
                        if (cacheItemIndexactivityTypes == null) {
                            cacheItemIndexactivityTypes = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.insert(realm, activityTypesItem, cache);
                        }
                        activityTypesOsList.addRow(cacheItemIndexactivityTypes);
                    }
                }
                RealmList<MPCriteriaSearchRealm> criteriaList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$criteria();
                if (criteriaList != null) {
                    OsList criteriaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.criteriaIndex);
                    for (MPCriteriaSearchRealm criteriaItem : criteriaList) {
                        Long cacheItemIndexcriteria = cache.get(criteriaItem);
                        if (cacheItemIndexcriteria == null) {
                            cacheItemIndexcriteria = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.insert(realm, criteriaItem, cache);
                        }
                        criteriaOsList.addRow(cacheItemIndexcriteria);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused instead of rejected, and every list on
     * the row is made to match the object. Each list is rewritten in place: equal sizes overwrite
     * positions with setRow, other sizes remove all links and append, and a null source list
     * empties it. Example: a row with 2 countries and an object with none takes the removeAll
     * branch and ends empty; an object with 2 overwrites both positions. Children go through their
     * own insertOrUpdate unless cached.
     */
    public static long insertOrUpdate(Realm realm, MPSearchCriteriaRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MPSearchCriteriaRealm.class);
        long tableNativePtr = table.getNativePtr();
        MPSearchCriteriaRealmColumnInfo columnInfo = (MPSearchCriteriaRealmColumnInfo) realm.getSchema().getColumnInfo(MPSearchCriteriaRealm.class);
        long pkColumnIndex = columnInfo.idSearchIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$idSearch();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates the row; an existing row is kept with its current lists, which the
        // code below then overwrites.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // The OsList is built even when the source list is null, because a null source must still
        // clear the links already stored on a reused row.
        OsList languagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.languagesIndex);
        RealmList<MPLanguageRealm> languagesList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$languages();
        if (languagesList != null && languagesList.size() == languagesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objectCount = languagesList.size();
            for (int i = 0; i < objectCount; i++) {
                MPLanguageRealm languagesItem = languagesList.get(i);
                // A child already written in this pass is linked by its cached row index;
                // otherwise it is created or updated by its own type first.
                Long cacheItemIndexlanguages = cache.get(languagesItem);
                if (cacheItemIndexlanguages == null) {
                    cacheItemIndexlanguages = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.insertOrUpdate(realm, languagesItem, cache);
                }
                languagesOsList.setRow(i, cacheItemIndexlanguages);
            }
        } else {
            languagesOsList.removeAll();
            if (languagesList != null) {
                for (MPLanguageRealm languagesItem : languagesList) {
                    Long cacheItemIndexlanguages = cache.get(languagesItem);
                    if (cacheItemIndexlanguages == null) {
                        cacheItemIndexlanguages = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.insertOrUpdate(realm, languagesItem, cache);
                    }
                    languagesOsList.addRow(cacheItemIndexlanguages);
                }
            }
        }
        OsList countriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.countriesIndex);
        RealmList<MPCountryRealm> countriesList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$countries();
        if (countriesList != null && countriesList.size() == countriesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objectCount = countriesList.size();
            for (int i = 0; i < objectCount; i++) {
                MPCountryRealm countriesItem = countriesList.get(i);
                Long cacheItemIndexcountries = cache.get(countriesItem);
                if (cacheItemIndexcountries == null) {
                    cacheItemIndexcountries = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.insertOrUpdate(realm, countriesItem, cache);
                }
                countriesOsList.setRow(i, cacheItemIndexcountries);
            }
        } else {
            countriesOsList.removeAll();
            if (countriesList != null) {
                for (MPCountryRealm countriesItem : countriesList) {
                    Long cacheItemIndexcountries = cache.get(countriesItem);
                    if (cacheItemIndexcountries == null) {
                        cacheItemIndexcountries = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.insertOrUpdate(realm, countriesItem, cache);
                    }
                    countriesOsList.addRow(cacheItemIndexcountries);
                }
            }
        }
        OsList activityTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.activityTypesIndex);
        RealmList<MPActivityTypeRealm> activityTypesList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$activityTypes();
        if (activityTypesList != null && activityTypesList.size() == activityTypesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objectCount = activityTypesList.size();
            for (int i = 0; i < objectCount; i++) {
                MPActivityTypeRealm activityTypesItem = activityTypesList.get(i);
                Long cacheItemIndexactivityTypes = cache.get(activityTypesItem);
                if (cacheItemIndexactivityTypes == null) {
                    cacheItemIndexactivityTypes = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.insertOrUpdate(realm, activityTypesItem, cache);
                }
                activityTypesOsList.setRow(i, cacheItemIndexactivityTypes);
            }
        } else {
            activityTypesOsList.removeAll();
            if (activityTypesList != null) {
                for (MPActivityTypeRealm activityTypesItem : activityTypesList) {
                    Long cacheItemIndexactivityTypes = cache.get(activityTypesItem);
                    if (cacheItemIndexactivityTypes == null) {
                        cacheItemIndexactivityTypes = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.insertOrUpdate(realm, activityTypesItem, cache);
                    }
                    activityTypesOsList.addRow(cacheItemIndexactivityTypes);
                }
            }
        }
        OsList criteriaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.criteriaIndex);
        RealmList<MPCriteriaSearchRealm> criteriaList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$criteria();
        if (criteriaList != null && criteriaList.size() == criteriaOsList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objectCount = criteriaList.size();
            for (int i = 0; i < objectCount; i++) {
                MPCriteriaSearchRealm criteriaItem = criteriaList.get(i);
                Long cacheItemIndexcriteria = cache.get(criteriaItem);
                if (cacheItemIndexcriteria == null) {
                    cacheItemIndexcriteria = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.insertOrUpdate(realm, criteriaItem, cache);
                }
                criteriaOsList.setRow(i, cacheItemIndexcriteria);
            }
        } else {
            criteriaOsList.removeAll();
            if (criteriaList != null) {
                for (MPCriteriaSearchRealm criteriaItem : criteriaList) {
                    Long cacheItemIndexcriteria = cache.get(criteriaItem);
                    if (cacheItemIndexcriteria == null) {
                        cacheItemIndexcriteria = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.insertOrUpdate(realm, criteriaItem, cache);
                    }
                    criteriaOsList.addRow(cacheItemIndexcriteria);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate that shares one table, column info and key column across the
     * iterator. Objects already in cache are skipped and managed objects of a realm with the same
     * path only record their row index, while every other object gets the same create-or-reuse
     * step and the same list rewrite as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MPSearchCriteriaRealm.class);
        long tableNativePtr = table.getNativePtr();
        MPSearchCriteriaRealmColumnInfo columnInfo = (MPSearchCriteriaRealmColumnInfo) realm.getSchema().getColumnInfo(MPSearchCriteriaRealm.class);
        long pkColumnIndex = columnInfo.idSearchIndex;
        MPSearchCriteriaRealm object = null;
        while (objects.hasNext()) {
            object = (MPSearchCriteriaRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$idSearch();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // The row index is cached before any list is rewritten, so children that link back
                // to this object resolve to this row.
                cache.put(object, rowIndex);
                // Same in-place rewrite as the single-object version: equal lengths overwrite
                // positions, any other length clears and appends, and null empties the list.
                OsList languagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.languagesIndex);
                RealmList<MPLanguageRealm> languagesList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$languages();
                if (languagesList != null && languagesList.size() == languagesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly.
                    int objectCount = languagesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MPLanguageRealm languagesItem = languagesList.get(i);
                        Long cacheItemIndexlanguages = cache.get(languagesItem);
                        if (cacheItemIndexlanguages == null) {
                            cacheItemIndexlanguages = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.insertOrUpdate(realm, languagesItem, cache);
                        }
                        languagesOsList.setRow(i, cacheItemIndexlanguages);
                    }
                } else {
                    languagesOsList.removeAll();
                    if (languagesList != null) {
                        for (MPLanguageRealm languagesItem : languagesList) {
                            Long cacheItemIndexlanguages = cache.get(languagesItem);
                            if (cacheItemIndexlanguages == null) {
                                cacheItemIndexlanguages = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.insertOrUpdate(realm, languagesItem, cache);
                            }
                            languagesOsList.addRow(cacheItemIndexlanguages);
                        }
                    }
                }
                OsList countriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.countriesIndex);
                RealmList<MPCountryRealm> countriesList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$countries();
                if (countriesList != null && countriesList.size() == countriesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly.
                    int objectCount = countriesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MPCountryRealm countriesItem = countriesList.get(i);
                        Long cacheItemIndexcountries = cache.get(countriesItem);
                        if (cacheItemIndexcountries == null) {
                            cacheItemIndexcountries = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.insertOrUpdate(realm, countriesItem, cache);
                        }
                        countriesOsList.setRow(i, cacheItemIndexcountries);
                    }
                } else {
                    countriesOsList.removeAll();
                    if (countriesList != null) {
                        for (MPCountryRealm countriesItem : countriesList) {
                            Long cacheItemIndexcountries = cache.get(countriesItem);
                            if (cacheItemIndexcountries == null) {
                                cacheItemIndexcountries = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.insertOrUpdate(realm, countriesItem, cache);
                            }
                            countriesOsList.addRow(cacheItemIndexcountries);
                        }
                    }
                }
                OsList activityTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.activityTypesIndex);
                RealmList<MPActivityTypeRealm> activityTypesList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$activityTypes();
                if (activityTypesList != null && activityTypesList.size() == activityTypesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly.
                    int objectCount = activityTypesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MPActivityTypeRealm activityTypesItem = activityTypesList.get(i);
                        Long cacheItemIndexactivityTypes = cache.get(activityTypesItem);
                        if (cacheItemIndexactivityTypes == null) {
                            cacheItemIndexactivityTypes = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.insertOrUpdate(realm, activityTypesItem, cache);
                        }
                        activityTypesOsList.setRow(i, cacheItemIndexactivityTypes);
                    }
                } else {
                    activityTypesOsList.removeAll();
                    if (activityTypesList != null) {
                        for (MPActivityTypeRealm activityTypesItem : activityTypesList) {
                            Long cacheItemIndexactivityTypes = cache.get(activityTypesItem);
                            if (cacheItemIndexactivityTypes == null) {
                                cacheItemIndexactivityTypes = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.insertOrUpdate(realm, activityTypesItem, cache);
                            }
                            activityTypesOsList.addRow(cacheItemIndexactivityTypes);
                        }
                    }
                }
                OsList criteriaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.criteriaIndex);
                RealmList<MPCriteriaSearchRealm> criteriaList = ((com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) object).realmGet$criteria();
                if (criteriaList != null && criteriaList.size() == criteriaOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly.
                    int objectCount = criteriaList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MPCriteriaSearchRealm criteriaItem = criteriaList.get(i);
                        Long cacheItemIndexcriteria = cache.get(criteriaItem);
                        if (cacheItemIndexcriteria == null) {
                            cacheItemIndexcriteria = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.insertOrUpdate(realm, criteriaItem, cache);
                        }
                        criteriaOsList.setRow(i, cacheItemIndexcriteria);
                    }
                } else {
                    criteriaOsList.removeAll();
                    if (criteriaList != null) {
                        for (MPCriteriaSearchRealm criteriaItem : criteriaList) {
                            Long cacheItemIndexcriteria = cache.get(criteriaItem);
                            if (cacheItemIndexcriteria == null) {
                                cacheItemIndexcriteria = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.insertOrUpdate(realm, criteriaItem, cache);
                            }
                            criteriaOsList.addRow(cacheItemIndexcriteria);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth levels of links. A depth
     * beyond maxDepth, or a null object, returns null. cache records each object's copy with the
     * smallest depth at which it was reached: an object met again at the same or a greater depth
     * reuses that copy as is, while one met at a smaller depth is refilled so its lists reach
     * deeper. Example: with maxDepth 0 the copy holds only idSearch and four null lists; with
     * maxDepth 1 the lists are copied and each child is requested at depth 1.
     */
    public static MPSearchCriteriaRealm createDetachedCopy(MPSearchCriteriaRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source object, so the same row reached through
        // different lists yields one unmanaged instance.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MPSearchCriteriaRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MPSearchCriteriaRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MPSearchCriteriaRealm)cachedObject.object;
            }
            unmanagedObject = (MPSearchCriteriaRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface unmanagedCopy = (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) unmanagedObject;
        com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface realmSource = (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) realmObject;
        // unmanagedCopy is a plain model instance, so setting the key here is allowed, unlike on a
        // managed proxy.
        unmanagedCopy.realmSet$idSearch(realmSource.realmGet$idSearch());

        // Deep copy of languages
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$languages(null);
        } else {
            RealmList<MPLanguageRealm> managedlanguagesList = realmSource.realmGet$languages();
            RealmList<MPLanguageRealm> unmanagedlanguagesList = new RealmList<MPLanguageRealm>();
            unmanagedCopy.realmSet$languages(unmanagedlanguagesList);
            // Children are requested one level deeper, so a child reached at maxDepth gets its own
            // lists set to null by its type's copy rule.
            int nextDepth = currentDepth + 1;
            int size = managedlanguagesList.size();
            for (int i = 0; i < size; i++) {
                MPLanguageRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.createDetachedCopy(managedlanguagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedlanguagesList.add(item);
            }
        }

        // Deep copy of countries
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$countries(null);
        } else {
            RealmList<MPCountryRealm> managedcountriesList = realmSource.realmGet$countries();
            RealmList<MPCountryRealm> unmanagedcountriesList = new RealmList<MPCountryRealm>();
            unmanagedCopy.realmSet$countries(unmanagedcountriesList);
            int nextDepth = currentDepth + 1;
            int size = managedcountriesList.size();
            for (int i = 0; i < size; i++) {
                MPCountryRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.createDetachedCopy(managedcountriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcountriesList.add(item);
            }
        }

        // Deep copy of activityTypes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$activityTypes(null);
        } else {
            RealmList<MPActivityTypeRealm> managedactivityTypesList = realmSource.realmGet$activityTypes();
            RealmList<MPActivityTypeRealm> unmanagedactivityTypesList = new RealmList<MPActivityTypeRealm>();
            unmanagedCopy.realmSet$activityTypes(unmanagedactivityTypesList);
            int nextDepth = currentDepth + 1;
            int size = managedactivityTypesList.size();
            for (int i = 0; i < size; i++) {
                MPActivityTypeRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.createDetachedCopy(managedactivityTypesList.get(i), nextDepth, maxDepth, cache);
                unmanagedactivityTypesList.add(item);
            }
        }

        // Deep copy of criteria
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$criteria(null);
        } else {
            RealmList<MPCriteriaSearchRealm> managedcriteriaList = realmSource.realmGet$criteria();
            RealmList<MPCriteriaSearchRealm> unmanagedcriteriaList = new RealmList<MPCriteriaSearchRealm>();
            unmanagedCopy.realmSet$criteria(unmanagedcriteriaList);
            int nextDepth = currentDepth + 1;
            int size = managedcriteriaList.size();
            for (int i = 0; i < size; i++) {
                MPCriteriaSearchRealm item = com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.createDetachedCopy(managedcriteriaList.get(i), nextDepth, maxDepth, cache);
                unmanagedcriteriaList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject, not newObject. The builder receives the key and all four lists, so a null list
     * in newObject becomes an empty list rather than leaving the stored links unchanged. List
     * items come from cache or from the child type's copyOrUpdate with update forced to true, so
     * children whose keys match existing rows are updated as well.
     */
    static MPSearchCriteriaRealm update(Realm realm, MPSearchCriteriaRealmColumnInfo columnInfo, MPSearchCriteriaRealm realmObject, MPSearchCriteriaRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface realmObjectTarget = (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) realmObject;
        com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface realmObjectSource = (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(MPSearchCriteriaRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key is written again with the same value by which the row was found, so it does not
        // change.
        builder.addString(columnInfo.idSearchIndex, realmObjectSource.realmGet$idSearch());

        RealmList<MPLanguageRealm> languagesList = realmObjectSource.realmGet$languages();
        if (languagesList != null) {
            RealmList<MPLanguageRealm> languagesManagedCopy = new RealmList<MPLanguageRealm>();
            for (int i = 0; i < languagesList.size(); i++) {
                MPLanguageRealm languagesItem = languagesList.get(i);
                MPLanguageRealm cachelanguages = (MPLanguageRealm) cache.get(languagesItem);
                if (cachelanguages != null) {
                    languagesManagedCopy.add(cachelanguages);
                } else {
                    languagesManagedCopy.add(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.MPLanguageRealmColumnInfo) realm.getSchema().getColumnInfo(MPLanguageRealm.class), languagesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.languagesIndex, languagesManagedCopy);
        } else {
            // A null source list is written as an empty list, which removes all links currently
            // stored in that column.
            builder.addObjectList(columnInfo.languagesIndex, new RealmList<MPLanguageRealm>());
        }

        RealmList<MPCountryRealm> countriesList = realmObjectSource.realmGet$countries();
        if (countriesList != null) {
            RealmList<MPCountryRealm> countriesManagedCopy = new RealmList<MPCountryRealm>();
            for (int i = 0; i < countriesList.size(); i++) {
                MPCountryRealm countriesItem = countriesList.get(i);
                MPCountryRealm cachecountries = (MPCountryRealm) cache.get(countriesItem);
                if (cachecountries != null) {
                    countriesManagedCopy.add(cachecountries);
                } else {
                    countriesManagedCopy.add(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.MPCountryRealmColumnInfo) realm.getSchema().getColumnInfo(MPCountryRealm.class), countriesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.countriesIndex, countriesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.countriesIndex, new RealmList<MPCountryRealm>());
        }

        RealmList<MPActivityTypeRealm> activityTypesList = realmObjectSource.realmGet$activityTypes();
        if (activityTypesList != null) {
            RealmList<MPActivityTypeRealm> activityTypesManagedCopy = new RealmList<MPActivityTypeRealm>();
            for (int i = 0; i < activityTypesList.size(); i++) {
                MPActivityTypeRealm activityTypesItem = activityTypesList.get(i);
                MPActivityTypeRealm cacheactivityTypes = (MPActivityTypeRealm) cache.get(activityTypesItem);
                if (cacheactivityTypes != null) {
                    activityTypesManagedCopy.add(cacheactivityTypes);
                } else {
                    activityTypesManagedCopy.add(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.MPActivityTypeRealmColumnInfo) realm.getSchema().getColumnInfo(MPActivityTypeRealm.class), activityTypesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.activityTypesIndex, activityTypesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.activityTypesIndex, new RealmList<MPActivityTypeRealm>());
        }

        RealmList<MPCriteriaSearchRealm> criteriaList = realmObjectSource.realmGet$criteria();
        if (criteriaList != null) {
            RealmList<MPCriteriaSearchRealm> criteriaManagedCopy = new RealmList<MPCriteriaSearchRealm>();
            for (int i = 0; i < criteriaList.size(); i++) {
                MPCriteriaSearchRealm criteriaItem = criteriaList.get(i);
                MPCriteriaSearchRealm cachecriteria = (MPCriteriaSearchRealm) cache.get(criteriaItem);
                if (cachecriteria != null) {
                    criteriaManagedCopy.add(cachecriteria);
                } else {
                    criteriaManagedCopy.add(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.MPCriteriaSearchRealmColumnInfo) realm.getSchema().getColumnInfo(MPCriteriaSearchRealm.class), criteriaItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.criteriaIndex, criteriaManagedCopy);
        } else {
            builder.addObjectList(columnInfo.criteriaIndex, new RealmList<MPCriteriaSearchRealm>());
        }

        // Nothing is written to this row until here; the builder applies all collected values to
        // the existing row in one step.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Shows the key and, for each list, only its element type and size. Example: key a with 2
     * languages and empty other lists gives MPSearchCriteriaRealm =
     * proxy[{idSearch:a},{languages:RealmList<MPLanguageRealm>[2]},{countries:RealmList<MPCountryRealm>[0]},...].
     * A proxy whose object is no longer valid returns Invalid object without reading the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MPSearchCriteriaRealm = proxy[");
        stringBuilder.append("{idSearch:");
        stringBuilder.append(realmGet$idSearch() != null ? realmGet$idSearch() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languages:");
        stringBuilder.append("RealmList<MPLanguageRealm>[").append(realmGet$languages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countries:");
        stringBuilder.append("RealmList<MPCountryRealm>[").append(realmGet$countries().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activityTypes:");
        stringBuilder.append("RealmList<MPActivityTypeRealm>[").append(realmGet$activityTypes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{criteria:");
        stringBuilder.append("RealmList<MPCriteriaSearchRealm>[").append(realmGet$criteria().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state that the static helpers inspect to tell managed objects from
     * unmanaged ones and to read their realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity rather than its field values: realm path, table name and row
     * index, combined with the 17 and 31 multipliers. The 64-bit row index is folded into 32 bits
     * by XOR of its high and low halves, so index 5 contributes 5. This agrees with equals, which
     * compares the same three values.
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
     * Two proxies are equal when they are of this same class and point at the same row of the same
     * table in a realm at the same path, whatever their field values; two separate proxy instances
     * for one row are therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an unmanaged MPSearchCriteriaRealm never equals a proxy, even
        // one with the same key.
        if (o == null || getClass() != o.getClass()) return false;
        com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy aMPSearchCriteriaRealm = (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMPSearchCriteriaRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMPSearchCriteriaRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aMPSearchCriteriaRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
