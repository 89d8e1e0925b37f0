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
 * This mediator is the only route by which insert reaches the per-class proxies, so a model class
 * that gets a proxy must also get a branch here, or inserting it fails at runtime instead of at
 * compile time.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Routes a model object to the proxy class that knows how to store it.
    @Override
    public void insert(Realm realm, RealmModel realmObject, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a generated RealmObjectProxy subclass, so its runtime
        // class is not the model class; the superclass is taken instead so that the equality
        // checks below match. Without this step every object read back from a Realm would fall
        // through to the missing-proxy exception. An unmanaged object is already its model class
        // and is used as is.
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (realmObject instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) realmObject.getClass().getSuperclass() : realmObject.getClass();
        // Matching uses exact class equality, not instanceof, so a subclass of a model class
        // matches none of these branches and reaches the exception at the end. The order of the
        // branches therefore does not change which proxy is chosen; each model class can match
        // only one branch.
        if (clazz.equals(QuizzGamingRealm.class)) {
            // The cache is passed through unchanged to every proxy, so objects reached while
            // inserting one object share the same map of model objects to values across all model
            // classes.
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
            // Reached for any class not listed above, including subclasses of listed model classes
            // and managed objects whose proxy superclass is not a listed model class. The
            // exception is thrown before anything is written, so an unsupported object leaves the
            // Realm untouched by this call.
            throw getMissingProxyClassException(clazz);
        }
    }

}
