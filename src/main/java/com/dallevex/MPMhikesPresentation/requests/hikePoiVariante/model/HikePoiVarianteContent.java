package com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.model;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * Realm model with idPoint as primary key, so saving a point with an idPoint that already exists
 * is refused unless it is copied with update.
 */
@RealmClass

public class HikePoiVarianteContent implements RealmModel {

    /*
     * identifiant unique du point dans une randonnée*/

    @PrimaryKey
    private String idPoint;

    /**
     * reference a une variante*/

    private String refPoiVariante;

    /**
     * longitude du point*/

    private double longitude;

    /**
     * latitude du point*/

    private double latitude;


    /**
     * orientation du point*/

    private double orientation;

    /**
     * elevation du point*/

    private double ele;

    /**
     * contexte autour du point*/

    private String dangerActive;

    /**
     * point interessant à ne pas manquer*/

    private String poiActive;

    /*
    * idHike Randonné*/
    private String idHike;

    /*
     * Constructeur
     * */
    public HikePoiVarianteContent(){}

    /**
     * Arguments are positional and four of them are doubles: longitude comes before latitude, then
     * orientation and ele. Swapping any of them still compiles.
     */
    public HikePoiVarianteContent(String idPoint,String refPoiVariante,double longitude, double latitude,double orientation, double ele,String dangerActive,String poiActive,String idHike) {
        this.idPoint = idPoint;
        this.refPoiVariante = refPoiVariante;
        this.longitude = longitude;
        this.latitude = latitude;
        this.orientation = orientation;
        this.ele = ele;
        this.dangerActive = dangerActive;
        this.poiActive = poiActive;
        this.idHike = idHike;
    }

    // getters and setters of my object

    public String getIdPoint() {
        return idPoint;
    }

    public void setIdPoint(String idPoint) {
        this.idPoint = idPoint;
    }

    public String getRefPoiVariante() {
        return refPoiVariante;
    }

    public void setRefPoiVariante(String refPoiVariante) {
        this.refPoiVariante = refPoiVariante;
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

    public double getEle() {
        return ele;
    }

    public void setEle(double ele) {
        this.ele = ele;
    }

    public String getDangerActive() {
        return dangerActive;
    }

    public void setDangerActive(String dangerActive) {
        this.dangerActive = dangerActive;
    }

    public String getPoiActive() {
        return poiActive;
    }

    public void setPoiActive(String poiActive) {
        this.poiActive = poiActive;
    }

    public String getIdHike() {
        return idHike;
    }

    public void setIdHike(String idHike) {
        this.idHike = idHike;
    }
}
