/*
 * Declares paired realmGet$ and realmSet$ accessors for PoiRealm's fields. These are scalars such
 * as coordinates, ids, title and flags, plus three RealmLists of elements, quizzes and detail
 * orders, and two nullable Integer trigger values.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ElementRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiItemDetailOrder;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuizzRealm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_pois_PoiRealmRealmProxyInterface {


    public String realmGet$idHike();


    /**
     * longitude and latitude are doubles that are read and written separately, so a caller
     * updating a position sets both.
     */
    public double realmGet$longitude();


    public double realmGet$latitude();


    public int realmGet$idPoi();


    public int realmGet$placeId();


    public int realmGet$typePoi();


    public String realmGet$title();


    /**
     * Each list getter returns a RealmList, and the setters below replace the whole list.
     */
    public RealmList<ElementRealm> realmGet$elementRealms();


    public RealmList<QuizzRealm> realmGet$quizzRealmList();


    public RealmList<PoiItemDetailOrder> realmGet$poiItemDetailOrders();


    /**
     * triggerNumber and triggerDistance are boxed Integer, so unlike the int fields they can be
     * null, and unboxing a null throws.
     */
    public Integer realmGet$triggerNumber();


    public Integer realmGet$triggerDistance();


    public boolean realmGet$isChecked();


    public boolean realmGet$isPassed();


    public void realmSet$idHike(String value);


    public void realmSet$longitude(double value);


    public void realmSet$latitude(double value);


    public void realmSet$idPoi(int value);


    public void realmSet$placeId(int value);


    public void realmSet$typePoi(int value);


    public void realmSet$title(String value);


    public void realmSet$elementRealms(RealmList<ElementRealm> value);


    public void realmSet$quizzRealmList(RealmList<QuizzRealm> value);


    public void realmSet$poiItemDetailOrders(RealmList<PoiItemDetailOrder> value);


    public void realmSet$triggerNumber(Integer value);


    public void realmSet$triggerDistance(Integer value);


    public void realmSet$isChecked(boolean value);


    public void realmSet$isPassed(boolean value);

}
