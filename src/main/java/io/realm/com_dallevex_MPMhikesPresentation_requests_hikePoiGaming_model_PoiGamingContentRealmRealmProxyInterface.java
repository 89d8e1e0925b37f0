/*
 * Declares getter and setter pairs for a stored record that holds a Realm list of PoiGamingRealm
 * objects and a zip URL, with no hike id field.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGamingRealm;

public interface com_dallevex_MPMhikesPresentation_requests_hikePoiGaming_model_PoiGamingContentRealmRealmProxyInterface {
    public RealmList<PoiGamingRealm> realmGet$poiGamingRealmList();
    public void realmSet$poiGamingRealmList(RealmList<PoiGamingRealm> value);
    public String realmGet$urlZip();
    public void realmSet$urlZip(String value);
}
