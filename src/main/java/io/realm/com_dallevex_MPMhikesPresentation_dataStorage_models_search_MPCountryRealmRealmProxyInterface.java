/*
 * Declares accessors for MPCountryRealm: a String name and id, and administrativeArea, a RealmList
 * of MPRegionRealm objects.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCountryRealmRealmProxyInterface {


    public String realmGet$countryName();


    public String realmGet$idCountry();


    /**
     * Regions are linked as a list under the country.
     */
    public RealmList<MPRegionRealm> realmGet$administrativeArea();


    public void realmSet$countryName(String value);


    public void realmSet$idCountry(String value);


    public void realmSet$administrativeArea(RealmList<MPRegionRealm> value);

}
