/*
 * Defines the record Realm stores for one hike. It holds the hike's identity, descriptive text,
 * difficulty and subtype codes, length, duration and elevation figures, coordinates, location and
 * map pin strings. It also holds per-language entries and local flags for seen, downloaded and
 * pending update. Instances are filled either through the all-argument constructor or through the
 * no-argument constructor followed by setters, and Realm keys them on the reference string. Every
 * getter and setter reads or writes one field with no conversion or validation, so any rule about
 * units, ranges or allowed codes belongs to the code that fills or reads the record.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.hike;

import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

/**
 * Classe representant une balade pour la base de données
 */
@RealmClass
public class MPHikeRealm extends RealmObject implements Serializable {
    /**
     * As the primary key, reference allows only one stored hike per value. It must be set before
     * the object is copied into Realm. A plain insert of a second object with an existing
     * reference throws, while an insert-or-update copy overwrites the stored row.
     */
    @PrimaryKey
    private String reference;
    private String name;
    private String subTypeDescription;
    private String difficultyDescription;
    /**
     * Stored independently of difficultyDescription. Nothing in this class keeps the numeric code
     * and its text in step, so a caller that changes one must change the other.
     */
    private int difficultyId;
    private int lengthInMetres;
    private int durationInMinutes;
    private String pictureUrl;
    private int heightDifference;
    private int heightDifferenceNegative;
    private int climax;
    private double longitude;
    private double latitude;
    private double distance;
    private long lastUpdated;
    private int priorityValue;
    private String language;
    private String keywords;
    /**
     * Like difficultyId, this code sits beside subTypeDescription and pictureSubType with no link
     * enforced between them here.
     */
    private int subTypeId;
    private String country;
    private String administrativeArea;
    private int note;
    private int stateOpen; //if open or closed
    private boolean updateFlag;
    private String entityId;
    private String nameEntity;
    /**
     * The two pin strings and baseUrlHikePin are kept as separate values; this class never joins
     * them into a full address.
     */
    private String hikePin;
    private String hikePinSelected;
    private String baseUrlHikePin;
    /**
     * Held as a Realm link list, so each element is its own MPHikeLanguageRealm object rather than
     * an embedded copy. On an instance built with the no-argument constructor it stays null until
     * set.
     */
    private RealmList<MPHikeLanguageRealm> listeLanguage;
    private boolean isSeen;
    private boolean isDownloaded;
    private String pictureSubType;

    /**
     * Realm needs a public no-argument constructor to build instances when reading. Every field
     * starts at its Java default: null, 0, 0.0 or false.
     */
    public MPHikeRealm() {
    }

    /**
     * Arguments are positional, many share a type, and their order differs from the field order.
     * Longitude comes before latitude, lastUpdated before distance, language before priorityValue,
     * and isSeen directly after updateFlag. Swapping two adjacent doubles or ints therefore
     * compiles without warning and stores wrong data.
     */
    public MPHikeRealm(String reference, String name, String subTypeDescription, int difficultyId,
                       int lengthInMetres, int durationInMinutes, String pictureUrl,
                       int heightDifference, int heightDifferenceNegative, int climax,
                       double longitude, double latitude, long lastUpdated, double distance,
                       String language, int priorityValue, String keywords, int subTypeId,
                       String country, String administrativeArea, String difficultyDescription, int note,
                       int stateOpen, boolean updateFlag, boolean isSeen, String entityId,
                       String nameEntity, String hikePin, String hikePinSelected, String baseUrlHikePin,
                       RealmList<MPHikeLanguageRealm> listeLanguage, boolean isDownloaded, String pictureSubType) {
        this.reference = reference;
        this.name = name;
        this.subTypeDescription = subTypeDescription;
        this.difficultyId = difficultyId;
        this.lengthInMetres = lengthInMetres;
        this.durationInMinutes = durationInMinutes;
        this.pictureUrl = pictureUrl;
        this.heightDifference = heightDifference;
        this.heightDifferenceNegative = heightDifferenceNegative;
        this.climax = climax;
        this.longitude = longitude;
        this.latitude = latitude;
        this.lastUpdated = lastUpdated;
        this.distance = distance;
        this.language = language;
        this.priorityValue = priorityValue;
        this.keywords = keywords;
        this.subTypeId = subTypeId;
        this.country = country;
        this.administrativeArea = administrativeArea;
        this.difficultyDescription = difficultyDescription;
        this.note = note;
        this.stateOpen = stateOpen;
        this.updateFlag = updateFlag;
        this.isSeen = isSeen;
        this.entityId = entityId;
        this.nameEntity = nameEntity;
        this.hikePin = hikePin;
        this.hikePinSelected = hikePinSelected;
        this.baseUrlHikePin = baseUrlHikePin;
        // Stores the caller's list object itself, so later changes the caller makes to that list
        // show up in this hike while it is unmanaged.
        this.listeLanguage = listeLanguage;
        this.isDownloaded = isDownloaded;
        this.pictureSubType = pictureSubType;
    }

    public RealmList<MPHikeLanguageRealm> getListeLanguage() {
        return listeLanguage;
    }

    /**
     * On an instance managed by Realm, this setter and every other one must run inside a write
     * transaction. Outside one, Realm throws instead of storing the value.
     */
    public void setListeLanguage(RealmList<MPHikeLanguageRealm> listeLanguage) {
        this.listeLanguage = listeLanguage;
    }

    public String getPictureSubType() {
        return pictureSubType;
    }

    public void setPictureSubType(String pictureSubType) {
        this.pictureSubType = pictureSubType;
    }

