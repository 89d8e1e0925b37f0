/*
 * Stores one quiz answer as a Realm object with the same id, type and text fields as
 * ReponseGaming. QuizzGamingRealm holds these in its answer list, and this class keeps no backlink
 * to it.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class ReponseGamingRealm extends RealmObject implements Serializable {
    /**
     * Realm key, so each stored answer needs a distinct id.
     */
    @PrimaryKey
    private long idReponse;
    private String type;
    private String contenuReponse;

    public ReponseGamingRealm(long idReponse, String type, String contenuReponse) {

        this.idReponse = idReponse;
        this.type = type;
        this.contenuReponse = contenuReponse;
    }
    /**
     * Needed by Realm to instantiate objects it reads.
     */
    public ReponseGamingRealm() {

    }
    public long getIdReponse() {
        return idReponse;
    }

    public void setIdReponse(long idReponse) {
        this.idReponse = idReponse;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContenuReponse() {
        return contenuReponse;
    }

    public void setContenuReponse(String contenuReponse) {
        this.contenuReponse = contenuReponse;
    }

}
