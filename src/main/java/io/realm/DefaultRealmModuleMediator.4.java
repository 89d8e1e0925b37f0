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
import java.util.Set;

/**
 * Mediator for the default module. It is the one place that maps each model class to its generated
 * proxy, so the set of branches must match the set of model classes in the schema.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Dispatches a copy-or-update of obj to the generated proxy for its model class. update, cache
     * and flags are passed to the proxy unchanged. Every nested copy made in one call therefore
     * shares the same cache map and the same import flags.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Managed objects are proxies, so the model class is their superclass
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // The match uses equals, not instanceof, so a subclass of a model class matches no branch
        // unless it is a managed proxy, whose superclass is then the model class. Because of this,
        // branch order has no effect on which proxy is chosen.
        if (clazz.equals(QuizzGamingRealm.class)) {
            // Every branch follows the same pattern. It looks up the column info for the matched
            // class in the realm's schema, casts it to that proxy's own ColumnInfo subtype, and
            // casts obj to the model type. If the class, the proxy and the ColumnInfo type in a
            // branch don't all belong to one model, the call throws ClassCastException at runtime.
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxy.QuizzGamingRealmColumnInfo) realm.getSchema().getColumnInfo(QuizzGamingRealm.class), (QuizzGamingRealm) obj, update, cache, flags));
        } else if (clazz.equals(FavoriteHike.class)) {
            // The result of clazz.cast is cast again to E without a check. This holds only because
            // clazz is the runtime model class of obj, so the proxy returns an object of the
            // caller's type.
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
            // TypeDetails and TypeDetailsRealm are separate model classes, each with its own proxy
            // and column info type. The same holds for QuizzGaming, ReponseGaming, PoiGaming,
            // ContentPoi and GpxPoint and their Realm-suffixed partners. Each pair needs two
            // branches, and they must not be merged.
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
            // QuizzGaming is handled apart from QuizzGamingRealm, which is matched in the first
            // branch. Which branch runs depends only on the exact class of obj.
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
            // This model class name starts with a lower-case letter, and its proxy and ColumnInfo
            // names keep that spelling. Any new branch for such a class must use the name exactly
            // as declared.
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
            // Classes from the request packages are stored through this mediator as well, so they
            // follow the same rule as the storage models. Each one needs a proxy and a branch, or
            // copies of it fail at the final else.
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
            // GpxPointRealm and GpxPoint each go to their own proxy. A GpxPoint object is never
            // routed here, even when both classes hold similar fields.
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmRealmProxy.GpxPointRealmColumnInfo) realm.getSchema().getColumnInfo(GpxPointRealm.class), (GpxPointRealm) obj, update, cache, flags));
        } else if (clazz.equals(QuizzRealm.class)) {
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxy.QuizzRealmColumnInfo) realm.getSchema().getColumnInfo(QuizzRealm.class), (QuizzRealm) obj, update, cache, flags));
        } else if (clazz.equals(PoiGamingContentRealm.class)) {
            // PoiGamingContentRealm and PoiGamingContent, the latter matched further up, also live
            // in one package but have separate proxies. An object is copied only by the proxy of
            // its exact class.
            return (E) clazz.cast(com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy.copyOrUpdate(realm, (com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxy.PoiGamingContentRealmColumnInfo) realm.getSchema().getColumnInfo(PoiGamingContentRealm.class), (PoiGamingContentRealm) obj, update, cache, flags));
        } else {
            // Any class that reaches this point has no branch above, so the call fails instead of
            // copying. A new model class needs its own branch here with its own proxy and column
            // info type.
            throw getMissingProxyClassException(clazz);
        }
    }

}
