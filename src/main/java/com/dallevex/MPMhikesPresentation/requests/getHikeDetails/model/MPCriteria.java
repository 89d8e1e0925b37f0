/*
 * Serializable description of one criterion attached to a hike, kept in the criteria list of
 * MPHikeDetails: an id, a name, two picture URLs and an active flag. Apart from one normalising
 * setter, it is a plain holder with getters and setters.
 */
package com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model;

import java.io.Serializable;

public class MPCriteria implements Serializable {

    private int criteriaId;
    private String name;
    private String pictureEnabledUrl;
    private String pictureDisabledUrl;
    /**
     * Public and initially false; isActive() and setActive read and write this same field, so
     * direct access and the accessors always agree. No constructor sets it.
     */
    public boolean isActive = false;

    public MPCriteria() {

    }

    /**
     * Leaves both picture URLs null.
     */
    public MPCriteria(int criteriaId, String name) {
        this.criteriaId = criteriaId;
        this.name = name;
    }

    public MPCriteria(int criteriaId, String name, String pictureEnabledUrl, String pictureDisabledUrl) {
        this.criteriaId = criteriaId;
        this.name = name;
        this.pictureEnabledUrl = pictureEnabledUrl;
        this.pictureDisabledUrl = pictureDisabledUrl;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getCriteriaId() {
        return criteriaId;
    }

    public void setCriteriaId(int criteriaId) {
        this.criteriaId = criteriaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureEnabledUrl() {
        return pictureEnabledUrl;
    }

    public void setPictureEnabledUrl(String pictureEnabledUrl) {
        // A null argument is stored as an empty string, so after this setter getPictureEnabledUrl
        // cannot return null; the constructors and setPictureDisabledUrl store null as given.
        if (pictureEnabledUrl != null) this.pictureEnabledUrl = pictureEnabledUrl;
        else this.pictureEnabledUrl = "";
    }

    public String getPictureDisabledUrl() {
        return pictureDisabledUrl;
    }

    public void setPictureDisabledUrl(String pictureDisabledUrl) {
        this.pictureDisabledUrl = pictureDisabledUrl;
    }

    @Override
    public String toString() {
        // Multi-line output that leaves out the active flag.
        return "MPCriteria{" + "\n" +
                " criteriaId=" + criteriaId + "\n" +
                " , name='" + name + '\'' +  "\n" +
                " , pictureEnabledUrl='" + pictureEnabledUrl + '\'' +  "\n" +
                " , pictureDisabledUrl='" + pictureDisabledUrl + '\'' + '}';
    }

}
