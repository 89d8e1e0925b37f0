/*
 * Downloads a hike's points of interest and extracts its zip, reporting each outcome to a static
 * IDownloadRemoteViews. getAllPoi picks a path by hike subtype. Subtype 16 goes through
 * GetAllPoiGamingManager: its success saves the content in Realm, then sends one GPX request per
 * gaming POI after a short delay. Other hikes send a "getHikePoi" request through the Fenrero
 * client channel; its callbacks either hand the zip URL to the view or save the POIs.
 * startExtractFile unzips on a new thread and records the zip status when done. The screen
 * finishes only once both the static isExtractDone and MPGpxPointManager.isGpxSavedInRealm are
 * set; whichever side sets its flag last does the check and resets the flags.
 */
package com.dallevex.MPMhikesPresentation.download.presenter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.core.util.Pair;

import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;
import com.dallevex.MPMhikesPresentation.dataStorage.manager.MPGpxPointManager;
import com.dallevex.MPMhikesPresentation.dataStorage.manager.MPPoiManager;
import com.dallevex.MPMhikesPresentation.dataStorage.models.HikeStatusRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoi;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoiRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ListPoiGamingRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGamingRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGamingRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGamingRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetails;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.TypeDetailsRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.download.models.GetHikePoiRequestContent;
import com.dallevex.MPMhikesPresentation.download.models.HikeUrl;
import com.dallevex.MPMhikesPresentation.download.models.PoiContent;
import com.dallevex.MPMhikesPresentation.download.utils.CompressHelper;
import com.dallevex.MPMhikesPresentation.download.views.IDownloadActions;
import com.dallevex.MPMhikesPresentation.download.views.IDownloadRemoteViews;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.manager.GetAllGpxPoiGamingManager;
import com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingRequestContent;
import com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.manager.GetAllPoiGamingManager;
import com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContent;
import com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContentRealm;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Acts as the view's action handler, as the Fenrero callback for the plain POI request, and as the
 * listener for both gaming managers, so all results land in this one object.
 */
public class MpDownloadPresenter implements IDownloadActions, Request.Callback<GetHikePoiRequestContent, PoiContent>, GetAllPoiGamingManager.GetAllPoiGamingListener, GetAllGpxPoiGamingManager.GetAllGpxPoiGamingListener {
    private static final String TAG = MpDownloadPresenter.class.getSimpleName();
    /**
     * Static, so every presenter and the classes the constructor hands it to share the view most
     * recently passed to a constructor.
     */
    public static IDownloadRemoteViews downloadRemoteViews;
    /**
     * Holds only the id of the latest getHikePoi request; cancelRequest always targets that one.
     */
    private int requestId;
    /**
     * Static flag set when an unzip completes and cleared once the screen has been finished, read
     * by both completion checks.
     */
    public static boolean isExtractDone = false;

    private GetAllPoiGamingManager getAllPoiGamingManager;
    /**
     * When false, a successful POI request reports the zip URL to the view; when true, the POIs
     * are only saved in Realm.
     */
    private boolean urlZipFounded = false;
    /**
     * Replaced by each gaming success; its size is the number of GPX saves that counts as all
     * traces saved.
     */
    private List<PoiGaming> poiGamingList = new ArrayList<>();
    private String gamingHikeRference = null;
    /**
     * Incremented once per saved GPX response and compared with poiGamingList's size.
     */
    private int allGpxListSize = 0;
    /**
     * Built with no Looper argument, so it posts to the thread that constructed the presenter;
     * used for the delayed GPX fan-out and the finish check.
     */
    final Handler handler = new Handler();
    private Context context;

    /**
     * Registers itself as the gaming listener, pushes the view into MPGpxPointManager and
     * DataUtils so they can report progress, and starts with the progress hidden.
     */
    public MpDownloadPresenter(IDownloadRemoteViews remoteViews, Context context) {
        Log.e(TAG, " MpDownloadPresenter ");
        getAllPoiGamingManager = new GetAllPoiGamingManager();
        getAllPoiGamingManager.setAllPoiGamingListener(this);
        downloadRemoteViews = remoteViews;
        MPGpxPointManager.getInstance().mDownloadRemoteViews = downloadRemoteViews;
        DataUtils.initDownloadRemoteViews(downloadRemoteViews);
        this.context = context;
        remoteViews.hideProgress();
    }

    @Override
    public void sendRequestPoi(MPHikeDetails hike, boolean isUrlZipFounded) {
        getAllPoi(hike, isUrlZipFounded);
    }

