/*
 * Holds one hike's descriptive, location and display data as a mutable bean with no logic beyond
 * storing and returning values. Each field has a getter and a setter, and note is also public.
 * Callers either fill an instance through the setters after the empty constructor or pass every
 * value at once to the all-arguments constructor. Nothing here checks ranges, nulls or whether
 * fields agree with each other, so callers must keep those rules themselves. Because the class is
 * Serializable, an instance can be written out whole, together with its list of MPHikeLanguage
 * entries.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.hike;

import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class's members. Adding, removing
 * or retyping a field changes that value, and copies serialised before the change then fail to
 * deserialise.
 */
public class MPHike implements Serializable {
    private String reference;
    private String name;
    private String subTypeDescription;
    private int difficultyId;
    private int lengthInMetres;
    private int durationInMinutes;
    private String pictureUrl;
    private int heightDifference;
    private int heightDifferenceNegative;
    private int climax;
    private double longitude;
    private double latitude;
    /**
     * Stored as a long, so values beyond the int range fit. The class only keeps whatever number
     * the caller passes.
     */
    private long lastUpdated;
    private double distance;
    private String language;
    private int priorityValue;
    private String keywords;
    private int subTypeId;
    private String country;
    private String administrativeArea;
    private String difficultyDescription;
    /**
     * Because this field is public, code can read or change it directly as well as through getNote
     * and setNote. Both paths reach the same value.
     */
    public int note;
    private int stateOpen;
    private boolean updateFlag;
    private boolean isSeen;
    private String entityId;
    private String nameEntity;
    private String hikePin;
    private String hikePinSelected;
    private String baseUrlHikePin;
    /**
     * Serialising a hike also serialises this list, so the list and each MPHikeLanguage element in
     * it must themselves be serializable, or writing the hike fails.
     */
    private List<MPHikeLanguage> listeLanguage;
    /**
     * A primitive boolean, so it defaults to false and can never be null. Its accessors are
     * getDownloaded and setDownloaded, not names built from the field.
     */
    private boolean isDownloaded;
    private String pictureSubType;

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

    /**
     * The accessor pair is isSeen and setSeen, so under JavaBeans naming the property is "seen".
     * It reads false until set.
     */
    public boolean isSeen() {
        return isSeen;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public boolean isUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }

    public int getStateOpen() {
        return stateOpen;
    }

    public void setStateOpen(int stateOpen) {
        this.stateOpen = stateOpen;
    }

    /**
     * Returns the same public field that callers may also change directly, so the value can change
     * without setNote being called.
     */
    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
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

    public String getNameEntity() {
        return nameEntity;
    }

    public void setNameEntity(String nameEntity) {
        this.nameEntity = nameEntity;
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

    public String getSubTypeDescription() {
        return subTypeDescription;
    }

    public void setSubTypeDescription(String subTypeDescription) {
        this.subTypeDescription = subTypeDescription;
    }

    public int getDifficultyId() {
        return difficultyId;
    }

    public void setDifficultyId(int difficultyId) {
        this.difficultyId = difficultyId;
    }

    public int getLengthInMetres() {
        return lengthInMetres;
    }

    public void setLengthInMetres(int lengthInMetres) {
        this.lengthInMetres = lengthInMetres;
    }

    public int getDurationInMinutes() {
        return durationInMinutes;
    }

    public void setDurationInMinutes(int durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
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

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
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

    public String getDifficultyDescription() {
        return difficultyDescription;
    }

    public void setDifficultyDescription(String difficultyDescription) {
        this.difficultyDescription = difficultyDescription;
    }

    public String getPictureSubType() {
        return pictureSubType;
    }

    public void setPictureSubType(String pictureSubType) {
        this.pictureSubType = pictureSubType;
    }

    /**
     * Leaves every int and long at 0, both coordinates and distance at 0.0, and the booleans
     * false. Every String and the language list stay null. A hike built this way reads as lying at
     * latitude 0.0, longitude 0.0 until setLatitude and setLongitude run.
     */
    public MPHike() {
    }

    /**
     * Copies each argument into the field of the same name, in declaration order, without any
     * checks or defaults. Argument order matters because many neighbouring parameters share a
     * type. For example, swapping longitude and latitude, or heightDifference and
     * heightDifferenceNegative, compiles but stores the values in the wrong fields.
     */
    public MPHike(String reference, String name, String subTypeDescription, int difficultyId, int lengthInMetres, int durationInMinutes, String pictureUrl, int heightDifference, int heightDifferenceNegative, int climax, double longitude, double latitude, long lastUpdated, double distance, String language, int priorityValue, String keywords, int subTypeId, String country, String administrativeArea, String difficultyDescription, int note, int stateOpen, boolean updateFlag, boolean isSeen, String entityId, String nameEntity, String hikePin, String hikePinSelected, String baseUrlHikePin, List<MPHikeLanguage> listeLanguage, Boolean isDownloaded, String pictureSubType) {
        this.reference = reference;
        this.name = name;
        this.subTypeDescription = subTypeDescription;
        this.difficultyId = difficultyId;
        this.lengthInMetres = lengthInMetres;
        this.durationInMinutes = durationInMinutes;
        this.pictureUrl = pictureUrl;
        this.heightDifference = heightDifference;
        this.heightDifferenceNegative = heightDifferenceNegative;
        this.climax = climax;
        this.longitude = longitude;
        this.latitude = latitude;
        this.lastUpdated = lastUpdated;
        this.distance = distance;
        this.language = language;
        this.priorityValue = priorityValue;
        this.keywords = keywords;
        this.subTypeId = subTypeId;
        this.country = country;
        this.administrativeArea = administrativeArea;
        this.difficultyDescription = difficultyDescription;
        this.note = note;
        this.stateOpen = stateOpen;
        this.updateFlag = updateFlag;
        this.isSeen = isSeen;
        this.entityId = entityId;
        this.nameEntity = nameEntity;
        this.hikePin = hikePin;
        this.hikePinSelected = hikePinSelected;
        this.baseUrlHikePin = baseUrlHikePin;
        // Keeps the caller's list object itself rather than a copy, so later changes the caller
        // makes to that list also show in this hike.
        this.listeLanguage = listeLanguage;
        // The parameter is a Boolean object but the field is a primitive, so it is unboxed here.
        // Passing true or false works, but passing null throws NullPointerException at this point
        // and the constructor does not finish.
        this.isDownloaded = isDownloaded;
        this.pictureSubType = pictureSubType;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this hike. It is null if never set.
     */
    public List<MPHikeLanguage> getListeLanguage() {
        return listeLanguage;
    }

    /**
     * Replaces the reference without copying. Passing null leaves the hike with no language list.
     */
    public void setListeLanguage(List<MPHikeLanguage> listeLanguage) {
        this.listeLanguage = listeLanguage;
    }

    /**
     * Returns the primitive field, so the result is never null and is false unless set otherwise.
     */
    public boolean getDownloaded() {
        return isDownloaded;
    }

    /**
     * Overwrites the flag that the constructor or an earlier call stored.
     */
    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }
}
