/*
 * Declares Realm proxy accessors for a criterion: an int criteriaId, a name, and two picture URLs,
 * one for the enabled state and one for the disabled state.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_MPCriteriaRealmRealmProxyInterface {
    public int realmGet$criteriaId();
    public void realmSet$criteriaId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$pictureEnabledUrl();
    public void realmSet$pictureEnabledUrl(String value);
    public String realmGet$pictureDisabledUrl();
    public void realmSet$pictureDisabledUrl(String value);
}
