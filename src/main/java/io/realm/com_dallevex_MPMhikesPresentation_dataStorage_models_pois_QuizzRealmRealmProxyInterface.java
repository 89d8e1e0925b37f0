/*
 * Declares accessors for QuizzRealm: one linked QuestionRealm object plus four int fields,
 * idQuizz, idPoi, orderContent and type.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_pois_QuizzRealmRealmProxyInterface {


    /**
     * questionRealm is a single object reference, and as a reference type it can be null.
     */
    public QuestionRealm realmGet$questionRealm();


    public int realmGet$idQuizz();


    public int realmGet$idPoi();


    public int realmGet$orderContent();


    public int realmGet$type();


    public void realmSet$questionRealm(QuestionRealm value);


    public void realmSet$idQuizz(int value);


    public void realmSet$idPoi(int value);


    public void realmSet$orderContent(int value);


    public void realmSet$type(int value);

}
