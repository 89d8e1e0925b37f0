/*
 * Realm stores a country as a name plus a linked list of MPRegionRealm objects
 * (administrativeArea). Each constructor sets a random UUID string as the key, so countries with
 * the same name are still separate rows.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.search;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;
import java.util.UUID;

@RealmClass
public class MPCountryRealm extends RealmObject implements Serializable {


    @PrimaryKey
    private String idCountry;

    /**
     * Links to region rows; null when the no-arg constructor is used and the setter is never
     * called, so callers of the getter must handle null.
     */
    private RealmList<MPRegionRealm> administrativeArea;
    private String countryName;

    public MPCountryRealm() {
        this.idCountry = UUID.randomUUID().toString();
    }

    public MPCountryRealm(String countryName, RealmList<MPRegionRealm> administrativeArea) {
        this.idCountry = UUID.randomUUID().toString();
        this.countryName = countryName;
        this.administrativeArea = administrativeArea;
    }

    public String getIdCountry() {
        return idCountry;
    }

    public void setIdCountry(String idCountry) {
        this.idCountry = idCountry;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public RealmList<MPRegionRealm> getAdministrativeArea() {
        return administrativeArea;
    }

    /**
     * Replaces the whole region list rather than adding to it.
     */
    public void setAdministrativeArea(RealmList<MPRegionRealm> administrativeArea) {
        this.administrativeArea = administrativeArea;
    }
}
