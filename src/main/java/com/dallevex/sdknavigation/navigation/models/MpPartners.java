/*
 * Holds one partner as a plain bean, set either through the full constructor or field by field
 * through the setters. It carries identity and type fields, two picture references, contact and
 * address strings, a coordinate pair and a list of criteria. Three more fields are left out of
 * that constructor and keep their initial values until set: the trigger radius, the last distance
 * to the position and the triggered flag. getPicturePinnedFromId derives a bare file name from
 * picturePinned. toString prints only a few fields.
 */
package com.dallevex.sdknavigation.navigation.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A partner of the hike (lodging, restaurant, shop...) as the navigation SDK shows it: a marker on
 * the map, a details page, and a trigger radius that announces it when the walker comes near.
 * Serializable, since it travels inside MpHike.
 */
public class MpPartners implements Serializable {

    private int id;
    /**
     * Read through getCellType, whose comment gives the meaning of value 2.
     */
    private int cellType;
    private String pictureCircled;
    private String picturePinned;
    private String reference;
    private String nameEntity;
    private String website;
    private String email;
    private String phone;
    private double longitude;
    private double latitude;
    private String postCode;
    private String city;
    private String address;
    private String description;
    private int typeId;
    private String type;
    private String name;
    private String pictureUrl;
    private String note;
    private String prix;
    private String category;
    private String openingTime;
    private String capacity;
    /**
     * Starts as an empty list for the no-argument constructor. The full constructor and
     * setCriteriaList store whatever list they get, null included, so callers can't count on a
     * non-null list.
     */
    private List<String> criteriaList = new ArrayList<>();
    /**
     * Radius in metres around the partner within which the trace recorder announces it; 100, the
     * value the host gives every partner, unless set otherwise.
     */
    private int triggerDistance = 100;
    /**
     * Stays 0 until setDistanceToPosition is called, so a partner never measured reads as being at
     * distance 0.
     */
    private float distanceToPosition = 0;
    /**
     * Starts false and changes only through setTriggered.
     */
    private boolean triggered = false;

    public MpPartners() {
    }

    /**
     * The constructor takes longitude before latitude; swapping the two double arguments still
     * compiles and places the partner wrongly. triggerDistance, distanceToPosition and triggered
     * are not parameters and keep their initial values.
     */
    public MpPartners(int id, int cellType, String pictureCircled, String picturePinned, String reference, String nameEntity,
                      String website, String email, String phone, double longitude, double latitude, String postCode,
                      String city, String address, String description, int typeId, String type, String name,
                      String pictureUrl, String note, String prix, String category, String openingTime, String capacity,
                      List<String> criteriaList) {
        this.id = id;
        this.cellType = cellType;
        this.pictureCircled = pictureCircled;
        this.picturePinned = picturePinned;
        this.reference = reference;
        this.nameEntity = nameEntity;
        this.website = website;
        this.email = email;
        this.phone = phone;
        this.longitude = longitude;
        this.latitude = latitude;
        this.postCode = postCode;
        this.city = city;
        this.address = address;
        this.description = description;
        this.typeId = typeId;
        this.type = type;
        this.name = name;
        this.pictureUrl = pictureUrl;
        this.note = note;
        this.prix = prix;
        this.category = category;
        this.openingTime = openingTime;
        this.capacity = capacity;
        // The caller's list is stored as given, replacing the empty default.
        this.criteriaList = criteriaList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Cell type 2 marks a partner that is drawn on the map.
     */
    public int getCellType() {
        return cellType;
    }

    public void setCellType(int cellType) {
        this.cellType = cellType;
    }

    public String getPictureCircled() {
        return pictureCircled;
    }

    public void setPictureCircled(String pictureCircled) {
        this.pictureCircled = pictureCircled;
    }

    public String getPicturePinned() {
        return picturePinned;
    }

    public void setPicturePinned(String picturePinned) {
        this.picturePinned = picturePinned;
    }

    /**
     * The file name of the pin picture (the part after the last "/"), as it lies in the hike's
     * partners folder, whether picturePinned holds a bare name or a URL. Null when there is no pin
     * picture.
     */
    public String getPicturePinnedFromId() {
        // The null check comes first because lastIndexOf on a null string would throw.
        if (picturePinned == null) {
            return null;
        }
        // lastIndexOf gives -1 when there is no slash, so adding 1 starts at 0 and a bare name
        // comes back whole. For "a/b/pin.png" the last slash is at 3, giving "pin.png". A value
        // ending in "/" gives an empty string.
        return picturePinned.substring(picturePinned.lastIndexOf('/') + 1);
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getNameEntity() {
        return nameEntity;
    }

    public void setNameEntity(String nameEntity) {
        this.nameEntity = nameEntity;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPrix() {
        return prix;
    }

    public void setPrix(String prix) {
        this.prix = prix;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public List<String> getCriteriaList() {
        // Returns the stored list itself, so changes made through it change this partner's
        // criteria.
        return criteriaList;
    }

    public void setCriteriaList(List<String> criteriaList) {
        this.criteriaList = criteriaList;
    }

    public int getTriggerDistance() {
        return triggerDistance;
    }

    public void setTriggerDistance(int triggerDistance) {
        // No range check is made: zero or a negative radius is stored as given.
        this.triggerDistance = triggerDistance;
    }

    public float getDistanceToPosition() {
        return distanceToPosition;
    }

    public void setDistanceToPosition(float distanceToPosition) {
        // Nothing here computes the distance; the value is stored as the caller passes it.
        this.distanceToPosition = distanceToPosition;
    }

    public boolean isTriggered() {
        return triggered;
    }

    public void setTriggered(boolean triggered) {
        // Nothing in this class resets the flag, so it stays as last set.
        this.triggered = triggered;
    }

    @Override
    public String toString() {
        // Only the id, name, typeId, cellType, coordinates and picturePinned are printed. The
        // contact, address, criteria and trigger fields are left out.
        return "MpPartners{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", typeId=" + typeId +
                ", cellType=" + cellType +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", picturePinned='" + picturePinned + '\'' +
                '}';
    }
}
