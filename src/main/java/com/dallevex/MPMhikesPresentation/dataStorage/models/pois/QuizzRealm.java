/*
 * Stores one quiz of a point of interest as a Realm object keyed by idQuizz, with an int type, a
 * single linked QuestionRealm and an orderContent rank. PoiRealm lists these in quizzRealmList.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.pois;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class QuizzRealm extends RealmObject {
    @PrimaryKey
    private int idQuizz;
    /**
     * A plain stored number; Realm does not check it against any PoiRealm.
     */
    private int idPoi;
    private int type;
    /**
     * This is a single link rather than a list, and it stays null until setQuestionRealm is
     * called.
     */
    private QuestionRealm questionRealm;
    /**
     * Stored as given; nothing in this class orders by it.
     */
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

    public QuestionRealm getQuestionRealm() {
        return questionRealm;
    }

    public void setQuestionRealm(QuestionRealm questionRealm) {
        this.questionRealm = questionRealm;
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

    public QuizzRealm() {
    }
}
