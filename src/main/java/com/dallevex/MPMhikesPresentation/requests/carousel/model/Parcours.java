/*
 * Serializable data holder with twenty-nine private fields, each with a plain getter and setter.
 * It also has a no-argument constructor, a constructor that sets twenty-eight of the fields, and a
 * toString listing the same twenty-eight. No method checks or converts a value: whatever a setter
 * or constructor receives, null, zero or negative, is stored and returned unchanged. listeLanguage
 * is the one field handled apart from the rest, since it is set only through its setter and left
 * out of toString.
 */
package com.dallevex.MPMhikesPresentation.requests.carousel.model;

import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes it, and bytes written before the change then fail to
 * deserialize with InvalidClassException.
 */
public class Parcours implements Serializable {

    /**
     * The primitive fields read 0 or 0.0 and the String fields null until something sets them.
     */
    private String reference;
    private String name;
    private int type;
    private int difficulty;
    private int lengthInMeters;
    private int durationInMinutes;
    /**
     * An int, not a boolean, so any value can be stored; this class gives none of them a meaning.
     */
    private int stateOpen;
    private long timestamp;
    private double note;
    private String pictureUrl;
    /**
     * Longitude is declared, passed and printed before latitude, which matters when reading
     * toString output or filling the full constructor from a latitude-first pair.
     */
    private double longitude;
    private double latitude;
    private String difficultyDescription;
    private int heightDifference;
    private int heightDifferenceNegative;
    private int climax;
    /**
     * Nothing in this class derives distance from the coordinates or from lengthInMeters; it holds
     * whatever was set.
     */
    private double distance;
    private String language;
    private int priorityValue;
    private String keywords;
    private int subTypeId;
    private String country;
    private String administrativeArea;
    private String entityId;
    private String hikePin;
    private String hikePinSelected;
    private String baseUrlHikePin;
    private String subTypeDescription;
    /**
     * Serializing a Parcours also serializes this list, so when it is non-null the List and its
     * MPHikeLanguage elements must be serializable, or writeObject throws
     * NotSerializableException.
     */
    private List<MPHikeLanguage> listeLanguage;

