/*
 * Models one quiz question for Realm, keeping its answers twice: an ignored in-memory list and a
 * stored RealmList. Constructors and setListeReponse copy answers into the stored list.
 * getListeReponse copies them back when the in-memory list is empty, so answers loaded from Realm
 * are still returned.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.RealmClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@RealmClass
public class QuizzGaming implements Serializable, RealmModel {
    private String question;
    @Ignore
    private List<ReponseGaming> listeReponse;
    private RealmList<ReponseGaming> listRealmReponse;
    private int idQuizzGaming;

    @LinkingObjects("quizz")
    final RealmResults<ContentPoi> owners = null;
    public QuizzGaming() {
        listRealmReponse = new RealmList<>();
        listeReponse = new ArrayList<>();
    }

    /**
     * The given answers go into both the in-memory list and listRealmReponse, so they are
     * persistable.
     */
    public QuizzGaming(int id, String question, List<ReponseGaming> listeReponse) {
        listRealmReponse = new RealmList<>();
        this.listeReponse = new ArrayList<>();
        this.idQuizzGaming = id;
        this.question = question;
        this.listeReponse = listeReponse;
        if (listeReponse != null) {
            listRealmReponse.addAll(listeReponse);
        }

    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<ReponseGaming> getListeReponse() {
        // Fill the in-memory list from the persisted list when it has not been populated yet
        if ((listeReponse == null || listeReponse.isEmpty()) && listRealmReponse!=null && !listRealmReponse.isEmpty()) {
            listeReponse.addAll(listRealmReponse);
        }
        // Returns the field itself, so later edits by the caller do not reach listRealmReponse.
        return listeReponse;
    }

    public void setListeReponse(List<ReponseGaming> listeReponse) {
        this.listeReponse = listeReponse;
        // Appends after entries already stored: two calls with the same two answers leave four in
        // listRealmReponse but two in listeReponse.
        for (ReponseGaming reponseGaming :
                listeReponse) {
            listRealmReponse.add(reponseGaming);
        }
    }

    public int getIdQuizzGaming() {
        return idQuizzGaming;
    }

    public void setIdQuizzGaming(int idQuizzGaming) {
        this.idQuizzGaming = idQuizzGaming;
    }
}
