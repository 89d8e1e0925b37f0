/*
 * Gathers the filters of one search as plain data. Screens set what they need through the setters,
 * and the object travels as is, with no checks between fields.
 */
package com.dallevex.MPMhikesPresentation.requests.sendSearch.model;

import java.io.Serializable;
import java.util.List;

/**
 * Request body of "searchHikes", built by the search screens; also passed between screens in a
 * Bundle. Durations are in minutes; the lists hold ids as strings.
 */
public class SearchCriteriaParams implements Serializable {

    /**
     * Text id; any string, null included, is accepted.
     */
    private String entityId;
    private String searchKeywords;
    private String languageCode;
    private String country;
    private String administrativeArea;
    /**
     * The three lists are stored and returned as given, not copied, and stay null until set.
     * Serializing this object, as a Bundle does, needs each stored list and its elements to be
     * serializable too.
     */
    private List<String> activityType;
    private List<String> difficulty;
    private List<String> criteria;
    /**
     * Both durations default to 0 with the empty constructor, and nothing here keeps minDuration
     * at or below maxDuration.
     */
    private int minDuration;
    private int maxDuration;

    public SearchCriteriaParams() {
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getSearchKeywords() {
        return searchKeywords;
    }

    public void setSearchKeywords(String searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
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

    public List<String> getActivityType() {
        return activityType;
    }

    public void setActivityType(List<String> activityType) {
        this.activityType = activityType;
    }

    public List<String> getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(List<String> difficulty) {
        this.difficulty = difficulty;
    }

    public List<String> getCriteria() {
        return criteria;
    }

    public void setCriteria(List<String> criteria) {
        this.criteria = criteria;
    }

    public int getMinDuration() {
        return minDuration;
    }

    /**
     * Accepts any int, negative values included.
     */
    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    @Override
    public String toString() {
        // Prints every field and shows null for any unset text or list, so an unset criteria list
        // appears as criteria=null.
        return "SearchCriteriaParams [entityId=" + entityId + ", searchKeywords=" + searchKeywords
                + ", languageCode=" + languageCode + ", country=" + country + ", administrativeArea="
                + administrativeArea + ", activityType=" + activityType + ", difficulty=" + difficulty
                + ", criteria=" + criteria + ", minDuration=" + minDuration + ", maxDuration=" + maxDuration + "]";
    }
}
