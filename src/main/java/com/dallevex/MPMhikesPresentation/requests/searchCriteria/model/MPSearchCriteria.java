/*
 * Serializable response body of the "getSearchCriteria" request. It holds four lists: the
 * languages, countries, activity types and criteria that a search can be built from. It only
 * stores the lists and prints them.
 */
package com.dallevex.MPMhikesPresentation.requests.searchCriteria.model;

import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPCriteria;

import java.io.Serializable;
import java.util.List;

public class MPSearchCriteria implements Serializable {
    private List<MPLanguage> languages;
    private List<MPCountry> countries;
    private List<MPActivityType> activityTypes;
    /**
     * MPCriteria is imported from the getHikeDetails model package rather than defined beside the
     * other list types.
     */
    private List<MPCriteria> criteria;

    /**
     * All lists start null, not empty, so readers must check for null before iterating.
     */
    public MPSearchCriteria() {
    }

    public MPSearchCriteria(List<MPLanguage> languages, List<MPCountry> countries, List<MPActivityType> activityTypes, List<MPCriteria> criteria) {
        this.languages = languages;
        this.countries = countries;
        this.activityTypes = activityTypes;
        this.criteria = criteria;
    }

    public List<MPLanguage> getLanguages() {
        return languages;
    }

    public void setLanguages(List<MPLanguage> languages) {
        this.languages = languages;
    }

    public List<MPCountry> getCountries() {
        return countries;
    }

    public void setCountries(List<MPCountry> countries) {
        this.countries = countries;
    }

    public List<MPActivityType> getActivityTypes() {
        return activityTypes;
    }

    public void setActivityTypes(List<MPActivityType> activityTypes) {
        this.activityTypes = activityTypes;
    }

    public List<MPCriteria> getCriteria() {
        return criteria;
    }

    public void setCriteria(List<MPCriteria> criteria) {
        this.criteria = criteria;
    }

    @Override
    public String toString() {
        // Each list prints through its elements' toString, so nested MPCountry and MPActivityType
        // entries appear on their own lines.
        return "MPSearchCriteria{" +
                "\n languages=" + languages +
                "\n, countries=" + countries +
                "\n, activityTypes=" + activityTypes +
                "\n, criteria=" + criteria +
                '}';
    }
}
