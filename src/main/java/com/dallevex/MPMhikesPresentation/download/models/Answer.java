/*
 * Holds one answer option as a serializable bean: its id, a type string, the answer text and the
 * id of the quiz it belongs to. Question objects keep these in their answerList.
 */
package com.dallevex.MPMhikesPresentation.download.models;

import java.io.Serializable;

public class Answer implements Serializable {
    private int idAnswer;
    private String type;
    private String contentAnswer;
    private int idQuizz;

    public int getIdAnswer() {
        return idAnswer;
    }

    public void setIdAnswer(int idAnswer) {
        this.idAnswer = idAnswer;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContentAnswer() {
        return contentAnswer;
    }

    public void setContentAnswer(String contentAnswer) {
        this.contentAnswer = contentAnswer;
    }

    public int getIdQuizz() {
        return idQuizz;
    }

    public void setIdQuizz(int idQuizz) {
        this.idQuizz = idQuizz;
    }

    /**
     * idAnswer must not be null, because the Integer is unboxed into the int field; the other
     * values are stored unchanged.
     */
    public Answer(Integer idAnswer,String type,String contentAnswer,int idQuizz) {
        this.idAnswer = idAnswer;
        this.type = type;
        this.contentAnswer = contentAnswer;
        this.idQuizz = idQuizz;
    }

    /**
     * Leaves both ids at 0 and both strings null until the setters fill them.
     */
    public Answer() {

    }
}
