/*
 * Holds the same GPX point fields as GpxPoint but as a RealmObject subclass, also Serializable,
 * and without the inverse owners link. ListGpxRealm collects these points in a list under one
 * reference. Unlike GpxPoint, its full constructor also takes the id, so an object built that way
 * is ready to store under its key.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.gpx;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class GpxPointRealm extends RealmObject implements Serializable {

    /**
     * Primary key. Only the ten-argument constructor sets it; objects made by the other
     * constructors need setId before insertion, and two points with the same id cannot both be
     * inserted.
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
    /**
     * Defaults to 0 when a constructor does not set it, for example the seven-argument one.
     */
    private int successPoint;

    /**
     * Short constructor: it leaves id and idHike null and successPoint 0, so setId is still needed
     * before the point can be stored.
     */
    public GpxPointRealm(String idPoint, String dangerActive, double ele, double longitude, double latitude, double orientation, String poiActive) {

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
     * Full constructor and the only one that assigns id. Each getter then returns the value passed
     * in, for example getId returns the first argument.
     */
    public GpxPointRealm(String id, String idPoint, String idHike, String dangerActive, double ele,
                         double longitude, double latitude, double orientation, String poiActive,
                         int successPoint) {
        this.setId(id);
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
    public GpxPointRealm() {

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

}
