/*
 * Declares Realm proxy accessors that pair a reference string with a RealmList of MPHikeRealm, so
 * one record holds an ordered list of hikes.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_hike_ListHikeRealmRealmProxyInterface {
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public RealmList<MPHikeRealm> realmGet$mpHikes();
    public void realmSet$mpHikes(RealmList<MPHikeRealm> value);
}
