/*
 * Declares accessors for MPSearchCriteriaRealm, which groups a String idSearch with four
 * RealmLists of languages, activity types, countries and criteria.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPActivityTypeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCriteriaSearchRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPLanguageRealm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_search_MPSearchCriteriaRealmRealmProxyInterface {


    public String realmGet$idSearch();


    /**
     * Each list getter returns a RealmList of linked objects, and countries nest further regions
     * through MPCountryRealm.
     */
    public RealmList<MPLanguageRealm> realmGet$languages();


    public RealmList<MPActivityTypeRealm> realmGet$activityTypes();


    public RealmList<MPCountryRealm> realmGet$countries();


    public RealmList<MPCriteriaSearchRealm> realmGet$criteria();


    /**
     * Each setter replaces a whole list rather than adding items.
     */
    public void realmSet$idSearch(String value);


    public void realmSet$languages(RealmList<MPLanguageRealm> value);


    public void realmSet$activityTypes(RealmList<MPActivityTypeRealm> value);


    public void realmSet$countries(RealmList<MPCountryRealm> value);


    public void realmSet$criteria(RealmList<MPCriteriaSearchRealm> value);

}
