/*
 * Declares Realm proxy accessors for a partner record, with one get/set pair per field: ids,
 * contact and address text, descriptive strings, a linked criteria list, double coordinates and an
 * int cellType.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.hikeDetail.MPCriteriaRealm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_hikeDetail_PartnerRealmRealmProxyInterface {
    public int realmGet$partnerId();
    public void realmSet$partnerId(int value);
    /**
     * TypeId and Type keep the partner type both as an int and as text. The accessor names keep
     * the fields' capitalisation, so these pairs start with a capital letter after the $.
     */
    public int realmGet$TypeId();
    public void realmSet$TypeId(int value);
    public String realmGet$Type();
    public void realmSet$Type(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    /**
     * Post code, phone, note, prix and capacity are Strings, so leading zeros and non-numeric text
     * survive.
     */
    public String realmGet$postCode();
    public void realmSet$postCode(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$website();
    public void realmSet$website(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$prix();
    public void realmSet$prix(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$picturePinned();
    public void realmSet$picturePinned(String value);
    public String realmGet$pictureCircled();
    public void realmSet$pictureCircled(String value);
    /**
     * criteriaList links MPCriteriaRealm objects, the same type that the hike details record
     * lists.
     */
    public RealmList<MPCriteriaRealm> realmGet$criteriaList();
    public void realmSet$criteriaList(RealmList<MPCriteriaRealm> value);
    public String realmGet$openingTime();
    public void realmSet$openingTime(String value);
    public String realmGet$capacity();
    public void realmSet$capacity(String value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public int realmGet$cellType();
    public void realmSet$cellType(int value);
}
