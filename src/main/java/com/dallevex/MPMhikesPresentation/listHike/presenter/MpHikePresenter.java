/*
 * Presenter for a hike list screen. It takes the view's requests (hikes for a category and entity,
 * search, hikes by author, local reads, favorites), passes them to request managers, and turns
 * their callbacks into progress, success and failure calls on the view. Hikes from the server are
 * merged with the hikes stored in the Realm database. The merged list is shown and then written
 * back as one ListHikeRealm keyed by locale language and entity ID. RxJava runs database reads on
 * the io scheduler and delivers results on the Android main thread, where the shared hikeContents
 * list is cleared and refilled. Favorites are fetched with Retrofit and stored as FavoriteHike
 * rows.
 */
package com.dallevex.MPMhikesPresentation.listHike.presenter;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.cytavio.quechua.ui.utils.sessionManger.RequestUtilsManger;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.MpSdkListMapApplication;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.ListHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage;
import com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguageRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.detailsHike.detailhikeDAO.MpDetailHikeDataUtil;
import com.dallevex.MPMhikesPresentation.listHike.view.MpHikeView;
import com.dallevex.MPMhikesPresentation.models.ConnectedUser;
import com.dallevex.MPMhikesPresentation.models.FavoriteHike;
import com.dallevex.MPMhikesPresentation.network.ApiServices;
import com.dallevex.MPMhikesPresentation.network.Client;
import com.dallevex.MPMhikesPresentation.network.Responses.GetFavoritesListResponse;
import com.dallevex.MPMhikesPresentation.requests.getHikes.manager.GetAllHikesManager;
import com.dallevex.MPMhikesPresentation.requests.getHikes.model.GetHikesRequestContent;
import com.dallevex.MPMhikesPresentation.requests.getHikes.model.MPHikesResponse;
import com.dallevex.MPMhikesPresentation.requests.getHikesByAuthor.manager.listener.ParcoursByAuthorListener;
import com.dallevex.MPMhikesPresentation.requests.getHikesByAuthor.manager.manager.ParcoursByAuthorManager;
import com.dallevex.MPMhikesPresentation.requests.getHikesByAuthor.manager.model.GetHikesByAuthorRequestContent;
import com.dallevex.MPMhikesPresentation.requests.sendSearch.manager.GetSearchHikeManager;
import com.dallevex.MPMhikesPresentation.requests.sendSearch.model.SearchCriteriaParams;
import com.dallevex.MPMhikesPresentation.utils.NetworkAvailable;
import com.dallevex.MPMhikesPresentation.utils.SharedPrefUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the view's action interface and three listener interfaces, so results of the requests
 * it starts come back to this same object. Only the search and all-hikes callbacks check the view
 * for null before using it.
 */
