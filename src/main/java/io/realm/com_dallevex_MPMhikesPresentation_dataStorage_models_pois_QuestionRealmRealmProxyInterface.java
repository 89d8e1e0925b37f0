/*
 * Declares accessors for QuestionRealm: the int ids idQuizz and idPoi, the question text, and a
 * RealmList of AnswerRealm objects.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuestionRealmRealmProxyInterface {


    public int realmGet$idQuizz();


    public int realmGet$idPoi();


    public String realmGet$contentQuestion();


    /**
     * Answers are held as linked objects in a list, not by id.
     */
    public RealmList<AnswerRealm> realmGet$answerRealmList();


    public void realmSet$idQuizz(int value);


    public void realmSet$idPoi(int value);


    public void realmSet$contentQuestion(String value);


    public void realmSet$answerRealmList(RealmList<AnswerRealm> value);

}
