/*
 * Holds one quiz answer: its id, a type, the answer text and the id of the quiz it belongs to. It
 * offers getters, setters, a full constructor and an empty one.
 */
package com.dallevex.sdknavigation.navigation.models;

import java.io.Serializable;

public class MpAnswerList implements Serializable {

    private  int idAnswer;
    private String type;
    private String contentAnswer;
    private  int idQuizz;

    @Override
    public String toString() {
        // Only the type appears in the text; both ids and the answer content are left out.
        return "Reponse{" +
                "type='" + type + '\'' +
                '}';
    }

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
     * idAnswer is an Integer that is unboxed into the int field, so passing null throws a
     * NullPointerException.
     */
    public MpAnswerList(Integer idAnswer, String type, String contentAnswer, int idQuizz) {
        this.idAnswer = idAnswer;
        this.type = type;
        this.contentAnswer = contentAnswer;
        this.idQuizz = idQuizz;
    }

    public MpAnswerList() {
    }
}
