/*
 * Has the same id, contenuReponse and type accessor pairs as the ReponseGaming interface, for the
 * Realm-suffixed model, but no owners collection.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmRealmProxyInterface {
    public long realmGet$idReponse();
    public void realmSet$idReponse(long value);
    public String realmGet$contenuReponse();
    public void realmSet$contenuReponse(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
