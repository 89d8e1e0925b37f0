/*
 * Get and set pairs for a QuizzGaming record: an int id, a question string and a RealmList of
 * ReponseGaming entries.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoi;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGaming;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_QuizzGamingRealmProxyInterface {
    public int realmGet$idQuizzGaming();
    public void realmSet$idQuizzGaming(int value);
    public String realmGet$question();
    public void realmSet$question(String value);
    public RealmList<ReponseGaming> realmGet$listRealmReponse();
    public void realmSet$listRealmReponse(RealmList<ReponseGaming> value);
    /**
     * Read-only: returns the ContentPoi records as RealmResults, with no setter.
     */
    public RealmResults<ContentPoi> realmGet$owners();
}
