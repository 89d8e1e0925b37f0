/*
 * Describes one hike returned by the closest-hike request: reference, name, type, last update,
 * picture and download links, length, duration, difficulty, rating, visibility and price
 * reference. It implements Serializable. Every field is a boxed number or a String, so any value
 * missing from a reply stays null.
 */
package com.dallevex.MPMhikesPresentation.requests.hikeClosest.manager.model;

import java.io.Serializable;

public class HikeClosestResponse implements Serializable{


    /**
     * Leaves every field null until the setters run.
     */
    public HikeClosestResponse() {
    }


    /**
     * Takes twelve arguments in field order; the Integer and Long parameters accept null, so
     * unboxing them later needs a check.
     */
    public HikeClosestResponse(String reference, String name, Integer typeId, Long lastUpdated, String pictureUrl, Integer lengthInMeters, Integer durationInMinutes, Integer difficultyId, Integer note, String visibility, String priceRef, String hikeDownloadUrl) {
        this.reference = reference;
        this.name = name;
        this.typeId = typeId;
        this.lastUpdated = lastUpdated;
        this.pictureUrl = pictureUrl;
        this.lengthInMeters = lengthInMeters;
        this.durationInMinutes = durationInMinutes;
        this.difficultyId = difficultyId;
        this.note = note;
        this.visibility = visibility;
        this.priceRef = priceRef;
        this.hikeDownloadUrl = hikeDownloadUrl;
    }

    private String reference;

    private String name;

    private Integer typeId;

    /**
     * A Long, unlike the Integer fields; this class does not fix its unit.
     */
    private Long lastUpdated;

    private String pictureUrl;

    /**
     * Boxed Integer: assigning a null value to an int throws NullPointerException.
     */
    private Integer lengthInMeters;

    private Integer durationInMinutes;

    /**
     * Difficulty and type are held as ids; this class keeps no mapping from them to text.
     */
    private Integer difficultyId;

    private Integer note;

    private String visibility;

    /**
     * A String reference, not a number; no price arithmetic happens here.
     */
    private String priceRef;

    /**
     * Kept apart from pictureUrl; neither URL is checked or parsed in this class.
     */
    private String hikeDownloadUrl;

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

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    /**
     * Returns the boxed Long, so callers comparing times must handle null.
     */
    public Long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public Integer getLengthInMeters() {
        return lengthInMeters;
    }

    public void setLengthInMeters(Integer lengthInMeters) {
        this.lengthInMeters = lengthInMeters;
    }

    public Integer getDurationInMinutes() {
        return durationInMinutes;
    }

    public void setDurationInMinutes(Integer durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    public Integer getDifficultyId() {
        return difficultyId;
    }

    public void setDifficultyId(Integer difficultyId) {
        this.difficultyId = difficultyId;
    }

    public Integer getNote() {
        return note;
    }

    public void setNote(Integer note) {
        this.note = note;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public String getPriceRef() {
        return priceRef;
    }

    public void setPriceRef(String priceRef) {
        this.priceRef = priceRef;
    }

    public String getHikeDownloadUrl() {
        return hikeDownloadUrl;
    }

    public void setHikeDownloadUrl(String hikeDownloadUrl) {
        this.hikeDownloadUrl = hikeDownloadUrl;
    }


}
