/*
 * Declares paired realmGet$ and realmSet$ accessors for MPLanguageRealm's three String fields:
 * description, idLanguage and code.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPLanguageRealmRealmProxyInterface {


    public String realmGet$description();


    public String realmGet$idLanguage();


    public String realmGet$code();


    public void realmSet$description(String value);


    public void realmSet$idLanguage(String value);


    public void realmSet$code(String value);

}
