/*
 * Holds one Realm row keyed by an int id, with a name and two picture URLs. HikeDetailsRealm links
 * to these rows through its mpCriteriaRealms list.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class MPCriteriaRealm extends RealmObject implements Serializable {
    /**
     * Primary key, so each criteria id maps to exactly one stored row.
     */
    @PrimaryKey
    private int criteriaId;
    private String name;
    private String pictureEnabledUrl;
    private String pictureDisabledUrl;

    public MPCriteriaRealm(int criteriaId, String name, String pictureEnabledUrl, String pictureDisabledUrl) {
        this.criteriaId = criteriaId;
        this.name = name;
        this.pictureEnabledUrl = pictureEnabledUrl;
        this.pictureDisabledUrl = pictureDisabledUrl;
    }

    /**
     * This shorter form leaves both picture URLs null, so readers of those getters must handle a
     * missing URL.
     */
    public MPCriteriaRealm(int criteriaId, String name) {
        this.criteriaId = criteriaId;
        this.name = name;
    }
    /**
     * Realm needs this empty constructor. criteriaId stays 0 until set, and since 0 is then a real
     * key value, two unset objects would collide on it.
     */
    public MPCriteriaRealm() {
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
