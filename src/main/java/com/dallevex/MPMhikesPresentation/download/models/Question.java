/*
 * Holds one quiz question as a serializable bean, with its own id, the ids of its quiz and point
 * of interest, the question text and its answers. Each Answer also carries an idQuizz, which ties
 * answers and questions to the same quiz.
 */
package com.dallevex.MPMhikesPresentation.download.models;

import java.io.Serializable;
import java.util.ArrayList;

public class Question implements Serializable{
    private int idQuestion;
    /**
     * An int matching Answer.idQuizz.
     */
    private int idQuizz;
    /**
     * An int matching Poi.idPoi.
     */
    private int idPoi;
    private String contentQuestion;
    /**
     * Null until setAnswerList is called; there is no constructor, so every int reads 0 and the
     * text is null until set.
     */
    private ArrayList<Answer> answerList;

    public int getIdQuestion() {
        return idQuestion;
    }

    public void setIdQuestion(int idQuestion) {
        this.idQuestion = idQuestion;
    }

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

    public ArrayList<Answer> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(ArrayList<Answer> answerList) {
        this.answerList = answerList;
    }
}
