/*
 * Declares accessors for ListPoiRealm: a String reference and a RealmList of PoiRealm objects.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_pois_ListPoiRealmRealmProxyInterface {


    public String realmGet$reference();


    public RealmList<PoiRealm> realmGet$poiRealmRealmList();


    public void realmSet$reference(String value);


    /**
     * The setter takes a whole RealmList, not single items.
     */
    public void realmSet$poiRealmRealmList(RealmList<PoiRealm> value);

}
