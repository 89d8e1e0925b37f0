/*
 * Mirrors the PoiGaming accessors for the Realm-suffixed model, with the same id, title, nullable
 * coordinates, next-point ids and int type code. Here typeDetails is a TypeDetailsRealm and the
 * content list holds ContentPoiRealm. No owners accessor is declared, so every field is settable.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoiRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetailsRealm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_PoiGamingRealmRealmProxyInterface {
    public long realmGet$idPoi();
    public void realmSet$idPoi(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public Long realmGet$idNextPoiSuccess();
    public void realmSet$idNextPoiSuccess(Long value);
    public Long realmGet$idNextPoiFail();
    public void realmSet$idNextPoiFail(Long value);
    public int realmGet$typePoi();
    public void realmSet$typePoi(int value);
    public TypeDetailsRealm realmGet$typeDetails();
    public void realmSet$typeDetails(TypeDetailsRealm value);
    /**
     * This list is named listContentPoiRealm here but listRealmContentPoi in the PoiGaming
     * interface, so callers must use the matching name.
     */
    public RealmList<ContentPoiRealm> realmGet$listContentPoiRealm();
    public void realmSet$listContentPoiRealm(RealmList<ContentPoiRealm> value);
}
