/*
 * Declares the accessors Realm uses for a ContentPoi record. Each stored value has a get and set
 * pair, including a single QuizzGaming link, and there is also a read-only owners collection.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGaming;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_poiGaming_ContentPoiRealmProxyInterface {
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
    public QuizzGaming realmGet$quizz();
    public void realmSet$quizz(QuizzGaming value);
    public String realmGet$qrCode();
    public void realmSet$qrCode(String value);
    /**
     * Only a getter exists. Owners comes back as RealmResults of PoiGaming and cannot be assigned
     * through this interface, unlike every other field here.
     */
    public RealmResults<PoiGaming> realmGet$owners();
}
