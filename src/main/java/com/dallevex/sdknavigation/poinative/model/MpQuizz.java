/*
 * Serializable record of one quiz entry tied to a POI through idPoi, holding its question, an int
 * type code and an int order value.
 */
package com.dallevex.sdknavigation.poinative.model;

import com.dallevex.sdknavigation.navigation.models.MpQuestion;

import java.io.Serializable;

public class MpQuizz implements Serializable {
    private int idPoi;
    private int idQuizz;
    /**
     * Not transient, so serializing an instance with a non-null question requires MpQuestion to be
     * serializable.
     */
    private MpQuestion question;
    private int type;
    private int orderContent;

    public int getIdPoi() {
        return idPoi;
    }

    public void setIdPoi(int idPoi) {
        this.idPoi = idPoi;
    }

    public int getIdQuizz() {
        return idQuizz;
    }

    public void setIdQuizz(int idQuizz) {
        this.idQuizz = idQuizz;
    }

    public MpQuestion getQuestion() {
        return question;
    }

    public void setQuestion(MpQuestion question) {
        this.question = question;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrderContent() {
        return orderContent;
    }

    public void setOrderContent(int orderContent) {
        this.orderContent = orderContent;
    }
}
