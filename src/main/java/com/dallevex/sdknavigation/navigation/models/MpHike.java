/*
 * Describes one hike: its reference, travel id, name, visibility, length in metres, duration in
 * minutes, picture URLs, endSuccess and endFailure strings, entity name, a latitude and longitude,
 * a subtype id and its list of partners. It is filled either by the full constructor or by the
 * empty constructor followed by setters. Because it is Serializable, Java serialization of an
 * instance succeeds only if partnersList and every partner in it are serializable at run time.
 */
package com.dallevex.sdknavigation.navigation.models;

import java.io.Serializable;
import java.util.List;

public class MpHike implements Serializable {

    private String pictureUrl;


    /**
     * The list is stored as given, without a copy, so later changes to the caller's list show
     * through getPartnersList.
     */
    private List<MpPartners> partnersList;
    private String reference;
    private String travelId;
    private String visibility;
    private int lengthInMetres;
    private int durationInMinutes;
    private String name;
    private String endSuccess;
    private String endFailure;
    private String nameEntity;
    private String hikePicturePinned;
    private double latitude;
    private double longitude;
    /**
     * The subtype id is stored and returned unchanged; nothing here checks its range.
     */
    private int subtypeId;

    /**
     * Leaves every field at its default: null for references and zero for the numbers and
     * coordinates.
     */
    public MpHike() {
    }

    /**
     * Parameters follow a different order from the fields. name comes second, travelId and
     * pictureUrl come after the two durations, and longitude precedes latitude, so arguments must
     * be matched by position with care. For example, new MpHike(ref, name, vis, 5000, 90, ...)
     * stores 5000 as lengthInMetres and 90 as durationInMinutes.
     */
    public MpHike(String reference, String name,  String visibility, int lengthInMetres, int durationInMinutes,  String travelId, String pictureUrl, String endSuccess, String endFailure, List<MpPartners> partnersList,
                  String nameEntity,String hikePicturePinned,double longitude,double latitude,int subtypeId) {
        this.reference = reference;
        this.partnersList = partnersList;
        this.visibility = visibility;
        this.lengthInMetres = lengthInMetres;
        this.durationInMinutes = durationInMinutes;
        this.travelId = travelId;
        this.pictureUrl = pictureUrl;
        this.name = name;
        this.endSuccess = endSuccess;
        this.endFailure = endFailure;
        this.nameEntity = nameEntity;
        this.hikePicturePinned = hikePicturePinned;
        this.longitude = longitude;
        this.latitude = latitude;
        this.subtypeId = subtypeId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getTravelId() {
        return travelId;
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getDurationInMinutes() {
        return durationInMinutes;
    }

    public void setDurationInMinutes(int durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    public int getLengthInMetres() {
        return lengthInMetres;
    }

    public void setLengthInMetres(int lengthInMetres) {
        this.lengthInMetres = lengthInMetres;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndSuccess() {
        return endSuccess;
    }

    public void setEndSuccess(String endSuccess) {
        this.endSuccess = endSuccess;
    }

    public String getEndFailure() {
        return endFailure;
    }

    public void setEndFailure(String endFailure) {
        this.endFailure = endFailure;
    }

    /**
     * Returns the stored list itself, which is null after the default constructor unless
     * setPartnersList was called.
     */
    public List<MpPartners> getPartnersList() {
        return partnersList;
    }

    public void setPartnersList(List<MpPartners> partnersList) {
        this.partnersList = partnersList;
    }

    public String getNameEntity() {
        return nameEntity;
    }

    public void setNameEntity(String nameEntity) {
        this.nameEntity = nameEntity;
    }

    public String getHikePicturePinned() {
        return hikePicturePinned;
    }

    public void setHikePicturePinned(String hikePicturePinned) {
        this.hikePicturePinned = hikePicturePinned;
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

    public int getSubtypeId() {
        return subtypeId;
    }

    public void setSubtypeId(int subtypeId) {
        this.subtypeId = subtypeId;
    }
}
