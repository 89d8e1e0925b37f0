/*
 * Reads the stored search-criteria record from Realm on an IO thread and copies its languages,
 * criteria, activity types and countries (with their region names) into plain model objects. It
 * then hands those lists to the registered listener on the main thread. One shared instance comes
 * from getInstance, and a listener is attached with setOnSearchDataInteractionListener before
 * getObserverSearchCriteria starts a load. The conversion methods write into the shared
 * mpSearchCriteria field rather than returning results. A list that is absent or empty in the
 * store is not converted, so whatever that field held from an earlier load, or from construction,
 * is emitted for it.
 */
package com.dallevex.MPMhikesPresentation.searchHike.manager;

import android.util.Log;

import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPActivityTypeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCountryRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPCriteriaSearchRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPLanguageRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPRegionRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.search.MPSearchCriteriaRealm;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPCriteria;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPActivityType;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPCountry;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPLanguage;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPSearchCriteria;
import com.dallevex.MPMhikesPresentation.searchHike.callback.OnSearchDataInteraction;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MPSearchManager {

    /**
     * Log tag used by every log call in the observer.
     */
    private static String TAG = MPSearchManager.class.getSimpleName();
    /**
     * Created on the first getInstance call and returned unchanged afterwards.
     */
    private static MPSearchManager INSTANCE;

    /**
     * Receives the loaded lists; while null, onNext drops the emitted data.
     */
    private OnSearchDataInteraction onSearchDataInteraction;
    /**
     * Created once in the constructor and reused by every load, so each conversion method
     * overwrites only its own list in it.
     */
    private MPSearchCriteria mpSearchCriteria;
    /**
     * Record most recently read from Realm; it is null when the store held no
     * MPSearchCriteriaRealm.
     */
    private MPSearchCriteriaRealm mpSearchCriteriaRealm;

    private MPSearchManager() {

        mpSearchCriteria = new MPSearchCriteria();
    }

    /**
     * Lazily creates the single instance, so every caller shares the same listener and criteria
     * state.
     */
    public static MPSearchManager getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new MPSearchManager();
        }
        return INSTANCE;
    }

    public void setOnSearchDataInteractionListener(final OnSearchDataInteraction listener) {
        onSearchDataInteraction = listener;
    }

    public void removeOnSearchDataInteractionListener() {
        onSearchDataInteraction = null;
    }


    /**
     * Subscribing runs the deferred Realm read on an IO thread. Delivery to the observer, and from
     * there to the listener, happens on the Android main thread.
     */
    public void getObserverSearchCriteria() {

        Observable observable = getObservableSearchCriteria();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserverMPSearchCriteriaRealm());
    }

    /**
     * Returns the first stored MPSearchCriteriaRealm, or null when the table is empty, so callers
     * can tell whether anything has been saved.
     */
    private MPSearchCriteriaRealm getSearchCriteriaFromRealm(final Realm realm) {

        MPSearchCriteriaRealm mpSearchCriteriaRealm;
        if (realm.where(MPSearchCriteriaRealm.class).findAll()!=null&&!realm.where(MPSearchCriteriaRealm.class).findAll().isEmpty()) {
            mpSearchCriteriaRealm = realm.where(MPSearchCriteriaRealm.class).findFirst();
        } else {
            mpSearchCriteriaRealm = null;
        }

        return mpSearchCriteriaRealm;
    }

    /**
     * Observable.defer runs the Callable only at subscription, on the thread chosen by
     * subscribeOn. The Realm instance is therefore opened, used and closed on that same worker
     * thread.
     */
    Observable<MPSearchCriteria> getObservableSearchCriteria() {

        return Observable.defer(new Callable<ObservableSource<? extends MPSearchCriteria>>() {

            @Override
            public ObservableSource<? extends MPSearchCriteria> call() throws Exception {

                Realm realm = Realm.getDefaultInstance();

                // Realm throws if beginTransaction is called while a transaction is already open,
                // so any pending one is cancelled first.
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }

                // The record lookup and every list conversion run inside this transaction, which
                // is committed just before the Realm is closed.
                realm.beginTransaction();

                mpSearchCriteriaRealm = getSearchCriteriaFromRealm(realm);

                // With no stored record, nothing is converted and the shared criteria object is
                // emitted as it stands.
                if (mpSearchCriteriaRealm != null) {

                    // Each list is converted only when it is non-null and non-empty. For example,
                    // a record with 3 languages and no criteria replaces the languages with 3 new
                    // MPLanguage objects and leaves the criteria list as it was.
                    if (mpSearchCriteriaRealm.getLanguages() != null && mpSearchCriteriaRealm.getLanguages().size() != 0) {
                        getListLanguage(mpSearchCriteriaRealm.getLanguages());
                    }

                    if (mpSearchCriteriaRealm.getCriteria() != null && mpSearchCriteriaRealm.getCriteria().size() != 0) {
                        getListCriteria(mpSearchCriteriaRealm.getCriteria());
                    }

                    if (mpSearchCriteriaRealm.getActivityTypes() != null && mpSearchCriteriaRealm.getActivityTypes().size() != 0) {
                        getListActivities(mpSearchCriteriaRealm.getActivityTypes());
                    }

                    if (mpSearchCriteriaRealm.getCountries() != null && mpSearchCriteriaRealm.getCountries().size() != 0) {
                        getListCountry(mpSearchCriteriaRealm.getCountries());
                    }
                }

                // The Realm is closed only after all four conversions, because they read managed
                // objects that belong to it; the copied plain objects remain usable afterwards.
                realm.commitTransaction();
                realm.close();

                // Emits the shared instance itself, not a copy, so later loads change the same
                // object the listener received.
                return (ObservableSource<? extends MPSearchCriteria>) Observable.just(mpSearchCriteria);
            }
        });
    }

    /**
     * Observer that fans one emitted MPSearchCriteria out into the four separate listener
     * callbacks.
     */
    private Observer<MPSearchCriteria> getObserverMPSearchCriteriaRealm() {

        return new Observer<MPSearchCriteria>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MPSearchCriteria mpSearchCriteria) {

                // Logs the whole criteria object at error level on every emission.
                Log.e(TAG, "ObservablegetObserverMPSearchCriteriaRealm ==  onNext====>"+mpSearchCriteria.toString());

                if(onSearchDataInteraction!=null){
                                            // Each callback receives the stored list, or a fresh
                                            // empty list when that list is null or empty. On a
                                            // first load with no criteria stored,
                                            // onCriteriaListLoaded therefore gets an empty
                                            // ArrayList. Region names are not delivered on their
                                            // own here; they travel inside each MPCountry.
                                            if(mpSearchCriteria.getLanguages()!=null&&mpSearchCriteria.getLanguages().size()!=0){
                                                onSearchDataInteraction.onLanguageListLoaded(mpSearchCriteria.getLanguages());
                                            }else{
                                                onSearchDataInteraction.onLanguageListLoaded(new ArrayList<MPLanguage>());
                                            }
                                            if(mpSearchCriteria.getCriteria()!=null&&mpSearchCriteria.getCriteria().size()!=0){
                                                onSearchDataInteraction.onCriteriaListLoaded(mpSearchCriteria.getCriteria());
                                            }else{
                                                onSearchDataInteraction.onCriteriaListLoaded(new ArrayList<MPCriteria>());
                                            }
                                            if(mpSearchCriteria.getActivityTypes()!=null&&mpSearchCriteria.getActivityTypes().size()!=0){
                                                onSearchDataInteraction.onActivitiesListLoaded(mpSearchCriteria.getActivityTypes());
                                            }else{
                                                onSearchDataInteraction.onActivitiesListLoaded(new ArrayList<MPActivityType>());
                                            }
                                            if(mpSearchCriteria.getCountries()!=null&&mpSearchCriteria.getCountries().size()!=0){
                                                onSearchDataInteraction.onCountryListLoaded(mpSearchCriteria.getCountries());
                                            }else{
                                                onSearchDataInteraction.onCountryListLoaded(new ArrayList<MPCountry>());
                                            }
                }
            }

            // Errors are only logged, and the listener is not notified of a failed load.
            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "ObservablegetObserverMPSearchCriteriaRealm ==  onError====>"+e.getMessage());
            }

            @Override
            public void onComplete() {
                // Completion follows the single onNext from Observable.just and is only logged.
                Log.e(TAG, "ObservablegetObserverMPSearchCriteriaRealm ==  onComplete====>");
            }
        };
    }

    /**
     * Copies each language's code and description into a new MPLanguage, keeping the stored order.
     * It then replaces the languages list on the shared criteria.
     */
    public void getListLanguage(final RealmList<MPLanguageRealm> realmListLanguages) {
        final Realm realm = Realm.getDefaultInstance();

        List<MPLanguage> listLangues = new ArrayList<>();
        for (MPLanguageRealm languageRealm : realmListLanguages) {
            listLangues.add(new MPLanguage(languageRealm.getCode(), languageRealm.getDescription()));
        }
        realm.close();
        mpSearchCriteria.setLanguages(listLangues);
    }

    /**
     * Builds one MPCriteria per stored entry from its id, name, and enabled and disabled picture
     * URLs, in that constructor order. The result replaces the shared criteria list.
     */
    public void getListCriteria(final RealmList<MPCriteriaSearchRealm> realmListCriterias) {
        final Realm realm = Realm.getDefaultInstance();

        List<MPCriteria> listCriteria = new ArrayList<>();
        for (MPCriteriaSearchRealm criteriaRealm : realmListCriterias) {
            listCriteria.add(new MPCriteria(criteriaRealm.getCriteriaId(),
                    criteriaRealm.getName(),
                    criteriaRealm.getPictureEnabledUrl(),
                    criteriaRealm.getPictureDisabledUrl()));
        }
        realm.close();
        mpSearchCriteria.setCriteria(listCriteria);
    }

    /**
     * Passes seven fields of each stored activity type to the MPActivityType constructor in this
     * exact order: main type, sub type, the four dark and light pictures, then the main type id.
     */
    public void getListActivities(final RealmList<MPActivityTypeRealm> realmListActivities) {
        final Realm realm = Realm.getDefaultInstance();

        List<MPActivityType> listActivites = new ArrayList<>();
        for (MPActivityTypeRealm activityTypeRealm : realmListActivities) {
            listActivites.add(new MPActivityType(activityTypeRealm.getMainType(),
                    activityTypeRealm.getSubType(),
                    activityTypeRealm.getPictureMainTypeDark(),
                    activityTypeRealm.getPictureMainTypeLight(),
                    activityTypeRealm.getPictureSubTypeDark(),
                    activityTypeRealm.getPictureSubTypeLight(),
                    activityTypeRealm.getMainTypeId()));
        }
        realm.close();
        mpSearchCriteria.setActivityTypes(listActivites);
    }

    /**
     * Builds one MPCountry per stored country with its name and a list of region names. The
     * finished list replaces the countries on the shared criteria.
     */
    public void getListCountry(RealmList<MPCountryRealm> realmListCountry) {
        final Realm realm = Realm.getDefaultInstance();

        List<MPCountry> listCountry = new ArrayList<>();
        for (MPCountryRealm countryRealm : realmListCountry) {
            MPCountry countryObj = new MPCountry();
            // A country with no administrative areas still gets an empty, non-null region list.
            List<String> areaNames = new ArrayList<>();
            if (countryRealm!=null&&countryRealm.getAdministrativeArea() != null && countryRealm.getAdministrativeArea().size() != 0) {
                areaNames.clear();
                // Region names come from getListRegion in stored order.
                areaNames.addAll(getListRegion(countryRealm.getAdministrativeArea()));
            }

            countryObj.setCountryName(countryRealm.getCountryName());
            countryObj.setAdministrativeArea(areaNames);

            listCountry.add(countryObj);
        }
        realm.close();
        mpSearchCriteria.setCountries(listCountry);
    }

    /**
     * Returns the region names in the order they appear in the given Realm list; an empty input
     * gives an empty list.
     */
    public List<String> getListRegion(final RealmList<MPRegionRealm> realmListRegion) {
        List<String> listRegion = new ArrayList<>();
        final Realm realm = Realm.getDefaultInstance();

        for (MPRegionRealm regionRealm : realmListRegion) {
            listRegion.add(regionRealm.getNameRegion());
        }
        realm.close();
        return listRegion;
    }
}