    /**
     * Builds a one-line dump for logging with most fields in roughly declaration order.
     * isDownloaded and pictureSubType are left out. The language list is printed through its own
     * toString, so a hike with many languages yields a long string.
     */
    @Override
    public String toString() {
        return "MPHikeRealm{" +
                "reference='" + reference + '\'' +
                ", name='" + name + '\'' +
                ", subTypeDescription='" + subTypeDescription + '\'' +
                ", difficultyDescription='" + difficultyDescription + '\'' +
                ", difficultyId=" + difficultyId +
                ", lengthInMetres=" + lengthInMetres +
                ", durationInMinutes=" + durationInMinutes +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", heightDifference=" + heightDifference +
                ", heightDifferenceNegative=" + heightDifferenceNegative +
                ", climax=" + climax +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", lastUpdated=" + lastUpdated +
                ", distance=" + distance +
                ", language='" + language + '\'' +
                ", priorityValue=" + priorityValue +
                ", keywords='" + keywords + '\'' +
                ", subTypeId=" + subTypeId +
                ", country='" + country + '\'' +
                ", administrativeArea='" + administrativeArea + '\'' +
                ", note=" + note +
                ", stateOpen=" + stateOpen +
                ", updateFlag=" + updateFlag +
                ", entityId='" + entityId + '\'' +
                ", nameEntity='" + nameEntity + '\'' +
                ", hikePin='" + hikePin + '\'' +
                ", hikePinSelected='" + hikePinSelected + '\'' +
                ", baseUrlHikePin='" + baseUrlHikePin + '\'' +
                ", listeLanguage=" + listeLanguage +
                ", isSeen=" + isSeen +
                '}';
    }

    /**
     * The getter keeps the is prefix while the setter below drops it, following the bean pattern
     * also used by isSeen and setSeen.
     */
    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public String getHikePin() {
        return hikePin;
    }

    public void setHikePin(String hikePin) {
        this.hikePin = hikePin;
    }

    public String getHikePinSelected() {
        return hikePinSelected;
    }

    public void setHikePinSelected(String hikePinSelected) {
        this.hikePinSelected = hikePinSelected;
    }

    public String getBaseUrlHikePin() {
        return baseUrlHikePin;
    }

    public void setBaseUrlHikePin(String baseUrlHikePin) {
        this.baseUrlHikePin = baseUrlHikePin;
    }

    public boolean isSeen() {
        return isSeen;
    }

    /**
     * Only flips the stored flag; nothing here resets it when other fields change, so marking a
     * hike unseen again is up to the caller.
     */
    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public boolean isUpdateFlag() {
        return updateFlag;
    }

    /**
     * Kept as a plain boolean beside lastUpdated; this class neither sets nor clears it on its own
     * when other fields change.
     */
    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }

    /**
     * An int rather than a boolean, so values other than the two states named on the field are
     * accepted here without complaint.
     */
    public int getStateOpen() {
        return stateOpen;
    }

    public void setStateOpen(int stateOpen) {
        this.stateOpen = stateOpen;
    }

    public String getNameEntity() {
        return nameEntity;
    }

    public void setNameEntity(String nameEntity) {
        this.nameEntity = nameEntity;
    }


    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }


    public int getSubTypeId() {
        return subTypeId;
    }

    public void setSubTypeId(int subTypeId) {
        this.subTypeId = subTypeId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAdministrativeArea() {
        return administrativeArea;
    }

    public void setAdministrativeArea(String administrativeArea) {
        this.administrativeArea = administrativeArea;
    }

    public int getPriorityValue() {
        return priorityValue;
    }

    public void setPriorityValue(int priorityValue) {
        this.priorityValue = priorityValue;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getReference() {
        return reference;
    }

    /**
     * Changing the primary key of an object already managed by Realm throws, so this setter only
     * works on unmanaged instances before they are first copied in.
     */
    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubTypeDescription() {
        return subTypeDescription;
    }

    public void setSubTypeDescription(String subTypeDescription) {
        this.subTypeDescription = subTypeDescription;
    }

    public int getDifficultyId() {
        return difficultyId;
    }

    public void setDifficultyId(int difficultyId) {
        this.difficultyId = difficultyId;
    }

    public int getLengthInMetres() {
        return lengthInMetres;
    }

    public void setLengthInMetres(int lengthInMetres) {
        this.lengthInMetres = lengthInMetres;
    }

    public int getDurationInMinutes() {
        return durationInMinutes;
    }

    public void setDurationInMinutes(int durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getHeightDifference() {
        return heightDifference;
    }

    public void setHeightDifference(int heightDifference) {
        this.heightDifference = heightDifference;
    }

    public int getHeightDifferenceNegative() {
        return heightDifferenceNegative;
    }

    public void setHeightDifferenceNegative(int heightDifferenceNegative) {
        this.heightDifferenceNegative = heightDifferenceNegative;
    }

    public int getClimax() {
        return climax;
    }

    public void setClimax(int climax) {
        this.climax = climax;
    }

    /**
     * Stored as a plain double with no range check. Longitude and latitude are separate fields,
     * and nothing here checks that they describe a valid point.
     */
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

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     * Stored value, not computed from latitude and longitude here. It keeps whatever was last set
     * until a caller recomputes and writes it again.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDifficultyDescription() {
        return difficultyDescription;
    }

    /**
     * entityId and nameEntity are stored side by side, but nothing in this class ties one to the
     * other.
     */
    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * Declared apart from its getter, but it writes the same field that the constructor fills from
     * its difficultyDescription argument.
     */
    public void setDifficultyDescription(String difficultyDescription) {
        this.difficultyDescription = difficultyDescription;
    }
}
