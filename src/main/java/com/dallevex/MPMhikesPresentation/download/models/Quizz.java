package com.dallevex.MPMhikesPresentation.download.models;

import java.io.Serializable;

/**
 * Serializable quiz of a downloaded point of interest: its question and where it sits among the
 * POI's content. idPoi is set when the quiz is stored, not by the server.
 */
public class Quizz implements Serializable {
    private int idQuizz;
    /**
     * Stays 0 until it is set when the quiz is stored.
     */
    private int idPoi;
    private int type;
    /**
     * Null until setQuestion is called.
     */
    private Question question;
    /**
     * The quiz's position among the POI's content items. The default is 0.
     */
    private int orderContent;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public int getOrderContent() {
        return orderContent;
    }

    public void setOrderContent(int orderContent) {
        this.orderContent = orderContent;
    }
}
