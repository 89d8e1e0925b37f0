/*
 * Realm stores this as the root of the search options, with lists linking to languages, countries,
 * activity types and criteria. Its constructor sets the key to one constant string, so every
 * instance built that way shares a primary key. At most one such row can exist in the table, and a
 * second instance either replaces it or clashes with it, depending on how it is written to Realm.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.search;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class MPSearchCriteriaRealm extends RealmObject implements Serializable {
    @PrimaryKey
    private String idSearch;

    /**
     * These lists stay null until their setters run; the getters return them as they are, so
     * callers must handle null.
     */
    private RealmList<MPLanguageRealm> languages;
    private RealmList<MPCountryRealm> countries;
    private RealmList<MPActivityTypeRealm> activityTypes;
    private RealmList<MPCriteriaSearchRealm> criteria;



    public MPSearchCriteriaRealm() {

        // A constant key instead of a UUID keeps this table to a single record.
        this.idSearch = "UniqueID";
    }

    public String getIdSearch() {
        return idSearch;
    }

    public void setIdSearch(String idSearch) {
        this.idSearch = idSearch;
    }

    public RealmList<MPLanguageRealm> getLanguages() {
        return languages;
    }

    public void setLanguages(RealmList<MPLanguageRealm> languages) {
        this.languages = languages;
    }

    public RealmList<MPCountryRealm> getCountries() {
        return countries;
    }

    public void setCountries(RealmList<MPCountryRealm> countries) {
        this.countries = countries;
    }

    public RealmList<MPActivityTypeRealm> getActivityTypes() {
        return activityTypes;
    }

    public void setActivityTypes(RealmList<MPActivityTypeRealm> activityTypes) {
        this.activityTypes = activityTypes;
    }

    public RealmList<MPCriteriaSearchRealm> getCriteria() {
        return criteria;
    }

    public void setCriteria(RealmList<MPCriteriaSearchRealm> criteria) {
        this.criteria = criteria;
    }
}
