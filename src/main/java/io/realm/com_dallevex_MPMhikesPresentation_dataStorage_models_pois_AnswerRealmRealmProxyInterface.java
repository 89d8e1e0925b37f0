/*
 * Declares paired realmGet$ and realmSet$ accessors for AnswerRealm's two String and two int
 * fields.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_pois_AnswerRealmRealmProxyInterface {


    public String realmGet$contentAnswer();


    public String realmGet$type();


    public int realmGet$idAnswer();


    /**
     * idQuizz holds a plain int id, not an object link.
     */
    public int realmGet$idQuizz();


    public void realmSet$contentAnswer(String value);


    public void realmSet$type(String value);


    public void realmSet$idAnswer(int value);


    public void realmSet$idQuizz(int value);

}
