/*
 * Stores one quiz question with its answers as a Realm object keyed by idQuizzGaming. Unlike
 * QuizzGaming it keeps a single answer list, a RealmList of ReponseGamingRealm, with no in-memory
 * copy.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class QuizzGamingRealm extends RealmObject implements Serializable {
    private String question;
    private RealmList<ReponseGamingRealm> listeReponse;
    /**
     * Realm keys stored quizzes by this id, so each stored QuizzGamingRealm needs a distinct
     * value.
     */
    @PrimaryKey
    private int idQuizzGaming;

    public RealmList<ReponseGamingRealm> getListeReponse() {
        return listeReponse;
    }

    public void setListeReponse(RealmList<ReponseGamingRealm> listeReponse) {
        this.listeReponse = listeReponse;
    }

    public QuizzGamingRealm(int id, String question, RealmList<ReponseGamingRealm> listeReponse) {
        this.idQuizzGaming = id;
        this.question = question;
        this.listeReponse = listeReponse;

    }

    /**
     * Realm needs this no-argument constructor to create instances when reading.
     */
    public QuizzGamingRealm() {

    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }


    public int getIdQuizzGaming() {
        return idQuizzGaming;
    }

    public void setIdQuizzGaming(int idQuizzGaming) {
        this.idQuizzGaming = idQuizzGaming;
    }

}
