/*
 * Serializable holder of the four parameters of a hike-detail request, sent as the content of the
 * "getHikeDetails" request built by GetHikeDetailManager.
 */
package com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model;

import java.io.Serializable;

public class GetHikeDetailsRequestContent implements Serializable {

    private String entityId;
    private String hikeId;
    private long lastUpdate;
    private String language;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getHikeId() {
        return hikeId;
    }

    public void setHikeId(String hikeId) {
        this.hikeId = hikeId;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * The only constructor, so all four values must be supplied when the object is created; the
     * setters can change them afterwards.
     */
    public GetHikeDetailsRequestContent(String entityId, String hikeId, long lastUpdate, String language) {
        this.entityId = entityId;
        this.hikeId = hikeId;
        this.lastUpdate = lastUpdate;
        this.language = language;
    }

}
