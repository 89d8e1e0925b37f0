/*
 * Accessors for a PoiGaming record: an id, a title, coordinates, two next-point ids, an int type
 * code with a TypeDetails link, and a RealmList of ContentPoi. Each stored field has a get and set
 * pair. Owners, typed as PoiGamingContent results, can only be read.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoi;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetails;
import com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContent;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmProxyInterface {
    public long realmGet$idPoi();
    public void realmSet$idPoi(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * Latitude and longitude use boxed Double, so either may be null, unlike the primitive id and
     * typePoi.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    /**
     * Both next-point ids are boxed Long, so either may hold null.
     */
    public Long realmGet$idNextPoiSuccess();
    public void realmSet$idNextPoiSuccess(Long value);
    public Long realmGet$idNextPoiFail();
    public void realmSet$idNextPoiFail(Long value);
    public int realmGet$typePoi();
    public void realmSet$typePoi(int value);
    public TypeDetails realmGet$typeDetails();
    public void realmSet$typeDetails(TypeDetails value);
    public RealmList<ContentPoi> realmGet$listRealmContentPoi();
    public void realmSet$listRealmContentPoi(RealmList<ContentPoi> value);
    /**
     * There is no setter, so this RealmResults cannot be assigned through the interface.
     */
    public RealmResults<PoiGamingContent> realmGet$owners();
}
