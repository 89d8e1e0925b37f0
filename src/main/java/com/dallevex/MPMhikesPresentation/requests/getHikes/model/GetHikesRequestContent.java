package com.dallevex.MPMhikesPresentation.requests.getHikes.model;

import java.io.Serializable;

/**
 * Request body of "getHikes" (hikes of an entity around a position, in a language) and of
 * "getSearchCriteria" (the search criteria of an entity in a language).
 */
public class GetHikesRequestContent implements Serializable {

    private String entityId;
    private String language;
    /**
     * Primitives: a request built without a position carries 0, 0 rather than leaving it out.
     */
    private double longitude;
    private double latitude;

    public GetHikesRequestContent() {
    }

    /**
     * The list screen passes its longitude before its latitude (through MpHikePresenter).
     */
    public GetHikesRequestContent(String language, double longitude, double latitude, String entityId) {
        // Both coordinates are doubles, so passing them in the wrong order compiles and sends a
        // swapped position.
        this.language = language;
        this.longitude = longitude;
        this.latitude = latitude;
        this.entityId = entityId;
    }

    /**
     * For getSearchCriteria; longitude and latitude stay 0.
     */
    public GetHikesRequestContent(String entityId, String language) {
        this.entityId = entityId;
        this.language = language;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public String toString() {
        return "GetHikesRequestContent [entityId=" + entityId + ", language=" + language
                + ", longitude=" + longitude + ", latitude=" + latitude + "]";
    }
}
