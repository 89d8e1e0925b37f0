/*
 * Carries the author-hike request as plain data: values go in through the full constructor or the
 * setters and come out unchanged through the getters, with no checks and no defaults beyond
 * Java's.
 */
package com.dallevex.MPMhikesPresentation.requests.getHikesByAuthor.manager.model;

import java.io.Serializable;

/**
 * Request body of "getHikesByAuthor": the hikes of one author in an entity, around a position.
 */
public class GetHikesByAuthorRequestContent implements Serializable {

    private String authorId;
    private String entityId;
    /**
     * Longitude is declared and taken before latitude; with the empty constructor both read 0.0
     * until set.
     */
    private double longitude;
    private double latitude;
    private String language;

    public GetHikesByAuthorRequestContent() {
    }

    /**
     * In the order the list screen's values arrive through MpHikePresenter.getHikesByAuthor.
     */
    public GetHikesByAuthorRequestContent(String authorId, String entityId, double longitude, double latitude,
                                          String language) {
        // The two coordinates are doubles side by side, so a call that swaps them still compiles;
        // the order here is longitude, then latitude.
        this.authorId = authorId;
        this.entityId = entityId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.language = language;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
