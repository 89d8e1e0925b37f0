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

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Mediator for the default module: it maps each model class in the module to its proxy class.
 * Every model class that can be stored must have a branch in createDetachedCopy, or copies of it
 * end in the exception at the end of that method.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns an unmanaged copy of a managed object, taken down to maxDepth levels of linked
     * objects. The cache maps objects that have already been copied to their copies, so an object
     * reached twice, or through a cycle, yields one shared copy rather than a second one. The call
     * passes 0 as the current depth, so the given object is depth 0 and maxDepth counts from
     * there.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A managed object is an instance of its proxy class, and the proxy class extends the
        // model class, so the superclass is the model class. For example, a managed PoiRealm is a
        // ...PoiRealmRealmProxy, and its superclass is PoiRealm. An unmanaged model object passed
        // here yields its own parent class instead. That class matches none of the branches below,
        // unless the parent is itself one of the listed models, in which case the wrong proxy
        // would be called.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        // Each match uses equals, not isAssignableFrom, so only the exact model class is accepted
        // and the order of the branches has no effect. The clazz.cast checks at run time that the
        // copy is of the model type before the unchecked cast to E.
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
        // TypeDetails and TypeDetailsRealm are separate model classes with separate proxies. Here
        // TypeDetails uses ...TypeDetailsRealmProxy, while TypeDetailsRealm uses
        // ...TypeDetailsRealmRealmProxy. The same pairing holds for QuizzGaming, ReponseGaming,
        // PoiGaming, ContentPoi, GpxPoint and PoiGamingContent, so keep each model class matched
        // with its own proxy.
        if (clazz.equals(TypeDetails.class)) {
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
        // QuizzGaming is the counterpart of QuizzGamingRealm, which is handled in the first
        // branch. The two classes must not be merged into one branch, because each proxy's
        // createDetachedCopy casts its argument to its own type.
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
        // The class name messagesRealTime starts with a lower-case letter, and the proxy name
        // keeps that case.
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
        // This is reached when the superclass is not one of the model classes listed above. That
        // happens for a model class left out of this module, and for an unmanaged object, whose
        // superclass is not a model class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports that the bytecode transformer has been applied to this module's model classes.
     */
    @Override
    public boolean transformerApplied() {
        // The value is always true.
        return true;
    }
}
