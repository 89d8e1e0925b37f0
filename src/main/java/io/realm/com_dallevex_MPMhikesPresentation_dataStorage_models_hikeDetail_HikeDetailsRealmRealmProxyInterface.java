/*
 * Declares the Realm proxy accessors for a hike's detail record, with one realmGet$/realmSet$ pair
 * per persisted field. Scalars cover text, ids, counts, measures and coordinates, while RealmList
 * fields link partner, language and criteria records. Accessor names mirror field names, so
 * renaming a model field renames its pair here.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.MPCriteriaRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.PartnerRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_HikeDetailsRealmRealmProxyInterface {
    /**
     * pictureSubType, subTypeId and subTypeDescription keep a sub-type both as an int id and as
     * display text; difficultyId and difficultyDescription follow the same pattern.
     */
    public String realmGet$pictureSubType();
    public void realmSet$pictureSubType(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public int realmGet$subTypeId();
    public void realmSet$subTypeId(int value);
    public String realmGet$subTypeDescription();
    public void realmSet$subTypeDescription(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$nameEntity();
    public void realmSet$nameEntity(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$commentsCount();
    public void realmSet$commentsCount(int value);
    /**
     * The partner, language and criteria lists hold links to other Realm objects rather than
     * copies of their fields.
     */
    public RealmList<PartnerRealm> realmGet$partnerList();
    public void realmSet$partnerList(RealmList<PartnerRealm> value);
    public RealmList<MPHikeLanguageRealm> realmGet$mpHikeLanguageRealms();
    public void realmSet$mpHikeLanguageRealms(RealmList<MPHikeLanguageRealm> value);
    /**
     * lastUpdated is the only long field; the other counts and measures are ints.
     */
    public long realmGet$lastUpdated();
    public void realmSet$lastUpdated(long value);
    public int realmGet$note();
    public void realmSet$note(int value);
    /**
     * Duration, length and both height differences are ints, so fractional values cannot be
     * stored.
     */
    public int realmGet$durationInMinutes();
    public void realmSet$durationInMinutes(int value);
    public int realmGet$lengthInMetres();
    public void realmSet$lengthInMetres(int value);
    public int realmGet$heightDifference();
    public void realmSet$heightDifference(int value);
    public int realmGet$heightDifferenceNegative();
    public void realmSet$heightDifferenceNegative(int value);
    /**
     * Latitude and longitude are doubles, so they keep fractional degrees.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public int realmGet$difficultyId();
    public void realmSet$difficultyId(int value);
    public String realmGet$difficultyDescription();
    public void realmSet$difficultyDescription(String value);
    /**
     * Every URL, including the zip, info, presentation, tiles and schema ones, is stored as a
     * plain String.
     */
    public String realmGet$urlZip();
    public void realmSet$urlZip(String value);
    public String realmGet$urlHikeInfo();
    public void realmSet$urlHikeInfo(String value);
    public String realmGet$presentationUrl();
    public void realmSet$presentationUrl(String value);
    public String realmGet$tilesDownloadUrl();
    public void realmSet$tilesDownloadUrl(String value);
    public String realmGet$downloadMessages();
    public void realmSet$downloadMessages(String value);
    public int realmGet$climax();
    public void realmSet$climax(int value);
    public String realmGet$visibility();
    public void realmSet$visibility(String value);
    public String realmGet$endSucces();
    public void realmSet$endSucces(String value);
    public String realmGet$endFailure();
    public void realmSet$endFailure(String value);
    public int realmGet$stateOpen();
    public void realmSet$stateOpen(int value);
    public String realmGet$urlSchema();
    public void realmSet$urlSchema(String value);
    /**
     * The author is kept as an id plus separate first and last name Strings rather than as a link
     * to another record.
     */
    public String realmGet$authorId();
    public void realmSet$authorId(String value);
    public String realmGet$authorFirstName();
    public void realmSet$authorFirstName(String value);
    public String realmGet$authorLastName();
    public void realmSet$authorLastName(String value);
    public RealmList<MPCriteriaRealm> realmGet$mpCriteriaRealms();
    public void realmSet$mpCriteriaRealms(RealmList<MPCriteriaRealm> value);
    /**
     * updateFlag and isSeen are the record's only two booleans.
     */
    public boolean realmGet$updateFlag();
    public void realmSet$updateFlag(boolean value);
    public boolean realmGet$isSeen();
    public void realmSet$isSeen(boolean value);
}
