/*
 * Holds one carousel group as plain data: each field has its own getter and setter, with no
 * checks, copies or derived values, so whatever a caller or deserializer sets is read back
 * unchanged.
 */
package com.dallevex.MPMhikesPresentation.requests.carousel.model;

import java.io.Serializable;
import java.util.List;

/**
 * A named group of hikes shown in the home carousel ("kioskCarousel"), with its picture and
 * position (as text, like HikeGroupRealm).
 */
public class HikeGroup implements Serializable {

    private String name;
    private String pictureUrl;
    /**
     * Kept as text, so a caller that needs a coordinate must parse it and cope with a null or
     * malformed value.
     */
    private String latitude;
    private String longitude;
    private List<Parcours> hikes;

    public HikeGroup() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<Parcours> getHikes() {
        return hikes;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getHikes.
     */
    public void setHikes(List<Parcours> hikes) {
        this.hikes = hikes;
    }
}
