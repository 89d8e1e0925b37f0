/*
 * Carries one partner as plain data for the hike details. Fields are filled either by the full
 * constructor or one by one through setters, and are read back unchanged through getters, with no
 * checks between related fields. Since the class is Serializable, Java serialization can write it
 * out with its criteria list, provided the stored list type and its elements are serializable too.
 */
package com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model;

import java.io.Serializable;
import java.util.List;

/**
 * A partner (lodging, restaurant, shop...) along a hike, sent in the hike details. cellType tells
 * the partner list a header cell (1) from a partner cell (2).
 */
public class MPPartner implements Serializable {
    /**
     * An int, so a partner built with the empty constructor reads id 0 until set.
     */
    private int partnerId;
    private String name;
    private String type;
    /**
     * Stored apart from the type text, and nothing here keeps the two in step, so setting one
     * leaves the other as it was.
     */
    private int typeId;
    private String description;
    private String address;
    private String postCode;
    private String city;
    /**
     * Coordinates are doubles here, unlike the text ones of HikeGroup; a partner built with the
     * empty constructor reads 0.0 for both until they are set.
     */
    private double latitude;
    private double longitude;
    private String phone;
    private String email;
    private String website;
    /**
     * Both picture fields are plain strings with no check of form, and either may stay null.
     */
    private String picturePinned;
    private String pictureCircled;
    /**
     * Left at 0 by the empty constructor, which matches neither the header value nor the partner
     * value.
     */
    private int cellType;
    private String partnerNote;
    /**
     * prix, category, openingTime and capacity are all kept as text; nothing here parses or checks
     * them, so display code gets them exactly as set.
     */
    private String prix;
    private String category;
    private String openingTime;
    private String capacity;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show through
     * getCriteriaList.
     */
    private List<MPCriteria> criteriaList;
    /**
     * Only its setter fills this field; the full constructor leaves it null.
     */
    private String baseUrlPicurePinned;

    public MPPartner() {
    }

    /**
     * Takes every field except baseUrlPicurePinned, in declaration order, with latitude before
     * longitude. Because of the long runs of String arguments and the two doubles side by side,
     * swapped arguments still compile, so callers must keep to this order exactly.
     */
    public MPPartner(int partnerId, String name, String type, int typeId, String description, String address, String postCode, String city, double latitude, double longitude, String phone, String email, String website, String picturePinned, String pictureCircled, int cellType, String note, String prix, String category, String openingTime, String capacity, List<MPCriteria> criteriaList) {
        this.partnerId = partnerId;
        this.name = name;
        this.type = type;
        this.typeId = typeId;
        this.description = description;
        this.address = address;
        this.postCode = postCode;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.phone = phone;
        this.email = email;
        this.website = website;
        this.picturePinned = picturePinned;
        this.pictureCircled = pictureCircled;
        this.cellType = cellType;
        // The note argument is stored in partnerNote and read back through getPartnerNote.
        this.partnerNote = note;
        this.prix = prix;
        this.category = category;
        this.openingTime = openingTime;
        this.capacity = capacity;
        this.criteriaList = criteriaList;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getPicturePinned() {
        return picturePinned;
    }

    public void setPicturePinned(String picturePinned) {
        this.picturePinned = picturePinned;
    }

    public String getPictureCircled() {
        return pictureCircled;
    }

    public void setPictureCircled(String pictureCircled) {
        this.pictureCircled = pictureCircled;
    }

    public int getCellType() {
        return cellType;
    }

    public void setCellType(int cellType) {
        this.cellType = cellType;
    }

    public String getPartnerNote() {
        return partnerNote;
    }

    public void setPartnerNote(String partnerNote) {
        this.partnerNote = partnerNote;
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

    public List<MPCriteria> getCriteriaList() {
        return criteriaList;
    }

    public void setCriteriaList(List<MPCriteria> criteriaList) {
        this.criteriaList = criteriaList;
    }

    public String getBaseUrlPicurePinned() {
        return baseUrlPicurePinned;
    }

    public void setBaseUrlPicurePinned(String baseUrlPicurePinned) {
        this.baseUrlPicurePinned = baseUrlPicurePinned;
    }
}
