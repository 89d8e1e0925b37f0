/*
 * A GPX track point stored by Realm through RealmModel and @RealmClass rather than by extending
 * RealmObject, and also Serializable. It carries a position (latitude, longitude, ele,
 * orientation), two string flags, an int successPoint and the ids of the point and its hike. The
 * owners field lets a stored point reach every GpxPoiGamingResponseContent that lists it.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.gpx;

import com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent;

import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class GpxPoint implements Serializable, RealmModel {

    /**
     * Primary key. Neither argument constructor assigns it, so it stays null unless setId is
     * called before the point is stored, and each stored point needs its own value.
     */
    @PrimaryKey
    private String id;

    private String idPoint;
    private String idHike;
    private String dangerActive;
    private double ele;
    private double longitude;
    private double latitude;
    private double orientation;
    private String poiActive;
    private int successPoint;

    /**
     * Short constructor: idHike is left null, successPoint is left 0 and id is not set, so these
     * must be filled through setters when they are needed.
     */
    public GpxPoint(String idPoint, String dangerActive, double ele, double longitude, double latitude, double orientation, String poiActive) {
        this.setIdPoint(idPoint);
        this.setIdHike(this.getIdHike());
        this.setDangerActive(dangerActive);
        this.setEle(ele);
        this.setLongitude(longitude);
        this.setLatitude(latitude);
        this.setOrientation(orientation);
        this.setPoiActive(poiActive);
    }

    /**
     * Full constructor. It sets every field except id, so a point built here still needs setId
     * before it can be stored under a unique key.
     */
    public GpxPoint(String idPoint, String idHike, String dangerActive, double ele,
                    double longitude, double latitude, double orientation, String poiActive,
                    int successPoint) {
        this.setIdPoint(idPoint);
        this.setIdHike(idHike);
        this.setDangerActive(dangerActive);
        this.setEle(ele);
        this.setLongitude(longitude);
        this.setLatitude(latitude);
        this.setOrientation(orientation);
        this.setPoiActive(poiActive);
        this.setSuccessPoint(successPoint);
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public GpxPoint() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdPoint() {
        return idPoint;
    }

    public void setIdPoint(String idPoint) {
        this.idPoint = idPoint;
    }

    public String getIdHike() {
        return idHike;
    }

    public void setIdHike(String idHike) {
        this.idHike = idHike;
    }

    public String getPoiActive() {
        return poiActive;
    }

    public void setPoiActive(String poiActive) {
        this.poiActive = poiActive;
    }

    public double getEle() {
        return ele;
    }

    public void setEle(double ele) {
        this.ele = ele;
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

    public double getOrientation() {
        return orientation;
    }

    public void setOrientation(double orientation) {
        this.orientation = orientation;
    }

    public String getDangerActive() {
        return dangerActive;
    }

    public void setDangerActive(String dangerActive) {
        this.dangerActive = dangerActive;
    }

    public int getSuccessPoint() { return successPoint; }

    public void setSuccessPoint(int successPoint) { this.successPoint = successPoint; }

    /**
     * Realm fills this inverse link at runtime with every GpxPoiGamingResponseContent whose
     * listRealmGpxPointGaming contains this point. The null initializer exists only because the
     * field must be final, and the field is populated only on managed objects.
     */
    @LinkingObjects("listRealmGpxPointGaming")
    final RealmResults<GpxPoiGamingResponseContent> owners = null;


}