public class MpHikePresenter implements MpHikeView.HikeAction
        , GetAllHikesManager.GetAllHikesListener
        , GetSearchHikeManager.OnSearchHikeListener
        , ParcoursByAuthorListener {

    private String defaultLanguage = Locale.getDefault().getLanguage();
    private String def = Locale.getDefault().getLanguage();

    /**
     * View that receives progress, success and failure calls. It is set once in the constructor
     * and may be null.
     */
    private MpHikeView.HikeRemoteView hikeRemoteView;
    private GetAllHikesManager getAllHikesManager;
    private GetSearchHikeManager getSearchHikeManager;
    private ParcoursByAuthorManager parcoursByAuthorManager;



    private String TAG = MpHikePresenter.class.getName();

    /**
     * Last hike list read from the database, touched on the main thread. Local reads clear it when
     * they subscribe and refill it in onNext, and detach clears it. getAllHikeFromLocal shows it
     * when the read completes.
     */
    private List<MPHike> hikeContents = new ArrayList<>();

    private Context context;
    private RequestUtilsManger requestUtilsManger;
    private ApiServices mApiService = null;

    /**
     * Registers this presenter as the all-hikes listener at once. The search listener is set on
     * each search call, and a new by-author manager is built for each request.
     */
    public MpHikePresenter(MpHikeView.HikeRemoteView hikeRemoteView, Context context) {
        this.hikeRemoteView = hikeRemoteView;
        this.getAllHikesManager = new GetAllHikesManager();
        this.getAllHikesManager.setAllHikesListener(this);
        this.getSearchHikeManager = new GetSearchHikeManager();
        this.context = context;
        this.requestUtilsManger = new RequestUtilsManger(context);

    }

    /**
     * Starts a server load whose outcome arrives in getAllHikesSucceeded, requestFailed or
     * requestDidTimeOut. Progress is shown after the request has been handed to the manager.
     */
    @Override
    public void getMyHikeList(String categ, String entityId, double lat, double lng) {

        // Only these two entity IDs set the application-wide update flag to true. Any other ID
        // leaves the flag as it is, since nothing here sets it back to false.
        if (entityId.equals("5b4dd9c60e5a97.95259256") || entityId.equals("5d3e9629538228.86760599")) {
            MpSdkListMapApplication.setIsUpdateFlagByEntity(true);
        }

        NetworkAvailable information = new NetworkAvailable();
        // Category, position and entity ID go into one request object in this order.
        GetHikesRequestContent content = new GetHikesRequestContent(categ, lat, lng, entityId);
        getAllHikesManager.sendGetAllHikesManagerRequest(content);

        if (hikeRemoteView != null) hikeRemoteView.showProgress();



    }

    /**
     * Normalises the search criteria in place, then sends them. The result comes back through
     * onRequestSearchHikeSucceeded, onRequestSearchHikeFailed or ronRequestSearchHikeDidTimeOut.
     */
    @Override
    public void getListHikesFromSearch(final SearchCriteriaParams searchHikesRequest) {

        if (hikeRemoteView != null) hikeRemoteView.showProgress();

        // The listener is registered before each send, so the callback reaches this presenter even
        // on the first search.
        getSearchHikeManager.setSearchHikesListener(this);

        // Only the first entry is checked. A list starting with "0" drops the whole activity
        // filter to null, so ["0","3"] becomes null, while ["3","0"] is sent unchanged.
        if (searchHikesRequest.getActivityType() !=null && searchHikesRequest.getActivityType().size()>0){
            if (searchHikesRequest.getActivityType().get(0).equals("0")){
                searchHikesRequest.setActivityType(null);
            }
        }
        // Unlike activity type, a difficulty list starting with "0" becomes an empty list, not
        // null.
        if (searchHikesRequest.getDifficulty() !=null && searchHikesRequest.getDifficulty().size()>0){
            if (searchHikesRequest.getDifficulty().get(0).equals("0")){
                searchHikesRequest.setDifficulty(new ArrayList<String>());
            }
        }


        getSearchHikeManager.sendSearchHikesManagerRequest(searchHikesRequest);


    }

    /**
     * Clears the in-memory list, then runs a synchronous transaction on the default Realm that
     * deletes every ListHikeRealm object.
     */
    @Override
    public void clearAllHikes() {
        hikeContents.clear();
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(ListHikeRealm.class);

            }
        });
    }

    /**
     * Only the all-hikes manager's listener is removed here. The search and by-author managers
     * keep their reference to this presenter.
     */
    @Override
    public void onHikeDetach() {

        if (getAllHikesManager != null) {
            getAllHikesManager.removeListener();
        }
        this.hikeContents.clear();
    }

    /**
     * Builds a new manager on each call and registers this presenter. Results arrive in
     * getParcoursByAuthorRequestSucceeded, getParcoursByAuthorRequestFailed or
     * getParcoursByAuthorRequestDidtimeOut.
     */
    @Override
    public void getHikesByAuthor(String categ, String entityId, String authorId, double lat, double lng) {
        parcoursByAuthorManager = new ParcoursByAuthorManager();
        parcoursByAuthorManager.setProfilAuthorListener(this);
        GetHikesByAuthorRequestContent content = new GetHikesByAuthorRequestContent(categ, authorId, lat, lng, entityId);
        parcoursByAuthorManager.getProfilAuthorByIdRequest(content);
    }


    @Override
    public void getAllHikesSucceeded(final List<MPHike> hikes, MPHikesResponse response) {

        // A null or empty server list leaves the list untouched; the progress indicator is hidden
        // either way.
        if (hikeRemoteView != null) {

            if (hikes != null && !hikes.isEmpty()) {
                // This refreshes hikeContents from the database and shows it. The merge in
                // saveAllHike reads its own snapshot of the database, so it does not depend on
                // when this read ends.
                getAllHikeFromLocal();
                // addDefaultHikedLang first fills each fresh hike's language and its downloaded,
                // update and seen flags from stored data. The merge then compares the hikes
                // against the stored list.
                saveAllHike(addDefaultHikedLang(hikes));
            }

            hikeRemoteView.hideProgress();
        }


    }

    /**
     * Sets every hike to the device language and marks it not downloaded and not seen. It changes
     * the given list in place and returns that same list.
     */
    private List<MPHike> addDefaultLang(List<MPHike> hikes) {

        for (MPHike mpHike : hikes) {

            mpHike.setLanguage(Locale.getDefault().getLanguage());
            mpHike.setDownloaded(false);
            mpHike.setSeen(false);

        }

        return hikes;


    }

    /**
     * Server failures reach the view as code 2, and timeouts (below) as code 3. Progress is hidden
     * before the failure is reported.
     */
    @Override
    public void requestFailed(int statusCode, String message) {
        Log.e(TAG, " requestFailed ==> " + message);
        if (hikeRemoteView != null) {
            hikeRemoteView.hideProgress();
            hikeRemoteView.onHikeFailure(2);
        }
    }

    @Override
    public void requestDidTimeOut(String message) {
        Log.e(TAG, " requestDidTimeOut ==> " + message);
        if (hikeRemoteView != null) {
            hikeRemoteView.hideProgress();
            hikeRemoteView.onHikeFailure(3);
        }
    }




    /**
     * Converts each hike with getMPHikeRealm, in the same order, into a new RealmList that no
     * Realm manages.
     */
    public RealmList<MPHikeRealm> convertlist(List<MPHike> mpHikes) {
        RealmList<MPHikeRealm> old = new RealmList<>();
        for (MPHike mpHike : mpHikes) {
            old.add(getMPHikeRealm(mpHike));
        }
        return old;
    }


    /**
     * The merge from getObservableHike runs on the io scheduler, and its single list is handled on
     * the main thread. flatMap re-emits that list unchanged. The view is given the merged list
     * before the database write starts, so a failed write is only logged and the view still shows
     * the data.
     */
    private void saveAllHike(List<MPHike> mpHike) {
        getObservableHike(mpHike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<RealmList<MPHikeRealm>, ObservableSource<RealmList<MPHikeRealm>>>() {
                    @Override
                    public ObservableSource<RealmList<MPHikeRealm>> apply(RealmList<MPHikeRealm> mpDetailHealthContents) throws Exception {
                        return Observable.fromArray(mpDetailHealthContents);
                    }
                })
                .subscribeWith(new Observer<RealmList<MPHikeRealm>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "saveAllHike onSubscribe: ");
                    }

                    @Override
                    public void onNext(final RealmList<MPHikeRealm> hikes) {
                        Log.i(TAG, "saveAllHike onNext: ");
                        // Converts back to plain MPHike objects so the view does not hold the
                        // RealmList used for the write.
                        ArrayList<MPHike> mpHikes = new ArrayList<>(getListMPHike(hikes));
                        hikeRemoteView.onHikeSuccess(mpHikes);
                        // The asynchronous transaction runs on Realm's background thread. The
                        // hikes passed in were built with new, so no Realm manages them and they
                        // can cross threads.
                        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                ListHikeRealm listHikeRealm = new ListHikeRealm();
                                // Key example: language "fr" and entity ID "E1" give
                                // "HikeReffrE1". copyToRealmOrUpdate updates an object that
                                // already has this key instead of adding a second one.
                                listHikeRealm.setReference("HikeRef" + Locale.getDefault().getLanguage() + MpSdkListMapApplication.EntityID);
                                RealmList<MPHikeRealm> mpHikes = new RealmList<>();
                                // Language and downloaded state are taken again from what is
                                // stored at write time, inside this transaction.
                                mpHikes.addAll(saveHikeWithLanguge(hikes,realm));
                                listHikeRealm.setMpHikes(mpHikes);
                                realm.copyToRealmOrUpdate(listHikeRealm);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                Log.i(TAG, "saveAllHike onSuccessRealm ");
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                Log.i(TAG, "saveAllHike OnErrorRealm " + error.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "saveAllHike onError: " + e.toString());

                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "saveAllHike onComplete: ");


                    }
                });
    }

    /**
     * With no ListHikeRealm stored, the list is returned unchanged. Otherwise each new hike whose
     * reference matches a hike in the first stored list gets that hike's language and downloaded
     * state. Example: new H1 ("en", not downloaded) against stored H1 ("fr", downloaded) becomes
     * "fr", downloaded. The list is changed in place and returned.
     */
    private RealmList<MPHikeRealm> saveHikeWithLanguge(RealmList<MPHikeRealm> allHikes , Realm realm) {

        if (realm.where(ListHikeRealm.class).findFirst() == null){
            return allHikes;
        }else {
            RealmList<MPHikeRealm> mpHikes = realm.where(ListHikeRealm.class).findFirst().getMpHikes();
            for (MPHikeRealm mpHike : allHikes) {
                for (MPHikeRealm cachedHike : mpHikes) {
                    if (mpHike.getReference().equals(cachedHike.getReference())) {

                        if (!mpHike.getLanguage().equals(cachedHike.getLanguage())) {

                            mpHike.setLanguage(cachedHike.getLanguage());
                        }

                        if (mpHike.isDownloaded() != cachedHike.isDownloaded()) {
                            mpHike.setDownloaded(cachedHike.isDownloaded());
                        }
                    }
                }
            }
            return allHikes;
        }

    }


    /**
     * Finds the hike nearest to the current position by removing entries from the list passed in,
     * so a non-empty list ends with one element. An empty list returns a new, empty MPHike.
     * Example with distances 500, 200 and 800 metres: the first pass removes the 500 entry, the
     * second removes 800, and the 200 hike is returned.
     */
    @Override
    public MPHike getshortHike(ArrayList<MPHike> hikes, final Location currentPosition) {

        // One Location object is reused for both points. The provider name given is the empty
        // string.
        Location hikeLocation = new Location("");
        MPHike mpHike = hikes.isEmpty() ? new MPHike() : hikes.get(0);
        // Each pass keeps the nearer of the first two hikes, until one is left.
        for (int i = 0; i < hikes.size() - 1; ) {
            // get the distance
            hikeLocation.setLatitude(hikes.get(i).getLatitude());
            hikeLocation.setLongitude(hikes.get(i).getLongitude());
            float distance = currentPosition.distanceTo(hikeLocation);
            // A null entry at i+1 is removed without changing the current choice.
            if (hikes.get(i + 1) != null) {
                hikeLocation.setLatitude(hikes.get(i + 1).getLatitude());
                hikeLocation.setLongitude(hikes.get(i + 1).getLongitude());
                float distance2 = currentPosition.distanceTo(hikeLocation);
                // On equal distances the else branch runs, so the second hike is kept.
                if (distance < distance2) {
                    hikes.remove(i + 1);
                    mpHike = hikes.get(i);
                } else {
                    mpHike = hikes.get(i + 1);
                    hikes.remove(i);
                }
            } else {
                hikes.remove(i + 1);
            }
        }

        return mpHike;
    }

    /**
     * This merges fresh server hikes with a snapshot of the stored hikes, read when the deferred
     * body runs on the io thread, not when this method is called. The result is a single RealmList
     * emitted once.
     */
    Observable<RealmList<MPHikeRealm>> getObservableHike(final List<MPHike> hikeList) {
        return Observable.defer(new Callable<ObservableSource<? extends RealmList<MPHikeRealm>>>() {
            @Override
            public ObservableSource<? extends RealmList<MPHikeRealm>> call() throws Exception {
                RealmList<MPHikeRealm> realmHikeList = new RealmList<>();
                // This local snapshot shadows the hikeContents field, which other reads clear and
                // refill on the main thread.
                final List<MPHike> hikeContents = getObservableHikes().blockingFirst();
                for (MPHike hike : hikeList) {
                    MPHikeRealm hikeRealm = getMPHikeRealm(hike);

                    // Matches a fresh hike to the stored snapshot by reference and gets null if it
                    // is not stored.
                    MPHike hikeCached = searchInRealmList(hikeContents, hike.getReference());

                    // A hike missing from a non-empty store is flagged as updated. When nothing is
                    // stored yet, no hike is flagged.
                    if (!hikeContents.isEmpty() && hikeContents != null) {

                        if (hikeCached == null) {
                            hikeRealm.setUpdateFlag(true);
                        }
                    }


                    // A stored hike always keeps its stored language. The flags below are only
                    // ever set to true here; any false value comes from the fresh hike as prepared
                    // by addDefaultHikedLang.
                    if (hikeCached != null) {
                        hikeRealm.setLanguage(hikeCached.getLanguage());

                        // Example: stored seen = true with an equal lastUpdated keeps seen = true.
                        // A different lastUpdated flags the hike as updated and unseen but keeps
                        // it downloaded.
                        if (hike.getLastUpdated() != hikeCached.getLastUpdated()) {
                            hikeRealm.setUpdateFlag(true);
                            hikeRealm.setSeen(false);
                            if (hikeCached.getDownloaded()) {
                                hikeRealm.setDownloaded(true);
                            }

                        } else {
                            if (hikeCached.isUpdateFlag()) {

                                hikeRealm.setUpdateFlag(true);
                            }

                            if (hikeCached.isSeen()) {
                                hikeRealm.setSeen(true);
                            }
                            if (hikeCached.getDownloaded()) {
                                hikeRealm.setDownloaded(true);
                            }
                        }


                    }
                    realmHikeList.add(hikeRealm);

                }
                // Emits the whole merged list as one item, then completes.
                return Observable.fromArray(realmHikeList);
            }
        });
    }

    /**
     * Linear scan that returns the first hike with an equal reference, or null when none matches.
     */
    private MPHike searchInRealmList(List<MPHike> hikeContents, String ref) {
        for (MPHike hikeRealm : hikeContents) {
            if (hikeRealm.getReference().equals(ref)) {
                return hikeRealm;
            }
        }
        return null;
    }

    /**
     * Reads the stored list into hikeContents and shows it to the view only if it is non-empty. An
     * empty store means the view is not called at all.
     */
    @Override
    public void getAllHikeFromLocal() {

        getObservableHikes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MPHike>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs when subscribe is called, on the calling thread, so any
                        // old contents are cleared before the read starts.
                        hikeContents.clear();
                        Log.i(TAG, "getAllHikeFromLocal onSubscribe: ");
                    }

                    @Override
                    public void onNext(List<MPHike> mpHikes) {
                        Log.i(TAG, "getAllHikeFromLocal onSubscribe: ");
                        // The list is replaced only when the read returned hikes and a view is
                        // attached.
                        if (mpHikes != null && !mpHikes.isEmpty() && hikeRemoteView != null) {
                            hikeContents.clear();

                            hikeContents.addAll(mpHikes);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "getAllHikeFromLocal onError: " + e.toString());

                    }

                    @Override
                    public void onComplete() {
                        if (hikeContents.size() > 0) {
                            hikeRemoteView.onHikeSuccess((ArrayList<MPHike>) hikeContents);
                        }
                        Log.i(TAG, "getAllHikeFromLocal onComplete: hikeContents size " + hikeContents.size());
                    }
                });
    }

    /**
     * Same read as getAllHikeFromLocal, but it only refreshes hikeContents and never calls the
     * view.
     */
    @Override
    public void getHikeListFromLocal() {
        getObservableHikes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MPHike>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        hikeContents.clear();
                        Log.i(TAG, "getAllHikeFromLocal onSubscribe: ");
                    }

                    @Override
                    public void onNext(List<MPHike> mpHikes) {
                        Log.i(TAG, "getAllHikeFromLocal onSubscribe: ");
                        if (mpHikes != null && !mpHikes.isEmpty() && hikeRemoteView != null) {
                            hikeContents.clear();

                            hikeContents.addAll(mpHikes);


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "getAllHikeFromLocal onError: " + e.toString());

                    }

                    @Override
                    public void onComplete() {

                        Log.i(TAG, "getAllHikeFromLocal onComplete: hikeContents size " + hikeContents.size());
                    }
                });
    }

    /**
     * Deferred, so each subscription reads the database again on the thread it subscribes on. The
     * Realm opened here is closed by try-with-resources. Any exception is logged, and whatever was
     * collected so far is emitted, possibly an empty list. Only the hikes of the first
     * ListHikeRealm are read.
     */
    public Observable<List<MPHike>> getObservableHikes() {
        return Observable.defer(new Callable<ObservableSource<? extends List<MPHike>>>() {
            @Override
            public ObservableSource<? extends List<MPHike>> call() throws Exception {
                final List<MPHike> hikeContents = new ArrayList<>();
                try (Realm realm = Realm.getDefaultInstance()) {

                    // Proceeds only when at least one ListHikeRealm exists and its hike list is
                    // not null.
                    if (realm.where(ListHikeRealm.class).findAll() != null &&
                            !realm.where(ListHikeRealm.class).findAll().isEmpty() && realm.where(ListHikeRealm.class).findFirst().getMpHikes() != null) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                RealmList<MPHikeRealm> hikeRealms = realm.where(ListHikeRealm.class).findFirst().getMpHikes();

                                for (MPHikeRealm hikeRealm : hikeRealms) {

                                    // Each managed object is copied into a plain MPHike, because
                                    // managed Realm objects cannot be used once this Realm is
                                    // closed.
                                    MPHike hike = getMPHike(hikeRealm);
                                    hikeContents.add(hike);
                                }
                            }
                        });


                    }
                } catch (Exception e) {
                    Log.e(TAG, "getObservableHikes " + e);
                } finally {
                    Log.e(TAG, " getObservableHikes finally");
                }


                // Emits the collected list as one item.
                return Observable.fromArray(hikeContents);
            }
        });
    }

    /**
     * Search results are given their stored language and flags and then shown. They are not saved
     * to the database.
     */
    @Override
    public void onRequestSearchHikeSucceeded(final List<MPHike> hikeContents, MPHikesResponse searchHikesResponse) {
        if (hikeRemoteView != null) {
            hikeRemoteView.hideProgress();
            hikeRemoteView.onHikeSuccess((ArrayList<MPHike>) addDefaultHikedLang(hikeContents));
        }

    }

    /**
     * Changes each hike in place and returns the same list. The language comes from the stored
     * default for that reference when it is non-null and non-empty. For example, a stored "de"
     * gives "de"; with no stored value the device language is used. The downloaded, update and
     * seen flags come from lookups by reference.
     */
    private List<MPHike> addDefaultHikedLang(List<MPHike> hikeContents) {

        for (MPHike mpHike  : hikeContents){
            if (DataUtils.defaultHikeLAnguge(mpHike.getReference()) !=null && !DataUtils.defaultHikeLAnguge(mpHike.getReference()).equalsIgnoreCase("")){
                mpHike.setLanguage(DataUtils.defaultHikeLAnguge(mpHike.getReference()));
            }else {
                mpHike.setLanguage(Locale.getDefault().getLanguage());
            }

            mpHike.setDownloaded(DataUtils.isDownloadedHikeRealm(mpHike.getReference()));
            mpHike.setUpdateFlag(MpDetailHikeDataUtil.isHAsUpdateFlagRealm(mpHike.getReference()));
            mpHike.setSeen(MpDetailHikeDataUtil.isSeenHike(mpHike.getReference()));
        }

        return hikeContents;

    }

    @Override
    public void onRequestSearchHikeFailed(int statusCode, String message) {
        if (hikeRemoteView != null) {
            hikeRemoteView.hideProgress();
            hikeRemoteView.onHikeFailure(2);
        }
    }

    @Override
    public void ronRequestSearchHikeDidTimeOut(String message) {
        if (hikeRemoteView != null) {
            hikeRemoteView.hideProgress();
            hikeRemoteView.onHikeFailure(3);
        }
    }

    /**
     * Type 100 shows the author's hikes, type 300 reports failure code 2, and any other type makes
     * no call on the view.
     */
    @Override
    public void getParcoursByAuthorRequestSucceeded(MPHikesResponse response, int type) {
        switch (type) {
            case 100:
                hikeRemoteView.onHikeSuccess((ArrayList<MPHike>) addDefaultHikedLang(response.getHikesList()));
                break;

            case 300:
                hikeRemoteView.onHikeFailure(2);
                break;


        }

    }

    @Override
    public void getParcoursByAuthorRequestFailed() {
        hikeRemoteView.onHikeFailure(2);
    }

    @Override
    public void getParcoursByAuthorRequestDidtimeOut() {
        hikeRemoteView.onHikeFailure(2);
    }

    /**
     * Copies every stored field into a plain MPHike, converting the language list too. The
     * arguments must follow the MPHike constructor's order exactly, and getListMPHike and
     * getMPHikeRealm mirror the same order.
     */
    private MPHike getMPHike(MPHikeRealm hikeRealm) {
        MPHike mpHike = new MPHike(hikeRealm.getReference(), hikeRealm.getName(), hikeRealm.getSubTypeDescription()
                , hikeRealm.getDifficultyId(), hikeRealm.getLengthInMetres(), hikeRealm.getDurationInMinutes()
                , hikeRealm.getPictureUrl(), hikeRealm.getHeightDifference(), hikeRealm.getHeightDifferenceNegative(),
                hikeRealm.getClimax(), hikeRealm.getLongitude(), hikeRealm.getLatitude(),hikeRealm.getLastUpdated(), hikeRealm.getDistance(),
                hikeRealm.getLanguage(),hikeRealm.getPriorityValue(), hikeRealm.getKeywords(), hikeRealm.getSubTypeId()
                , hikeRealm.getCountry(), hikeRealm.getAdministrativeArea(),hikeRealm.getDifficultyDescription(),hikeRealm.getNote()
                , hikeRealm.getStateOpen(), hikeRealm.isUpdateFlag(), hikeRealm.isSeen(), hikeRealm.getEntityId()
                , hikeRealm.getNameEntity(),hikeRealm.getHikePin(),hikeRealm.getHikePinSelected(),hikeRealm.getBaseUrlHikePin()
                ,convertListLanguageRealm(hikeRealm.getListeLanguage()),hikeRealm.isDownloaded(),hikeRealm.getPictureSubType());
        return mpHike;
    }

    /**
     * Same conversion as getMPHike, applied to each element and kept in order.
     */
    private ArrayList<MPHike> getListMPHike(RealmList<MPHikeRealm> hikes) {
        final ArrayList<MPHike> mpHikes = new ArrayList<>();
        for (MPHikeRealm hikeRealm : hikes) {
            MPHike mpHike = new MPHike(hikeRealm.getReference(), hikeRealm.getName(), hikeRealm.getSubTypeDescription()
                    , hikeRealm.getDifficultyId(), hikeRealm.getLengthInMetres(), hikeRealm.getDurationInMinutes()
                    , hikeRealm.getPictureUrl(), hikeRealm.getHeightDifference(), hikeRealm.getHeightDifferenceNegative(),
                    hikeRealm.getClimax(), hikeRealm.getLongitude(), hikeRealm.getLatitude(),hikeRealm.getLastUpdated(), hikeRealm.getDistance(),
                    hikeRealm.getLanguage(),hikeRealm.getPriorityValue(), hikeRealm.getKeywords(), hikeRealm.getSubTypeId()
                    , hikeRealm.getCountry(), hikeRealm.getAdministrativeArea(),hikeRealm.getDifficultyDescription(),hikeRealm.getNote()
                    , hikeRealm.getStateOpen(), hikeRealm.isUpdateFlag(), hikeRealm.isSeen(), hikeRealm.getEntityId()
                    , hikeRealm.getNameEntity(),hikeRealm.getHikePin(),hikeRealm.getHikePinSelected(),hikeRealm.getBaseUrlHikePin()
                    ,convertListLanguageRealm(hikeRealm.getListeLanguage()),hikeRealm.isDownloaded(),hikeRealm.getPictureSubType());

            mpHikes.add(mpHike);
        }
        return mpHikes;
    }

    /**
     * Reverse of getMPHike. Every language entry is tagged with the hike's reference.
     */
    private MPHikeRealm getMPHikeRealm(MPHike hike) {
        return new MPHikeRealm(hike.getReference(), hike.getName(), hike.getSubTypeDescription()
                , hike.getDifficultyId(), hike.getLengthInMetres(), hike.getDurationInMinutes()
                , hike.getPictureUrl(), hike.getHeightDifference(), hike.getHeightDifferenceNegative(),
                hike.getClimax(), hike.getLongitude(), hike.getLatitude(),hike.getLastUpdated(), hike.getDistance(),
                hike.getLanguage(),hike.getPriorityValue(), hike.getKeywords(), hike.getSubTypeId()
                , hike.getCountry(), hike.getAdministrativeArea(),hike.getDifficultyDescription(),hike.getNote()
                , hike.getStateOpen(), hike.isUpdateFlag(), hike.isSeen(), hike.getEntityId()
                , hike.getNameEntity(),hike.getHikePin(),hike.getHikePinSelected(),hike.getBaseUrlHikePin()
                ,convertListLanguage(hike.getListeLanguage(), hike.getReference()),hike.getDownloaded(),hike.getPictureSubType());
    }

    /**
     * Builds each plain language entry from its id, code, name, flag and active values.
     */
    private List<com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage> convertListLanguageRealm (RealmList<MPHikeLanguageRealm> mpHikeLanguageRealms){
        List<com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage> mpHikeLanguages = new ArrayList<>();
        for (MPHikeLanguageRealm mpHikeLanguageRealm : mpHikeLanguageRealms){
            com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage mpHikeLanguage =
                    new com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage(mpHikeLanguageRealm.getLanguageId() , mpHikeLanguageRealm.getCode()
                            ,mpHikeLanguageRealm.getLanguageName(),mpHikeLanguageRealm.getFlag(),mpHikeLanguageRealm.isActive());
            mpHikeLanguages.add(mpHikeLanguage);
        }
        return mpHikeLanguages;
    }

    /**
     * A null language list gives an empty RealmList. Each entry stores the hike reference next to
     * its own fields.
     */
    private RealmList<MPHikeLanguageRealm> convertListLanguage (List<com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage> mpHikeLanguages , String reference){
        RealmList<MPHikeLanguageRealm> mpHikeLanguageRealms = new RealmList<>();
        if (mpHikeLanguages !=null ) {
            for (com.dallevex.MPMhikesPresentation.dataStorage.models.languages.MPHikeLanguage mpHikeLanguage : mpHikeLanguages) {
                MPHikeLanguageRealm mpHikeLanguageRealm =
                        new MPHikeLanguageRealm(reference , mpHikeLanguage.getLanguageId() , mpHikeLanguage.getCode()
                                , mpHikeLanguage.getLanguageName(), mpHikeLanguage.getFlag(), mpHikeLanguage.isActive()
                                , mpHikeLanguage.getState(), mpHikeLanguage.getStart());
                mpHikeLanguageRealms.add(mpHikeLanguageRealm);
            }
        }
        return mpHikeLanguageRealms;
    }

    /**
     * Runs a synchronous transaction on a Realm opened and closed here. insertOrUpdate writes all
     * favorites in one batch. Nothing is deleted, so favorites missing from the new list stay
     * stored.
     */
    public void storeFavoritesHikeToRealm(final List<GetFavoritesListResponse.ResultsModel> favoriteHikesList) {
        try (final Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmList<FavoriteHike> realmArray = new RealmList();
                     for (GetFavoritesListResponse.ResultsModel favoriteHike : favoriteHikesList) {
                        realmArray.add(new FavoriteHike(
                                favoriteHike.getId(),
                                favoriteHike.getObjectId(),
                                favoriteHike.getObjectType(),
                                favoriteHike.getUserId()));
                     }

                    realm.insertOrUpdate(realmArray);

                }
            });
        }

    }

    /**
     * Collects all stored FavoriteHike rows from the default Realm into a new RealmList.
     */
    public RealmList<FavoriteHike> getFavoritesHikeFromRealm(){
        RealmResults<FavoriteHike> realmResults = Realm.getDefaultInstance().where(FavoriteHike.class).findAll();
        RealmList<FavoriteHike> realmResultsList =  new RealmList<>();
        realmResultsList.addAll(realmResults);
        return realmResultsList;
    }

    /**
     * Does nothing when no user is stored in shared preferences. Otherwise it sends the user token
     * as a Bearer value with the target entity ID from resources and the user ID. Only an HTTP 200
     * reply is stored; other codes and network failures are ignored.
     */
    @Override
    public void getFavoriteListFromServer(final Context parentContext) {
        SharedPrefUtils sharedPrefUtils = new SharedPrefUtils(parentContext);
        ConnectedUser connectedUser = sharedPrefUtils.getConnectedUser();
        if(connectedUser!=null){
            String userToken = connectedUser.getUserToken();
            String userId = connectedUser.getUserId().toString();
            mApiService = new Client(parentContext).getInstance(parentContext).getService();
            mApiService.getFavoritesList("Bearer "+userToken, parentContext.getString(R.string.TARGET_ENTITY_ID), userId).enqueue(new retrofit2.Callback<GetFavoritesListResponse>() {
                @Override
                public void onResponse(Call<GetFavoritesListResponse> call, Response<GetFavoritesListResponse> response) {
                    if(response.code()==200){
                        storeFavoritesHikeToRealm(response.body().getResults());
                    }

                }

                @Override
                public void onFailure(Call<GetFavoritesListResponse> call, Throwable t) {
                }
            });
        }
    }
}
