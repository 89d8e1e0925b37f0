/*
 * Declares one realmGet$ and one realmSet$ accessor for each of the three int fields of
 * TypeDetailsRealm.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_TypeDetailsRealmRealmProxyInterface {


    public int realmGet$idTypeDetails();


    public int realmGet$attempts();


    public int realmGet$points();


    public void realmSet$idTypeDetails(int value);


    public void realmSet$attempts(int value);


    public void realmSet$points(int value);

}
