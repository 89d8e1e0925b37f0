package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Adding a model means adding a branch here and a matching branch in getSimpleClassNameImpl.
     * Both chains test the same classes in the same order, and the proxy's createColumnInfo
     * receives the same schemaInfo passed in.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so every branch below sees an argument that has
        // already passed the base mediator's check.
        checkClass(clazz);

        // Dispatch is a linear chain of 43 equals() tests. Since every listed class is distinct,
        // the order of the branches never changes which proxy is picked; it only sets how many
        // comparisons a lookup costs, at most 43 before the throw.
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGamingRealm.class)) {
            // Each proxy class name is the model's fully qualified name with dots replaced by
            // underscores, plus "RealmProxy". For example,
            // com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGamingRealm
            // maps to
            // com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.
            // That is why names ending in Realm gain a doubled "RealmRealmProxy".
            return com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.createColumnInfo(schemaInfo);
        }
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
        // TypeDetails and TypeDetailsRealm are separate entries with separate proxies. Pairs like
        // QuizzGaming / QuizzGamingRealm, ReponseGaming / ReponseGamingRealm, ContentPoi /
        // ContentPoiRealm, PoiGaming / PoiGamingRealm, GpxPoint / GpxPointRealm and
        // PoiGamingContent / PoiGamingContentRealm also each have their own branch. Removing one
        // branch of a pair does not cover the other.
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetails.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPSearchCriteriaRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.agenda.Agenda.class)) {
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
            return com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming.class)) {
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
            return com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuizzRealm.class)) {
            return com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContentRealm.class)) {
            return com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // Any class not matched by the exact-equality checks above ends here, including subclasses
        // of listed models, because equals() never matches a subtype. The exception comes from the
        // base mediator's getMissingProxyClassException rather than returning null, so callers
        // never get a missing ColumnInfo.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the schema name for a model class. Unlike createColumnInfo, this needs no proxy
     * call: each branch returns a constant string.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same precondition as createColumnInfo: the class is checked before the chain is walked.
        checkClass(clazz);

        if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGamingRealm.class)) {
            // Each returned string is the model's simple class name without its package. The
            // string is a literal, so renaming or moving a model class does not change it unless
            // this line is edited too.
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
            // The lowercase first letter is kept exactly as the class is spelled,
            // messagesRealTime. The returned name follows the class name character for character.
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
        // Same fallback as in createColumnInfo. A class listed here but not there, or the reverse,
        // would resolve a name yet fail to get column info. The two chains must name the same set
        // of classes.
        throw getMissingProxyClassException(clazz);
    }

}
