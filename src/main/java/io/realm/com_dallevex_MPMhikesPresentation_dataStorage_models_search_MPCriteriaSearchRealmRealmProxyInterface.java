/*
 * Declares accessors for MPCriteriaSearchRealm: an int criteriaId, a name, and two picture URL
 * strings for the enabled and disabled states.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPCriteriaSearchRealmRealmProxyInterface {


    public int realmGet$criteriaId();


    public String realmGet$name();


    public String realmGet$pictureEnabledUrl();


    public String realmGet$pictureDisabledUrl();


    public void realmSet$criteriaId(int value);


    public void realmSet$name(String value);


    public void realmSet$pictureEnabledUrl(String value);


    public void realmSet$pictureDisabledUrl(String value);

}
