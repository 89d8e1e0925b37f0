/*
 * Declares the realmGet$ and realmSet$ accessors that a Realm proxy implements for the TypeDetails
 * model's stored fields.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmProxyInterface {


    public int realmGet$idTypeDetails();


    public int realmGet$attempts();


    public int realmGet$points();


    /**
     * owners has no setter, because its RealmResults come from a query.
     */
    public RealmResults<PoiGaming> realmGet$owners();


    public void realmSet$idTypeDetails(int value);


    public void realmSet$attempts(int value);


    public void realmSet$points(int value);

}
