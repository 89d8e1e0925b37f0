/*
 * Connects 43 persistent model classes to Realm by pairing each with its proxy class and
 * forwarding every storage request for a model to the matching static proxy method. Each method
 * first settles on a model class, either from its Class argument or from an object's runtime
 * class, using the superclass when the object is a RealmObjectProxy. It then tests that class
 * against the models in a fixed order. All lists and chains here name the same 43 classes, so a
 * model added or removed must change in every one, and a class that matches none ends in
 * getMissingProxyClassException. The only shared state is the read-only MODEL_CLASSES set and the
 * per-thread object context that newInstance fills and clears.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.HikeStatusRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.carousel.HikeGroupRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPointRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.ListGpxRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.HikeDetailsRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.MPCriteriaRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.PartnerRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoi;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoiRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ListPoiGamingRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGamingRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGamingRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGamingRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetails;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetailsRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ElementRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ListPoiRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiItemDetailOrder;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuizzRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPActivityTypeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCriteriaSearchRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPLanguageRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPSearchCriteriaRealm;
import com.dallevex.MPMhikesPresentation.download.models.HikeUrl;
import com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime;
import com.dallevex.MPMhikesPresentation.models.FavoriteHike;
import com.dallevex.MPMhikesPresentation.requests.agenda.Agenda;
import com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent;
import com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContent;
import com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContentRealm;
import com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.model.HikePoiVarianteContent;

import android.util.JsonReader;
import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has package access only, so code outside io.realm cannot name it. Two overrides answer
 * directly: getModelClasses and transformerApplied. Every other override identifies a model class,
 * compares it against the 43 listed classes in the same fixed order, and calls the static method
 * with the same purpose on that model's proxy class. A new persistent model therefore needs an add
 * in MODEL_CLASSES, a put in the schema map, and a branch in each of the fourteen comparison
 * chains below.
 */
