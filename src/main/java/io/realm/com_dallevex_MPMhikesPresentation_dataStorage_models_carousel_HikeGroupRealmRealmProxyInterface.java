/*
 * Declares Realm proxy accessors for a hike group: a name, a latitude and a longitude held as
 * Strings, a picture URL, and a RealmList of String references to hikes.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_carousel_HikeGroupRealmRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public RealmList<String> realmGet$refHikes();
    public void realmSet$refHikes(RealmList<String> value);
    public String realmGet$pictureUrl();
    public void realmSet$pictureUrl(String value);
}
