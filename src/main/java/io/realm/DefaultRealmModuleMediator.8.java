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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes a collection of managed or unmanaged model objects, adding new rows or overwriting
     * existing ones, by dispatching to the generated proxy for the model class of the first
     * element. The first element is written on its own and the rest in one bulk call, both sharing
     * the same identity cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The map is shared by the single-object call and the bulk call that follows, so an object
        // reached from more than one place in the collection is written once and later references
        // reuse the same row; sizing it to the collection avoids rehashing when each element adds
        // at least one entry.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection writes nothing and throws nothing, since no class can be read
        // without a first element.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                    ? (Class<RealmModel>) object.getClass().getSuperclass()
                    : (Class<RealmModel>) object.getClass();

            // Matching uses exact class equality, not instanceof, so a subclass of a listed model
            // that is not itself a registered model falls through to the missing-proxy exception
            // rather than being stored as its parent type.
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
                // A class outside this module's schema has no proxy here, so the call fails before
                // anything is written for it.
                throw getMissingProxyClassException(clazz);
            }

            // Routing is decided once from the first element, and the remaining elements are
            // handed over through the same iterator, already advanced past that first one, so
            // every element must be of the same model class; a mixed collection sends later
            // elements to the proxy chosen for the first.
            if (iterator.hasNext()) {
                // This chain must list the same classes, mapped to the same proxies, as the chain
                // above; a class added to only one of them would have its first element written
                // and the rest rejected, or the reverse.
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
                    // Unreachable in practice, since the same class already passed the first chain
                    // above, but it keeps both chains closed in the same way when a branch is
                    // added to only one of them.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
