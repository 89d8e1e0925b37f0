/*
 * Declares the Realm proxy accessors for a hike summary record, with one realmGet$/realmSet$ pair
 * per persisted field. The fields cover text identity and pin images, location, duration, length
 * and height figures, difficulty and state codes, a linked language list and three boolean flags.
 * Accessor names mirror field names, so renaming a model field changes its pair.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_hike_MPHikeRealmRealmProxyInterface {
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public String realmGet$pictureSubType();
    public void realmSet$pictureSubType(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public String realmGet$keywords();
    public void realmSet$keywords(String value);
    public int realmGet$subTypeId();
    public void realmSet$subTypeId(int value);
    public String realmGet$subTypeDescription();
    public void realmSet$subTypeDescription(String value);
    public String realmGet$nameEntity();
    public void realmSet$nameEntity(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$priorityValue();
    public void realmSet$priorityValue(int value);
    /**
     * hikePinSelected and hikePin are separate Strings, and baseUrlHikePin is stored on its own
     * beside them.
     */
    public String realmGet$hikePinSelected();
    public void realmSet$hikePinSelected(String value);
    public String realmGet$hikePin();
    public void realmSet$hikePin(String value);
    public String realmGet$baseUrlHikePin();
    public void realmSet$baseUrlHikePin(String value);
    /**
     * country and administrativeArea are free-text Strings, not ids.
     */
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$administrativeArea();
    public void realmSet$administrativeArea(String value);
    public String realmGet$pictureUrl();
    public void realmSet$pictureUrl(String value);
    /**
     * listeLanguage links MPHikeLanguageRealm objects rather than copying them.
     */
    public RealmList<MPHikeLanguageRealm> realmGet$listeLanguage();
    public void realmSet$listeLanguage(RealmList<MPHikeLanguageRealm> value);
    /**
     * lastUpdated is the only long field. distance is a double, while length, duration and height
     * differences are ints.
     */
    public long realmGet$lastUpdated();
    public void realmSet$lastUpdated(long value);
    public int realmGet$note();
    public void realmSet$note(int value);
    public int realmGet$durationInMinutes();
    public void realmSet$durationInMinutes(int value);
    public int realmGet$lengthInMetres();
    public void realmSet$lengthInMetres(int value);
    public double realmGet$distance();
    public void realmSet$distance(double value);
    public int realmGet$heightDifference();
    public void realmSet$heightDifference(int value);
    public int realmGet$heightDifferenceNegative();
    public void realmSet$heightDifferenceNegative(int value);
    /**
     * Latitude and longitude are doubles, so fractional degrees are kept.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    /**
     * Difficulty and sub-type are each kept as an int id plus a description String.
     */
    public int realmGet$difficultyId();
    public void realmSet$difficultyId(int value);
    public String realmGet$difficultyDescription();
    public void realmSet$difficultyDescription(String value);
    public int realmGet$climax();
    public void realmSet$climax(int value);
    public int realmGet$stateOpen();
    public void realmSet$stateOpen(int value);
    public String realmGet$entityId();
    public void realmSet$entityId(String value);
    /**
     * updateFlag, isSeen and isDownloaded are the record's only booleans.
     */
    public boolean realmGet$updateFlag();
    public void realmSet$updateFlag(boolean value);
    public boolean realmGet$isSeen();
    public void realmSet$isSeen(boolean value);
    public boolean realmGet$isDownloaded();
    public void realmSet$isDownloaded(boolean value);
}
