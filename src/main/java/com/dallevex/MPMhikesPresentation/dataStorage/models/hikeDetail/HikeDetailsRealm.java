/*
 * Persists one hike's details as a Realm object keyed by its reference string. It holds scalar
 * fields for the route, author, difficulty, position, media URLs and download state, plus three
 * lists of linked partner, criteria and language objects. Both constructors start every list as a
 * fresh empty RealmList, so an unmanaged instance has non-null lists until a list setter replaces
 * one. The full constructor copies the given lists' elements into those fresh lists, while the
 * list setters store the passed list itself. Every other member is an accessor that reads or
 * writes exactly one field.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail;

import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

/**
 * Realm builds managed instances through the public no-argument constructor below. Implementing
 * Serializable lets an unmanaged instance be written with standard Java serialization.
 */
@RealmClass
public class HikeDetailsRealm extends RealmObject implements Serializable {

    /**
     * As the primary key, the reference identifies one stored hike. An update-style insert of
     * another object with the same reference overwrites that row rather than adding a second one.
     */
    @PrimaryKey
    private String reference;
    private String name;
    private String authorFirstName;
    private String authorLastName;
    private String subTypeDescription;
    /**
     * Stored beside subTypeDescription, just as difficultyId is stored beside
     * difficultyDescription. No code here checks that an id and its description agree.
     */
    private int subTypeId;
    private int difficultyId;
    private String difficultyDescription;
    private double longitude;
    private double latitude;
    private int heightDifference;
    private int heightDifferenceNegative;
    private String presentationUrl;
    private String pictureSubType;
    private String description;
    private int lengthInMetres;
    private int climax;
    private String downloadMessages;
    private long lastUpdated;
    private String tilesDownloadUrl;
    /**
     * In a managed instance, these lists hold links to rows of their own Realm tables, not
     * embedded copies. Removing a hike therefore does not by itself remove the linked criteria,
     * partners or language entries.
     */
    private RealmList<MPCriteriaRealm> mpCriteriaRealms;

    private RealmList<MPHikeLanguageRealm> mpHikeLanguageRealms;
    private String urlZip;
    private RealmList<PartnerRealm> partnerList;
    private String visibility;
    private int durationInMinutes;
    private String urlSchema;
    private int commentsCount;
    private int note;
    private int stateOpen;
    /**
     * These three fields are public, unlike the rest, so callers can read or write them directly
     * as well as through their accessors.
     */
    public String authorId;
    private String nameEntity;
    private String urlHikeInfo;
    public boolean updateFlag;
    public boolean isSeen;

    private String language;
    private String endSucces;
    private String endFailure;

    public int getSubTypeId() {
        return subTypeId;
    }

    public void setSubTypeId(int subTypeId) {
        this.subTypeId = subTypeId;
    }

    public boolean isUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public int getStateOpen() {
        return stateOpen;
    }

    public void setStateOpen(int stateOpen) {
        this.stateOpen = stateOpen;
    }

    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public String getUrlSchema() {
        return urlSchema;
    }