@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed after class initialisation and wrapped read-only, so every caller sees the same 43
     * classes and none can add or remove one at run time.
     *
     * The same set instance is returned on every call and is shared by all callers. Every class in
     * it needs a matching branch in newInstance, or creating that type will throw.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The requested capacity of 43 equals the number of add calls below. HashSet rounds it up
        // to a 64-slot table whose resize threshold is 48 at the default 0.75 load factor, so
        // filling the set never triggers a rehash. If the model count ever passes 48, the set
        // still works; it just grows once while the static block runs.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(43);
        // The add order carries no meaning. A HashSet iterates by hash bucket, not by insertion,
        // so code walking getModelClasses sees these classes in an unspecified order. Adding the
        // same class twice would leave a single entry, because Class objects compare by identity;
        // the second add would return false and leave the set unchanged.
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGamingRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.models.FavoriteHike.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPLanguageRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiItemDetailOrder.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetailsRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCriteriaSearchRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.model.HikePoiVarianteContent.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ListPoiGamingRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGamingRealm.class);
        // TypeDetails and TypeDetailsRealm are two separate model classes, each with its own proxy
        // and its own branch in every chain. The same is true of QuizzGaming and QuizzGamingRealm,
        // PoiGaming and PoiGamingRealm, ReponseGaming and ReponseGamingRealm, ContentPoi and
        // ContentPoiRealm, GpxPoint and GpxPointRealm, and PoiGamingContent and
        // PoiGamingContentRealm. When editing a branch, check which member of a pair it names,
        // because both names compile.
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetails.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPSearchCriteriaRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.requests.agenda.Agenda.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.ListGpxRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.carousel.HikeGroupRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.download.models.HikeUrl.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.MPCriteriaRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGaming.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.PartnerRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.HikeDetailsRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.HikeStatusRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm.class);
        // messagesRealTime keeps its lower-case initial in three places here: the import, the
        // string returned by getSimpleClassNameImpl, and the proxy name
        // com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxy. Renaming
        // the class to an upper-case initial changes all three, so they have to be changed
        // together.
        modelClasses.add(com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoiRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGaming.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGamingRealm.class);
        // GpxPoiGamingResponseContent and the two PoiGamingContent classes live under
        // requests.*.model rather than dataStorage.models. The package makes no difference to
        // matching, since each class is compared only by its Class object. The package segments do
        // appear in the proxy name, for example
        // com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy.
        modelClasses.add(com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContent.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ListPoiRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoi.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPActivityTypeRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ElementRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPointRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuizzRealm.class);
        // PoiGamingContentRealm is the last of the 43 adds and also the last branch in every chain
        // below. A lookup for it, or for any class that matches nothing, makes all 43 equals calls
        // before it returns or throws. Chain length, not set size, sets the cost of the slowest
        // lookup.
        modelClasses.add(com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContentRealm.class);
        // modelClasses is a local variable, so after this line the read-only view is the only
        // reference to the underlying HashSet, and no code can reach the HashSet to change it. The
        // assignment happens in the static initializer of a static final field. Java's
        // class-initialisation rules therefore make the finished set visible to every thread that
        // uses this class.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns a fresh HashMap on each call, keyed by model class, with the expected object schema
     * that each proxy reports. Nothing is cached here, so a caller may keep or change the returned
     * map without affecting later calls or other callers. The cost is 43 proxy calls every time
     * the method runs.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // As with the set, a capacity of 43 becomes a 64-slot table with a threshold of 48, so the
        // 43 puts never rehash. The keys are distinct Class objects, so each put adds a new entry.
        // If the same class were put twice, the later proxy's schema would silently replace the
        // earlier one rather than raise an error.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(43);
        // Proxy class names are the model's fully qualified name with dots replaced by
        // underscores, followed by RealmProxy. For example,
        // dataStorage.models.poiGaming.QuizzGamingRealm maps to
        // com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.
        // Because the name is derived this way, moving or renaming a model changes the proxy name
        // it must be paired with.
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGamingRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.getExpectedObjectSchemaInfo());
        // FavoriteHike lives in models rather than dataStorage.models, so its proxy name has fewer
        // segments: com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxy. Its simple
        // name does not end in Realm, so only one Realm appears before Proxy, unlike
        // QuizzGamingRealm on the line above.
        infoMap.put(com.dallevex.MPMhikesPresentation.models.FavoriteHike.class, io.realm.com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPLanguageRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiItemDetailOrder.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetailsRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCriteriaSearchRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.model.HikePoiVarianteContent.class, io.realm.com_dallevex_MPMhikesPresentation_requests_hikePoiVariante_model_HikePoiVarianteContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ListPoiGamingRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ListPoiGamingRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGamingRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmRealmProxy.getExpectedObjectSchemaInfo());
        // TypeDetails maps to
        // com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.
        // TypeDetailsRealm, five puts above, maps to the ...TypeDetailsRealmRealmProxy name. The
        // two differ by one Realm, and both proxies exist, so swapping them compiles and would
        // silently pair each class with the other's schema.
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetails.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPSearchCriteriaRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy.getExpectedObjectSchemaInfo());
        // Agenda comes from requests.agenda, so its proxy is
        // com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxy. The model's package,
        // and not only its name, decides which proxy supplies its schema. That same proxy must
        // serve Agenda in every chain below.
        infoMap.put(com.dallevex.MPMhikesPresentation.requests.agenda.Agenda.class, io.realm.com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.ListGpxRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_ListGpxRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.carousel.HikeGroupRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_carousel_HikeGroupRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.download.models.HikeUrl.class, io.realm.com_dallevex_MPMhikesPresentation_download_models_HikeUrlRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.MPCriteriaRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_MPCriteriaRealmRealmProxy.getExpectedObjectSchemaInfo());
        // GpxPoint maps to ..._gpx_GpxPointRealmProxy, and GpxPointRealm near the end of this map
        // maps to ..._gpx_GpxPointRealmRealmProxy. Because both proxy classes exist, a slip
        // between them compiles. It would give GpxPoint the other class's schema instead of
        // failing at build time.
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGaming.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.PartnerRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_PartnerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.HikeDetailsRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_HikeDetailsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.HikeStatusRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_HikeStatusRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_hike_MPHikeRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The lower-case class name carries into the proxy name unchanged: messagesRealTime
        // becomes messages_model_messagesRealTimeRealmProxy. The underscore-joined name copies the
        // package and class exactly as written, including case.
        infoMap.put(com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime.class, io.realm.com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoiRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGaming.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGamingRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy.getExpectedObjectSchemaInfo());
        // GpxPoiGamingResponseContent is one of three models from the requests packages that get
        // their schema here alongside the storage models. The map does not group classes by
        // package, and lookups use only the Class key.
        infoMap.put(com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent.class, io.realm.com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContent.class, io.realm.com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ListPoiRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ListPoiRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoi.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPActivityTypeRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ElementRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPointRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuizzRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContentRealm.class, io.realm.com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The method returns a plain mutable HashMap, unlike MODEL_CLASSES, which is wrapped
        // read-only. Each call builds its own map, so a caller that changes the result changes
        // only its own copy.
        return infoMap;
    }

    /**
     * Builds the column info for one model from the given schema info. checkClass runs first, and
     * each branch then forwards schemaInfo unchanged to that model's proxy. The declared return
     * type is the base ColumnInfo. copyOrUpdate casts the column info that the schema holds for a
     * class to that proxy's nested ColumnInfo type, for example QuizzGamingRealmColumnInfo, so the
     * proxy chosen here and the one chosen there must match.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass from the base mediator runs before any comparison, so an argument it rejects
        // never reaches the chain. An argument it accepts is matched only by the equals tests
        // below.
        checkClass(clazz);

        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGamingRealm.class)) {
            // Each proxy class name is the model's fully qualified name with dots replaced by
            // underscores, plus "RealmProxy". For example,
            // com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGamingRealm
            // maps to
            // com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.
            // That is why names ending in Realm gain a doubled "RealmRealmProxy".
            return com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // Branches are tested from the top and return at the first match. Each branch compares
        // against a different class, and Class.equals is identity, so at most one branch can
        // match. Reordering the branches changes only how many tests a lookup takes: FavoriteHike
        // is found on the second test, PoiGamingContentRealm on the 43rd.
        if (clazz.equals(com.dallevex.MPMhikesPresentation.models.FavoriteHike.class)) {
            return com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPLanguageRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiItemDetailOrder.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.createColumnInfo(schemaInfo);
        }
        // TypeDetailsRealm is matched here and TypeDetails five branches later. Each gets column
        // info from its own proxy, so an object built for one is never handed back for the other.
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetailsRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCriteriaSearchRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.model.HikePoiVarianteContent.class)) {
            return com_dallevex_MPMhikesPresentation_requests_hikePoiVariante_model_HikePoiVarianteContentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ListPoiGamingRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ListPoiGamingRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGamingRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetails.class)) {
            // copyOrUpdate casts the column info of TypeDetails to TypeDetailsColumnInfo, nested
            // in this same proxy. The object this branch produces has to be of that type for that
            // cast to succeed, which is why TypeDetails must not be routed to the TypeDetailsRealm
            // proxy here.
            return com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPSearchCriteriaRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.agenda.Agenda.class)) {
            // The proxy for a model outside dataStorage.models, such as Agenda, is still matched
            // only by class identity. Its package shapes the proxy name and nothing else in this
            // chain.
            return com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.ListGpxRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_ListGpxRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.carousel.HikeGroupRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_carousel_HikeGroupRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.download.models.HikeUrl.class)) {
            return com_dallevex_MPMhikesPresentation_download_models_HikeUrlRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.MPCriteriaRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_MPCriteriaRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGaming.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.PartnerRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_PartnerRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.HikeDetailsRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_HikeDetailsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.HikeStatusRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_HikeStatusRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_hike_MPHikeRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime.class)) {
            return com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoiRealm.class)) {
            // ContentPoiRealm is matched here and ContentPoi ten branches later, at the
            // ContentPoiRealmProxy branch. Like the other Realm-suffixed pairs, the proxy names
            // differ only in a doubled Realm.
            return com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming.class)) {
            // PoiGaming routes to ..._poiGaming_PoiGamingRealmProxy, and PoiGamingRealm, two
            // branches below, routes to ..._poiGaming_PoiGamingRealmRealmProxy. The nearness of
            // the two branches makes a swapped pair easy to miss.
            return com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGaming.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGamingRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent.class)) {
            return com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContent.class)) {
            return com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ListPoiRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ListPoiRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoi.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPActivityTypeRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ElementRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPointRealm.class)) {
            // GpxPointRealm pairs with the GpxPointRealmRealmProxy. GpxPoint, tested much earlier
            // in the chain, pairs with the GpxPointRealmProxy.
            return com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuizzRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContentRealm.class)) {
            // This is the last of the 43 branches. Any class that reaches the line after it has
            // been compared with every model and matched none.
            return com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only by a class that passes checkClass yet equals none of the 43 models.
        // Class.equals is identity, so a model class loaded a second time through a different
        // class loader also ends here, even though its name matches.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns each model's simple name as a fixed string literal. Each literal equals the simple
     * name of the class tested in its branch, so the string ignores the package. For example,
     * moving PoiRealm to another package would leave "PoiRealm" unchanged here, but it would
     * change its proxy name in every other chain.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The same checkClass guard as createColumnInfo runs here, before any name is chosen.
        checkClass(clazz);

        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGamingRealm.class)) {
            // The literal carries no package, so a class named QuizzGamingRealm in another package
            // would map to the same string. Only the Class comparison above tells two such classes
            // apart; the string alone cannot.
            return "QuizzGamingRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.models.FavoriteHike.class)) {
            return "FavoriteHike";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPLanguageRealm.class)) {
            return "MPLanguageRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm.class)) {
            return "MPRegionRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiItemDetailOrder.class)) {
            return "PoiItemDetailOrder";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetailsRealm.class)) {
            // The string "TypeDetailsRealm" belongs to TypeDetailsRealm, and "TypeDetails" five
            // branches below belongs to TypeDetails. Like the classes, the two strings are
            // distinct, and each is returned only for its own class.
            return "TypeDetailsRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCriteriaSearchRealm.class)) {
            return "MPCriteriaSearchRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.model.HikePoiVarianteContent.class)) {
            return "HikePoiVarianteContent";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ListPoiGamingRealm.class)) {
            return "ListPoiGamingRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGamingRealm.class)) {
            return "ReponseGamingRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetails.class)) {
            return "TypeDetails";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPSearchCriteriaRealm.class)) {
            return "MPSearchCriteriaRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.agenda.Agenda.class)) {
            return "Agenda";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.ListGpxRealm.class)) {
            return "ListGpxRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.carousel.HikeGroupRealm.class)) {
            return "HikeGroupRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm.class)) {
            return "AnswerRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.download.models.HikeUrl.class)) {
            return "HikeUrl";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.MPCriteriaRealm.class)) {
            return "MPCriteriaRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint.class)) {
            // "GpxPoint" and, much later, "GpxPointRealm" are returned for two different classes.
            // The strings copy the class names exactly, with nothing appended or removed.
            return "GpxPoint";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGaming.class)) {
            return "QuizzGaming";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.PartnerRealm.class)) {
            return "PartnerRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm.class)) {
            return "PoiRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class)) {
            return "QuestionRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.HikeDetailsRealm.class)) {
            return "HikeDetailsRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.HikeStatusRealm.class)) {
            return "HikeStatusRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm.class)) {
            return "MPHikeRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime.class)) {
            // The string keeps the lower-case first letter, "messagesRealTime", exactly as the
            // class is named, matching the other two places noted where the class is first added.
            return "messagesRealTime";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoiRealm.class)) {
            return "ContentPoiRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm.class)) {
            return "MPHikeLanguageRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm.class)) {
            return "ListHikeRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming.class)) {
            return "PoiGaming";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGaming.class)) {
            return "ReponseGaming";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGamingRealm.class)) {
            return "PoiGamingRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent.class)) {
            return "GpxPoiGamingResponseContent";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContent.class)) {
            // "PoiGamingContent" is returned here and "PoiGamingContentRealm" at the last branch.
            // Both come from the requests.hikePoiGaming.model package, but the strings carry no
            // package, as with every other branch.
            return "PoiGamingContent";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class)) {
            return "MPCountryRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ListPoiRealm.class)) {
            return "ListPoiRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoi.class)) {
            return "ContentPoi";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPActivityTypeRealm.class)) {
            return "MPActivityTypeRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ElementRealm.class)) {
            return "ElementRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPointRealm.class)) {
            return "GpxPointRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuizzRealm.class)) {
            return "QuizzRealm";
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContentRealm.class)) {
            return "PoiGamingContentRealm";
        }
        // The same fall-through as in createColumnInfo. No simple name is returned for a class
        // outside the 43, so the caller never receives a null or empty name.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Builds the proxy object for one model class around an existing row. The realm, row, column
     * info, default-value flag and excludeFields list are not passed to the proxy constructor.
     * Instead they sit in the calling thread's RealmObjectContext for the length of this call,
     * where the new object can read them while it is constructed, and the finally block removes
     * them again.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // objectContext is held by BaseRealm, and get() returns the context for the current
        // thread. Two threads creating objects at the same time therefore each fill their own
        // context and never see each other's row or column info.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass, so it must be emptied on every exit,
            // including a rejected class. baseRealm arrives as Object and is cast to BaseRealm
            // here. A wrong type throws ClassCastException inside the try, so the finally clause
            // still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits inside the try, so when it throws, the context filled on the line
            // above is still cleared by the finally clause.
            checkClass(clazz);

            if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGamingRealm.class)) {
                // The no-argument constructor receives nothing directly; the values it needs come
                // from the context set above. clazz.cast succeeds because each proxy is a subclass
                // of its model, the same relation copyOrUpdate depends on when it takes
                // getSuperclass of a proxy. The branch for TypeDetails must build the TypeDetails
                // proxy, not the TypeDetailsRealm one, or this cast would fail.
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.models.FavoriteHike.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPLanguageRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiItemDetailOrder.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetailsRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCriteriaSearchRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.model.HikePoiVarianteContent.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_requests_hikePoiVariante_model_HikePoiVarianteContentRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ListPoiGamingRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ListPoiGamingRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGamingRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetails.class)) {
                // TypeDetails builds
                // com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.
                // TypeDetailsRealm builds the ...TypeDetailsRealmRealmProxy. Each proxy extends
                // only its own model, so clazz.cast would reject a swapped pairing at run time.
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPSearchCriteriaRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.agenda.Agenda.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.ListGpxRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_ListGpxRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.carousel.HikeGroupRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_carousel_HikeGroupRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.download.models.HikeUrl.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_download_models_HikeUrlRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.MPCriteriaRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_MPCriteriaRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGaming.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.PartnerRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_PartnerRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.HikeDetailsRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_HikeDetailsRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.HikeStatusRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_HikeStatusRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_hike_MPHikeRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoiRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGaming.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGamingRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContent.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ListPoiRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ListPoiRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoi.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPActivityTypeRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ElementRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPointRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuizzRealm.class)) {
                return clazz.cast(new com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy());
            } else if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContentRealm.class)) {
                // Last branch. From here on, every class that reached this point has been compared
                // with all 43 models.
                return clazz.cast(new com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy());
            } else {
                // This throw also passes through the finally clause, so an unmatched class leaves
                // no realm, row or column info behind in the thread's context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Without this clear, the context would keep the last realm, row and column info on
            // the thread, and the next object built on that thread without a fresh set could pick
            // them up. Because it runs in finally, this covers a normal return, a failed cast and
            // every throw above.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared read-only set itself rather than a copy, so every call is cheap and
        // yields the same instance.
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates the stored object when update is true, by
     * handing it to the proxy for its class. No checkClass runs here. The class comes from the
     * object itself, so a null obj fails with NullPointerException at getClass. realm, update,
     * cache and flags are forwarded unchanged to exactly one proxy.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Managed objects are proxies, so the model class is their superclass
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // For example, a managed QuizzGamingRealm has runtime class QuizzGamingRealmRealmProxy.
        // Its superclass is QuizzGamingRealm, so it matches here. An unmanaged QuizzGamingRealm is
        // not a RealmObjectProxy, so getClass alone gives QuizzGamingRealm and it lands on the
        // same branch.
        if (clazz.equals(QuizzGamingRealm.class)) {
            // The column info is looked up through the realm's schema for the model class and cast
            // to the nested QuizzGamingRealmColumnInfo. The cast holds only if that column info
            // was built by this same proxy. Because clazz is Class<?>, clazz.cast yields Object,
            // and the outer (E) is an unchecked cast that the compiler cannot verify.
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.QuizzGamingRealmColumnInfo) realm.getSchema().getColumnInfo(QuizzGamingRealm.class), (QuizzGamingRealm) obj, update, cache, flags));
        } else if (clazz.equals(FavoriteHike.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxy.FavoriteHikeColumnInfo) realm.getSchema().getColumnInfo(FavoriteHike.class), (FavoriteHike) obj, update, cache, flags));
        } else if (clazz.equals(MPLanguageRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.MPLanguageRealmColumnInfo) realm.getSchema().getColumnInfo(MPLanguageRealm.class), (MPLanguageRealm) obj, update, cache, flags));
        } else if (clazz.equals(MPRegionRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.MPRegionRealmColumnInfo) realm.getSchema().getColumnInfo(MPRegionRealm.class), (MPRegionRealm) obj, update, cache, flags));
        } else if (clazz.equals(PoiItemDetailOrder.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.PoiItemDetailOrderColumnInfo) realm.getSchema().getColumnInfo(PoiItemDetailOrder.class), (PoiItemDetailOrder) obj, update, cache, flags));
        } else if (clazz.equals(TypeDetailsRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.TypeDetailsRealmColumnInfo) realm.getSchema().getColumnInfo(TypeDetailsRealm.class), (TypeDetailsRealm) obj, update, cache, flags));
        } else if (clazz.equals(MPCriteriaSearchRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.MPCriteriaSearchRealmColumnInfo) realm.getSchema().getColumnInfo(MPCriteriaSearchRealm.class), (MPCriteriaSearchRealm) obj, update, cache, flags));
        } else if (clazz.equals(HikePoiVarianteContent.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_requests_hikePoiVariante_model_HikePoiVarianteContentRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_requests_hikePoiVariante_model_HikePoiVarianteContentRealmProxy.HikePoiVarianteContentColumnInfo) realm.getSchema().getColumnInfo(HikePoiVarianteContent.class), (HikePoiVarianteContent) obj, update, cache, flags));
        } else if (clazz.equals(ListPoiGamingRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ListPoiGamingRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ListPoiGamingRealmRealmProxy.ListPoiGamingRealmColumnInfo) realm.getSchema().getColumnInfo(ListPoiGamingRealm.class), (ListPoiGamingRealm) obj, update, cache, flags));
        } else if (clazz.equals(ReponseGamingRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmRealmProxy.ReponseGamingRealmColumnInfo) realm.getSchema().getColumnInfo(ReponseGamingRealm.class), (ReponseGamingRealm) obj, update, cache, flags));
        } else if (clazz.equals(TypeDetails.class)) {
            // A TypeDetails object lands here, and a TypeDetailsRealm object at the branch five
            // above. Each reads column info for its own class and casts it to its own proxy's
            // ColumnInfo type, so the two never share column info.
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.TypeDetailsColumnInfo) realm.getSchema().getColumnInfo(TypeDetails.class), (TypeDetails) obj, update, cache, flags));
        } else if (clazz.equals(MPSearchCriteriaRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy.MPSearchCriteriaRealmColumnInfo) realm.getSchema().getColumnInfo(MPSearchCriteriaRealm.class), (MPSearchCriteriaRealm) obj, update, cache, flags));
        } else if (clazz.equals(Agenda.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxy.AgendaColumnInfo) realm.getSchema().getColumnInfo(Agenda.class), (Agenda) obj, update, cache, flags));
        } else if (clazz.equals(ListGpxRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_ListGpxRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_ListGpxRealmRealmProxy.ListGpxRealmColumnInfo) realm.getSchema().getColumnInfo(ListGpxRealm.class), (ListGpxRealm) obj, update, cache, flags));
        } else if (clazz.equals(HikeGroupRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_carousel_HikeGroupRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_carousel_HikeGroupRealmRealmProxy.HikeGroupRealmColumnInfo) realm.getSchema().getColumnInfo(HikeGroupRealm.class), (HikeGroupRealm) obj, update, cache, flags));
        } else if (clazz.equals(AnswerRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.AnswerRealmColumnInfo) realm.getSchema().getColumnInfo(AnswerRealm.class), (AnswerRealm) obj, update, cache, flags));
        } else if (clazz.equals(HikeUrl.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_download_models_HikeUrlRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_download_models_HikeUrlRealmProxy.HikeUrlColumnInfo) realm.getSchema().getColumnInfo(HikeUrl.class), (HikeUrl) obj, update, cache, flags));
        } else if (clazz.equals(MPCriteriaRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_MPCriteriaRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_MPCriteriaRealmRealmProxy.MPCriteriaRealmColumnInfo) realm.getSchema().getColumnInfo(MPCriteriaRealm.class), (MPCriteriaRealm) obj, update, cache, flags));
        } else if (clazz.equals(GpxPoint.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.GpxPointColumnInfo) realm.getSchema().getColumnInfo(GpxPoint.class), (GpxPoint) obj, update, cache, flags));
        } else if (clazz.equals(QuizzGaming.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmProxy.QuizzGamingColumnInfo) realm.getSchema().getColumnInfo(QuizzGaming.class), (QuizzGaming) obj, update, cache, flags));
        } else if (clazz.equals(PartnerRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_PartnerRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_PartnerRealmRealmProxy.PartnerRealmColumnInfo) realm.getSchema().getColumnInfo(PartnerRealm.class), (PartnerRealm) obj, update, cache, flags));
        } else if (clazz.equals(PoiRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy.PoiRealmColumnInfo) realm.getSchema().getColumnInfo(PoiRealm.class), (PoiRealm) obj, update, cache, flags));
        } else if (clazz.equals(QuestionRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy.QuestionRealmColumnInfo) realm.getSchema().getColumnInfo(QuestionRealm.class), (QuestionRealm) obj, update, cache, flags));
        } else if (clazz.equals(HikeDetailsRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_HikeDetailsRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_HikeDetailsRealmRealmProxy.HikeDetailsRealmColumnInfo) realm.getSchema().getColumnInfo(HikeDetailsRealm.class), (HikeDetailsRealm) obj, update, cache, flags));
        } else if (clazz.equals(HikeStatusRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_HikeStatusRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_HikeStatusRealmRealmProxy.HikeStatusRealmColumnInfo) realm.getSchema().getColumnInfo(HikeStatusRealm.class), (HikeStatusRealm) obj, update, cache, flags));
        } else if (clazz.equals(MPHikeRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hike_MPHikeRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_hike_MPHikeRealmRealmProxy.MPHikeRealmColumnInfo) realm.getSchema().getColumnInfo(MPHikeRealm.class), (MPHikeRealm) obj, update, cache, flags));
        } else if (clazz.equals(messagesRealTime.class)) {
            // The same cache and flags objects are passed into every branch, so the caller owns
            // them. After this call returns, the cache holds whatever the proxy placed in it.
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxy.messagesRealTimeColumnInfo) realm.getSchema().getColumnInfo(messagesRealTime.class), (messagesRealTime) obj, update, cache, flags));
        } else if (clazz.equals(ContentPoiRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.ContentPoiRealmColumnInfo) realm.getSchema().getColumnInfo(ContentPoiRealm.class), (ContentPoiRealm) obj, update, cache, flags));
        } else if (clazz.equals(MPHikeLanguageRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxy.MPHikeLanguageRealmColumnInfo) realm.getSchema().getColumnInfo(MPHikeLanguageRealm.class), (MPHikeLanguageRealm) obj, update, cache, flags));
        } else if (clazz.equals(ListHikeRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxy.ListHikeRealmColumnInfo) realm.getSchema().getColumnInfo(ListHikeRealm.class), (ListHikeRealm) obj, update, cache, flags));
        } else if (clazz.equals(PoiGaming.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmProxy.PoiGamingColumnInfo) realm.getSchema().getColumnInfo(PoiGaming.class), (PoiGaming) obj, update, cache, flags));
        } else if (clazz.equals(ReponseGaming.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmProxy.ReponseGamingColumnInfo) realm.getSchema().getColumnInfo(ReponseGaming.class), (ReponseGaming) obj, update, cache, flags));
        } else if (clazz.equals(PoiGamingRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy.PoiGamingRealmColumnInfo) realm.getSchema().getColumnInfo(PoiGamingRealm.class), (PoiGamingRealm) obj, update, cache, flags));
        } else if (clazz.equals(GpxPoiGamingResponseContent.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy.GpxPoiGamingResponseContentColumnInfo) realm.getSchema().getColumnInfo(GpxPoiGamingResponseContent.class), (GpxPoiGamingResponseContent) obj, update, cache, flags));
        } else if (clazz.equals(PoiGamingContent.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmProxy.PoiGamingContentColumnInfo) realm.getSchema().getColumnInfo(PoiGamingContent.class), (PoiGamingContent) obj, update, cache, flags));
        } else if (clazz.equals(MPCountryRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.MPCountryRealmColumnInfo) realm.getSchema().getColumnInfo(MPCountryRealm.class), (MPCountryRealm) obj, update, cache, flags));
        } else if (clazz.equals(ListPoiRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ListPoiRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ListPoiRealmRealmProxy.ListPoiRealmColumnInfo) realm.getSchema().getColumnInfo(ListPoiRealm.class), (ListPoiRealm) obj, update, cache, flags));
        } else if (clazz.equals(ContentPoi.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmProxy.ContentPoiColumnInfo) realm.getSchema().getColumnInfo(ContentPoi.class), (ContentPoi) obj, update, cache, flags));
        } else if (clazz.equals(MPActivityTypeRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.MPActivityTypeRealmColumnInfo) realm.getSchema().getColumnInfo(MPActivityTypeRealm.class), (MPActivityTypeRealm) obj, update, cache, flags));
        } else if (clazz.equals(ElementRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.ElementRealmColumnInfo) realm.getSchema().getColumnInfo(ElementRealm.class), (ElementRealm) obj, update, cache, flags));
        } else if (clazz.equals(GpxPointRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy.GpxPointRealmColumnInfo) realm.getSchema().getColumnInfo(GpxPointRealm.class), (GpxPointRealm) obj, update, cache, flags));
        } else if (clazz.equals(QuizzRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.QuizzRealmColumnInfo) realm.getSchema().getColumnInfo(QuizzRealm.class), (QuizzRealm) obj, update, cache, flags));
        } else if (clazz.equals(PoiGamingContentRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy.PoiGamingContentRealmColumnInfo) realm.getSchema().getColumnInfo(PoiGamingContentRealm.class), (PoiGamingContentRealm) obj, update, cache, flags));
        } else {
            // An object whose class extends one of the models without being a proxy keeps its own
            // runtime class, which equals none of the 43, so it ends here. The same happens to a
            // proxy whose superclass is not one of the listed models.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Routes a model object to the proxy class that knows how to store it.
    @Override
    public void insert(Realm realm, RealmModel realmObject, Map<RealmModel, Long> cache) {
        // Writes one object through its proxy's insert, sharing the cache the caller passes in. As
        // in copyOrUpdate, the class comes from the object, without checkClass. A proxy is
        // unwrapped to its superclass, and a null realmObject fails at getClass with
        // NullPointerException. The cast of getSuperclass to Class<? extends RealmModel> is
        // unchecked and relies on proxies directly extending a model.
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (realmObject instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) realmObject.getClass().getSuperclass() : realmObject.getClass();
        // For example, an unmanaged QuizzGamingRealm is passed to the QuizzGamingRealm proxy's
        // insert together with the caller's cache. The method returns nothing, so any result of
        // the insert reaches the caller only through that cache map.
        if (clazz.equals(QuizzGamingRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.insert(realm, (QuizzGamingRealm) realmObject, cache);
        } else if (clazz.equals(FavoriteHike.class)) {
            com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxy.insert(realm, (FavoriteHike) realmObject, cache);
        } else if (clazz.equals(MPLanguageRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.insert(realm, (MPLanguageRealm) realmObject, cache);
        } else if (clazz.equals(MPRegionRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.insert(realm, (MPRegionRealm) realmObject, cache);
        } else if (clazz.equals(PoiItemDetailOrder.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.insert(realm, (PoiItemDetailOrder) realmObject, cache);
        } else if (clazz.equals(TypeDetailsRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.insert(realm, (TypeDetailsRealm) realmObject, cache);
        } else if (clazz.equals(MPCriteriaSearchRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.insert(realm, (MPCriteriaSearchRealm) realmObject, cache);
        } else if (clazz.equals(HikePoiVarianteContent.class)) {
            com_dallevex_MPMhikesPresentation_requests_hikePoiVariante_model_HikePoiVarianteContentRealmProxy.insert(realm, (HikePoiVarianteContent) realmObject, cache);
        } else if (clazz.equals(ListPoiGamingRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ListPoiGamingRealmRealmProxy.insert(realm, (ListPoiGamingRealm) realmObject, cache);
        } else if (clazz.equals(ReponseGamingRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmRealmProxy.insert(realm, (ReponseGamingRealm) realmObject, cache);
        } else if (clazz.equals(TypeDetails.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.insert(realm, (TypeDetails) realmObject, cache);
        } else if (clazz.equals(MPSearchCriteriaRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy.insert(realm, (MPSearchCriteriaRealm) realmObject, cache);
        } else if (clazz.equals(Agenda.class)) {
            com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxy.insert(realm, (Agenda) realmObject, cache);
        } else if (clazz.equals(ListGpxRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_ListGpxRealmRealmProxy.insert(realm, (ListGpxRealm) realmObject, cache);
        } else if (clazz.equals(HikeGroupRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_carousel_HikeGroupRealmRealmProxy.insert(realm, (HikeGroupRealm) realmObject, cache);
        } else if (clazz.equals(AnswerRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.insert(realm, (AnswerRealm) realmObject, cache);
        } else if (clazz.equals(HikeUrl.class)) {
            com_dallevex_MPMhikesPresentation_download_models_HikeUrlRealmProxy.insert(realm, (HikeUrl) realmObject, cache);
        } else if (clazz.equals(MPCriteriaRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_MPCriteriaRealmRealmProxy.insert(realm, (MPCriteriaRealm) realmObject, cache);
        } else if (clazz.equals(GpxPoint.class)) {
            // GpxPoint objects go to the GpxPointRealmProxy, and GpxPointRealm objects, further
            // down, go to the GpxPointRealmRealmProxy. Each proxy's insert receives the object
            // already cast to its own model type.
            com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.insert(realm, (GpxPoint) realmObject, cache);
        } else if (clazz.equals(QuizzGaming.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmProxy.insert(realm, (QuizzGaming) realmObject, cache);
        } else if (clazz.equals(PartnerRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_PartnerRealmRealmProxy.insert(realm, (PartnerRealm) realmObject, cache);
        } else if (clazz.equals(PoiRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy.insert(realm, (PoiRealm) realmObject, cache);
        } else if (clazz.equals(QuestionRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy.insert(realm, (QuestionRealm) realmObject, cache);
        } else if (clazz.equals(HikeDetailsRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_HikeDetailsRealmRealmProxy.insert(realm, (HikeDetailsRealm) realmObject, cache);
        } else if (clazz.equals(HikeStatusRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_HikeStatusRealmRealmProxy.insert(realm, (HikeStatusRealm) realmObject, cache);
        } else if (clazz.equals(MPHikeRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_hike_MPHikeRealmRealmProxy.insert(realm, (MPHikeRealm) realmObject, cache);
        } else if (clazz.equals(messagesRealTime.class)) {
            com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxy.insert(realm, (messagesRealTime) realmObject, cache);
        } else if (clazz.equals(ContentPoiRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.insert(realm, (ContentPoiRealm) realmObject, cache);
        } else if (clazz.equals(MPHikeLanguageRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxy.insert(realm, (MPHikeLanguageRealm) realmObject, cache);
        } else if (clazz.equals(ListHikeRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxy.insert(realm, (ListHikeRealm) realmObject, cache);
        } else if (clazz.equals(PoiGaming.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmProxy.insert(realm, (PoiGaming) realmObject, cache);
        } else if (clazz.equals(ReponseGaming.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmProxy.insert(realm, (ReponseGaming) realmObject, cache);
        } else if (clazz.equals(PoiGamingRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy.insert(realm, (PoiGamingRealm) realmObject, cache);
        } else if (clazz.equals(GpxPoiGamingResponseContent.class)) {
            com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy.insert(realm, (GpxPoiGamingResponseContent) realmObject, cache);
        } else if (clazz.equals(PoiGamingContent.class)) {
            com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmProxy.insert(realm, (PoiGamingContent) realmObject, cache);
        } else if (clazz.equals(MPCountryRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.insert(realm, (MPCountryRealm) realmObject, cache);
        } else if (clazz.equals(ListPoiRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ListPoiRealmRealmProxy.insert(realm, (ListPoiRealm) realmObject, cache);
        } else if (clazz.equals(ContentPoi.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmProxy.insert(realm, (ContentPoi) realmObject, cache);
        } else if (clazz.equals(MPActivityTypeRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.insert(realm, (MPActivityTypeRealm) realmObject, cache);
        } else if (clazz.equals(ElementRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.insert(realm, (ElementRealm) realmObject, cache);
        } else if (clazz.equals(GpxPointRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy.insert(realm, (GpxPointRealm) realmObject, cache);
        } else if (clazz.equals(QuizzRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.insert(realm, (QuizzRealm) realmObject, cache);
        } else if (clazz.equals(PoiGamingContentRealm.class)) {
            com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy.insert(realm, (PoiGamingContentRealm) realmObject, cache);
        } else {
            // Reached by an object whose class, after unwrapping, is none of the 43 models.
            // Nothing has been handed to any proxy by this call, because the throw comes before
            // any insert.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection by routing on the class of the first element only. That element
     * goes through the single-object insert; then the same iterator, already past it, goes to that
     * proxy's bulk insert for the rest. The whole batch therefore goes to one proxy, chosen by the
     * first element, and all elements share one cache map created here.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator is used for both steps. The proxy's bulk insert continues from the
        // second element, so the first is not inserted twice, and nothing here walks the
        // collection again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is sized from objects.size(), so a collection of 40 objects gets an initial
        // capacity of 40, which HashMap rounds to 64 slots. The map lives only for this call and
        // is not visible to the caller.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // An empty collection skips everything: no proxy is called and nothing is written,
        // although the empty cache map has already been allocated.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            //noinspection unchecked
            Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // The first element is inserted on its own, with the cache that the bulk step below
            // will also receive. The bulk step therefore sees whatever the proxy recorded while
            // inserting this first element.
            if (clazz.equals(QuizzGamingRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.insert(realm, (QuizzGamingRealm) object, cache);
            } else if (clazz.equals(FavoriteHike.class)) {
                com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxy.insert(realm, (FavoriteHike) object, cache);
            } else if (clazz.equals(MPLanguageRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.insert(realm, (MPLanguageRealm) object, cache);
            } else if (clazz.equals(MPRegionRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.insert(realm, (MPRegionRealm) object, cache);
            } else if (clazz.equals(PoiItemDetailOrder.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.insert(realm, (PoiItemDetailOrder) object, cache);
            } else if (clazz.equals(TypeDetailsRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.insert(realm, (TypeDetailsRealm) object, cache);
            } else if (clazz.equals(MPCriteriaSearchRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.insert(realm, (MPCriteriaSearchRealm) object, cache);
            } else if (clazz.equals(HikePoiVarianteContent.class)) {
                com_dallevex_MPMhikesPresentation_requests_hikePoiVariante_model_HikePoiVarianteContentRealmProxy.insert(realm, (HikePoiVarianteContent) object, cache);
            } else if (clazz.equals(ListPoiGamingRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ListPoiGamingRealmRealmProxy.insert(realm, (ListPoiGamingRealm) object, cache);
            } else if (clazz.equals(ReponseGamingRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmRealmProxy.insert(realm, (ReponseGamingRealm) object, cache);
            } else if (clazz.equals(TypeDetails.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.insert(realm, (TypeDetails) object, cache);
            } else if (clazz.equals(MPSearchCriteriaRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy.insert(realm, (MPSearchCriteriaRealm) object, cache);
            } else if (clazz.equals(Agenda.class)) {
                com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxy.insert(realm, (Agenda) object, cache);
            } else if (clazz.equals(ListGpxRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_ListGpxRealmRealmProxy.insert(realm, (ListGpxRealm) object, cache);
            } else if (clazz.equals(HikeGroupRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_carousel_HikeGroupRealmRealmProxy.insert(realm, (HikeGroupRealm) object, cache);
            } else if (clazz.equals(AnswerRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.insert(realm, (AnswerRealm) object, cache);
            } else if (clazz.equals(HikeUrl.class)) {
                com_dallevex_MPMhikesPresentation_download_models_HikeUrlRealmProxy.insert(realm, (HikeUrl) object, cache);
            } else if (clazz.equals(MPCriteriaRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_MPCriteriaRealmRealmProxy.insert(realm, (MPCriteriaRealm) object, cache);
            } else if (clazz.equals(GpxPoint.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.insert(realm, (GpxPoint) object, cache);
            } else if (clazz.equals(QuizzGaming.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmProxy.insert(realm, (QuizzGaming) object, cache);
            } else if (clazz.equals(PartnerRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_PartnerRealmRealmProxy.insert(realm, (PartnerRealm) object, cache);
            } else if (clazz.equals(PoiRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy.insert(realm, (PoiRealm) object, cache);
            } else if (clazz.equals(QuestionRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy.insert(realm, (QuestionRealm) object, cache);
            } else if (clazz.equals(HikeDetailsRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_HikeDetailsRealmRealmProxy.insert(realm, (HikeDetailsRealm) object, cache);
            } else if (clazz.equals(HikeStatusRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_HikeStatusRealmRealmProxy.insert(realm, (HikeStatusRealm) object, cache);
            } else if (clazz.equals(MPHikeRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_hike_MPHikeRealmRealmProxy.insert(realm, (MPHikeRealm) object, cache);
            } else if (clazz.equals(messagesRealTime.class)) {
                com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxy.insert(realm, (messagesRealTime) object, cache);
            } else if (clazz.equals(ContentPoiRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.insert(realm, (ContentPoiRealm) object, cache);
            } else if (clazz.equals(MPHikeLanguageRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxy.insert(realm, (MPHikeLanguageRealm) object, cache);
            } else if (clazz.equals(ListHikeRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxy.insert(realm, (ListHikeRealm) object, cache);
            } else if (clazz.equals(PoiGaming.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmProxy.insert(realm, (PoiGaming) object, cache);
            } else if (clazz.equals(ReponseGaming.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmProxy.insert(realm, (ReponseGaming) object, cache);
            } else if (clazz.equals(PoiGamingRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy.insert(realm, (PoiGamingRealm) object, cache);
            } else if (clazz.equals(GpxPoiGamingResponseContent.class)) {
                com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy.insert(realm, (GpxPoiGamingResponseContent) object, cache);
            } else if (clazz.equals(PoiGamingContent.class)) {
                com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmProxy.insert(realm, (PoiGamingContent) object, cache);
            } else if (clazz.equals(MPCountryRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.insert(realm, (MPCountryRealm) object, cache);
            } else if (clazz.equals(ListPoiRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ListPoiRealmRealmProxy.insert(realm, (ListPoiRealm) object, cache);
            } else if (clazz.equals(ContentPoi.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmProxy.insert(realm, (ContentPoi) object, cache);
            } else if (clazz.equals(MPActivityTypeRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.insert(realm, (MPActivityTypeRealm) object, cache);
            } else if (clazz.equals(ElementRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.insert(realm, (ElementRealm) object, cache);
            } else if (clazz.equals(GpxPointRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy.insert(realm, (GpxPointRealm) object, cache);
            } else if (clazz.equals(QuizzRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.insert(realm, (QuizzRealm) object, cache);
            } else if (clazz.equals(PoiGamingContentRealm.class)) {
                com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy.insert(realm, (PoiGamingContentRealm) object, cache);
            } else {
                // Thrown when the first element's class matches no model, before any element has
                // been passed to a proxy, so a failing batch writes nothing through this method.
                throw getMissingProxyClassException(clazz);
            }
            // With exactly one element, the iterator is already exhausted after the first step,
            // and the bulk call is skipped.
            if (iterator.hasNext()) {
                // clazz is still the first element's class. Every remaining element goes to this
                // one proxy, whatever its own class, and the proxy's bulk insert receives the
                // iterator rather than the collection.
                if (clazz.equals(QuizzGamingRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FavoriteHike.class)) {
                    com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MPLanguageRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MPRegionRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PoiItemDetailOrder.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TypeDetailsRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MPCriteriaSearchRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HikePoiVarianteContent.class)) {
                    com_dallevex_MPMhikesPresentation_requests_hikePoiVariante_model_HikePoiVarianteContentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ListPoiGamingRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ListPoiGamingRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ReponseGamingRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TypeDetails.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MPSearchCriteriaRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Agenda.class)) {
                    com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ListGpxRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_ListGpxRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HikeGroupRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_carousel_HikeGroupRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnswerRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HikeUrl.class)) {
                    com_dallevex_MPMhikesPresentation_download_models_HikeUrlRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MPCriteriaRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_MPCriteriaRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GpxPoint.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QuizzGaming.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PartnerRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_PartnerRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PoiRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QuestionRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HikeDetailsRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_HikeDetailsRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HikeStatusRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_HikeStatusRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MPHikeRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_hike_MPHikeRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(messagesRealTime.class)) {
                    com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ContentPoiRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MPHikeLanguageRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ListHikeRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PoiGaming.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ReponseGaming.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PoiGamingRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GpxPoiGamingResponseContent.class)) {
                    com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PoiGamingContent.class)) {
                    com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MPCountryRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ListPoiRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ListPoiRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ContentPoi.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MPActivityTypeRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ElementRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GpxPointRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QuizzRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PoiGamingContentRealm.class)) {
                    com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy.insert(realm, iterator, cache);
                } else {
                    // clazz already matched a branch in the first chain, and both chains test the
                    // same 43 classes in the same order. This throw can be reached only if the two
                    // chains stop listing the same classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, except that each proxy's insertOrUpdate is called
     * instead of insert. Whatever differs between the two operations lives in the proxies, not in
     * this class.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // The class is taken from the object, with proxies unwrapped to their superclass. There is
        // no checkClass, and a null obj fails at getClass. The cast of the conditional result to
        // Class<? extends RealmModel> is unchecked.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // For example, a managed FavoriteHike proxy unwraps to FavoriteHike and passes the second
        // test. Its proxy's insertOrUpdate receives the object cast back to FavoriteHike with the
        // caller's cache.
        if (clazz.equals(QuizzGamingRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.insertOrUpdate(realm, (QuizzGamingRealm) obj, cache);
        } else if (clazz.equals(FavoriteHike.class)) {
            com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxy.insertOrUpdate(realm, (FavoriteHike) obj, cache);
        } else if (clazz.equals(MPLanguageRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.insertOrUpdate(realm, (MPLanguageRealm) obj, cache);
        } else if (clazz.equals(MPRegionRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.insertOrUpdate(realm, (MPRegionRealm) obj, cache);
        } else if (clazz.equals(PoiItemDetailOrder.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.insertOrUpdate(realm, (PoiItemDetailOrder) obj, cache);
        } else if (clazz.equals(TypeDetailsRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.insertOrUpdate(realm, (TypeDetailsRealm) obj, cache);
        } else if (clazz.equals(MPCriteriaSearchRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.insertOrUpdate(realm, (MPCriteriaSearchRealm) obj, cache);
        } else if (clazz.equals(HikePoiVarianteContent.class)) {
            com_dallevex_MPMhikesPresentation_requests_hikePoiVariante_model_HikePoiVarianteContentRealmProxy.insertOrUpdate(realm, (HikePoiVarianteContent) obj, cache);
        } else if (clazz.equals(ListPoiGamingRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ListPoiGamingRealmRealmProxy.insertOrUpdate(realm, (ListPoiGamingRealm) obj, cache);
        } else if (clazz.equals(ReponseGamingRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmRealmProxy.insertOrUpdate(realm, (ReponseGamingRealm) obj, cache);
        } else if (clazz.equals(TypeDetails.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.insertOrUpdate(realm, (TypeDetails) obj, cache);
        } else if (clazz.equals(MPSearchCriteriaRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy.insertOrUpdate(realm, (MPSearchCriteriaRealm) obj, cache);
        } else if (clazz.equals(Agenda.class)) {
            com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxy.insertOrUpdate(realm, (Agenda) obj, cache);
        } else if (clazz.equals(ListGpxRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_ListGpxRealmRealmProxy.insertOrUpdate(realm, (ListGpxRealm) obj, cache);
        } else if (clazz.equals(HikeGroupRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_carousel_HikeGroupRealmRealmProxy.insertOrUpdate(realm, (HikeGroupRealm) obj, cache);
        } else if (clazz.equals(AnswerRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.insertOrUpdate(realm, (AnswerRealm) obj, cache);
        } else if (clazz.equals(HikeUrl.class)) {
            com_dallevex_MPMhikesPresentation_download_models_HikeUrlRealmProxy.insertOrUpdate(realm, (HikeUrl) obj, cache);
        } else if (clazz.equals(MPCriteriaRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_MPCriteriaRealmRealmProxy.insertOrUpdate(realm, (MPCriteriaRealm) obj, cache);
        } else if (clazz.equals(GpxPoint.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.insertOrUpdate(realm, (GpxPoint) obj, cache);
        } else if (clazz.equals(QuizzGaming.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmProxy.insertOrUpdate(realm, (QuizzGaming) obj, cache);
        } else if (clazz.equals(PartnerRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_PartnerRealmRealmProxy.insertOrUpdate(realm, (PartnerRealm) obj, cache);
        } else if (clazz.equals(PoiRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy.insertOrUpdate(realm, (PoiRealm) obj, cache);
        } else if (clazz.equals(QuestionRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy.insertOrUpdate(realm, (QuestionRealm) obj, cache);
        } else if (clazz.equals(HikeDetailsRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_HikeDetailsRealmRealmProxy.insertOrUpdate(realm, (HikeDetailsRealm) obj, cache);
        } else if (clazz.equals(HikeStatusRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_HikeStatusRealmRealmProxy.insertOrUpdate(realm, (HikeStatusRealm) obj, cache);
        } else if (clazz.equals(MPHikeRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_hike_MPHikeRealmRealmProxy.insertOrUpdate(realm, (MPHikeRealm) obj, cache);
        } else if (clazz.equals(messagesRealTime.class)) {
            com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxy.insertOrUpdate(realm, (messagesRealTime) obj, cache);
        } else if (clazz.equals(ContentPoiRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.insertOrUpdate(realm, (ContentPoiRealm) obj, cache);
        } else if (clazz.equals(MPHikeLanguageRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxy.insertOrUpdate(realm, (MPHikeLanguageRealm) obj, cache);
        } else if (clazz.equals(ListHikeRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxy.insertOrUpdate(realm, (ListHikeRealm) obj, cache);
        } else if (clazz.equals(PoiGaming.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmProxy.insertOrUpdate(realm, (PoiGaming) obj, cache);
        } else if (clazz.equals(ReponseGaming.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmProxy.insertOrUpdate(realm, (ReponseGaming) obj, cache);
        } else if (clazz.equals(PoiGamingRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy.insertOrUpdate(realm, (PoiGamingRealm) obj, cache);
        } else if (clazz.equals(GpxPoiGamingResponseContent.class)) {
            com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy.insertOrUpdate(realm, (GpxPoiGamingResponseContent) obj, cache);
        } else if (clazz.equals(PoiGamingContent.class)) {
            com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmProxy.insertOrUpdate(realm, (PoiGamingContent) obj, cache);
        } else if (clazz.equals(MPCountryRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.insertOrUpdate(realm, (MPCountryRealm) obj, cache);
        } else if (clazz.equals(ListPoiRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ListPoiRealmRealmProxy.insertOrUpdate(realm, (ListPoiRealm) obj, cache);
        } else if (clazz.equals(ContentPoi.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmProxy.insertOrUpdate(realm, (ContentPoi) obj, cache);
        } else if (clazz.equals(MPActivityTypeRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.insertOrUpdate(realm, (MPActivityTypeRealm) obj, cache);
        } else if (clazz.equals(ElementRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.insertOrUpdate(realm, (ElementRealm) obj, cache);
        } else if (clazz.equals(GpxPointRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy.insertOrUpdate(realm, (GpxPointRealm) obj, cache);
        } else if (clazz.equals(QuizzRealm.class)) {
            com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.insertOrUpdate(realm, (QuizzRealm) obj, cache);
        } else if (clazz.equals(PoiGamingContentRealm.class)) {
            com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy.insertOrUpdate(realm, (PoiGamingContentRealm) obj, cache);
        } else {
            // Reached by an unmatched class before any proxy call, so this call stores nothing in
            // that case.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Follows the same two-step pattern as the collection insert: the first element picks the
     * proxy, that element is written on its own, and the rest of the iterator goes to the same
     * proxy's bulk insertOrUpdate. One cache, sized to the collection and created here, is shared
     * by both steps.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is sized from the collection and is local to this call; a 10-object collection
        // asks for capacity 10, which becomes a 16-slot table.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns without calling any proxy.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                    ? (Class<RealmModel>) object.getClass().getSuperclass()
                    : (Class<RealmModel>) object.getClass();

            // These casts spell out full class names while the routing tests use the imported
            // short names. Both refer to the same classes, so the cast always matches the class
            // just tested.
            if (clazz.equals(QuizzGamingRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGamingRealm) object, cache);
            } else if (clazz.equals(FavoriteHike.class)) {
                com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.models.FavoriteHike) object, cache);
            } else if (clazz.equals(MPLanguageRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPLanguageRealm) object, cache);
            } else if (clazz.equals(MPRegionRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm) object, cache);
            } else if (clazz.equals(PoiItemDetailOrder.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiItemDetailOrder) object, cache);
            } else if (clazz.equals(TypeDetailsRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetailsRealm) object, cache);
            } else if (clazz.equals(MPCriteriaSearchRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCriteriaSearchRealm) object, cache);
            } else if (clazz.equals(HikePoiVarianteContent.class)) {
                com_dallevex_MPMhikesPresentation_requests_hikePoiVariante_model_HikePoiVarianteContentRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.model.HikePoiVarianteContent) object, cache);
            } else if (clazz.equals(ListPoiGamingRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ListPoiGamingRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ListPoiGamingRealm) object, cache);
            } else if (clazz.equals(ReponseGamingRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGamingRealm) object, cache);
            } else if (clazz.equals(TypeDetails.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetails) object, cache);
            } else if (clazz.equals(MPSearchCriteriaRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPSearchCriteriaRealm) object, cache);
            } else if (clazz.equals(Agenda.class)) {
                com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.requests.agenda.Agenda) object, cache);
            } else if (clazz.equals(ListGpxRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_ListGpxRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.ListGpxRealm) object, cache);
            } else if (clazz.equals(HikeGroupRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_carousel_HikeGroupRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.carousel.HikeGroupRealm) object, cache);
            } else if (clazz.equals(AnswerRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm) object, cache);
            } else if (clazz.equals(HikeUrl.class)) {
                com_dallevex_MPMhikesPresentation_download_models_HikeUrlRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.download.models.HikeUrl) object, cache);
            } else if (clazz.equals(MPCriteriaRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_MPCriteriaRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.MPCriteriaRealm) object, cache);
            } else if (clazz.equals(GpxPoint.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint) object, cache);
            } else if (clazz.equals(QuizzGaming.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGaming) object, cache);
            } else if (clazz.equals(PartnerRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_PartnerRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.PartnerRealm) object, cache);
            } else if (clazz.equals(PoiRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm) object, cache);
            } else if (clazz.equals(QuestionRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm) object, cache);
            } else if (clazz.equals(HikeDetailsRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_HikeDetailsRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.HikeDetailsRealm) object, cache);
            } else if (clazz.equals(HikeStatusRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_HikeStatusRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.HikeStatusRealm) object, cache);
            } else if (clazz.equals(MPHikeRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_hike_MPHikeRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm) object, cache);
            } else if (clazz.equals(messagesRealTime.class)) {
                com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime) object, cache);
            } else if (clazz.equals(ContentPoiRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoiRealm) object, cache);
            } else if (clazz.equals(MPHikeLanguageRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm) object, cache);
            } else if (clazz.equals(ListHikeRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm) object, cache);
            } else if (clazz.equals(PoiGaming.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming) object, cache);
            } else if (clazz.equals(ReponseGaming.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGaming) object, cache);
            } else if (clazz.equals(PoiGamingRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGamingRealm) object, cache);
            } else if (clazz.equals(GpxPoiGamingResponseContent.class)) {
                com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent) object, cache);
            } else if (clazz.equals(PoiGamingContent.class)) {
                com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContent) object, cache);
            } else if (clazz.equals(MPCountryRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm) object, cache);
            } else if (clazz.equals(ListPoiRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ListPoiRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ListPoiRealm) object, cache);
            } else if (clazz.equals(ContentPoi.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoi) object, cache);
            } else if (clazz.equals(MPActivityTypeRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPActivityTypeRealm) object, cache);
            } else if (clazz.equals(ElementRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ElementRealm) object, cache);
            } else if (clazz.equals(GpxPointRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPointRealm) object, cache);
            } else if (clazz.equals(QuizzRealm.class)) {
                com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuizzRealm) object, cache);
            } else if (clazz.equals(PoiGamingContentRealm.class)) {
                com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy.insertOrUpdate(realm, (com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContentRealm) object, cache);
            } else {
                // As in insert, an unmatched first element throws before anything is written by
                // this call.
                throw getMissingProxyClassException(clazz);
            }

            // A single-element collection ends after the first step, because the iterator has
            // nothing left for the bulk call.
            if (iterator.hasNext()) {
                // Every remaining element goes to the first element's proxy, which receives the
                // shared iterator. A later element of another model class is not routed again
                // here.
                if (clazz.equals(QuizzGamingRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FavoriteHike.class)) {
                    com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MPLanguageRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MPRegionRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PoiItemDetailOrder.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TypeDetailsRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MPCriteriaSearchRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HikePoiVarianteContent.class)) {
                    com_dallevex_MPMhikesPresentation_requests_hikePoiVariante_model_HikePoiVarianteContentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ListPoiGamingRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ListPoiGamingRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ReponseGamingRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TypeDetails.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MPSearchCriteriaRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Agenda.class)) {
                    com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ListGpxRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_ListGpxRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HikeGroupRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_carousel_HikeGroupRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnswerRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HikeUrl.class)) {
                    com_dallevex_MPMhikesPresentation_download_models_HikeUrlRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MPCriteriaRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_MPCriteriaRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GpxPoint.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QuizzGaming.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PartnerRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_PartnerRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PoiRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QuestionRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HikeDetailsRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_HikeDetailsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HikeStatusRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_HikeStatusRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MPHikeRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_hike_MPHikeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(messagesRealTime.class)) {
                    com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ContentPoiRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MPHikeLanguageRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ListHikeRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PoiGaming.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ReponseGaming.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PoiGamingRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GpxPoiGamingResponseContent.class)) {
                    com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PoiGamingContent.class)) {
                    com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MPCountryRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ListPoiRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ListPoiRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ContentPoi.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MPActivityTypeRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ElementRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GpxPointRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QuizzRealm.class)) {
                    com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PoiGamingContentRealm.class)) {
                    com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // This throw is reachable only if this chain and the one above stop listing
                    // the same classes, since clazz already matched above.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates one object of the requested class from a JSONObject. checkClass validates
     * the class, and the matching proxy gets the realm, the JSON and the update flag unchanged. A
     * JSONException raised by the proxy passes straight through to the caller, and the result is
     * cast to E by clazz.cast.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike the copy and insert methods, the class here comes from the caller, not from an
        // object, so checkClass is needed to validate it before matching.
        checkClass(clazz);

        // clazz is Class<E>, so clazz.cast returns E directly, with no unchecked cast, unlike
        // copyOrUpdate. The cast also checks at run time that the proxy returned an object of the
        // requested class.
        if (clazz.equals(QuizzGamingRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FavoriteHike.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MPLanguageRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MPRegionRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PoiItemDetailOrder.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TypeDetailsRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MPCriteriaSearchRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HikePoiVarianteContent.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_requests_hikePoiVariante_model_HikePoiVarianteContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ListPoiGamingRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ListPoiGamingRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReponseGamingRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TypeDetails.class)) {
            // Requesting TypeDetails.class parses the JSON with the TypeDetails proxy. Requesting
            // TypeDetailsRealm.class, five branches up, uses a different proxy, so the class the
            // caller passes decides how the same JSON is read.
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MPSearchCriteriaRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Agenda.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ListGpxRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_ListGpxRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HikeGroupRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_carousel_HikeGroupRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnswerRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HikeUrl.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_download_models_HikeUrlRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MPCriteriaRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_MPCriteriaRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GpxPoint.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuizzGaming.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PartnerRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_PartnerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PoiRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuestionRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HikeDetailsRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_HikeDetailsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HikeStatusRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_HikeStatusRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MPHikeRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hike_MPHikeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(messagesRealTime.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ContentPoiRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MPHikeLanguageRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ListHikeRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PoiGaming.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReponseGaming.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PoiGamingRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GpxPoiGamingResponseContent.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PoiGamingContent.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MPCountryRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ListPoiRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ListPoiRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ContentPoi.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MPActivityTypeRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ElementRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GpxPointRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuizzRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PoiGamingContentRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached when the requested class passes checkClass but is none of the 43 models,
            // before any of the JSON is read.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds one object of the requested class by reading from an Android JsonReader through the
     * matching proxy. There is no update flag in this path. An IOException from the proxy
     * propagates unchanged, and the reader is left at whatever position the proxy reached.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException{
        // The class is checked before any proxy touches the reader, so a rejected class leaves the
        // stream unread.
        checkClass(clazz);

        // The reader is handed over as is. This class neither opens nor closes it; the caller
        // keeps ownership before and after the call.
        if (clazz.equals(QuizzGamingRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FavoriteHike.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MPLanguageRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MPRegionRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PoiItemDetailOrder.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TypeDetailsRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MPCriteriaSearchRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HikePoiVarianteContent.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_requests_hikePoiVariante_model_HikePoiVarianteContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ListPoiGamingRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ListPoiGamingRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReponseGamingRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TypeDetails.class)) {
            // As with the JSON object path, TypeDetails.class and TypeDetailsRealm.class read the
            // stream with different proxies.
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MPSearchCriteriaRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Agenda.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ListGpxRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_ListGpxRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HikeGroupRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_carousel_HikeGroupRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AnswerRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HikeUrl.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_download_models_HikeUrlRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MPCriteriaRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_MPCriteriaRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GpxPoint.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QuizzGaming.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PartnerRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_PartnerRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PoiRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QuestionRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HikeDetailsRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_HikeDetailsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HikeStatusRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_HikeStatusRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MPHikeRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hike_MPHikeRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(messagesRealTime.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContentPoiRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MPHikeLanguageRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ListHikeRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PoiGaming.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReponseGaming.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PoiGamingRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GpxPoiGamingResponseContent.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PoiGamingContent.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MPCountryRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ListPoiRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ListPoiRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContentPoi.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MPActivityTypeRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ElementRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GpxPointRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QuizzRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PoiGamingContentRealm.class)) {
            return clazz.cast(com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unmatched class throws before the reader is passed anywhere, so no tokens have
            // been consumed by this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a standalone copy of a stored object through its proxy, starting at depth 0 and
     * passing maxDepth and the cache along. Unlike the other object-based methods, it reads
     * getSuperclass without an instanceof RealmObjectProxy test, so it expects a proxy. For a
     * proxy of QuizzGamingRealm the superclass is QuizzGamingRealm, and the first branch matches.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null realmObject fails here at getClass with NullPointerException before any branch is
        // tried.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        // The literal 0 gives the depth of the object passed in; maxDepth sets the limit. The
        // cache map is the caller's and is passed through, so the caller can reuse it across
        // several top-level copies.
        if (clazz.equals(QuizzGamingRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.createDetachedCopy((QuizzGamingRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FavoriteHike.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxy.createDetachedCopy((FavoriteHike) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MPLanguageRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.createDetachedCopy((MPLanguageRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MPRegionRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.createDetachedCopy((MPRegionRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PoiItemDetailOrder.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.createDetachedCopy((PoiItemDetailOrder) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TypeDetailsRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.createDetachedCopy((TypeDetailsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MPCriteriaSearchRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.createDetachedCopy((MPCriteriaSearchRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(HikePoiVarianteContent.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_requests_hikePoiVariante_model_HikePoiVarianteContentRealmProxy.createDetachedCopy((HikePoiVarianteContent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ListPoiGamingRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ListPoiGamingRealmRealmProxy.createDetachedCopy((ListPoiGamingRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ReponseGamingRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmRealmProxy.createDetachedCopy((ReponseGamingRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TypeDetails.class)) {
            // The superclass of a TypeDetails proxy is TypeDetails, so it matches here and not at
            // the TypeDetailsRealm branch five above, whose proxy has TypeDetailsRealm as its
            // superclass.
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.createDetachedCopy((TypeDetails) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MPSearchCriteriaRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy.createDetachedCopy((MPSearchCriteriaRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Agenda.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxy.createDetachedCopy((Agenda) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ListGpxRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_ListGpxRealmRealmProxy.createDetachedCopy((ListGpxRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(HikeGroupRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_carousel_HikeGroupRealmRealmProxy.createDetachedCopy((HikeGroupRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AnswerRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.createDetachedCopy((AnswerRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(HikeUrl.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_download_models_HikeUrlRealmProxy.createDetachedCopy((HikeUrl) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MPCriteriaRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_MPCriteriaRealmRealmProxy.createDetachedCopy((MPCriteriaRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(GpxPoint.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.createDetachedCopy((GpxPoint) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(QuizzGaming.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmProxy.createDetachedCopy((QuizzGaming) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PartnerRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_PartnerRealmRealmProxy.createDetachedCopy((PartnerRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PoiRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy.createDetachedCopy((PoiRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(QuestionRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy.createDetachedCopy((QuestionRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(HikeDetailsRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_HikeDetailsRealmRealmProxy.createDetachedCopy((HikeDetailsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(HikeStatusRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_HikeStatusRealmRealmProxy.createDetachedCopy((HikeStatusRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MPHikeRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hike_MPHikeRealmRealmProxy.createDetachedCopy((MPHikeRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(messagesRealTime.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxy.createDetachedCopy((messagesRealTime) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ContentPoiRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.createDetachedCopy((ContentPoiRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MPHikeLanguageRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxy.createDetachedCopy((MPHikeLanguageRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ListHikeRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxy.createDetachedCopy((ListHikeRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PoiGaming.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmProxy.createDetachedCopy((PoiGaming) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ReponseGaming.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmProxy.createDetachedCopy((ReponseGaming) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PoiGamingRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy.createDetachedCopy((PoiGamingRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(GpxPoiGamingResponseContent.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxy.createDetachedCopy((GpxPoiGamingResponseContent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PoiGamingContent.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmProxy.createDetachedCopy((PoiGamingContent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MPCountryRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxy.createDetachedCopy((MPCountryRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ListPoiRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ListPoiRealmRealmProxy.createDetachedCopy((ListPoiRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ContentPoi.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmProxy.createDetachedCopy((ContentPoi) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MPActivityTypeRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPActivityTypeRealmRealmProxy.createDetachedCopy((MPActivityTypeRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ElementRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ElementRealmRealmProxy.createDetachedCopy((ElementRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(GpxPointRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy.createDetachedCopy((GpxPointRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(QuizzRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.createDetachedCopy((QuizzRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PoiGamingContentRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy.createDetachedCopy((PoiGamingContentRealm) realmObject, 0, maxDepth, cache));
        }
        // Reached when the object's superclass is none of the 43 models, which is the case for any
        // object that does not directly extend one of them.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Answers the base mediator with a constant true, telling Realm that its transformer has been
     * applied to these model classes. No check is made at run time; the value is fixed in the
     * code.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
