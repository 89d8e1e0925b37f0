package io.realm;

import android.util.JsonReader;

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
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

/**
 * The mediator for the default module. It maps each model class in the schema to the proxy class
 * that reads and writes it. The set of classes listed in the branches below has to match the
 * module's model classes exactly.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds one object of the requested model class in the given Realm by reading the next JSON
     * value from reader. Every branch hands the same realm and reader to the matching proxy, so
     * the reader's position after the call depends on that proxy. An IOException from reading is
     * declared, not caught, and propagates unchanged. The stream may be partly consumed when it
     * does. Any write-transaction requirements for the Realm belong to the proxy and are not
     * checked in this method.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException{
        // The class must be checked before any branch runs. An unsupported or null class is
        // rejected here, so the equality tests below can assume a usable Class object.
        checkClass(clazz);

        // Each branch matches the exact class with equals, not isAssignableFrom. A subclass of a
        // model therefore matches no branch and reaches the exception at the end, even when its
        // parent is listed. Because the branches are mutually exclusive, their order affects only
        // how many comparisons run, never which proxy is chosen.
        if (clazz.equals(QuizzGamingRealm.class)) {
            // clazz.cast checks the proxy's result at runtime against the requested type. This is
            // what lets a method generic in E return a value whose static type is the concrete
            // model. A branch that calls the wrong proxy compiles without complaint and fails only
            // here, on the first call.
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
            // Reached when the class passed the earlier check but has no branch here. Adding a
            // model class to the schema without adding its branch makes every JSON import of that
            // class fail at runtime with this exception.
            throw getMissingProxyClassException(clazz);
        }
    }

}
