/*
 * Carries a hike id, a lastUpdated timestamp and an index as the body of a GPX request. Unlike
 * GetHikePoiRequestContent it does not implement Serializable.
 */
package com.dallevex.MPMhikesPresentation.download.models;

public class GpxHikeRequestContent {
    private String hikeId;
   private long lastUpdated;
   /**
    * Sent alongside the hike id and timestamp; it is set only through the constructor or setIndex.
    */
   private int index;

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

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public GpxHikeRequestContent(String hikeId, long lastUpdated, int index) {
        this.hikeId = hikeId;
        this.lastUpdated = lastUpdated;
        this.index = index;
    }

    /**
     * The string form includes hikeId and lastUpdated but not index.
     */
    @Override
    public String toString() {
        return "GpxHikeRequestContent{" +
                "hikeId='" + hikeId + '\'' +
                ", lastUpdated=" + lastUpdated +
                '}';
    }
}
