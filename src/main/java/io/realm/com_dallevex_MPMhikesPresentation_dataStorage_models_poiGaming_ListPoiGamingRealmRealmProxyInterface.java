/*
 * Get and set pairs for a record holding a long id and a RealmList of PoiGamingRealm entries.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGamingRealm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ListPoiGamingRealmRealmProxyInterface {
    public long realmGet$idPoiGamingRealm();
    public void realmSet$idPoiGamingRealm(long value);
    /**
     * RealmList keeps its elements in order.
     */
    public RealmList<PoiGamingRealm> realmGet$poisGamingRealm();
    public void realmSet$poisGamingRealm(RealmList<PoiGamingRealm> value);
}