    @Override
    public void getAllPoi(MPHikeDetails hike, boolean isUrlZipFounded) {

        this.urlZipFounded = isUrlZipFounded;
        // A null hike or an empty reference skips the request and reports a failure at once.
        if (hike != null && !hike.getReference().equalsIgnoreCase("")) {
            // The request carries the reference and the last-updated value from the hike details.
            GetHikePoiRequestContent getHikePoiRequestContent = new GetHikePoiRequestContent(hike.getReference(), hike.getLastUpdated());
            // Subtype 16 marks a gaming hike, whose POIs come from the gaming manager instead of
            // the getHikePoi request.
            if (hike.getSubTypeId() == 16) {
                getAllPoiGamingManager.sendGetAllPoiGamingManagerRequest(getHikePoiRequestContent);
            } else {
                sendGetAllPoiRequest(getHikePoiRequestContent);
            }
        } else {
            if (downloadRemoteViews != null)
                downloadRemoteViews.onDownloadPoiRequestFailure();
        }
    }

    public void sendGetAllPoiRequest(GetHikePoiRequestContent getHikePoiRequestContent) {
        Log.e(TAG, " sendGetAllPoiRequest " + getHikePoiRequestContent.toString());
        Request<GetHikePoiRequestContent, PoiContent> getHikePoiRequest = new RequestImpl<>("getHikePoi", getHikePoiRequestContent);
        // Waits up to 60000 ms, after which requestDidTimeout is called; the returned id
        // overwrites any earlier one.
        requestId = MpFenreroFacade.getClientChannel().sendRequest(getHikePoiRequest, this, 60000L);
    }

    @Override
    public void requestDidSucceed(Request<GetHikePoiRequestContent, PoiContent> getHikePoiRequest) {

        Log.e(TAG, "requestDidSucceed ===>" + getHikePoiRequest.getContent().toString());
        // The hike reference comes from the request content, not the response. A null response
        // gives a null zip URL.
        PoiContent poiContent = getHikePoiRequest.getResponseContent();
        HikeUrl hikeUrl = new HikeUrl(getHikePoiRequest.getContent().getHikeId(), poiContent != null ? poiContent.getUrlZip() : null);
        // Example: on a first download with no zip known, the view gets the URL and content; on a
        // later call with urlZipFounded true and 12 POIs, the 12 are saved under the reference and
        // the view is not told.
        if (!urlZipFounded) {
            if (downloadRemoteViews != null) {
                downloadRemoteViews.onDownloadPoiRequestSuccess(hikeUrl, poiContent);
            }
        } else {
            //save the POIs in realm
            if (poiContent != null && poiContent.getPoiList() != null && poiContent.getPoiList().size() != 0) {
                MPPoiManager.getInstance().savePoiManager(poiContent.getPoiList(), hikeUrl.getReference());
            }
        }

    }

    @Override
    public void requestDidFailWithError(Request<GetHikePoiRequestContent, PoiContent> getHikePoiRequest, RequestError requestError) {
        // Clears the global progress flag, records a POI count of 0 for the hike, tells the view,
        // then cancels the request by the stored id.
        Log.e(TAG, "requestDidFailWithError====>");
        MpApplicationStaticValues.isDownloadProgress = false;
        String reference = getHikePoiRequest.getContent().getHikeId();
        DataUtils.updatePoiSizeHikeStatus(reference, 0);
        if (downloadRemoteViews != null)
            downloadRemoteViews.onDownloadPoiRequestFailure();
        MpFenreroFacade.getClientChannel().cancelRequest(requestId);
    }

    @Override
    public void requestDidTimeout(Request<GetHikePoiRequestContent, PoiContent> getHikePoiRequest) {
        // Same clean-up as a failure, except the view gets its timeout callback instead of the
        // failure one.
        Log.e(TAG, "requestDidTimeout====>");
        DataUtils.updatePoiSizeHikeStatus(getHikePoiRequest.getContent().getHikeId(), 0);
        MpApplicationStaticValues.isDownloadProgress = false;
        if (downloadRemoteViews != null)
            downloadRemoteViews.onDownloadPoiRequestTimeOut();
        MpFenreroFacade.getClientChannel().cancelRequest(requestId);
    }


    @Override
    public void removeRequestPoiListener() {
        // Cancels the latest getHikePoi request only; gaming requests are not touched here.
        MpFenreroFacade.getClientChannel().cancelRequest(requestId);
        MpApplicationStaticValues.isDownloadProgress = false;
    }

