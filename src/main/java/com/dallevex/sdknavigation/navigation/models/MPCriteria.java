/*
 * Holds one selectable criterion: an id, a name and two picture URLs, one for the enabled state
 * and one for the disabled state, plus an on/off flag. It is Serializable, so it can be passed
 * whole between components.
 */
package com.dallevex.sdknavigation.navigation.models;

import java.io.Serializable;

public class MPCriteria implements  Serializable
{
    private int criteriaId;
    private String name;
    private String pictureEnabledUrl;
    private String pictureDisabledUrl;
    /**
     * This flag is public and is also reached through isActive() and setActive(), so callers may
     * change it either way. It starts false, and neither constructor sets it.
     */
    public boolean isActive = false;

    public MPCriteria() {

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
        this.pictureEnabledUrl = pictureEnabledUrl;
    }

    public String getPictureDisabledUrl() {
        return pictureDisabledUrl;
    }

    public void setPictureDisabledUrl(String pictureDisabledUrl) {
        this.pictureDisabledUrl = pictureDisabledUrl;
    }

    @Override
    public String toString() {
        // Each field starts on its own line, and isActive is left out of the text.
        return "MPCriteria{" +
                "\n criteriaId=" + criteriaId +
                "\n , name='" + name + '\'' +
                "\n , pictureEnabledUrl='" + pictureEnabledUrl + '\'' +
                "\n , pictureDisabledUrl='" + pictureDisabledUrl + '\'' +
                '}';
    }
}
