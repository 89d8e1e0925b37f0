/*
 * Stores downloaded search criteria (activity types, criteria, languages, and countries with their
 * regions) in the default Realm as one MPSearchCriteriaRealm record, using RxJava pipelines.
 * saveSearchCriteria starts a deferred build on the io scheduler. The build creates a fresh record
 * in a shared field and launches a separate pipeline for each non-empty list. Each pipeline
 * converts API models into unmanaged Realm objects off the main thread. Back on the main thread,
 * it copies them into a shared list, attaches that list to the record and writes the record. The
 * outer pipeline writes the record too, so one save causes several writes of the same object as it
 * fills in.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.manager;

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

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Keeps one record being built and one reusable list per kind of child object. These fields are
 * shared by every save made through the single instance, so a new save replaces the record and
 * clears the lists that an earlier save filled.
 */
public class MPSearchCriteriaManager {
    private static final String TAG = MPSearchCriteriaManager.class.getSimpleName();
    private static MPSearchCriteriaManager INSTANCE;
    /**
     * Reassigned to a new object each time the deferred build in getObservableCriteriaSearch runs.
     * It is read later, on the main thread, by the onNext handlers of the per-list savers.
     */
    private MPSearchCriteriaRealm mpSearchCriteriaRealm;

    /**
     * Reused buffers: each saver clears and refills its list in onNext and hands that same list
     * instance to the record, so the record and the field refer to one list object.
     */
    private RealmList<MPActivityTypeRealm> mpActivityTypeRealmRealmList = new RealmList<>();
    private RealmList<MPLanguageRealm> mpLanguageRealmRealmList = new RealmList<>();
    private RealmList<MPCriteriaSearchRealm> mpCriteriaSearchRealmRealmList = new RealmList<>();
    private RealmList<MPRegionRealm> mpRegionRealmRealmList = new RealmList<>();
    private RealmList<MPCountryRealm> mpCountryRealmRealmList = new RealmList<>();

    /*Singleton Pattern*/
    public static MPSearchCriteriaManager getInstance() {
        // Created lazily on the first call, with no locking; every caller gets the same instance
        // and therefore the same shared fields.
        if (INSTANCE == null) {
            INSTANCE = new MPSearchCriteriaManager();
        }
        return INSTANCE;
    }

    public void saveSearchCriteria(MPSearchCriteria mpSearchCriteria) {
        // A null argument is ignored: nothing is built and nothing is written.
        if (mpSearchCriteria != null) {
            saveCriteriaSearch(mpSearchCriteria); /*save SearchCriteria data in DataBase*/
        }
    }

