/*
 * Serializable quiz holder: a numeric id, the question text and its list of answers, with plain
 * getters and setters and no checks.
 */
package com.dallevex.sdknavigation.poiGamingQuizz.model;

import java.io.Serializable;
import java.util.List;

public class MpQuizzGaming  implements Serializable {

    private int idQuizzGaming;
    private String question;
    /**
     * Kept by reference; the list and each MpReponseGaming in it are serialized along with the
     * quiz.
     */
    private List<MpReponseGaming> listeReponse;

    public MpQuizzGaming() {  }

    public MpQuizzGaming(int idQuizzGaming, String question, List<MpReponseGaming> listeReponse) {
        this.idQuizzGaming = idQuizzGaming;
        this.question = question;
        this.listeReponse = listeReponse;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<MpReponseGaming> getListeReponse() {
        return listeReponse;
    }

    public void setListeReponse(List<MpReponseGaming> listeReponse) {
        this.listeReponse = listeReponse;
    }

    public int getIdQuizzGaming() {
        return idQuizzGaming;
    }

    public void setIdQuizzGaming(int idQuizzGaming) {
        this.idQuizzGaming = idQuizzGaming;
    }
}
