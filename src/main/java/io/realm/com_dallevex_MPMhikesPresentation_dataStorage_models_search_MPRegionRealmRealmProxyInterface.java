/*
 * Declares String accessors for MPRegionRealm's idRegion and nameRegion fields.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPRegionRealmRealmProxyInterface {


    public String realmGet$idRegion();


    public String realmGet$nameRegion();


    public void realmSet$idRegion(String value);


    public void realmSet$nameRegion(String value);

}
