/*
 * Loads a hike's stored trail and points of interest from Realm, plus a gaming variant that loads
 * per-POI GPX traces and gaming POIs, then reports the results to one registered listener. Each
 * chain runs in two steps: a trace query runs on the io scheduler, its result is stored on the
 * main thread, and its onComplete starts the matching POI query, whose onComplete calls the
 * listener. The plain chain starts at getGpxPointPath and ends in onFetchingDataIsReady; the
 * gaming chain starts at getGpxPointGamingList and ends in onFetchingGamingDataIsReady.
 * refrenceHike must be set before either chain starts, because every query filters on it. Results
 * live in the shared list fields and are cleared and refilled by each run.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.manager;

import android.util.Log;

import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPointRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.ListGpxRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoi;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ElementRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ListPoiRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuizzRealm;
import com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent;
import com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContent;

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

/**
 * One process-wide instance holds the last loaded results and the listener, so every screen that
 * calls getInstance shares the same state.
 */
public class MpDetailHikeManager {
    /**
     * Created lazily on the first getInstance call and never reset.
     */
    private static MpDetailHikeManager INSTANCE;
    private static String TAG = MpDetailHikeManager.class.getSimpleName();
    /**
     * Query key. It is matched against "reference" in ListGpxRealm and ListPoiRealm and against
     * "hikeId" in PoiGamingContent.
     */
    public String refrenceHike;
    /**
     * Stored by its setter; no method shown here reads it.
     */
    public int hikeSybtypeId;
    /**
     * Same list object for the instance's whole life. setPoiList replaces its contents, and the
     * listener receives this very reference.
     */
    private List<PoiRealm> poiList = new ArrayList<>();
    private List<PoiGaming> poiGamingList = new ArrayList<>();
    private List<PoiGaming>  poiGamingListFromRealm= new ArrayList<>();
    /**
     * Scratch value written on the io thread for each gaming POI while its GPX content is looked
     * up.
     */
    private long poiGamingId = 0;
    /**
     * Filled by the path observer on the main thread before the plain chain reports to the
     * listener.
     */
    private ArrayList<GpxPoint> mTracePathPoints = new ArrayList<>();
    /**
     * One inner list per gaming POI that has stored GPX content, in POI order.
     */
    private List<List<GpxPoint>> mTraceGamingPathPoints = new ArrayList<>();
    /**
     * Null when nobody listens. Every callback checks for null before notifying.
     */
    private OnMpDetailInteraction onMpDetailInteraction;
    /**
     * Not synchronized, so the lazy creation assumes calls from one thread, such as the main
     * thread.
     */
    public static MpDetailHikeManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MpDetailHikeManager();
        }
        return INSTANCE;
    }

    public void setOnMpDetailInteractionListener(OnMpDetailInteraction listener) {
        onMpDetailInteraction = listener;
    }

    /**
     * After this call the chains still run and store their results, but they notify no one.
     */
    public void removeOnMpDetailInteractionListener() { onMpDetailInteraction = null;}

    /**
     * Clears and refills the existing list instead of replacing it, so references the listener
     * already holds see the new contents.
     */
    public void setPoiList(List<PoiRealm> poiList){
        this.poiList.clear();
        this.poiList.addAll(poiList);
    }

    public void setPoiGamingList(List<PoiGaming> poiGamingList){
         this.poiGamingList.clear();
         this.poiGamingList.addAll(poiGamingList);
    }

    public List<PoiRealm> getListPois(){ return poiList; }


    /**
     * Returns the live field, not a copy; a later setmTracePathPoints changes what callers hold.
     */
    public List<GpxPoint> getmTracePathPoints() { return mTracePathPoints; }

    public void setmTracePathPoints(List<GpxPoint> gpxPoints) {
        this.mTracePathPoints.clear();
        this.mTracePathPoints.addAll(gpxPoints);
    }
    public void setmGamingTracePathPoints(List<List<GpxPoint>> gpxPointGaming) {
        this.mTraceGamingPathPoints.clear();
        this.mTraceGamingPathPoints.addAll(gpxPointGaming);
    }

    public void setRefrenceHike(String refrenceHike) { this.refrenceHike = refrenceHike;}

    public void setHikeSybtypeId(int hikeSybtypeId) { this.hikeSybtypeId = hikeSybtypeId; }

    /**
     * Starts the gaming chain: GPX traces per gaming POI, then the gaming POI list, then
     * onFetchingGamingDataIsReady.
     */
    public void getGpxPointGamingList(){
        getObservableGpxGaming().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getObserverGpxGaming());

    }
    /**
     * Starts the plain chain: trail points, then POIs with their elements and quizzes, then
     * onFetchingDataIsReady.
     */
    public void getGpxPointPath(){
        getObservablePath().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getObserverPath());
    }



    /**
     * defer delays the Realm work until subscription, so it runs on the io thread chosen by
     * subscribeOn rather than on the caller's thread.
     */
    Observable<List<GpxPoint>> getObservablePath() {
        return Observable.defer(new Callable<ObservableSource<? extends List<GpxPoint>>>() {
            @Override
            public ObservableSource<? extends List<GpxPoint>> call() throws Exception {
                    // A Realm instance can be used only on the thread that opened it, so the query
                    // opens its own instance inside the deferred call.
                    Realm realm = Realm.getDefaultInstance();
                    List<GpxPoint> gpxPointList = new ArrayList<>();
                    // When no ListGpxRealm matches the reference, the block is skipped and an
                    // empty list is emitted, so the chain still goes on to the POI step.
                    if(realm.where(ListGpxRealm.class).equalTo("reference",refrenceHike).findAll() != null && !realm.where(ListGpxRealm.class).equalTo("reference",refrenceHike).findAll().isEmpty()){
                    // Only the first matching record is used, even if several share the reference.
                    ListGpxRealm listGpxRealm = realm.where(ListGpxRealm.class).equalTo("reference",refrenceHike).findFirst();
                    List<GpxPointRealm> gpxPointRealmList = listGpxRealm.getGpxPointRealmRealmList();
                    for (GpxPointRealm gpxPointRealm: gpxPointRealmList) {
                        // Each managed point is copied into a plain GpxPoint, so the data stays
                        // readable after realm.close() and on the main thread.
                        GpxPoint gpxPoint = new GpxPoint( gpxPointRealm.getIdPoint(), gpxPointRealm.getIdHike(), gpxPointRealm.getDangerActive(), gpxPointRealm.getEle(),
                                gpxPointRealm.getLongitude(), gpxPointRealm.getLatitude(), gpxPointRealm.getOrientation(), gpxPointRealm.getPoiActive(), gpxPointRealm.getSuccessPoint());
                        gpxPointList.add(gpxPoint);
                    }
                    }
                    realm.close();
                    Log.e(TAG, "getGpxPointsObservable ==> " + gpxPointList.size());
                    // fromArray with one argument emits that whole list as a single item and then
                    // completes.
                    return Observable.fromArray(gpxPointList);
            }
        });
    }

    private Observer<List<GpxPoint>> getObserverPath() {
        return new Observer<List<GpxPoint>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<GpxPoint> path) {
                Log.e(TAG, "ObservablePath ==  onNext====>" + path.size());
                // Stores the points so the POI step's onComplete can pass them to the listener.
                if(path != null)
                    setmTracePathPoints(path);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "ObservablePath ==  onError====>" + e.getMessage());
                // A failure in the trace step ends the chain here. The POI step is not started,
                // and the listener gets false with two empty lists.
                if (onMpDetailInteraction != null)
                    onMpDetailInteraction.onFetchingDataIsReady(false, new ArrayList<> (),  new ArrayList<>());
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "ObservablePath ==  onComplete====>");
                // The POI query starts only after the trail is stored, so the listener always
                // receives both results together.
                getPoiList();
            }
        };
    }

    private void getPoiList(){
        getObservablePoiList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getObserverPoiList());
    }
    /**
     * Builds one GPX list per gaming POI of the hike, looked up by each POI's id.
     */
    Observable<List<List<GpxPoint>>> getObservableGpxGaming() {
        return Observable.defer(new Callable<ObservableSource<? extends List<List<GpxPoint>>>>() {
            @Override
            public ObservableSource<? extends List<List<GpxPoint>>> call() throws Exception {
                List<List<GpxPoint>> mGpxgamingPoints= new ArrayList<>();
                Realm realm = Realm.getDefaultInstance();
                // copyFromRealm detaches the results from Realm. If no PoiGamingContent matches,
                // get(0) throws inside defer, RxJava routes the error to onError, and the listener
                // gets false.
                PoiGamingContent  poiGamingContent = realm.copyFromRealm(realm.where(PoiGamingContent.class).equalTo("hikeId",refrenceHike).findAll()).get(0);
                // Writes a shared field from the io thread; the gaming POI step does not read it,
                // because it queries again.
                poiGamingListFromRealm = poiGamingContent.getPoiList();
                if (poiGamingListFromRealm != null && !poiGamingListFromRealm.isEmpty()){
                    for (int i = 0; i <poiGamingListFromRealm.size() ; i++) {
                        poiGamingId = poiGamingListFromRealm.get(i).getIdPoi();
                        List<GpxPoint> gpxPoints= new ArrayList<>();
                        // POIs without stored GPX content are skipped, so indexes can drift. For
                        // example, with three gaming POIs where only the first and third have
                        // traces, the result has two lists, and list 1 belongs to POI 2.
                        if(realm.where(GpxPoiGamingResponseContent.class).equalTo("poiGamingId",poiGamingId).findAll() != null && !realm.where(GpxPoiGamingResponseContent.class).equalTo("poiGamingId",poiGamingId).findAll().isEmpty()){
                            // Detached copy, so the returned point list stays usable after the
                            // realm closes below.
                            GpxPoiGamingResponseContent gpxPoiGamingResponseContent = realm.copyFromRealm(realm.where(GpxPoiGamingResponseContent.class).equalTo("poiGamingId",poiGamingId).findAll()).get(0);
                            gpxPoints = gpxPoiGamingResponseContent.getListGpxPointGaming();
                            mGpxgamingPoints.add(gpxPoints);
                        }
                    }

                }
                realm.close();
                Log.e(TAG, "getGpxPointsObservable ==> " + mGpxgamingPoints.size());
                return Observable.fromArray(mGpxgamingPoints);
            }
        });
    }

    private Observer<List<List<GpxPoint>>> getObserverGpxGaming() {
        return new Observer<List<List<GpxPoint>>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<List<GpxPoint>> gpxGamingPath) {
                Log.e(TAG, "ObservablePath ==  onNext====>" + gpxGamingPath.size());
                // Replaces mTraceGamingPathPoints, which the final gaming callback passes to the
                // listener.
                if(gpxGamingPath != null)
                    setmGamingTracePathPoints(gpxGamingPath);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "ObservablePath ==  onError====>" + e.getMessage());
                if (onMpDetailInteraction != null)
                    onMpDetailInteraction.onFetchingGamingDataIsReady(false, new ArrayList<> (),  new ArrayList<>());
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "ObservablePath ==  onComplete====>");
                // Starts the gaming POI query only once the traces are stored.
                getPoisGamingList();
            }
        };
    }
    /**
     * Public, so it can run alone; the listener then receives whatever traces the field last held,
     * possibly an empty list.
     */
    public void getPoisGamingList(){
        getObservablePoisGamingList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getObserverPoisGamingList());
    }

    /**
     * Rebuilds each POI as an unmanaged object with its elements and quizzes, so the list can
     * cross to the main thread.
     */
    Observable<List<PoiRealm>> getObservablePoiList() {
        return Observable.defer(new Callable<ObservableSource<? extends List<PoiRealm>>>() {
            @Override
            public ObservableSource<? extends List<PoiRealm>> call() throws Exception {
                List<PoiRealm> poiListRealm = new ArrayList<>();
                Realm realm = Realm.getDefaultInstance();
                // When no ListPoiRealm matches, an empty list is emitted, and the listener still
                // gets true with the points already stored.
                if(realm.where(ListPoiRealm.class).equalTo("reference",refrenceHike).findAll() != null && ! realm.where(ListPoiRealm.class).equalTo("reference",refrenceHike).findAll().isEmpty()){
                        ListPoiRealm listPoiRealm =     realm.where(ListPoiRealm.class).equalTo("reference",refrenceHike).findFirst();
                        List<PoiRealm> poiRealmList = listPoiRealm.getPoiRealmRealmList();
                        for (PoiRealm poiRealm: poiRealmList) {
                            // Only the listed scalar fields are copied. Elements and quizzes come
                            // from separate helpers, which look the POI up again by id.
                            PoiRealm poiReal = new PoiRealm(poiRealm.getIdPoi(), poiRealm.getIdHike(), poiRealm.getTypePoi(),poiRealm.getLatitude(),
                                    poiRealm.getLongitude(), poiRealm.getTitle(), poiRealm.getPlaceId());
                            // Each helper opens and closes its own Realm instance on this same io
                            // thread.
                            poiReal.setElementRealms(getElementList(poiRealm.getIdPoi()));
                            poiReal.setQuizzRealmList(getListQuizz(poiRealm.getIdPoi()));
                            poiListRealm.add(poiReal);
                        }
                }
                realm.close();
                Log.e(TAG, "getPoisObservable ===> " + poiListRealm.size());
                // just emits the built list as one item, then completes.
                return Observable.just(poiListRealm);
            }
        });
    }

    /**
     * Unlike getObservableGpxGaming, this query checks for matches first, so a hike without gaming
     * content emits an empty list instead of failing.
     */
    Observable<List<PoiGaming>> getObservablePoisGamingList() {
        return Observable.defer(new Callable<ObservableSource<? extends List<PoiGaming>>>() {
            @Override
            public ObservableSource<? extends List<PoiGaming>> call() throws Exception {
                List<PoiGaming> poiListRealm = new ArrayList<>();
                List<ContentPoi> contentPois = new ArrayList<>();
                List<ReponseGaming> reponseGamingList = new ArrayList<>();
                Realm realm = Realm.getDefaultInstance();
                if(realm.where(PoiGamingContent.class).equalTo("hikeId",refrenceHike).findAll() != null && !realm.where(PoiGamingContent.class).equalTo("hikeId",refrenceHike).findAll().isEmpty()){
                    // copyFromRealm returns detached objects, so the POIs and their nested content
                    // stay valid after realm.close().
                    PoiGamingContent  poiGamingContent = realm.copyFromRealm(realm.where(PoiGamingContent.class).equalTo("hikeId",refrenceHike).findAll()).get(0);
                    poiListRealm = poiGamingContent.getPoiList();
                    // Walks each POI's content entries and their quizzes on the detached copy;
                    // nothing in this loop writes to Realm.
                    for (int i = 0; i < poiListRealm.size(); i++) {
                        contentPois = poiListRealm.get(i).getListContentPoi();
                                if(contentPois != null && !contentPois.isEmpty()){
                                    poiListRealm.get(i).setListContentPoi(contentPois);
                                    for (int j = 0; j < contentPois.size(); j++) {
                                        QuizzGaming quizzGaming = contentPois.get(j).getQuizz();
                                        if(quizzGaming != null) {
                                            contentPois.get(j).setQuizz(quizzGaming);
                                            reponseGamingList = quizzGaming.getListeReponse();
                                            if (reponseGamingList != null && !reponseGamingList.isEmpty() )
                                                quizzGaming.setListeReponse(reponseGamingList);
                                        }
                                         }
                                }
                            }
                    }
                realm.close();
                Log.e(TAG, "getPoisObservable ===> " + poiList.size());
                // Emits the detached POI list, or an empty list when nothing matched.
                return Observable.just(poiListRealm);
            }
        });
    }

    private Observer<List<PoiRealm>> getObserverPoiList() {
        return new Observer<List<PoiRealm>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<PoiRealm> poiListRealm) {
                Log.e(TAG, "ObservablePoisList ==  onNext====>");
                if(poiListRealm != null)
                    setPoiList(poiListRealm);

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "ObservablePoisList ==  onError====>" + e.getMessage());
                // A failure while loading POIs reports false with empty lists, even though the
                // trail points may already be stored.
                if (onMpDetailInteraction != null)
                    onMpDetailInteraction.onFetchingDataIsReady(false, new ArrayList<> (),  new ArrayList<>());
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "ObservablePoisList ==  onComplete====>");
                if (onMpDetailInteraction != null)
                    onMpDetailInteraction.onFetchingDataIsReady(true,  mTracePathPoints , poiList);
            }
        };
    }



    private Observer<List<PoiGaming>> getObserverPoisGamingList() {
        return new Observer<List<PoiGaming>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<PoiGaming> poiGamingListRealm) {
                Log.e(TAG, "ObservablePoisList ==  onNext====>");
                if(poiGamingListRealm != null)
                    setPoiGamingList(poiGamingListRealm);

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "ObservablePoisList ==  onError====>" + e.getMessage());
                // A failure in the gaming POI step reports false with empty lists, discarding the
                // stored traces.
                if (onMpDetailInteraction != null)
                    onMpDetailInteraction.onFetchingGamingDataIsReady(false, new ArrayList<> (),  new ArrayList<>());
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "ObservablePoisList ==  onComplete====>");
                if (onMpDetailInteraction != null)
                    onMpDetailInteraction.onFetchingGamingDataIsReady(true,  mTraceGamingPathPoints , poiGamingList);
            }
        };
    }



    /**
     * Copies the elements of the first PoiRealm with this id into a new unmanaged RealmList. The
     * result is empty when no POI matches.
     */
    private RealmList<ElementRealm> getElementList(int idPoi){
        // This instance is closed before the method returns, as in getListOfAnswers.
        Realm realm = Realm.getDefaultInstance();
        RealmList<ElementRealm> elementRealmList = new RealmList<>();
        // The same query runs twice for the null and empty checks before findFirst fetches the
        // record.
        if(realm.where(PoiRealm.class).equalTo("idPoi",idPoi).findAll() != null && ! realm.where(PoiRealm.class).equalTo("idPoi",idPoi).findAll().isEmpty()) {
            PoiRealm poiRealm = realm.where(PoiRealm.class).equalTo("idPoi",idPoi).findFirst();
            List<ElementRealm> elementRealmListRealm = poiRealm.getElementRealms();
            Log.i("getElementPoi", " ElementRealm  ====>   " + elementRealmListRealm.size());
            for (ElementRealm elementRealm: elementRealmListRealm) {
                // The copy is built field by field so it holds no link to the realm closed below.
                ElementRealm elementRealmResult = new ElementRealm();
                elementRealmResult.setIdElement(elementRealm.getIdElement());
                elementRealmResult.setIdPoi(elementRealm.getIdPoi());
                elementRealmResult.setType(elementRealm.getType());
                elementRealmResult.setContentElement(elementRealm.getContentElement());
                elementRealmResult.setOrderContent(elementRealm.getOrderContent());
                elementRealmList.add(elementRealmResult);
            }
        }
        realm.close();
        return elementRealmList;
    }

    /**
     * Copies each quiz of the first PoiRealm with this id, with its question and answers, into
     * unmanaged objects; the result is empty when no POI matches.
     */
    private RealmList<QuizzRealm> getListQuizz(int idPoi){
        Realm realm = Realm.getDefaultInstance();
        RealmList<QuizzRealm> quizzList = new RealmList<>();
        if(realm.where(PoiRealm.class).equalTo("idPoi",idPoi).findAll() != null && ! realm.where(PoiRealm.class).equalTo("idPoi",idPoi).findAll().isEmpty()) {
            PoiRealm poiRealm = realm.where(PoiRealm.class).equalTo("idPoi",idPoi).findFirst();
            RealmList<QuizzRealm> quizzRealmList = poiRealm.getQuizzRealmList();
            Log.i("getElementPoi", "QuizzRealm  ====>   " + quizzRealmList.size());
            for (QuizzRealm quizzRealm: quizzRealmList) {
                Log.i("getElementPoi", "QuizzRealm  ====>   " + quizzRealm.getIdQuizz() + " id ===> " + quizzRealm.getIdPoi());
                QuizzRealm quizz = new QuizzRealm();
                QuestionRealm questionRealmRealm;
                 quizz.setIdQuizz(quizzRealm.getIdQuizz());
                 quizz.setIdPoi(quizzRealm.getIdPoi());
                 quizz.setOrderContent(quizzRealm.getOrderContent());
                 quizz.setType(quizzRealm.getType());
                 // The stored question is read here and rebuilt below as a new unmanaged
                 // QuestionRealm.
                 QuestionRealm questionRealm = quizzRealm.getQuestionRealm();
                 questionRealmRealm = new QuestionRealm();
                 // The quiz id comes from the quiz, while the POI id comes from the stored
                 // question.
                 questionRealmRealm.setIdQuizz(quizzRealm.getIdQuizz());
                 questionRealmRealm.setIdPoi(questionRealm.getIdPoi());
                 questionRealmRealm.setContentQuestion(questionRealm.getContentQuestion());
                 // Answers are looked up again by quiz id through getListOfAnswers, which opens a
                 // separate Realm instance.
                 questionRealmRealm.setAnswerRealmList( getListOfAnswers(quizz.getIdQuizz()));
                 quizz.setQuestionRealm(questionRealmRealm);

                quizzList.add(quizz);
            }
        }
        realm.close();
        return quizzList;
    }


    /**
     * Returns unmanaged copies of the answers under the question of the first QuizzRealm with this
     * id, or an empty list when none matches.
     */
    private RealmList<AnswerRealm> getListOfAnswers(int idQuizz){
        Realm realm = Realm.getDefaultInstance();
        RealmList<AnswerRealm> answerRealmList = new RealmList<>();
        if(realm.where(QuizzRealm.class).equalTo("idQuizz",idQuizz).findAll() != null && ! realm.where(QuizzRealm.class).equalTo("idQuizz",idQuizz).findAll().isEmpty()) {
            QuizzRealm quizzRealm = realm.where(QuizzRealm.class).equalTo("idQuizz",idQuizz).findFirst();
            // Only the first matching quiz's question is read, so answers from other quizzes
            // sharing the id are not included.
            RealmList<AnswerRealm> answerRealmListRealm = quizzRealm.getQuestionRealm().getAnswerRealmList();
            Log.i("getElementPoi", "AnswerRealm  ====>   " + answerRealmListRealm.size());
            for (AnswerRealm answerRealm: answerRealmListRealm) {
                // Each answer is rebuilt from id, type, content and quiz id, so it stays readable
                // after the close below.
                AnswerRealm answerRealmResult = new AnswerRealm(answerRealm.getIdAnswer(), answerRealm.getType()
                , answerRealm.getContentAnswer(), answerRealm.getIdQuizz() );
                answerRealmList.add(answerRealmResult);
                Log.i("getElementPoi", "AnswerRealm  ====>   " + answerRealm.getIdQuizz() + " id ===> " + answerRealm.getContentAnswer());
            }
        }
        realm.close();
        return answerRealmList;
    }

    /**
     * Callback contract for both chains. Each method receives false with empty lists on failure,
     * or true with the manager's live lists on success.
     */
    public interface OnMpDetailInteraction {
        /**
         * points is the trail for refrenceHike, and refreshedPoiList holds the rebuilt POIs with
         * elements and quizzes.
         */
        void onFetchingDataIsReady(boolean result, ArrayList<GpxPoint> points, List<PoiRealm> refreshedPoiList);
        /**
         * gpxPoints2 holds one trace per gaming POI that has stored GPX content, so its size can
         * be smaller than poiGamingList's.
         */
        void onFetchingGamingDataIsReady(boolean success, List<List<GpxPoint>> gpxPoints2, List<PoiGaming> poiGamingList);

    }
}