    private void saveCriteriaSearch(final MPSearchCriteria searchCriteria) {
        // subscribeOn moves the deferred build, including the launch of the per-list savers, onto
        // the io scheduler. observeOn delivers the emitted record to the main thread, where it is
        // written. The returned Disposable is not kept.
        getObservableCriteriaSearch(searchCriteria)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<MPSearchCriteriaRealm, ObservableSource<MPSearchCriteriaRealm>>() {
                    @Override
                    public ObservableSource<MPSearchCriteriaRealm> apply(MPSearchCriteriaRealm searchCriteriaRealm) throws Exception {
                        return Observable.just(searchCriteriaRealm);
                    }
                })
                .subscribeWith(new DisposableObserver<MPSearchCriteriaRealm>() {
                    @Override
                    public void onNext(MPSearchCriteriaRealm searchCriteriaRealm) {
                        if (searchCriteriaRealm != null) {
                            // This write happens whenever the outer pipeline emits, which can be
                            // before or after the per-list savers deliver their lists on their own
                            // subscriptions. Each write stores whatever the record holds at that
                            // moment.
                            persisteSearchCriteria(searchCriteriaRealm);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown inside the deferred build also arrive here; they are
                        // only logged and nothing reaches the caller.
                        Log.e(TAG, "ObserversaveCriteriaSearch onError  " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private void persisteSearchCriteria(final MPSearchCriteriaRealm searchCriteriaRealm) {
        // Opens its own Realm reference and closes it at the end on both paths, so each call is a
        // self-contained write.
        Realm realm = Realm.getDefaultInstance();
        // If this Realm is already inside a transaction on the current thread, the whole write is
        // skipped and this call stores nothing.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
            // The lookup result is discarded; the write below does not depend on it.
            findMPSearchCriteriaFromRealm(realm);
            // copyToRealmOrUpdate copies the unmanaged record into the database, replacing any
            // stored object that has the same primary key instead of adding a second one.
            realm.copyToRealmOrUpdate(searchCriteriaRealm);
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Returns the first stored MPSearchCriteriaRealm, or null when the table is empty or the query
     * throws; the exception is logged rather than rethrown. The caller must pass an open Realm,
     * and the returned object stays bound to that Realm instance.
     */
    public static MPSearchCriteriaRealm findMPSearchCriteriaFromRealm(Realm mRealm) {
        try {
            MPSearchCriteriaRealm searchCriteria = null;
            try {
                // An empty result set leaves searchCriteria null, so findFirst is reached only
                // when at least one record exists.
                if (mRealm.where(MPSearchCriteriaRealm.class).findAll() != null &&
                        !mRealm.where(MPSearchCriteriaRealm.class).findAll().isEmpty()) {
                    searchCriteria = mRealm.where(MPSearchCriteriaRealm.class).findFirst();
                }
            } catch (Exception e) {
                Log.e(TAG, " Exception Realm 0.87 Nullable Primary Key" + e.toString());
            }
            return searchCriteria;
        } finally {
        }
    }

    /**
     * Deferred, so the record is created and the savers are launched only at subscription time,
     * once per subscription, on the scheduler chosen by subscribeOn.
     */
    Observable<MPSearchCriteriaRealm> getObservableCriteriaSearch(final MPSearchCriteria mpSearchCriteria) {
        return Observable.defer(new Callable<ObservableSource<? extends MPSearchCriteriaRealm>>() {
            @Override
            public ObservableSource<? extends MPSearchCriteriaRealm> call() throws Exception {
                mpSearchCriteriaRealm = new MPSearchCriteriaRealm();
                // Example: an input with 2 activity types, an empty criteria list, 3 languages and
                // null countries starts only the activity and language savers. Criteria and
                // countries stay unset on the record, and the save ends in three writes: one from
                // each of the two savers plus the outer one.
                if (mpSearchCriteria != null) {
                    /*save ActivityTypes data in DataBase*/
                    if (mpSearchCriteria.getActivityTypes() != null && mpSearchCriteria.getActivityTypes().size() != 0) {
                        saveAllActivities(mpSearchCriteria.getActivityTypes());
                    }
                    /*save Criteria data in DataBase*/
                    if (mpSearchCriteria.getCriteria() != null && mpSearchCriteria.getCriteria().size() != 0) {
                        saveAllCriteria(mpSearchCriteria.getCriteria());
                    }
                    /*save Language data in DataBase*/
                    if (mpSearchCriteria.getLanguages() != null && mpSearchCriteria.getLanguages().size() != 0) {
                        saveAllLanguage(mpSearchCriteria.getLanguages());
                    }
                    /*save Country data in DataBase*/
                    if (mpSearchCriteria.getCountries() != null && mpSearchCriteria.getCountries().size() != 0) {
                        saveAllCountry(mpSearchCriteria.getCountries());
                    }
                }
                // Emitted before the savers have necessarily filled their lists, because each
                // saver runs on its own asynchronous subscription; this is the same object they
                // later change.
                return Observable.just(mpSearchCriteriaRealm);
            }

        });
    }


    /*ACTIVITY TYPE*/

    private void saveAllActivities(List<MPActivityType> maMpActivityTypes) {
        // Builds the list on io, then on the main thread swaps it into the shared list and writes
        // the record again with the activity types attached.
        getObservableActivities(maMpActivityTypes).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<RealmList<MPActivityTypeRealm>, ObservableSource<RealmList<MPActivityTypeRealm>>>() {
                    @Override
                    public ObservableSource<RealmList<MPActivityTypeRealm>> apply(RealmList<MPActivityTypeRealm> mpActivityTypeRealms) throws Exception {
                        // fromArray with a single argument emits just that one list, so this stage
                        // passes the list through unchanged.
                        return Observable.fromArray(mpActivityTypeRealms);
                    }
                }).subscribeWith(new DisposableObserver<RealmList<MPActivityTypeRealm>>() {
            @Override
            public void onNext(RealmList<MPActivityTypeRealm> activityTypes) {
                if (mpActivityTypeRealmRealmList != null) {
                    mpActivityTypeRealmRealmList.clear();
                    mpActivityTypeRealmRealmList.addAll(activityTypes);
                    // Uses whichever record the field holds when onNext runs; if a newer save has
                    // replaced the field in the meantime, these activity types go onto the newer
                    // record.
                    mpSearchCriteriaRealm.setActivityTypes(mpActivityTypeRealmRealmList);
                    persisteSearchCriteria(mpSearchCriteriaRealm);
                    Log.e(TAG, " saveAllActivities ===> ");
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "Observer saveAllActivities onError  " + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * The conversion runs on the subscribing thread, which is io here because saveAllActivities
     * applies subscribeOn.
     */
    Observable<RealmList<MPActivityTypeRealm>> getObservableActivities(final List<MPActivityType> maMpActivityTypes) {
        return Observable.defer(new Callable<ObservableSource<? extends RealmList<MPActivityTypeRealm>>>() {
            @Override
            public ObservableSource<? extends RealmList<MPActivityTypeRealm>> call() throws Exception {
                RealmList<MPActivityTypeRealm> mpActivityTypeRealms = new RealmList<>();

                // Maps each API activity type field by field into a new unmanaged Realm object,
                // keeping input order; an empty input yields an empty list.
                for (MPActivityType mpActivityType : maMpActivityTypes) {
                    mpActivityTypeRealms.add(new MPActivityTypeRealm(
                            mpActivityType.getMainType(),
                            mpActivityType.getSubType(),
                            mpActivityType.getPictureMainTypeDark(),
                            mpActivityType.getPictureMainTypeLight(),
                            mpActivityType.getPictureSubTypeDark(),
                            mpActivityType.getPictureSubTypeLight(),
                            mpActivityType.getMainTypeId()

                    ));
                }
                return Observable.fromArray(mpActivityTypeRealms);
            }
        });
    }

    /*LANGUAGE */
    private void saveAllLanguage(List<MPLanguage> maMpLanguages) {
        // Follows the activity pattern: convert on io, then on the main thread refill the shared
        // language list, attach it to the record and write it.
        getObservableLanguage(maMpLanguages).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<RealmList<MPLanguageRealm>, ObservableSource<RealmList<MPLanguageRealm>>>() {
                    @Override
                    public ObservableSource<RealmList<MPLanguageRealm>> apply(RealmList<MPLanguageRealm> mpLanguageRealms) throws Exception {
                        return Observable.fromArray(mpLanguageRealms);
                    }
                }).subscribeWith(new DisposableObserver<RealmList<MPLanguageRealm>>() {
            @Override
            public void onNext(RealmList<MPLanguageRealm> languages) {
                if (mpLanguageRealmRealmList != null) {
                    mpLanguageRealmRealmList.clear();
                    mpLanguageRealmRealmList.addAll(languages);
                    mpSearchCriteriaRealm.setLanguages(mpLanguageRealmRealmList);
                    if (mpSearchCriteriaRealm != null) {
                        persisteSearchCriteria(mpSearchCriteriaRealm);
                    }
                    Log.e(TAG, " saveAllLanguage ===>  ");
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "Observer saveAllLanguage onError  " + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    Observable<RealmList<MPLanguageRealm>> getObservableLanguage(final List<MPLanguage> maMpLanguages) {
        return Observable.defer(new Callable<ObservableSource<? extends RealmList<MPLanguageRealm>>>() {
            @Override
            public ObservableSource<? extends RealmList<MPLanguageRealm>> call() throws Exception {
                RealmList<MPLanguageRealm> mpLanguageRealms = new RealmList<>();
                // Each language keeps only its code and description, in input order.
                for (MPLanguage mpLanguage : maMpLanguages) {
                    mpLanguageRealms.add(new MPLanguageRealm(mpLanguage.getCode(), mpLanguage.getDescription()));
                }
                return Observable.fromArray(mpLanguageRealms);
            }
        });
    }

    /*CRITERIA*/

    private void saveAllCriteria(List<MPCriteria> maMpCriteria) {
        // Follows the same pattern for criteria. The input type is the hike-details MPCriteria
        // model, and each item is mapped into an MPCriteriaSearchRealm.
        getObservableCriteria(maMpCriteria).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<RealmList<MPCriteriaSearchRealm>, ObservableSource<RealmList<MPCriteriaSearchRealm>>>() {
                    @Override
                    public ObservableSource<RealmList<MPCriteriaSearchRealm>> apply(RealmList<MPCriteriaSearchRealm> mpCriteriaSearchRealms) throws Exception {
                        return Observable.fromArray(mpCriteriaSearchRealms);
                    }
                }).subscribeWith(new DisposableObserver<RealmList<MPCriteriaSearchRealm>>() {
            @Override
            public void onNext(RealmList<MPCriteriaSearchRealm> mpCriteria) {
                if (mpCriteriaSearchRealmRealmList != null) {
                    mpCriteriaSearchRealmRealmList.clear();
                    mpCriteriaSearchRealmRealmList.addAll(mpCriteria);
                    mpSearchCriteriaRealm.setCriteria(mpCriteriaSearchRealmRealmList);
                    if (mpSearchCriteriaRealm != null) {
                        persisteSearchCriteria(mpSearchCriteriaRealm);
                    }
                    Log.e(TAG, " saveAllCriteria ===> ");
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "Observer saveAllCriteria onError  " + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    Observable<RealmList<MPCriteriaSearchRealm>> getObservableCriteria(final List<MPCriteria> mpCriteriaList) {
        return Observable.defer(new Callable<ObservableSource<? extends RealmList<MPCriteriaSearchRealm>>>() {
            @Override
            public ObservableSource<? extends RealmList<MPCriteriaSearchRealm>> call() throws Exception {
                RealmList<MPCriteriaSearchRealm> mpCriteriaSearchRealms = new RealmList<MPCriteriaSearchRealm>();
                // Copies the id, name and both picture URLs of each criterion, keeping input
                // order.
                for (MPCriteria mpCriteria : mpCriteriaList) {
                    mpCriteriaSearchRealms.add(new MPCriteriaSearchRealm(
                            mpCriteria.getCriteriaId(),
                            mpCriteria.getName(),
                            mpCriteria.getPictureEnabledUrl(),
                            mpCriteria.getPictureDisabledUrl()
                    ));
                }
                return Observable.fromArray(mpCriteriaSearchRealms);
            }
        });
    }

    /*COUNTRY*/

    private void saveAllCountry(List<MPCountry> maMpCountryList) {
        // Country saver; unlike the others, its conversion step also builds the region list for
        // each country.
        getObservableCountry(maMpCountryList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<RealmList<MPCountryRealm>, ObservableSource<RealmList<MPCountryRealm>>>() {
                    @Override
                    public ObservableSource<RealmList<MPCountryRealm>> apply(RealmList<MPCountryRealm> mpCountryRealms) throws Exception {
                        return Observable.fromArray(mpCountryRealms);
                    }
                }).subscribeWith(new DisposableObserver<RealmList<MPCountryRealm>>() {
            @Override
            public void onNext(RealmList<MPCountryRealm> countries) {
                if (mpCountryRealmRealmList != null) {
                    mpCountryRealmRealmList.clear();
                    mpCountryRealmRealmList.addAll(countries);
                    // Only the outer country list is the shared field; each country carries its
                    // own region list, built during conversion.
                    mpSearchCriteriaRealm.setCountries(mpCountryRealmRealmList);
                    if (mpSearchCriteriaRealm != null) {
                        persisteSearchCriteria(mpSearchCriteriaRealm);
                    }
                    Log.e(TAG, " saveAllCountry ===> ");
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "Observer saveAllCountry onError  " + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    Observable<RealmList<MPCountryRealm>> getObservableCountry(final List<MPCountry> mpCountryList) {
        return Observable.defer(new Callable<ObservableSource<? extends RealmList<MPCountryRealm>>>() {
            @Override
            public ObservableSource<? extends RealmList<MPCountryRealm>> call() throws Exception {
                RealmList<MPCountryRealm> mpCountryRealms = new RealmList<MPCountryRealm>();
                // Example: a country whose administrative area is ["A", "B"] gets two region
                // objects. A country with a null or empty area keeps the fresh empty list, so
                // setAdministrativeArea receives an empty list rather than null.
                for (MPCountry mpCountry : mpCountryList) {
                    RealmList<MPRegionRealm> mpRegionRealms = new RealmList<MPRegionRealm>();
                    MPCountryRealm mpCountryRealm = new MPCountryRealm();
                    mpCountryRealm.setCountryName(mpCountry.getCountryName());
                    if (mpCountry != null &&
                            mpCountry.getAdministrativeArea() != null &&
                            mpCountry.getAdministrativeArea().size() != 0) {
                        // saveAllRegion completes synchronously on this deferred call's io thread,
                        // so the returned list is already filled.
                        mpRegionRealms = saveAllRegion(mpCountry.getAdministrativeArea());
                    }
                    mpCountryRealm.setAdministrativeArea(mpRegionRealms);
                    mpCountryRealms.add(mpCountryRealm);
                }
                return Observable.fromArray(mpCountryRealms);
            }
        });
    }

    /*REGION*/

    private RealmList<MPRegionRealm> saveAllRegion(List<String> administrativeArea) {
        // This local list shadows the field with the same name, so region conversion never touches
        // the shared field.
        final RealmList<MPRegionRealm> mpRegionRealmRealmList = new RealmList<MPRegionRealm>();

        // With no subscribeOn or observeOn, subscribing runs the deferred conversion and onNext on
        // the current thread before subscribeWith returns.
        getObservableRegion(administrativeArea)
                .flatMap(new Function<RealmList<MPRegionRealm>, ObservableSource<RealmList<MPRegionRealm>>>() {
                    @Override
                    public ObservableSource<RealmList<MPRegionRealm>> apply(RealmList<MPRegionRealm> mpRegionRealms) throws Exception {
                        return Observable.fromArray(mpRegionRealms);
                    }
                }).subscribeWith(new DisposableObserver<RealmList<MPRegionRealm>>() {
            @Override
            public void onNext(RealmList<MPRegionRealm> regionRealms) {
                if (mpRegionRealmRealmList != null) {
                    mpRegionRealmRealmList.clear();
                    mpRegionRealmRealmList.addAll(regionRealms);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error, the list is returned as it stands (empty if nothing was emitted), and
                // the country is stored without regions.
                Log.e(TAG, "Observer saveAllRegion onError  " + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
        // Filled on the caller's thread (the one building the countries), so the country is
        // stored with its regions.
        return mpRegionRealmRealmList;
    }

    Observable<RealmList<MPRegionRealm>> getObservableRegion(final List<String> mpRegionList) {
        return Observable.defer(new Callable<ObservableSource<? extends RealmList<MPRegionRealm>>>() {
            @Override
            public ObservableSource<? extends RealmList<MPRegionRealm>> call() throws Exception {
                RealmList<MPRegionRealm> mpRegionRealms=new RealmList<MPRegionRealm>();
               // Each region name string becomes one MPRegionRealm, keeping input order.
               for (String mpRegion:mpRegionList){
                   mpRegionRealms.add(new MPRegionRealm(mpRegion));
               }
                return Observable.fromArray(mpRegionRealms);
            }
        });
    }
}
