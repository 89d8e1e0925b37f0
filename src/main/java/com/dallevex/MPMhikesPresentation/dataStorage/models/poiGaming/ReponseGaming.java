/*
 * Models one quiz answer as a Realm model: an id, a type string and the answer text, plus a
 * backlink to the quizzes that list it.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming;

import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class ReponseGaming implements Serializable, RealmModel {
    /**
     * Primary key, so each stored answer needs a distinct id.
     */
    @PrimaryKey
    private long idReponse;
    private String type;
    private String contenuReponse;

    /**
     * Realm fills this backlink with every QuizzGaming whose listRealmReponse contains this
     * answer; it is null while the object is unmanaged.
     */
    @LinkingObjects("listRealmReponse")
    final RealmResults<QuizzGaming> owners = null;
    /**
     * No-argument form Realm uses when building instances.
     */
    public ReponseGaming() {
    }

    public ReponseGaming(long idReponse, String type, String contenuReponse) {

        this.idReponse = idReponse;
        this.type = type;
        this.contenuReponse = contenuReponse;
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
