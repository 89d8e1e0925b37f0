/*
 * Request body for "hikeClosest", holding a position, entity id, language and start date, all of
 * boxed or reference types, so any of them may be null.
 */
package com.dallevex.MPMhikesPresentation.requests.hikeClosest.manager.model;

public class HikeClosestContent {


    /**
     * Boxed Double values; null is accepted and kept as is, with no range check.
     */
    private Double latitude;
    private Double longitude;
    private String entityId;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    private Long startDate;
    private String langue;

    /**
     * Parameter order differs from field order: langue comes before startDate, so callers pass
     * entityId, langue and then startDate, in that sequence.
     */
    public HikeClosestContent(Double latitude, Double longitude, String entityId,String langue, Long startDate) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.entityId = entityId;
        this.langue  = langue;
        this.startDate = startDate;

    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getLangue() {
        return langue;
    }

    public void setLangue(String langue) {
        this.langue = langue;
    }

}
