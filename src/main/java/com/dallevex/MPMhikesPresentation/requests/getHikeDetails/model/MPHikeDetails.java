/*
 * Hike detail model delivered as the response content of the getHikeDetails request and handed to
 * the listener in GetHikeDetailManager. It carries descriptive, author, geographic, URL, counter
 * and flag fields, plus partner, criteria and language lists. It can travel two ways: Java
 * serialization, which includes the list fields since none is transient, and an Android Parcel,
 * which writes and reads a fixed sequence of scalar fields in the same order and skips all three
 * lists. Equality and hashing depend only on reference and name. The lists are exposed and
 * replaced by reference, not copied.
 */
package com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MPHikeDetails implements Serializable, Parcelable {

    /**
     * Not set by either non-parcel constructor, so it stays false until setDownloaded is called;
     * it does travel through the parcel.
     */
    private boolean isDownloaded ;
    private String authorId;
    private String presentationUrl;
    private String pictureSubType;
    private int durationInMinutes;
    private int lengthInMetres;
    private double latitude;
    private double longitude;
    private int difficultyId;
    private int heightDifference;
    private int heightDifferenceNegative;
    private String urlZip;
    private String difficultyDescription;
    private String reference;
    private String name;
    private String subTypeDescription;
    private String authorFirstName;
    private String authorLastName;
    private String description;
    private String visibility;
    private int climax;
    private long lastUpdated;
    private String downloadMessages;
    private String urlSchema;
    private int commentsCount;
    private String tilesDownloadUrl;
    private int stateOpen;
    private String language;
    private int note;
    private String urlHikeInfo;
    /**
     * Initialised here, so every constructor, including the parcel one, starts with an empty list
     * rather than null; after unparcelling it is always empty.
     */
    private List<MPPartner> partnerList = new ArrayList<>();
    private List<MPCriteria> criteriaList = new ArrayList<>();
    /**
     * Public field that the isSeen and setSeen accessors also read and write.
     */
    public boolean isSeen;
    private boolean updateFlag;
    private int subTypeId;
    private String nameEntity;
    /**
     * No initialiser, so it is null unless the full constructor or setListeLanguage supplies a
     * list; it is never parcelled.
     */
    private List<MPHikeLanguage> listeLanguage;
    private String endSucces ;
    private String  endFailure;
    /**
     * Leaves every string null, every number zero, every flag false, the partner and criteria
     * lists empty and the language list null.
     */
    public MPHikeDetails() {
    }

    /**
     * Used by CREATOR. Each read consumes the next value in the stream, so a read out of order or
     * of the wrong type silently shifts every later field; for example longitude is written before
     * latitude, and reading them the other way round would swap the coordinates without any error.
     */
    protected MPHikeDetails(Parcel in) {
        reference = in.readString();
        name = in.readString();
        authorFirstName = in.readString();
        authorLastName = in.readString();
        subTypeDescription = in.readString();
        difficultyId = in.readInt();
        difficultyDescription = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        heightDifference = in.readInt();
        heightDifferenceNegative = in.readInt();
        presentationUrl = in.readString();
        pictureSubType = in.readString();
        description = in.readString();
        lengthInMetres = in.readInt();
        climax = in.readInt();
        downloadMessages = in.readString();
        lastUpdated = in.readLong();
        urlSchema = in.readString();
        commentsCount = in.readInt();
        tilesDownloadUrl = in.readString();
        urlZip = in.readString();
        authorId = in.readString();
        visibility = in.readString();
        durationInMinutes = in.readInt();
        stateOpen = in.readInt();
        note = in.readInt();
        // Same order as writeToParcel; the lists are not parcelled
        subTypeId = in.readInt();
        // writeToParcel writes 1 or 0; any non-zero byte reads as true.
        isSeen = in.readByte() != 0;
        updateFlag = in.readByte() != 0;
        isDownloaded = in.readByte() != 0;
        nameEntity = in.readString();
        urlHikeInfo = in.readString();
        endSucces = in.readString();
        endFailure = in.readString();
        language = in.readString();
    }

    /**
     * The parameter order differs from the field order and from the parcel order: subTypeId
     * follows subTypeDescription, and longitude comes before latitude, so positional callers must
     * follow this signature exactly.
     */
    public MPHikeDetails(String reference, String name, String authorFirstName, String authorLastName,
                         String subTypeDescription, int subTypeId, int difficultyId, String difficultyDescription,
                         double longitude, double latitude, int heightDifference, int heightDifferenceNegative,
                         String presentationUrl, String pictureSubType, String description, int lengthInMetres,
                         int climax, String downloadMessages, long lastUpdated, String tilesDownloadUrl, String urlZip,
                         String visibility, int durationInMinutes, List<MPPartner> partners, List<MPCriteria> criteria,
                         String urlSchema, int commentsCount, int note, int stateOpen, String authorId,
                         boolean isSeen, boolean updateFlag, String nameEntity,
                         List<MPHikeLanguage> listeLanguage, String language, String urlHikeInfo, String endSucces , String endFailure) {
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
        this.visibility = visibility;
        this.durationInMinutes = durationInMinutes;
        // The partner and criteria elements are copied into this object's own lists, so later
        // changes to the caller's lists do not show here; a null list argument makes addAll throw
        // NullPointerException.
        this.partnerList.addAll(partners);
        this.criteriaList.addAll(criteria);
        this.urlSchema = urlSchema;
        this.commentsCount = commentsCount;
        this.note = note;
        this.stateOpen = stateOpen;
        this.authorId = authorId;
        this.isSeen = isSeen;
        this.updateFlag = updateFlag;
        this.subTypeId = subTypeId;
        this.nameEntity = nameEntity;
        this.urlHikeInfo = urlHikeInfo;
        // Unlike the two lists above, the language list is stored by reference, so changes made
        // through the caller's list are visible here and the argument may be null.
        this.listeLanguage = listeLanguage;
        this.language = language;
        this.endSucces = endSucces;
        this.endFailure = endFailure;
    }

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

    /**
     * Same as assigning the public isSeen field directly.
     */
    public void setSeen(boolean seen) {
        isSeen = seen;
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

    public String getTilesDownloadUrl() {
        return tilesDownloadUrl;
    }

    public void setTilesDownloadUrl(String tilesDownloadUrl) {
        this.tilesDownloadUrl = tilesDownloadUrl;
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

    /**
     * Returns the live list, so adding or removing items through it changes this object.
     */
    public List<MPCriteria> getCriteriaList() {
        return criteriaList;
    }

    /**
     * Replaces the list reference instead of copying; passing null makes getCriteriaList return
     * null and toString print "null".
     */
    public void setCriteriaList(List<MPCriteria> criteriaList) {
        this.criteriaList = criteriaList;
    }

    public String getReference() {
        return reference;
    }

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
     * Returns the live list, so changes through it affect this object.
     */
    public List<MPPartner> getPartnerList() {
        return partnerList;
    }

    /**
     * Stores the given reference as is; null is accepted.
     */
    public void setPartnerList(List<MPPartner> partnerList) {
        this.partnerList = partnerList;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    @Override
    public String toString() {
        // Omits isDownloaded, stateOpen, note, language, subTypeId, isSeen, updateFlag,
        // nameEntity, listeLanguage, endSucces and endFailure, so two objects that print
        // identically may still differ in those fields.
        return "MPHikeDetails{" +
                "reference='" + reference + '\'' +
                ", name='" + name + '\'' +
                ", authorFirstName='" + authorFirstName + '\'' +
                ", authorLastName='" + authorLastName + '\'' +
                ", subTypeDescription='" + subTypeDescription + '\'' +
                ", difficultyId=" + difficultyId +
                ", difficultyDescription='" + difficultyDescription + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", heightDifference=" + heightDifference +
                ", heightDifferenceNegative=" + heightDifferenceNegative +
                ", presentationUrl='" + presentationUrl + '\'' +
                ", pictureSubType='" + pictureSubType + '\'' +
                ", description='" + description + '\'' +
                ", lengthInMetres=" + lengthInMetres +
                ", climax=" + climax +
                ", downloadMessages='" + downloadMessages + '\'' +
                ", lastUpdated=" + lastUpdated +
                ", urlSchema='" + urlSchema + '\'' +
                ", commentsCount=" + commentsCount +
                ", tilesDownloadUrl='" + tilesDownloadUrl + '\'' +
                ", urlZip='" + urlZip + '\'' +
                ", authorId='" + authorId + '\'' +
                ", visibility='" + visibility + '\'' +
                ", durationInMinutes=" + durationInMinutes +
                ", partnerList=" + partnerList +
                ", urlHikeInfo=" + urlHikeInfo +
                ", criteriaList=" + criteriaList +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MPHikeDetails)) return false;
        MPHikeDetails that = (MPHikeDetails) o;
        // Only reference and name decide equality. Two objects with the same reference and name
        // but a different description or duration are equal, and two objects with both fields null
        // are also equal; this affects contains, indexOf and set membership.
        return Objects.equals(reference, that.reference) &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal objects always hash alike.
        return Objects.hash(reference, name);
    }

    public List<MPHikeLanguage> getListeLanguage() {
        return listeLanguage;
    }

    public void setListeLanguage(List<MPHikeLanguage> listeLanguage) {
        this.listeLanguage = listeLanguage;
    }
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reads in the Parcel constructor field by field
        // and type by type. A new field has to be added at the same position in both places, and
        // the list fields are not written.
        dest.writeString(reference);
        dest.writeString(name);
        dest.writeString(authorFirstName);
        dest.writeString(authorLastName);
        dest.writeString(subTypeDescription);
        dest.writeInt(difficultyId);
        dest.writeString(difficultyDescription);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeInt(heightDifference);
        dest.writeInt(heightDifferenceNegative);
        dest.writeString(presentationUrl);
        dest.writeString(pictureSubType);
        dest.writeString(description);
        dest.writeInt(lengthInMetres);
        dest.writeInt(climax);
        dest.writeString(downloadMessages);
        dest.writeLong(lastUpdated);
        dest.writeString(urlSchema);
        dest.writeInt(commentsCount);
        dest.writeString(tilesDownloadUrl);
        dest.writeString(urlZip);
        dest.writeString(authorId);
        dest.writeString(visibility);
        dest.writeInt(durationInMinutes);
        dest.writeInt(stateOpen);
        dest.writeInt(note);
        dest.writeInt(subTypeId);
        // Booleans go out as a single byte, 1 for true and 0 for false, read back with a non-zero
        // test.
        dest.writeByte((byte) (isSeen ? 1 : 0));
        dest.writeByte((byte) (updateFlag ? 1 : 0));
        dest.writeByte((byte) (isDownloaded ? 1 : 0));
        dest.writeString(nameEntity);
        dest.writeString(urlHikeInfo);
        dest.writeString(endSucces);
        dest.writeString(endFailure);
        dest.writeString(language);
    }

    /**
     * Android needs this static field to rebuild parcelled instances; createFromParcel delegates
     * to the protected constructor, and newArray gives a typed array of the requested size with
     * every slot null.
     */
    public static final Creator<MPHikeDetails> CREATOR = new Creator<MPHikeDetails>() {
        @Override
        public MPHikeDetails createFromParcel(Parcel in) {
            return new MPHikeDetails(in);
        }

        @Override
        public MPHikeDetails[] newArray(int size) {
            return new MPHikeDetails[size];
        }
    };
}
