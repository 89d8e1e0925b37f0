/*
 * Declares paired realmGet$ and realmSet$ accessors for PoiItemDetailOrder's three int fields:
 * order, idPoi and type.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiItemDetailOrderRealmProxyInterface {


    public int realmGet$order();


    public int realmGet$idPoi();


    public int realmGet$type();


    public void realmSet$order(int value);


    public void realmSet$idPoi(int value);


    public void realmSet$type(int value);

}
