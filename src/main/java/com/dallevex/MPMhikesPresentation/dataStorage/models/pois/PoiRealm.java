/*
 * Stores one point of interest of a hike as a Realm object keyed by idPoi: its position, title,
 * type and place id, plus lists of content elements, quizzes and detail-order entries. The passed
 * and checked flags and the two optional trigger values are progress state kept next to the fixed
 * data. Child objects are linked through RealmList, while idHike and placeId are plain values that
 * Realm does not resolve. On a managed object every setter must run inside a Realm write
 * transaction.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.pois;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class PoiRealm extends RealmObject {
    @PrimaryKey
    private int idPoi;
    private String idHike;
    private int typePoi;
    /**
     * Latitude and longitude are stored as given, with no range check.
     */
    private double latitude;
    private double longitude;
    private String title;
    private int placeId;
    private RealmList<ElementRealm> elementRealms;
    private RealmList<QuizzRealm> quizzRealmList;
    private RealmList<PoiItemDetailOrder> poiItemDetailOrders;
    /**
     * Both constructors set these to false, so a new point starts neither passed nor checked until
     * setPassed or setChecked changes that.
     */
    private boolean isPassed, isChecked;
    /**
     * These are boxed so that null can mean never set. The setters take an int and box it, so once
     * a value is set this class cannot put it back to null.
     */
    private Integer triggerNumber, triggerDistance;

    /**
     * Leaves the three lists and both trigger values null, so callers attach the lists with their
     * setters.
     */
    public PoiRealm(int idPoi, String idHike, int typePoi, double latitude, double longitude, String title, int placeId) {
        this.isPassed = false;
        this.isChecked = false;
        this.idPoi = idPoi;
        this.idHike = idHike;
        this.typePoi = typePoi;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.placeId = placeId;
    }

    /**
     * Null if setTriggerNumber was never called.
     */
    public Integer getTriggerNumber() {
        return triggerNumber;
    }

    public void setTriggerNumber(int triggerNumber) {
        this.triggerNumber = triggerNumber;
    }

    /**
     * Null if setTriggerDistance was never called.
     */
    public Integer getTriggerDistance() {
        return triggerDistance;
    }

    public void setTriggerDistance(int triggerDistance) {
        this.triggerDistance = triggerDistance;
    }

    public RealmList<PoiItemDetailOrder> getPoiItemDetailOrders() {
        return poiItemDetailOrders;
    }

    public void setPoiItemDetailOrders(RealmList<PoiItemDetailOrder> poiItemDetailOrders) {
        this.poiItemDetailOrders = poiItemDetailOrders;
    }

    /**
     * Realm needs this no-argument constructor; it starts both flags false and leaves the ids, the
     * lists and the triggers at their defaults.
     */
    public PoiRealm() {
        this.isPassed = false;
        this.isChecked = false;
    }

    public int getIdPoi() {
        return idPoi;
    }

    public String getIdHike() {
        return idHike;
    }

    public void setIdHike(String idHike) {
        this.idHike = idHike;
    }

    public void setIdPoi(int idPoi) {
        this.idPoi = idPoi;
    }

    public RealmList<ElementRealm> getElementRealms() {
        return elementRealms;
    }

    public void setElementRealms(RealmList<ElementRealm> elementRealms) {
        this.elementRealms = elementRealms;
    }

    public RealmList<QuizzRealm> getQuizzRealmList() {
        return quizzRealmList;
    }

    public void setQuizzRealmList(RealmList<QuizzRealm> quizzRealmList) {
        this.quizzRealmList = quizzRealmList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getTypePoi() {
        return typePoi;
    }

    public void setTypePoi(int typePoi) {
        this.typePoi = typePoi;
    }

    public boolean isPassed() {
        return isPassed;
    }

    public void setPassed(boolean passed) {
        isPassed = passed;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }
}
