/*
 * Get and set pairs for a ReponseGaming record: a long id and two strings, contenuReponse and
 * type.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGaming;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ReponseGamingRealmProxyInterface {
    public long realmGet$idReponse();
    public void realmSet$idReponse(long value);
    public String realmGet$contenuReponse();
    public void realmSet$contenuReponse(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * Only a getter exists. It returns the QuizzGaming records as RealmResults, and nothing here
     * can assign them.
     */
    public RealmResults<QuizzGaming> realmGet$owners();
}