    @Override
    public void getDownloadTextsToShow(String downloadTexts) {
        // The texts come as one string separated by '#', with whitespace around each '#' dropped.
        // Example: "Loading # Please wait#Done" gives ["Loading", "Please wait", "Done"]; split
        // drops trailing empty pieces, so "a # b #" gives ["a", "b"]. A null or empty string shows
        // nothing.
        Log.e(TAG, " getDownloadTextsToShow ");
        if (downloadTexts != null) {
            if (!downloadTexts.equals("")) {
                List<String> texts = Arrays.asList(downloadTexts.split("\\s*#\\s*"));
                downloadRemoteViews.showDownloadTexts(texts);
            }
        }
    }

    @Override
    public void startExtractFile(MPHikeDetails hike) {
        String referenceHike = hike.getReference();
        Log.e(TAG, " startExtractFile ");
        if (downloadRemoteViews != null) {
            downloadRemoteViews.showProgressExtraction();
        }
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        // The unzip runs on a new thread and the observer runs on the main thread, where the view
        // may be touched; flatMap only re-emits each value.
        compositeDisposable.add(unzipHike(referenceHike).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(s -> Observable.just(s)).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "onError " + e.toString());

                // A failed unzip resets the screen as unfinished and marks the GPX status 0, but
                // only when a view is registered.
                if (downloadRemoteViews != null) {
                    downloadRemoteViews.hideProgressExtraction();
                    downloadRemoteViews.initViewsWhenExtractFileFinished(false, referenceHike);
                    DataUtils.updateHikeDownloadGpxStatus(referenceHike, 0);
                    downloadRemoteViews.onDownloadPoiRequestFailure();
                }
            }

            @Override
            public void onNext(String value) {
                Log.e(TAG, "onNext " + referenceHike);
            }


