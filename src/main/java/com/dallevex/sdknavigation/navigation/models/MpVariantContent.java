/*
 * Serializable record of one point: string ids, longitude, latitude, orientation and ele as
 * doubles, and two status values held as strings. It is either built empty and filled by setters,
 * or filled at once by the nine-argument constructor. Getters return the fields as stored, with no
 * parsing or checks.
 */
package com.dallevex.sdknavigation.navigation.models;

import java.io.Serializable;

/**
 * With the warning suppressed and no serialVersionUID, the JVM computes one from the fields, so
 * changing any of them makes older serialized instances unreadable.
 */
@SuppressWarnings("serial")
public class MpVariantContent implements Serializable {

    private String idPoint;
    private String refPoiVariante;
    private double longitude;
    private double latitude;
    private double orientation;
    private double ele;
    /**
     * Stored as text, and no method here parses or checks it.
     */
    private String dangerActive;
    private String poiActive;
    private String idHike;


    /**
     * Leaves the strings null and the doubles at 0.0, so a point built this way sits at latitude
     * 0, longitude 0 until its setters run.
     */
    public MpVariantContent() {
    }

    /**
     * Longitude comes before latitude in the parameter order. Both are double, so swapping the two
     * arguments still compiles but stores the coordinates in the wrong fields.
     */
    public MpVariantContent(String idPoint, String refPoiVariante, double longitude, double latitude, double orientation, double ele, String dangerActive, String poiActive, String idHike) {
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
