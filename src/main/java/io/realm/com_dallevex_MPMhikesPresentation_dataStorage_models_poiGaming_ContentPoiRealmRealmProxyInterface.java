/*
 * Holds the same accessors as the ContentPoi interface, typed for the Realm-suffixed models. The
 * quiz link is a QuizzGamingRealm, and there is no owners collection, so every field has both a
 * getter and a setter.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGamingRealm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmRealmProxyInterface {
    public long realmGet$idContentPoi();
    public void realmSet$idContentPoi(long value);
    public int realmGet$contentOrder();
    public void realmSet$contentOrder(int value);
    public String realmGet$contentTextEntry();
    public void realmSet$contentTextEntry(String value);
    public String realmGet$purpose();
    public void realmSet$purpose(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * The quiz is a single object reference, not a list.
     */
    public QuizzGamingRealm realmGet$quizz();
    public void realmSet$quizz(QuizzGamingRealm value);
    public String realmGet$qrCode();
    public void realmSet$qrCode(String value);
}
