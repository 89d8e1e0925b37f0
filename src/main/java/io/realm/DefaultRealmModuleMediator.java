package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Mediator for the default Realm module. It lists every model class the module handles and, for
 * each one, the schema the matching proxy class expects. The class set and the schema map must
 * name exactly the same classes: a class added to one and not the other leaves the two views of
 * the module out of step.
 */
@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed after class initialisation and wrapped read-only, so every caller sees the same 43
     * classes and none can add or remove one at run time.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 43 matches the number of entries added below. HashSet rounds it
        // up to a table of 64 buckets, and with the default load factor of 0.75 it resizes only
        // past 48 entries, so all 43 fit without rehashing. If entries are added past 48, this
        // number should grow with them, or the set simply resizes once.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(43);
        // Pairs with names that differ only by a Realm suffix, such as QuizzGamingRealm and
        // QuizzGaming, are separate model classes. Each has its own entry here and its own proxy
        // below, so neither may be dropped as a duplicate of the other.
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
        modelClasses.add(com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoiRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGaming.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGamingRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContent.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ListPoiRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoi.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPActivityTypeRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ElementRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPointRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuizzRealm.class);
        modelClasses.add(com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContentRealm.class);
        // Only the read-only view is published. The modifiable set stays local to this block, so
        // nothing can reach it once initialisation ends.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on each call rather than caching one. Each caller can therefore change its
     * copy without affecting later calls or other callers. Every key must also appear in
     * MODEL_CLASSES, and every value comes from the proxy class named after that model's full
     * package path.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized to 43 for the same reason as the class set: 43 entries stay under the resize
        // threshold of 48.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(43);
        // Proxy class names are the model's fully qualified name with dots replaced by
        // underscores, followed by RealmProxy. For example,
        // dataStorage.models.poiGaming.QuizzGamingRealm maps to
        // com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.
        // Because the name is derived this way, moving or renaming a model changes the proxy name
        // it must be paired with.
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGamingRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.models.FavoriteHike.class, io.realm.com_dallevex_MPMhikesPresentation_models_FavoriteHikeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPLanguageRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiItemDetailOrder.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetailsRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCriteriaSearchRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.model.HikePoiVarianteContent.class, io.realm.com_dallevex_MPMhikesPresentation_requests_hikePoiVariante_model_HikePoiVarianteContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ListPoiGamingRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ListPoiGamingRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGamingRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmRealmProxy.getExpectedObjectSchemaInfo());
        // TypeDetails takes TypeDetailsRealmProxy, while TypeDetailsRealm on the line above takes
        // TypeDetailsRealmRealmProxy. Swapping the two would attach one class's schema to the
        // other.
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetails.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPSearchCriteriaRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.requests.agenda.Agenda.class, io.realm.com_dallevex_MPMhikesPresentation_requests_agenda_AgendaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.ListGpxRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_ListGpxRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.carousel.HikeGroupRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_carousel_HikeGroupRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.download.models.HikeUrl.class, io.realm.com_dallevex_MPMhikesPresentation_download_models_HikeUrlRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.MPCriteriaRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_MPCriteriaRealmRealmProxy.getExpectedObjectSchemaInfo());
        // GpxPoint and GpxPointRealm follow the same pattern. Their proxies differ only by the
        // extra Realm in the name, so check this pairing carefully when editing either entry.
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGaming.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.PartnerRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_PartnerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.HikeDetailsRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_HikeDetailsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.HikeStatusRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_HikeStatusRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_hike_MPHikeRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The key is the lower-case class name messagesRealTime exactly as declared, and the proxy
        // name keeps that spelling.
        infoMap.put(com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime.class, io.realm.com_dallevex_MPMhikesPresentation_messages_model_messagesRealTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoiRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGaming.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGamingRealm.class, io.realm.com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxy.getExpectedObjectSchemaInfo());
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
        // The caller receives a fully modifiable HashMap holding one entry per model class, 43 in
        // all.
        return infoMap;
    }

}
