/*
 * Holds one hike partner's contact details, location, pictures, rating texts and criteria as a
 * Realm object, with a plain getter and setter for each field. Realm stores each field as a column
 * of its own, so the field names, including the capitalised TypeId and Type, are part of the
 * stored schema. The full constructor fills every field of a new, unmanaged object; Realm uses the
 * empty one. Once Realm manages an object, its setters must run inside a write transaction.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

/**
 * Realm-persisted partner of a hike, kept in the partner list of HikeDetailsRealm. It has no
 * primary key, so every save of a hike's details stores its partners as new rows.
 */
@RealmClass
public class PartnerRealm extends RealmObject implements Serializable {
    /**
     * An ordinary column, not a primary key, so two rows may share the same partnerId.
     */
    private int partnerId;
    /**
     * Renaming this field or Type changes the Realm schema, which an existing database only
     * accepts with a migration.
     */
    private int TypeId;
    private String Type;
    private String name;
    private String address;
    private String postCode;
    private String city;
    private String phone;
    private String email;
    private String website;
    private String category;
    /**
     * A String here, while the hike models keep note as an int.
     */
    private String note;
    private String prix;
    private String description;
    private String picturePinned;
    private String pictureCircled;
    /**
     * When the partner is copied into Realm, the MPCriteriaRealm objects of this list are stored
     * with it.
     */
    private RealmList<MPCriteriaRealm> criteriaList;
    private String openingTime;
    private String capacity;
    /**
     * Plain doubles default to 0.0, so a partner built without coordinates sits at latitude 0,
     * longitude 0.
     */
    private double longitude;
    private double latitude;
    private int cellType;

    /**
     * The arguments come in a different order from the fields: name before type, type before
     * typeId, latitude before longitude. Most are Strings, so swapping two of them still compiles;
     * check the order at each call.
     */
    public PartnerRealm(int partnerId, String name, String type, int typeId, String description, String address,
                        String postCode, String city, double latitude, double longitude, String phone, String email,
                        String website, String picturePinned, String pictureCircled, int cellType, String note,
                        String prix, String category, String openingTime, String capacity,
                        RealmList<MPCriteriaRealm> criteriaList) {
        this.partnerId = partnerId;
        this.name = name;
        this.Type = type;
        this.TypeId = typeId;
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
        this.note = note;
        this.prix = prix;
        this.category = category;
        this.openingTime = openingTime;
        this.capacity = capacity;
        this.criteriaList = criteriaList;
    }

    /**
     * Required by Realm to create objects; criteriaList stays null until it is set.
     */
    public PartnerRealm() {
    }

    public int getPartnerId() {
        return partnerId;
    }

    /**
     * Changing the id merges nothing: no other row with the same id is looked up or replaced.
     */
    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public RealmList<MPCriteriaRealm> getCriteriaList() {
        return criteriaList;
    }

    /**
     * The given list replaces the previous one as a whole; on a managed object this needs a write
     * transaction.
     */
    public void setCriteriaList(RealmList<MPCriteriaRealm> criteriaList) {
        this.criteriaList = criteriaList;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    /**
     * Capacity is kept as text, like prix and openingTime, so no numeric check or ordering applies
     * to it.
     */
    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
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

    /**
     * Coordinates are stored as given; nothing here checks the ranges of -90 to 90 for latitude or
     * -180 to 180 for longitude.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getCellType() {
        return cellType;
    }

    public void setCellType(int cellType) {
        this.cellType = cellType;
    }
}
