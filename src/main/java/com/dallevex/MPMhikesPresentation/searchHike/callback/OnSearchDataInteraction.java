/*
 * Callback contract through which the search-option lists (languages, criteria, activity types,
 * countries and region names) are handed to a listener once they have been read and converted.
 */
package com.dallevex.MPMhikesPresentation.searchHike.callback;

import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPCriteria;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPActivityType;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPCountry;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPLanguage;

import java.util.List;

public interface OnSearchDataInteraction {

    /**
     * MPSearchManager passes an empty list here, never null, when no languages are stored; the
     * criteria, activity and country callbacks get the same treatment.
     */
    void onLanguageListLoaded(List<MPLanguage> result);

    void onCriteriaListLoaded(List<MPCriteria> result);

    void onActivitiesListLoaded(List<MPActivityType> result);

    void onCountryListLoaded(List<MPCountry> result);

    void onRegionListLoaded(List<String> result);
}
