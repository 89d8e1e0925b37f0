package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * The annotation marks this mediator as the module that covers the model classes it dispatches on.
 * Each class it lists needs both an entry in MODEL_CLASSES and a branch in newInstance.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The same set instance is returned on every call and is shared by all callers. Every class in
     * it needs a matching branch in newInstance, or creating that type will throw.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * The unchecked warning is suppressed for the generic E in this method; each return value is
     * narrowed with clazz.cast rather than an unchecked cast.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context must be filled before any proxy constructor below runs, because it is
            // taken from a per-thread holder that the new instance is built against. Moving this
            // after a constructor call would leave that proxy built without this realm, row and
            // column info.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // This runs after the context is filled, so if it throws, the finally block still
            // clears the context.
            checkClass(clazz);

            // Matching uses equals on the exact Class object, so a subclass of a listed model
            // matches no branch and ends in the missing-proxy exception. Since each branch tests a
            // distinct class, the order of the branches does not change the result. Names that
            // differ only by a Realm suffix, such as TypeDetails and TypeDetailsRealm, are
            // separate classes with separate proxies, and each needs its own branch.
            if (clazz.equals(com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGamingRealm.class)) {
                // The cast cannot fail, because the branch was entered only when clazz is this
                // exact model class and the proxy is built for it. A new model class needs a
                // branch here that pairs it with its own proxy type. Without one, creating that
                // type reaches the final else and throws.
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
                return clazz.cast(new com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy());
            } else {
                // Every class that has no branch ends here, including a null-free class that
                // checkClass let through. The exception is built by the base mediator and thrown
                // from inside the try, so the context is still cleared.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // This runs on every path: normal return, the unknown-class throw, and any exception
            // from set, checkClass or a constructor. Without it, the row and realm from this call
            // would stay in the thread's context and could be picked up by the next object created
            // on the same thread.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Callers get the shared static set itself, not a copy made here.
        return MODEL_CLASSES;
    }

}
