/*
 * Holds the fields of one club as a plain serializable bean with a no-argument constructor, a full
 * constructor, a getter and setter per field and a toString for logging.
 */
package com.dallevex.MPMhikesPresentation.listClubContinuesQuery.model;

import java.io.Serializable;

/**
 * Every field is a String, a Long or a double, so an instance serializes without extra handling.
 */
public class Club implements Serializable {
    private String idClub;
    private String name;
    private String urlPicture;
    /**
     * Boxed, so it stays null unless set, and getDistance can return null.
     */
    private Long distance;
    private String discriptionClub;
    private String urlMomento;
    private String entityId;
    /**
     * Primitive, so an unset coordinate reads as 0.0 rather than null, and a club with no position
     * cannot be told apart from one at 0,0.
     */
    private double longitude;
    private double latitude;
    private String destination;

    /**
     * Leaves every String and the distance null and both coordinates at 0.0 until the setters fill
     * them.
     */
    public Club() {
    }


    /**
     * Takes longitude before latitude, matching the field order; since both are double, passing
     * them the other way round compiles without error.
     */
    public Club(String idClub, String name, String urlPicture, Long distance, String discriptionClub, String urlMomento, String entityId, double longitude, double latitude, String destination) {
        this.idClub = idClub;
        this.name = name;
        this.urlPicture = urlPicture;
        this.distance = distance;
        this.discriptionClub = discriptionClub;
        this.urlMomento = urlMomento;
        this.entityId = entityId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.destination = destination;
    }

    public String getIdClub() {
        return idClub;
    }

    public void setIdClub(String idClub) {
        this.idClub = idClub;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlPicture() {
        return urlPicture;
    }

    public void setUrlPicture(String urlPicture) {
        this.urlPicture = urlPicture;
    }

    public Long getDistance() {
        return distance;
    }

    public void setDistance(Long distance) {
        this.distance = distance;
    }

    public String getDiscriptionClub() {
        return discriptionClub;
    }

    public void setDiscriptionClub(String discriptionClub) {
        this.discriptionClub = discriptionClub;
    }

    public String getUrlMomento() {
        return urlMomento;
    }

    public void setUrlMomento(String urlMomento) {
        this.urlMomento = urlMomento;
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

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * Starts the text with "Clubs{", quotes each String field and prints distance and the
     * coordinates bare; a null field appears as the word null.
     */
    @Override
    public String toString() {
        return "Clubs{" +
                "idClub='" + idClub + '\'' +
                ", name='" + name + '\'' +
                ", urlPicture='" + urlPicture + '\'' +
                ", distance=" + distance +
                ", discriptionClub='" + discriptionClub + '\'' +
                ", urlMomento='" + urlMomento + '\'' +
                ", entityId='" + entityId + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", destination='" + destination + '\'' +
                '}';
    }
}