    public void setUrlSchema(String urlSchema) {
        this.urlSchema = urlSchema;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public int getDurationInMinutes() {
        return durationInMinutes;
    }

    public void setDurationInMinutes(int durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    public String getNameEntity() {
        return nameEntity;
    }

    public void setNameEntity(String nameEntity) {
        this.nameEntity = nameEntity;
    }

    public String getUrlHikeInfo() {
        return urlHikeInfo;
    }

    public void setUrlHikeInfo(String urlHikeInfo) {
        this.urlHikeInfo = urlHikeInfo;
    }

    /**
     * This constructor starts each list empty, so code working on an unmanaged instance can call
     * size or add without a null check.
     */
    public HikeDetailsRealm() {
        partnerList = new RealmList<>();
        mpCriteriaRealms = new RealmList<>();
        mpHikeLanguageRealms = new RealmList<>();
    }


    /**
     * Positional constructor covering every field. Many neighbouring parameters share a type:
     * subTypeId, difficultyId and both height differences are int, and most URLs and texts are
     * String. Swapped arguments therefore compile without error and land in the wrong field. The
     * order of the assignments below does not affect the result.
     */
    public HikeDetailsRealm(String reference, String name,
                            String authorFirstName, String authorLastName, String subTypeDescription,int subTypeId, int difficultyId,
                            String difficultyDescription, double longitude, double latitude,
                            int heightDifference, int heightDifferenceNegative, String presentationUrl, String pictureSubType,
                            String description, int lengthInMetres, int climax,
                            String downloadMessages, long lastUpdated, String tilesDownloadUrl, String urlZip, String visibility,
                            int durationInMinutes, RealmList<PartnerRealm> partnerList, RealmList<MPCriteriaRealm> mpCriteriaRealms
            , RealmList<MPHikeLanguageRealm> mpHikeLanguageRealms, String urlSchema, int commentsCount, int note, int stateOpen,
                            String authorId, boolean isSeen, boolean updateFlag, String nameEntity, String urlHikeInfo, String language,String endSucces,String endFailure) {
        // Fresh lists are created first so that the addAll calls below copy elements into lists
        // owned by this object. Later changes to the caller's lists do not appear here, and the
        // reverse also holds.
        this.partnerList = new RealmList<>();
        this.mpCriteriaRealms = new RealmList<>();
        this.mpHikeLanguageRealms = new RealmList<>();
        this.reference = reference;
        this.name = name;
        this.authorFirstName = authorFirstName;
        this.authorLastName = authorLastName;
        this.subTypeDescription = subTypeDescription;
        this.difficultyId = difficultyId;
        this.difficultyDescription = difficultyDescription;
        this.longitude = longitude;
        this.latitude = latitude;
        this.heightDifference = heightDifference;
        this.heightDifferenceNegative = heightDifferenceNegative;
        this.presentationUrl = presentationUrl;
        this.pictureSubType = pictureSubType;
        this.description = description;
        this.lengthInMetres = lengthInMetres;
        this.climax = climax;
        this.downloadMessages = downloadMessages;
        this.lastUpdated = lastUpdated;
        this.tilesDownloadUrl = tilesDownloadUrl;
        this.urlZip = urlZip;
        this.visibility=visibility;
        this.durationInMinutes=durationInMinutes;
        // Elements are appended in the caller's order, and duplicates are kept because addAll does
        // not filter them.
        this.partnerList.addAll(partnerList);
        this.mpCriteriaRealms.addAll(mpCriteriaRealms);
        this.mpHikeLanguageRealms.addAll(mpHikeLanguageRealms);
        this.urlSchema=urlSchema;
        this.commentsCount=commentsCount;
        this.note=note;
        this.stateOpen =stateOpen;
        this.authorId=authorId;
        this.isSeen=isSeen;
        this.updateFlag=updateFlag;
        this.subTypeId=subTypeId;
        this.nameEntity=nameEntity;
        this.urlHikeInfo=urlHikeInfo;
        this.language=language;
        this.endSucces=endSucces;
        this.endFailure=endFailure;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing through the result changes
     * this hike's criteria. On a managed instance, such edits need an open write transaction.
     */
    public RealmList<MPCriteriaRealm> getMpCriteriaRealms() {
        return mpCriteriaRealms;
    }

    /**
     * Stores the given list reference as is, unlike the full constructor, which copies elements.
     * Passing null leaves this field null on an unmanaged instance.
     */
    public void setMpCriteriaRealms(RealmList<MPCriteriaRealm> mpCriteriaRealms) {
        this.mpCriteriaRealms = mpCriteriaRealms;
    }

    public String getTilesDownloadUrl() {
        return tilesDownloadUrl;
    }

    public void setTilesDownloadUrl(String tilesDownloadUrl) {
        this.tilesDownloadUrl = tilesDownloadUrl;
    }

    public String getReference() {
        return reference;
    }

    /**
     * Realm refuses to change the primary key of an object that is already stored, so set the
     * reference before the first write.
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

    public String getAuthorFirstName() {
        return authorFirstName;
    }

    public void setAuthorFirstName(String authorFirstName) {
        this.authorFirstName = authorFirstName;
    }

    public String getAuthorLastName() {
        return authorLastName;
    }

    public void setAuthorLastName(String authorLastName) {
        this.authorLastName = authorLastName;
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

    public String getDifficultyDescription() {
        return difficultyDescription;
    }

    public void setDifficultyDescription(String difficultyDescription) {
        this.difficultyDescription = difficultyDescription;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * No range check is made here or in setLatitude, so any double, including NaN, is stored as
     * given.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getHeightDifference() {
        return heightDifference;
    }

    public void setHeightDifference(int heightDifference) {
        this.heightDifference = heightDifference;
    }

    /**
     * Kept separate from heightDifference, and neither setter enforces a sign. A caller may store
     * the descent as either a positive or a negative number.
     */
    public int getHeightDifferenceNegative() {
        return heightDifferenceNegative;
    }

    public void setHeightDifferenceNegative(int heightDifferenceNegative) {
        this.heightDifferenceNegative = heightDifferenceNegative;
    }

    public String getPresentationUrl() {
        return presentationUrl;
    }

    public void setPresentationUrl(String presentationUrl) {
        this.presentationUrl = presentationUrl;
    }

    public String getPictureSubType() {
        return pictureSubType;
    }

    public void setPictureSubType(String pictureSubType) {
        this.pictureSubType = pictureSubType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLengthInMetres() {
        return lengthInMetres;
    }

    public void setLengthInMetres(int lengthInMetres) {
        this.lengthInMetres = lengthInMetres;
    }

    public int getClimax() {
        return climax;
    }

    public void setClimax(int climax) {
        this.climax = climax;
    }

    public String getDownloadMessages() {
        return downloadMessages;
    }

    public void setDownloadMessages(String downloadMessages) {
        this.downloadMessages = downloadMessages;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getUrlZip() {
        return urlZip;
    }

    public void setUrlZip(String urlZip) {
        this.urlZip = urlZip;
    }

    /**
     * Like the other list getters, returns the live list. Changes made through it affect this
     * object directly.
     */
    public RealmList<PartnerRealm> getPartnerList() {
        return partnerList;
    }

    /**
     * Replaces the list reference instead of copying elements, so the caller and this object share
     * one list afterwards.
     */
    public void setPartnerList(RealmList<PartnerRealm> partnerList) {
        this.partnerList = partnerList;
    }

    public RealmList<MPHikeLanguageRealm> getMpHikeLanguageRealms() {
        return mpHikeLanguageRealms;
    }

    /**
     * Shares the passed list in the same way as setPartnerList does.
     */
    public void setMpHikeLanguageRealms(RealmList<MPHikeLanguageRealm> mpHikeLanguageRealms) {
        this.mpHikeLanguageRealms = mpHikeLanguageRealms;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * The accessor names follow the field spelling endSucces. Renaming it means changing the
     * field, getter, setter and constructor parameter together, and Realm treats a field rename as
     * a schema change that needs a migration.
     */
    public String getEndSucces() {
        return endSucces;
    }

    public void setEndSucces(String endSucces) {
        this.endSucces = endSucces;
    }

    public String getEndFailure() {
        return endFailure;
    }

    public void setEndFailure(String endFailure) {
        this.endFailure = endFailure;
    }
}
