/*
 * Carries a hike id and a lastUpdated timestamp as a serializable request body, built whole
 * through its constructor.
 */
package com.dallevex.MPMhikesPresentation.download.models;

import java.io.Serializable;

public class GetHikePoiRequestContent implements Serializable {
    private String hikeId;
    private long lastUpdated;


    /**
     * Both values are required up front; there is no no-arg constructor.
     */
    public GetHikePoiRequestContent(String hikeId, long lastUpdated) {
        this.hikeId = hikeId;
        this.lastUpdated = lastUpdated;
    }

    /**
     * Prints both fields, with the hike id in single quotes, for logging the request.
     */
    @Override
    public String toString() {
        return "GetHikePoiRequestContent{" +
                "hikeId='" + hikeId + '\'' +
                ", lastUpdated=" + lastUpdated +
                '}';
    }

    public String getHikeId() {
        return hikeId;
    }

    public void setHikeId(String hikeId) {
        this.hikeId = hikeId;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }
}
