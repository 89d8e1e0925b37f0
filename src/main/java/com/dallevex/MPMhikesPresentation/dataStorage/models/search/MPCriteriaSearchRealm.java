/*
 * Realm stores a search criterion as an integer key, a name, and picture URLs for its enabled and
 * disabled states.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.search;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class MPCriteriaSearchRealm extends RealmObject implements Serializable {

    /**
     * This key is not generated, unlike the string keys of the other search models. It comes only
     * from the constructor argument or the setter, so the no-arg constructor leaves it at 0, and
     * two criteria made that way share key 0.
     */
    @PrimaryKey
    private int criteriaId;

    private String name;
    private String pictureEnabledUrl;
    private String pictureDisabledUrl;

    /**
     * Takes the key from the caller, who must keep it unique among stored criteria.
     */
    public MPCriteriaSearchRealm(int criteriaId, String name, String pictureEnabledUrl, String pictureDisabledUrl) {
        this.criteriaId = criteriaId;
        this.name = name;
        this.pictureEnabledUrl = pictureEnabledUrl;
        this.pictureDisabledUrl = pictureDisabledUrl;
    }

    /**
     * Realm needs this empty constructor; every field keeps its default, 0 or null.
     */
    public MPCriteriaSearchRealm() {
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
}
