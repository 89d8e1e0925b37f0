/*
 * Serializable holder for one question: its text, two integer ids and a list of answer entries,
 * each read and replaced through a plain getter and setter with no checks.
 */
package com.dallevex.sdknavigation.navigation.models;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the fields, and changing them makes
 * older serialized copies fail to load.
 */
@SuppressWarnings("serial")
public class MpQuestion implements Serializable {

    private int idQuizz;
    private int idPoi;
    private String contentQuestion;
    /**
     * Has no initializer, so getAnswerList returns null until setAnswerList is called.
     */
    private List<MpAnswerList> answerList;

    public int getIdQuizz() {
        return idQuizz;
    }

    public void setIdQuizz(int idQuizz) {
        this.idQuizz = idQuizz;
    }

    public int getIdPoi() {
        return idPoi;
    }

    public void setIdPoi(int idPoi) {
        this.idPoi = idPoi;
    }

    public String getContentQuestion() {
        return contentQuestion;
    }

    public void setContentQuestion(String contentQuestion) {
        this.contentQuestion = contentQuestion;
    }

    public List<MpAnswerList> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<MpAnswerList> answerList) {
        this.answerList = answerList;
    }
}
