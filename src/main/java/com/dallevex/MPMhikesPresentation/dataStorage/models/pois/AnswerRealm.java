/*
 * Stores one quiz answer as a Realm object keyed by idAnswer, with a type string, its text and the
 * idQuizz it belongs to. QuestionRealm holds these in its answer list, but idQuizz is only a
 * stored int that Realm does not check against any quiz.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.pois;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class AnswerRealm extends RealmObject{
    @PrimaryKey
    private int idAnswer;
    private String type;
    private String contentAnswer;
    private int idQuizz;
    /**
     * idAnswer arrives as an Integer and is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public AnswerRealm(Integer idAnswer, String type, String contentAnswer, int idQuizz ) {
        this.idAnswer = idAnswer;
        this.type = type;
        this.contentAnswer = contentAnswer;
        this.idQuizz = idQuizz;
    }

    /**
     * Realm needs this no-argument constructor to build the objects it reads back.
     */
    public AnswerRealm() {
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
}
