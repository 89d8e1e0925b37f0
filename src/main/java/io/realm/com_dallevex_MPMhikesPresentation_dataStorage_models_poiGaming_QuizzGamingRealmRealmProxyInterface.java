/*
 * Accessors for the QuizzGamingRealm model, with an int id, a question and a RealmList of
 * ReponseGamingRealm. There is no owners getter.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGamingRealm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmRealmProxyInterface {
    public int realmGet$idQuizzGaming();
    public void realmSet$idQuizzGaming(int value);
    public String realmGet$question();
    public void realmSet$question(String value);
    /**
     * The list is named listeReponse here, not listRealmReponse as in the QuizzGaming interface.
     */
    public RealmList<ReponseGamingRealm> realmGet$listeReponse();
    public void realmSet$listeReponse(RealmList<ReponseGamingRealm> value);
}
