/*
 * Declares Realm proxy accessors for one language entry of a hike: the hike's reference string, an
 * isActive boolean, an int languageId with its code, flag and name Strings, and the Start and
 * state Strings.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_languages_MPHikeLanguageRealmRealmProxyInterface {
    public String realmGet$hikeReference();
    public void realmSet$hikeReference(String value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public String realmGet$Start();
    public void realmSet$Start(String value);
    public int realmGet$languageId();
    public void realmSet$languageId(int value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$flag();
    public void realmSet$flag(String value);
    public String realmGet$languageName();
    public void realmSet$languageName(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
}
