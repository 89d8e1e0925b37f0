/*
 * Holds one point of a GPX trace. It stores ele, longitude, latitude and orientation as doubles,
 * string ids for the record, the point and the hike, string values for an active poi and an active
 * danger, and an int success value. Two constructors fill the coordinates and ids, and setters
 * change any field afterwards.
 */
package com.dallevex.sdknavigation.navigation.models;

import java.io.Serializable;

public class MpGpxPoint implements Serializable {

   /**
    * Neither constructor sets id, so it stays null unless setId is called.
    */
   private String id;
   private String idPoint;
   private String idHike;
   /**
    * poiActive and dangerActive are kept as strings rather than booleans, and nothing in this
    * class interprets them.
    */
   private String poiActive;

   private String dangerActive;

   private double ele;
 
   private double longitude;
 
    private double latitude;

    private double orientation;

    /**
     * Stays 0 unless the eight-argument constructor or setSuccessPoint sets it.
     */
    private int successPoint;

    public MpGpxPoint() {
    }

    /**
     * Arguments come with longitude before latitude, so a caller that passes latitude first swaps
     * the coordinates. successPoint keeps its default of 0.
     */
    public MpGpxPoint(String idPoint, String dangerActive,double ele, double longitude, double latitude, double orientation, String poiActive
    ) {
        this.idPoint = idPoint;
        this.idHike = idHike;
        this.dangerActive = dangerActive;
        this.ele = ele;
        this.longitude = longitude;
        this.latitude = latitude;
        this.orientation = orientation;
        this.poiActive = poiActive;

    }

    /**
     * Takes the same arguments as the seven-argument constructor plus status, which is stored as
     * successPoint.
     */
    public MpGpxPoint(String idPoint, String dangerActive,double ele, double longitude, double latitude, double orientation, String poiActive,int status
    ) {
        this.idPoint = idPoint;
        this.idHike = idHike;
        this.dangerActive = dangerActive;
        this.ele = ele;
        this.longitude = longitude;
        this.latitude = latitude;
        this.orientation = orientation;
        this.poiActive = poiActive;
        this.successPoint = status;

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

    public int getSuccessPoint() {
        return successPoint;
    }

    public void setSuccessPoint(int successPoint) {
        this.successPoint = successPoint;
    }
}
