/*
 * Serializable model of one point of interest on a hike: id, type code, coordinates, title, detail
 * items, quizzes and elements, plus trigger settings and runtime state such as a distance and
 * passed or checked flags. The distance is not computed here. It must be stored with
 * setDistanceToPosition before sorting, since compareTo orders POIs by it ascending. Java
 * serialization of an instance needs every list and element type it holds to be serializable too.
 */
package com.dallevex.sdknavigation.poinative.model;

import com.dallevex.sdknavigation.navigation.models.MpElementList;

import java.io.Serializable;
import java.util.List;

public class MpPoiList implements Serializable, Comparable<MpPoiList> {

    private int idPoi;
    private String idHike;
    private int typePoi;
    private double latitude;
    private double longitude;
    private String title;
    private List<MpDetailsPoi> poiItemDetailOrders;
    private boolean isDirectionPOi = false;
    private int triggerNumber = 0;
    private int triggerDistance = 0;
    /**
     * Stays 0 until set, so POIs never updated all compare equal and sort ahead of any with a
     * positive distance.
     */
    private float distanceToPosition = 0;
    /**
     * Also reachable directly as a public field; isPassed() and setPassed() read and write this
     * same value.
     */
    public boolean isPassed = false;
    private List<MpQuizz> quizzList;
    private boolean isChecked = false;
    private List<MpElementList> elements;

    public MpPoiList() {

    }

    /**
     * Stores the given list itself, not a copy. The hike id is not a parameter, so idHike is still
     * null after this constructor until setIdHike is called, and quizzList and elements stay null.
     */
    public MpPoiList(int idPoi, int typePoi, double latitude, double longitude, String title, List<MpDetailsPoi> itemDetailOrders) {
        this.idPoi = idPoi;
        this.idHike = idHike;
        this.typePoi = typePoi;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.poiItemDetailOrders = itemDetailOrders;
    }

    public float getDistanceToPosition() {
        return distanceToPosition;
    }

    public void setDistanceToPosition(float distanceToPosition) {
        this.distanceToPosition = distanceToPosition;
    }

    public int getTriggerNumber() {
        return triggerNumber;
    }

    public void setTriggerNumber(int triggerNumber) {
        this.triggerNumber = triggerNumber;
    }

    public int getTriggerDistance() {
        return triggerDistance;
    }

    public void setTriggerDistance(int triggerDistance) {
        this.triggerDistance = triggerDistance;
    }

    public List<MpDetailsPoi> getPoiItemDetailOrders() {
        return poiItemDetailOrders;
    }

    public void setPoiItemDetailOrders(List<MpDetailsPoi> poiItemDetailOrders) {
        this.poiItemDetailOrders = poiItemDetailOrders;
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

    public List<MpElementList> getElements() {
        return elements;
    }

    public void setElements(List<MpElementList> elements) {
        this.elements = elements;
    }

    public List<MpQuizz> getQuizzList() {
        return quizzList;
    }

    public void setQuizzList(List<MpQuizz> quizzList) {
        this.quizzList = quizzList;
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

    public boolean isDirectionPOi() {
        return isDirectionPOi;
    }

    public void setDirectionPOi(boolean directionPOi) {
        isDirectionPOi = directionPOi;
    }

    @Override
    public int compareTo(MpPoiList poiList) {
        // Compares only the distance, so two different POIs at the same distance return 0. For
        // example, 120.5 against 80.0 is positive, which puts the 80.0 POI first in an ascending
        // sort.
        return Float.compare(distanceToPosition, poiList.distanceToPosition);
    }
}
