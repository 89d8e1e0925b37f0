/*
 * Serializable data holder for one content item attached to a gaming POI: an id, an optional quiz,
 * a QR code, an entry text, a type, an order number, a value and a purpose, each with a plain
 * getter and setter. Serialization reaches the nested quiz, so MpQuizzGaming and everything it
 * holds must stay serializable.
 */
package com.dallevex.sdknavigation.poiGamingQuizz.model;

import java.io.Serializable;

public class MpContentPoi  implements Serializable {

    private long idContentPoi;
    /**
     * Null when built with the empty constructor; when set, the quiz and its answer list are
     * written out with this object.
     */
    private MpQuizzGaming quizz;
    private String qrCode;
    private String contentTextEntry;
    private String type;
    private int contentOrder;
    private String value;
    private String purpose;

    /**
     * Leaves every reference null and both numbers 0; callers fill the fields through setters.
     */
    public MpContentPoi() {
    }


    /**
     * Stores each argument as given, with no checks or copies.
     */
    public MpContentPoi(long idContentPoi, MpQuizzGaming quizz, String qrCode, String contentTextEntry, String type, int contentOrder, String value, String purpose) {
        this.idContentPoi = idContentPoi;
        this.quizz = quizz;
        this.qrCode = qrCode;
        this.contentTextEntry = contentTextEntry;
        this.type = type;
        this.contentOrder = contentOrder;
        this.value = value;
        this.purpose = purpose;
    }

    public long getIdContentPoi() {
        return idContentPoi;
    }

    public void setIdContentPoi(long idContentPoi) {
        this.idContentPoi = idContentPoi;
    }



    public MpQuizzGaming getQuizz() {
        return quizz;
    }

    public void setQuizz(MpQuizzGaming quizz) {
        this.quizz = quizz;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getContentTextEntry() {
        return contentTextEntry;
    }

    public void setContentTextEntry(String contentTextEntry) {
        this.contentTextEntry = contentTextEntry;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getContentOrder() {
        return contentOrder;
    }

    public void setContentOrder(int contentOrder) {
        this.contentOrder = contentOrder;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
}
