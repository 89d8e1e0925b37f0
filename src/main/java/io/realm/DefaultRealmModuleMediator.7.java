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
 * Routes insertOrUpdate calls to the proxy class generated for each model type in this module.
 * Every model class passed here needs its own branch. A class with no branch ends in the exception
 * at the bottom instead of being written.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes obj, and through its proxy whatever it references, into realm, inserting new rows or
     * updating existing ones. The cache is passed unchanged to every proxy call so objects already
     * handled during the same operation are not written twice. The caller must therefore share one
     * map across one batch of writes.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a generated RealmObjectProxy subclass, so its own
        // class would match none of the branches below. Taking the superclass recovers the model
        // class it was created from. An unmanaged object is already of the model class and is used
        // as it is. If obj is null, getClass throws before any branch is reached.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Matching uses equals, not instanceof, so a subclass of a model class matches no branch
        // unless it is listed itself. Because each test is exact, the order of the branches does
        // not change which proxy runs.
        if (clazz.equals(QuizzGamingRealm.class)) {
            // The cast cannot fail here, since clazz equals the class being cast to, or is its
            // proxy's superclass.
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
            // TypeDetails and TypeDetailsRealm are separate model classes, each with its own
            // proxy. The same holds for QuizzGaming, ReponseGaming, PoiGaming, ContentPoi and
            // GpxPoint beside their Realm-suffixed counterparts. Each pair needs both branches,
            // and they must not be merged.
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
            // GpxPoint and GpxPointRealm are matched in separate branches, so each goes to its own
            // proxy and its own schema.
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
            // The model class name messagesRealTime starts with a lowercase letter. The proxy
            // class name is built from it unchanged, so it must stay in that exact form.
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
            // Reached for any class with no branch above, including a model type that is not part
            // of this module. Nothing is written in that case, and the exception comes from the
            // base mediator.
            throw getMissingProxyClassException(clazz);
        }
    }

}
