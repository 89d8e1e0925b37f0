/*
 * Describes one point of interest on a hike as a serializable bean: ids, type, coordinates, title,
 * its content elements and quizzes, two trigger values, two progress flags and a position.
 * Elements and questions refer back to a point through its int idPoi, while idHike links the point
 * to its hike as a string. Everything is reached through getters and setters, with no logic of its
 * own.
 */
package com.dallevex.MPMhikesPresentation.download.models;

import java.io.Serializable;
import java.util.ArrayList;

public class Poi implements Serializable {
    private int idPoi;
    /**
     * A String, unlike the int idPoi, matching the string hikeId used in the request classes.
     */
    private String idHike;
    private int typePoi;
    private double latitude;
    private double longitude;
    private String title;
    /**
     * Null until setElements is called; neither constructor creates the list.
     */
    private ArrayList<Element>  elements;
    /**
     * Also null until setQuizzList is called.
     */
    private ArrayList<Quizz> quizzList;
    /**
     * Plain ints that read 0 unless set.
     */
    private int triggerNumber;
    private int triggerDistance;
    /**
     * Both flags start false and change only through setPassed and setChecked.
     */
    private boolean isPassed = false;
    private boolean isChecked = false;
    /**
     * An Integer, so it stays null until set; unboxing it to an int before then throws
     * NullPointerException.
     */
    private Integer position;

    public Poi() {
    }

    /**
     * Fills ids, type, coordinates and title; lists stay null, trigger values 0, flags false and
     * position null.
     */
    public Poi(int idPoi, String idHike, int typePoi, double latitude, double longitude, String title) {
        this.idPoi = idPoi;
        this.idHike = idHike;
        this.typePoi = typePoi;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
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

    public ArrayList<Element> getElements() {
        return elements;
    }

    public void setElements(ArrayList<Element> elements) {
        this.elements = elements;
    }

    public ArrayList<Quizz> getQuizzList() {
        return quizzList;
    }

    public void setQuizzList(ArrayList<Quizz> quizzList) {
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

    /**
     * The boolean field is named isPassed, so the accessors are isPassed and setPassed.
     */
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

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
