/*
 * Downloads a hike's GPX points from the server in pages of 5000 and stores them in Realm as one
 * ListGpxRealm per hike. Each page arrives in requestDidSucceed, which adds the points to gpxList
 * and, while the response flag is set, requests the next offset. A page with the flag clear
 * triggers the save: the whole list is converted and written on an io thread, and the hike status
 * gets the point count. The singleton's index and gpxList are shared by all callbacks and reset on
 * completion, failure, timeout or an invalid response. After the save, the view is told extraction
 * finished only when three static flags are all true.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.manager;

import android.util.Log;

import androidx.core.util.Pair;

import com.dallevex.MPMhikesPresentation.dataStorage.models.HikeStatusRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPointRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.ListGpxRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.download.manager.MpDownloadManager;
import com.dallevex.MPMhikesPresentation.download.models.GpxHikeRequestContent;
import com.dallevex.MPMhikesPresentation.download.models.GpxHikeResponseContent;
import com.dallevex.MPMhikesPresentation.download.presenter.MpDownloadPresenter;
import com.dallevex.MPMhikesPresentation.download.views.IDownloadRemoteViews;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class MPGpxPointManager implements Request.Callback<GpxHikeRequestContent, GpxHikeResponseContent> {
    private final static String TAG = MPGpxPointManager.class.getSimpleName();
    private static MPGpxPointManager INSTANCE = null;
    /**
     * Offset of the next page to request; grows by 5000 for each flagged response and returns to 0
     * on every reset.
     */
    private int index = 0;
    /**
     * Points collected across all pages of the current download; resets assign a new list instead
     * of clearing this one.
     */
    List<GpxPoint> gpxList = new ArrayList<>();
    /**
     * Set by saveGpxPoint after a commit; onComplete needs it and the two other static flags to be
     * true before notifying the view, then clears it.
     */
    public static boolean isGpxSavedInRealm = false;
    /**
     * Must be assigned before a save completes with all three flags true, because onComplete calls
     * it directly.
     */
    public IDownloadRemoteViews mDownloadRemoteViews;

    /**
     * Created on first call; every caller afterwards shares the same index and gpxList.
     */
    public static MPGpxPointManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MPGpxPointManager();
        }
        return INSTANCE;
    }

    /**
     * Used only to timestamp log lines.
     */
    private final static DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    /**
     * The request is named "getGpxHike" and times out after 60000 ms; this manager is the
     * callback, so each reply decides whether another page is requested.
     */
    public void sendAllGpxHikeRequest(GpxHikeRequestContent gpxHikeRequestContent) {
        Log.e(TAG,"sendGetAllGpxHikeRequest ====>"+gpxHikeRequestContent.toString());
        Date d = new Date();
        Log.e(TAG,"TimeGPXsendGetAllGpxHikeRequest ====>"+ sdf.format(d));
        Request<GpxHikeRequestContent, GpxHikeResponseContent> getAllRequest = new RequestImpl<>("getGpxHike", gpxHikeRequestContent);
        MpFenreroFacade.getClientChannel().sendRequest(getAllRequest, this, 60000L);
    }




    @Override
    public void requestDidSucceed(Request<GpxHikeRequestContent, GpxHikeResponseContent> request) {

        // Accepts the response only when it has a point list and the original request content,
        // which supplies the hike id for the next page.
        if (request!= null && request.getResponseContent()!=null && request.getResponseContent().getListGpxPoint()!=null && request.getContent()!=null) {

                // A set flag means more pages follow, so the next request goes out before this
                // page's points are added.
                if (request.getResponseContent().isFlag()) {
                    // Example: the first request uses index 0, so the next one asks for offset
                    // 5000, then 10000.
                    index += 5000;

                    // Hike id and lastUpdated are copied from the request just answered, so every
                    // page targets the same hike.
                    sendAllGpxHikeRequest(new GpxHikeRequestContent(request.getContent().getHikeId(), request.getContent().getLastUpdated(), index));

                    if (request.getResponseContent().getListGpxPoint() != null && !request.getResponseContent().getListGpxPoint().isEmpty()) {
                        for (GpxPoint gpx : request.getResponseContent().getListGpxPoint()) {
                            // The id is built from idPoint and the point's position (indexOf) in
                            // this page's list.
                            gpx.setId(gpx.getIdPoint()+request.getResponseContent().getListGpxPoint().indexOf(gpx));
                            gpxList.add(gpx);
                        }
                    }
                    Log.i(TAG, " requestDidSucceed index: \n " + index + "  \n réf parcours: " + request.getContent().getHikeId());
                } else {


                    // Last page: its points are added before the whole accumulated list is saved.
                    if (request.getResponseContent().getListGpxPoint() != null && !request.getResponseContent().getListGpxPoint().isEmpty()) {
                        for (GpxPoint gpx : request.getResponseContent().getListGpxPoint()) {
                            gpx.setId(gpx.getIdPoint()+request.getResponseContent().getListGpxPoint().indexOf(gpx));
                            gpxList.add(gpx);
                        }
                    }


                    Log.i(TAG, " gpxList size: \n " + gpxList.size() + "  \n réf parcours: " + request.getContent().getHikeId());

                    // Runs asynchronously; onComplete later assigns a new gpxList, so the list
                    // handed over here keeps its contents while it is saved.
                    saveAllPointGpx(gpxList, request.getContent().getHikeId());

                    //mise à jours du status dans la table Status
                    DataUtils.updateGpxSizeHikeStatus(request.getContent().getHikeId(), gpxList.size());
                }
        }
        else {
            // An invalid response ends the download. index and gpxList are reset here, so the
            // next download starts at offset 0 with an empty list.
            gpxList = new ArrayList<>();
            index = 0;
            MpDownloadManager.getInstance().stopDownloadHike();

            Log.i(TAG," stoooooop");
        }

    }



    @Override
    public void requestDidFailWithError(Request<GpxHikeRequestContent, GpxHikeResponseContent> request, RequestError requestError) {

        Log.e(TAG,"GetAllGpxHikeManagerrequestDidFailWithError  ===>  "+requestError.toString());
        // Failure and timeout also reset index and gpxList, as a successful save in onComplete
        // does.
        gpxList = new ArrayList<>();
        index = 0;
        MpDownloadManager.getInstance().stopDownloadHike();

    }

    @Override
    public void requestDidTimeout(Request<GpxHikeRequestContent, GpxHikeResponseContent> request) {
        // A timeout resets the state and stops the download, as a failure does.
        Log.e(TAG,"GetAllGpxHikeManagerrequestDidTimeout  ===>  "+request.getCodeResponse());
        gpxList = new ArrayList<>();
        index = 0;
        MpDownloadManager.getInstance().stopDownloadHike();

    }



    /**
     * Conversion and the Realm write run inside the deferred observable on Schedulers.io; the
     * observer callbacks run on the main thread.
     */
    private void saveAllPointGpx(List<GpxPoint> gpxPointList,final String refrenceHike) {

  new CompositeDisposable().add( getGpxPointsObservable(gpxPointList,refrenceHike)
                .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())

          .flatMap((Function<RealmList<GpxPointRealm>, ObservableSource<RealmList<GpxPointRealm>>>) listObservable -> Observable.fromArray(listObservable))
          .subscribeWith(new DisposableObserver<RealmList<GpxPointRealm>>() {
              @Override
              public void onError(Throwable e) {
                  // Only logs: index and gpxList keep their values on this path.
                  Log.d(TAG, e.toString());
                  Date d = new Date();
                  Log.e(TAG,"TimeGPX saveAllPointGpx onError ====>"+ sdf.format(d));
                  Log.e(TAG, "TimeGPX saveAllPointGpx onError ====>" + e.toString());
              }



              @Override
              public void onNext(RealmList<GpxPointRealm> listGpxRealms) {
                  Date d = new Date();
                  Log.e(TAG,"TimeGPX saveAllPointGpx onNext ====>"+ sdf.format(d));
                  Log.e(TAG, "TimeGPX saveAllPointGpx onNext ====>" + listGpxRealms.size());
              }


              @Override
              public void onComplete() {
                  Log.e(TAG, "onComplete");
                  Date d = new Date();
                  // Reset so the next hike download starts at offset 0 with an empty list.
                  gpxList = new ArrayList<>();
                  index = 0;
                  Log.e(TAG,"TimeGPX saveAllPointGpx onComplete ====>"+ sdf.format(d));
                  Log.e(TAG,  " isUpdateGpxStatus " + DataUtils.isUpdateGpxStatus);
                  Log.e(TAG,  " isExtractDone " + MpDownloadPresenter.isExtractDone);
                  Log.e(TAG,  " isGpxSavedInRealm " + isGpxSavedInRealm);


                  // The flags come from the GPX save here, the status update in DataUtils and the
                  // file extraction in MpDownloadPresenter; if any is still false nothing happens,
                  // and when all are true they are cleared after the view is notified.
                  if (MpDownloadPresenter.isExtractDone && isGpxSavedInRealm && DataUtils.isUpdateGpxStatus ) {

                      mDownloadRemoteViews.hideProgressExtraction();
                      mDownloadRemoteViews.initViewsWhenExtractFileFinished(true,refrenceHike);
                      isGpxSavedInRealm = false;
                      DataUtils.isUpdateGpxStatus = false;
                      MpDownloadPresenter.isExtractDone = false;
                  }
              }
          })
        );
    }

    /**
     * Returns (zip status, GPX status) for the hike reference, with -1 for both when no
     * HikeStatusRealm row matches; it opens and closes its own Realm instance and copies the
     * values into ints before closing.
     */
    public Pair<Integer, Integer> getStatusDownload(String reference) {

        Realm instanceRealmStatusHike = Realm.getDefaultInstance();

        int downloadZipStatus = -1;
        int downloadGpxStatus = -1;

        HikeStatusRealm temp = instanceRealmStatusHike.where(HikeStatusRealm.class).equalTo("reference", reference).findFirst();
        if (temp != null) {
            Log.e("hikeUrl", "getDownloadGpxStatus====>   " + temp.getDownloadGpxStatus());
            Log.e("hikeUrl", "getDownloadZipStatus====>   " + temp.getDownloadZipStatus());
            downloadZipStatus = temp.getDownloadZipStatus();
            downloadGpxStatus = temp.getDownloadGpxStatus();

        }
        instanceRealmStatusHike.close();
        return Pair.create(downloadZipStatus, downloadGpxStatus);
    }


    /**
     * Runs on the io thread via getGpxPointsObservable. Any transaction already open on this
     * instance is cancelled first, so the following check normally passes and the else branch
     * marks the GPX status 0.
     */
    private void saveGpxPoint(final String refrenceHike, RealmList<GpxPointRealm> gpxPointRealmRealmList) {
        Realm instance = Realm.getDefaultInstance();
        if (instance.isInTransaction())
            instance.cancelTransaction();

            if (!instance.isInTransaction()) {

            instance.beginTransaction();

            ListGpxRealm listGpxRealm = new ListGpxRealm();

            listGpxRealm.setReference(refrenceHike);
            listGpxRealm.setGpxPointRealmRealmList(gpxPointRealmRealmList);

            // Inserts the list, or overwrites the stored object that has the same primary key.
            instance.copyToRealmOrUpdate(listGpxRealm);

            instance.commitTransaction();
                // The GPX status becomes 1 only after the commit succeeds.
                DataUtils.updateHikeDownloadGpxStatus(refrenceHike, 1);

            instance.close();

            // Written on the io thread and read in onComplete on the main thread.
            isGpxSavedInRealm=true;
                Log.e(TAG, "saveGpxPoint DOWNLOAD_EXTRACT_SUCCESS");
                Log.e(TAG, "isGpxSavedInRealm" + isGpxSavedInRealm);

        } else {

                DataUtils.updateHikeDownloadGpxStatus(refrenceHike, 0);
                Log.e(TAG, "saveGpxPoint DOWNLOAD_EXTRACT_SUCCESS");

        }
    }

    /**
     * defer delays conversion and saving until subscription, so they run on the subscribeOn
     * scheduler rather than the caller's thread; it emits the converted list once.
     */
    Observable<RealmList<GpxPointRealm>> getGpxPointsObservable(final List<GpxPoint> gpxPointList,final String refrenceHike) {

        return
                io.reactivex.Observable.defer(new Callable<io.reactivex.ObservableSource<? extends RealmList<GpxPointRealm>>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends RealmList<GpxPointRealm>> call() throws Exception {

                        RealmList<GpxPointRealm> gpxPointRealms = new RealmList<>();

                        for (GpxPoint gpxPoint : gpxPointList) {
                            GpxPointRealm gpxPointRealm = getGpxPointRealm(gpxPoint);
                            gpxPointRealms.add(gpxPointRealm);
                        }

                        saveGpxPoint(refrenceHike, gpxPointRealms);

                        Log.e(TAG, "getGpxPointsObservable ===> " + gpxPointRealms.size());
                        return io.reactivex.Observable.fromArray(gpxPointRealms);
                    }

                });
    }



    private GpxPointRealm getGpxPointRealm(GpxPoint gpxPoint) {

        // Field-by-field copy that keeps the id computed in requestDidSucceed.
        return new GpxPointRealm(gpxPoint.getId(),gpxPoint.getIdPoint(), gpxPoint.getIdHike(), gpxPoint.getDangerActive(), gpxPoint.getEle(), gpxPoint.getLongitude(), gpxPoint.getLatitude(), gpxPoint.getOrientation(), gpxPoint.getPoiActive(), gpxPoint.getSuccessPoint());
    }


}
