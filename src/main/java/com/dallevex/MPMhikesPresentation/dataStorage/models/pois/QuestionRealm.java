/*
 * Stores the question text of a quiz and its answers as a Realm object, reached from QuizzRealm
 * through its questionRealm link.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.pois;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class QuestionRealm extends RealmObject {
    /**
     * The key is idQuizz rather than a separate question id, so Realm holds at most one question
     * per quiz id; idPoi is only a stored number.
     */
    @PrimaryKey
    private int idQuizz;
    private int idPoi;
    private String contentQuestion;
    /**
     * Null on an unmanaged object until it is set; each AnswerRealm in it is a link carrying its
     * own idAnswer key.
     */
    private RealmList<AnswerRealm> answerRealmList;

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

    public QuestionRealm() {
    }

    public String getContentQuestion() {
        return contentQuestion;
    }

    public void setContentQuestion(String contentQuestion) {
        this.contentQuestion = contentQuestion;
    }

    public RealmList<AnswerRealm> getAnswerRealmList() {
        return answerRealmList;
    }

    public void setAnswerRealmList(RealmList<AnswerRealm> answerRealmList) {
        this.answerRealmList = answerRealmList;
    }
}