            @Override
            public void onComplete() {
                // Marks the hike as downloaded and records zip status 1 before checking whether
                // the GPX side has also finished.
                UpdateDownlodedStateRealm(referenceHike, true);
                Log.d(TAG, "onComplete ==> startExtractFile");
                isExtractDone = true;
                DataUtils.updateHikeDownloadZipStatus(referenceHike, 1);
                Log.e(TAG, " isExtractDone " + isExtractDone);
                Log.e(TAG, " isGpxSavedInRealm " + MPGpxPointManager.isGpxSavedInRealm);
                // If the GPX traces are not yet saved, nothing more happens here, and the GPX side
                // finishes the screen later.
                if (MPGpxPointManager.isGpxSavedInRealm && isExtractDone) {
                    if (downloadRemoteViews != null) {

                        Pair<Integer, Integer> statusDownload = getStatusDownload(referenceHike);

                        // first is the zip status and second the GPX status; both must be 1.
                        // Example: zip 1 with no status row gives (1, -1), so the screen is reset
                        // as failed.
                        if (statusDownload.first == 1 && statusDownload.second == 1) {
                            downloadRemoteViews.hideProgressExtraction();
                            downloadRemoteViews.initViewsWhenExtractFileFinished(true, referenceHike);
                        }else {
                            downloadRemoteViews.hideProgressExtraction();
                            downloadRemoteViews.initViewsWhenExtractFileFinished(false, referenceHike);
                            downloadRemoteViews.onDownloadPoiRequestFailure();
                        }
                        // Clearing all three flags lets the next download start with neither side
                        // marked done.
                        MPGpxPointManager.isGpxSavedInRealm = false;
                        DataUtils.isUpdateGpxStatus = false;
                        isExtractDone = false;

                    }

                }

            }
        }));
    }

    /**
     * Sets the downloaded flag on the hike whose reference matches; an unknown reference changes
     * nothing. The write runs asynchronously, so it may not be visible yet when this method
     * returns.
     */
    public void UpdateDownlodedStateRealm(String reference, boolean isDonwloaded) {
        Realm realm = Realm.getDefaultInstance();
        // The transaction is only queued here, and this instance is closed in finally right after
        // queuing it.
        try {
            realm.executeTransactionAsync(r -> {
                MPHikeRealm st = r.where(MPHikeRealm.class).equalTo("reference", reference).findFirst();
                if (st != null) {
                    st.setDownloaded(isDonwloaded);
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns (zip status, GPX status) read from the hike's status row, with -1 for both when no
     * row exists.
     */
    public Pair<Integer, Integer> getStatusDownload(String reference){

        Realm realm = Realm.getDefaultInstance();

        HikeStatusRealm hikeStatus = realm.where(HikeStatusRealm.class).equalTo("reference", reference).findFirst();
        int downloadGpxStatus = -1, downloadZipStatus = -1;
        if (hikeStatus != null) {
            Log.e("hikeUrl", "getDownloadGpxStatus====>   " + hikeStatus.getDownloadGpxStatus());
            Log.e("hikeUrl", "getDownloadZipStatus====>   " + hikeStatus.getDownloadZipStatus());
            downloadGpxStatus = hikeStatus.getDownloadGpxStatus();
            downloadZipStatus = hikeStatus.getDownloadZipStatus();
        }
        // Values are copied into ints before close, so the pair stays valid after the instance is
        // closed.
        realm.close();
        return  Pair.create(downloadZipStatus, downloadGpxStatus);
    }

    private Observable<String> unzipHike(String referenceHike) {

        // Deferred so the path building and unzip run on the thread chosen by subscribeOn at
        // subscription, not on the calling thread.
        return Observable.defer(() -> {
            // For reference "H12" this gives MP_SDK_DOWNLOAD_PATH + "H12/" as the folder and
            // MP_SDK_DOWNLOAD_PATH + "H12/H12.zip" as the archive.
            String destination = String.format(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH + "%s/", referenceHike);
            String zipName = String.format(MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH + "%s/%s.zip", referenceHike, referenceHike);
            // The zip is deleted only after a successful unzip, so a failed archive stays on disk.
            // A failed unzip ends the stream with an error.
            if (CompressHelper.superFastUnzip(zipName, destination)) {
                CompressHelper.deleteZipFromPath(zipName);
            } else {
                return Observable.error(new IllegalStateException("Unzip failed: " + zipName));
            }
            // Emits the reference once, and onComplete in startExtractFile follows.
            return Observable.just(referenceHike);
        });
    }

    //////GAMING/////
    @Override
    public void getAllPoiGamingSucceeded(HikeUrl hikeUrl, PoiGamingContent content) {
        // got the result of all POIS
        if (!urlZipFounded)
            if (downloadRemoteViews != null)
                downloadRemoteViews.onDownloadPoiRequestSuccess(hikeUrl, null);
        // The gaming reference is kept in a field because later GPX responses update the status of
        // this hike.
        gamingHikeRference = content.getHikeId();
        savePoiGamingContent(content);
        // The POI count stored for the hike is the number of gaming POIs received.
        DataUtils.updatePoiSizeHikeStatus(gamingHikeRference, content.getPoiList().size());
        poiGamingList = content.getPoiList();

        Log.i(TAG, "getAllPoiGamingSucceeded: GAMING Succeed");
        // The per-POI requests are posted 50 ms later on the handler's thread instead of being
        // sent inside this callback.
        final int delay = 50; //milliseconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (PoiGaming poiGaming : poiGamingList) {
                    // One manager and one request per POI: a manager keeps the offset and the
                    // points of the trace it pages.
                    GetAllGpxPoiGamingManager getAllGpxPoiGamingManager = new GetAllGpxPoiGamingManager();
                    getAllGpxPoiGamingManager.setAllGpxPoiGamingListener(MpDownloadPresenter.this);
                    getAllGpxPoiGamingManager.sendGetAllGpxPoiGamingManagerRequest(new GpxPoiGamingRequestContent(0, poiGaming.getIdPoi()));
                }
            }
        }, delay);
    }

    /**
     * Writes the whole gaming content with copyToRealmOrUpdate, so an existing record with the
     * same key is overwritten.
     */
    private void savePoiGamingContent(PoiGamingContent poiGamingResponseContent) {

        Realm realm = Realm.getDefaultInstance();

        // Realm forbids beginning a transaction while one is open on the same instance, so an open
        // transaction is cancelled first and its changes dropped.
        if (realm.isInTransaction())
            realm.cancelTransaction();

        if (!realm.isInTransaction()) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(poiGamingResponseContent);
            realm.commitTransaction();
            realm.close();
        }
    }

    private void saveGpxPoiGamingResponseContent(GpxPoiGamingResponseContent gpxPoiGamingResponseContent) {

        // The counter goes up before the write. Example: with 3 POIs the stored GPX sizes become
        // 1, 2 and 3, and the third response triggers the finish check.
        DataUtils.updateGpxSizeHikeStatus(gamingHikeRference, ++allGpxListSize);

        Realm realm = Realm.getDefaultInstance();

        if (realm.isInTransaction())
            realm.cancelTransaction();

        if (!realm.isInTransaction()) {
            realm.beginTransaction();
            GpxPoiGamingResponseContent myRealmTable1 = gpxPoiGamingResponseContent;
            realm.copyToRealmOrUpdate(myRealmTable1);
            realm.commitTransaction();
            realm.close();
            // GPX status 1 is written after every saved response, not only after the last.
            DataUtils.updateHikeDownloadGpxStatus(gamingHikeRference, 1);
            // Every POI's trace is saved: as MPGpxPointManager does for a hike's trace, the screen
            // finishes here if the extraction is done, else when it is.
            if (allGpxListSize == poiGamingList.size()) {
                MPGpxPointManager.isGpxSavedInRealm = true;
                // Posted, so the check runs after the current callback returns; it also needs
                // DataUtils.isUpdateGpxStatus, unlike the check in startExtractFile.
                handler.post(() -> {
                    if (isExtractDone && MPGpxPointManager.isGpxSavedInRealm && DataUtils.isUpdateGpxStatus && downloadRemoteViews != null) {
                        downloadRemoteViews.hideProgressExtraction();
                        downloadRemoteViews.initViewsWhenExtractFileFinished(true, gamingHikeRference);
                        MPGpxPointManager.isGpxSavedInRealm = false;
                        DataUtils.isUpdateGpxStatus = false;
                        isExtractDone = false;
                    }
                });
            }
        }
    }

    @Override
    public void requestFailed(int i, String s) {
        Log.i(TAG, "requestFailed: GAMING Failed");
        MpApplicationStaticValues.isDownloadProgress = false;
        if (downloadRemoteViews != null)
            downloadRemoteViews.onDownloadPoiRequestFailure();
    }

    @Override
    public void requestDidTimeOut(String s) {
        Log.i(TAG, "requestDidTimeOut: GAMING Time Out");
        MpApplicationStaticValues.isDownloadProgress = false;
        if (downloadRemoteViews != null)
            downloadRemoteViews.onDownloadPoiRequestTimeOut();
    }

    /********************************************POI GAMING*****************************************************************/

    @Override
    public void saveAllPoiGaming(List<PoiGaming> poiGamingList) {

        // The conversion runs on the io scheduler; the write to Realm happens in onNext on the
        // main thread.
        Observable<RealmList<PoiGamingRealm>> observablePoiGamingRealmList = getObservablePoiGaming(poiGamingList);
        observablePoiGamingRealmList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<RealmList<PoiGamingRealm>, ObservableSource<RealmList<PoiGamingRealm>>>() {
                    @Override
                    public ObservableSource<RealmList<PoiGamingRealm>> apply(RealmList<PoiGamingRealm> poiGamingRealms) throws Exception {
                        // Re-emits the one list it receives, so onNext sees the same single
                        // RealmList.
                        return Observable.fromArray(poiGamingRealms);
                    }
                }).subscribeWith(new Observer<RealmList<PoiGamingRealm>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.i(TAG, "onSubscribe: ");
            }

            @Override
            public void onNext(RealmList<PoiGamingRealm> poiGamingRealmList) {
                Log.i(TAG, "onNext: ");
                // Stores all converted POIs as one ListPoiGamingRealm, after cancelling any
                // transaction already open on this instance.
                Realm realm = Realm.getDefaultInstance();

                if (realm.isInTransaction())
                    realm.cancelTransaction();

                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                    ListPoiGamingRealm poiGamingRealms = new ListPoiGamingRealm();

                    poiGamingRealms.setPoisGamingRealm(poiGamingRealmList);


                    realm.copyToRealmOrUpdate(poiGamingRealms);
                    realm.commitTransaction();
                }
                realm.close();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, so the caller is never told about a failed save.
                Log.i(TAG, "onError: " + e.toString());
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "onComplete: ");
            }
        });

    }

    Observable<RealmList<PoiGamingRealm>> getObservablePoiGaming(List<PoiGaming> poiGamingList) {
        // Deferred so the whole list is converted when subscribed, on the io thread, and emitted
        // as one item.
        return Observable.defer(new Callable<ObservableSource<? extends RealmList<PoiGamingRealm>>>() {
            @Override
            public ObservableSource<? extends RealmList<PoiGamingRealm>> call() throws Exception {
                RealmList<PoiGamingRealm> realmPoiGamingList = new RealmList<>();
                for (PoiGaming poiGaming : poiGamingList) {
                    realmPoiGamingList.add(getPoiGamingRealm(poiGaming));
                }
                return Observable.fromArray(realmPoiGamingList);
            }
        });
    }

    /**
     * Pairs the converted POI list with the content's zip URL.
     */
    public PoiGamingContentRealm getPoiGamingContentRealm(PoiGamingContent poiGamingContent) {

        return new PoiGamingContentRealm(getPoiGamingRealmList(poiGamingContent.getPoiList()), poiGamingContent.getUrlZip());
    }

    public PoiGamingRealm getPoiGamingRealm(PoiGaming poiGaming) {
        // Builds a POI with all its fields, nested content list and type details; the content list
        // is converted item by item down to quiz answers.
        return new PoiGamingRealm(poiGaming.getIdPoi(), poiGaming.getIdNextPoiSuccess(), poiGaming.getIdNextPoiFail(),
                poiGaming.getTypePoi(), poiGaming.getLatitude(), poiGaming.getLongitude(), poiGaming.getTitle(), getListContentPoiGamingRealm(poiGaming.getListContentPoi()),
                getListTypeDetailsRealm(poiGaming.getTypeDetails()));
    }


    /**
     * Same conversion as getObservablePoiGaming, run at once on the calling thread.
     */
    RealmList<PoiGamingRealm> getPoiGamingRealmList(List<PoiGaming> poiGamingList) {

        RealmList<PoiGamingRealm> realmPoiGamingList = new RealmList<>();

        for (PoiGaming poiGaming : poiGamingList) {
            realmPoiGamingList.add(getPoiGamingRealm(poiGaming));
        }

        return realmPoiGamingList;
    }

    /**
     * Each content item keeps its id, order, type, value and purpose, plus its quiz converted by
     * getListQuizzGamingRealm.
     */
    public RealmList<ContentPoiRealm> getListContentPoiGamingRealm(List<ContentPoi> list) {
        RealmList<ContentPoiRealm> realmContentPoi = new RealmList<>();
        for (ContentPoi contentPoi : list) {
            realmContentPoi.add(new ContentPoiRealm(contentPoi.getIdContentPoi(), getListQuizzGamingRealm(contentPoi.getQuizz()),
                    contentPoi.getQrCode(), contentPoi.getContentTextEntry(), contentPoi.getType(), contentPoi.getContentOrder(), contentPoi.getValue(), contentPoi.getPurpose()));
        }
        return realmContentPoi;
    }

    public RealmList<ReponseGamingRealm> getListReponseGamingRealm(List<ReponseGaming> list) {
        RealmList<ReponseGamingRealm> listRemalReponseGaming = new RealmList<>();
        for (ReponseGaming reponseGaming : list) {
            // Copies id, type and answer content; the answers keep the order of the source list.
            ReponseGamingRealm reponseGamingRealm = new ReponseGamingRealm(reponseGaming.getIdReponse(), reponseGaming.getType(), reponseGaming.getContenuReponse());
            listRemalReponseGaming.add(reponseGamingRealm);
        }
        return listRemalReponseGaming;
    }

    public QuizzGamingRealm getListQuizzGamingRealm(QuizzGaming quizzGaming) {
        QuizzGamingRealm quizzGamingRealm = new QuizzGamingRealm();
        // A content item without a quiz gets an empty QuizzGamingRealm, not null.
        if (quizzGaming != null) {
            quizzGamingRealm = new QuizzGamingRealm(quizzGaming.getIdQuizzGaming(), quizzGaming.getQuestion(), getListReponseGamingRealm(quizzGaming.getListeReponse()));
        }

        return quizzGamingRealm;
    }

    public TypeDetailsRealm getListTypeDetailsRealm(TypeDetails typeDetails) {
        TypeDetailsRealm typeDetailsRealm = new TypeDetailsRealm();
        // A missing TypeDetails also gives an empty object, so the POI always has one.
        if (typeDetails != null) {
            typeDetailsRealm = new TypeDetailsRealm(typeDetails.getIdTypeDetails(), typeDetails.getAttempts(), typeDetails.getPoints());
        }
        return typeDetailsRealm;
    }


    /////GAMING GPX/////
    @Override
    public void getAllGpxPoiGamingSucceeded(GpxPoiGamingResponseContent gpxPoiGamingResponseContent) {
        // Each GPX response is saved at once and counted toward the finish check.
        saveGpxPoiGamingResponseContent(gpxPoiGamingResponseContent);
    }

}