    /**
     * Leaves every field at its default, for callers that fill the object field by field through
     * the setters.
     */
    public Parcours() {
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getLengthInMeters() {
        return lengthInMeters;
    }

    public void setLengthInMeters(int lengthInMeters) {
        this.lengthInMeters = lengthInMeters;
    }

    public int getDurationInMinutes() {
        return durationInMinutes;
    }

    public void setDurationInMinutes(int durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    public int getStateOpen() {
        return stateOpen;
    }

    public void setStateOpen(int stateOpen) {
        this.stateOpen = stateOpen;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Stored as a long with no unit conversion; whatever clock or epoch the sender used is kept.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public double getNote() {
        return note;
    }

    public void setNote(double note) {
        this.note = note;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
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

    public String getDifficultyDescription() {
        return difficultyDescription;
    }

    public void setDifficultyDescription(String difficultyDescription) {
        this.difficultyDescription = difficultyDescription;
    }

    public int getHeightDifference() {
        return heightDifference;
    }

    public void setHeightDifference(int heightDifference) {
        this.heightDifference = heightDifference;
    }

    public int getHeightDifferenceNegative() {
        return heightDifferenceNegative;
    }

    public void setHeightDifferenceNegative(int heightDifferenceNegative) {
        this.heightDifferenceNegative = heightDifferenceNegative;
    }

    public int getClimax() {
        return climax;
    }

    public void setClimax(int climax) {
        this.climax = climax;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getPriorityValue() {
        return priorityValue;
    }

    public void setPriorityValue(int priorityValue) {
        this.priorityValue = priorityValue;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getSubTypeId() {
        return subTypeId;
    }

    public void setSubTypeId(int subTypeId) {
        this.subTypeId = subTypeId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAdministrativeArea() {
        return administrativeArea;
    }

    public void setAdministrativeArea(String administrativeArea) {
        this.administrativeArea = administrativeArea;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getHikePin() {
        return hikePin;
    }

    public void setHikePin(String hikePin) {
        this.hikePin = hikePin;
    }

    public String getHikePinSelected() {
        return hikePinSelected;
    }

    public void setHikePinSelected(String hikePinSelected) {
        this.hikePinSelected = hikePinSelected;
    }

    public String getBaseUrlHikePin() {
        return baseUrlHikePin;
    }

    public void setBaseUrlHikePin(String baseUrlHikePin) {
        this.baseUrlHikePin = baseUrlHikePin;
    }

    public String getSubTypeDescription() {
        return subTypeDescription;
    }

    public void setSubTypeDescription(String subTypeDescription) {
        this.subTypeDescription = subTypeDescription;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this Parcours.
     */
    public List<MPHikeLanguage> getListeLanguage() {
        return listeLanguage;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show here
     * too; null is accepted.
     */
    public void setListeLanguage(List<MPHikeLanguage> listeLanguage) {
        this.listeLanguage = listeLanguage;
    }

    /**
     * Arguments map one to one onto the fields in declaration order, skipping listeLanguage, which
     * stays null. Several neighbours share a type, such as the five ints from type through
     * stateOpen or the doubles longitude and latitude, so a swapped pair compiles without error
     * and stores values in the wrong fields.
     */
    public Parcours(String reference, String name, int type, int difficulty, int lengthInMeters,
                    int durationInMinutes, int stateOpen, long timestamp, double note, String pictureUrl,
                    double longitude, double latitude, String difficultyDescription, int heightDifference,
                    int heightDifferenceNegative, int climax, double distance, String language, int priorityValue,
                    String keywords, int subTypeId, String country, String administrativeArea, String entityId,
                    String hikePin, String hikePinSelected, String baseUrlHikePin, String subTypeDescription) {
        this.reference = reference;
        this.name = name;
        this.type = type;
        this.difficulty = difficulty;
        this.lengthInMeters = lengthInMeters;
        this.durationInMinutes = durationInMinutes;
        this.stateOpen = stateOpen;
        this.timestamp = timestamp;
        this.note = note;
        this.pictureUrl = pictureUrl;
        this.longitude = longitude;
        this.latitude = latitude;
        this.difficultyDescription = difficultyDescription;
        this.heightDifference = heightDifference;
        this.heightDifferenceNegative = heightDifferenceNegative;
        this.climax = climax;
        this.distance = distance;
        this.language = language;
        this.priorityValue = priorityValue;
        this.keywords = keywords;
        this.subTypeId = subTypeId;
        this.country = country;
        this.administrativeArea = administrativeArea;
        this.entityId = entityId;
        this.hikePin = hikePin;
        this.hikePinSelected = hikePinSelected;
        this.baseUrlHikePin = baseUrlHikePin;
        this.subTypeDescription = subTypeDescription;
    }

    /**
     * Lists the twenty-eight constructor fields in declaration order. String fields appear in
     * single quotes, so a null name prints as name='null', while numbers are unquoted, for example
     * difficulty=3 and note=4.5.
     */
    @Override
    public String toString() {
        // listeLanguage is left out, so two Parcours that differ only in languages print the same.
        return "Parcours{" +
                "reference='" + reference + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", difficulty=" + difficulty +
                ", lengthInMeters=" + lengthInMeters +
                ", durationInMinutes=" + durationInMinutes +
                ", stateOpen=" + stateOpen +
                ", timestamp=" + timestamp +
                ", note=" + note +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", difficultyDescription='" + difficultyDescription + '\'' +
                ", heightDifference=" + heightDifference +
                ", heightDifferenceNegative=" + heightDifferenceNegative +
                ", climax=" + climax +
                ", distance=" + distance +
                ", language='" + language + '\'' +
                ", priorityValue=" + priorityValue +
                ", keywords='" + keywords + '\'' +
                ", subTypeId=" + subTypeId +
                ", country='" + country + '\'' +
                ", administrativeArea='" + administrativeArea + '\'' +
                ", entityId='" + entityId + '\'' +
                ", hikePin='" + hikePin + '\'' +
                ", hikePinSelected='" + hikePinSelected + '\'' +
                ", baseUrlHikePin='" + baseUrlHikePin + '\'' +
                ", subTypeDescription='" + subTypeDescription + '\'' +
                '}';
    }
}
