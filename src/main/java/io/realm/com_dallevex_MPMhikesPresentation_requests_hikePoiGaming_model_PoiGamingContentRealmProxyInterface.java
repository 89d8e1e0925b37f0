/*
 * Declares getter and setter pairs for a stored record that links a string hike id and a zip URL
 * to a Realm list of PoiGaming objects.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming;

public interface com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmProxyInterface {
    public RealmList<PoiGaming> realmGet$poiListRealm();
    public void realmSet$poiListRealm(RealmList<PoiGaming> value);
    public String realmGet$hikeId();
    public void realmSet$hikeId(String value);
    public String realmGet$urlZip();
    public void realmSet$urlZip(String value);
}
