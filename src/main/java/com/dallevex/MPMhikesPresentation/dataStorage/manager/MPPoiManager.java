/*
 * Converts downloaded POIs, with their content elements and their quizzes (question plus answers),
 * into Realm objects and stores them as one ListPoiRealm per hike. savePoiManager starts
 * getObservablePoi on an io thread. For each POI, saveAllElements and saveAllQuizz subscribe
 * synchronously to their own deferred observables, and saveAllQuizz calls saveAllAnswers for each
 * question, so every nested list is complete when it is returned. A main-thread observer collects
 * the result and, on completion, writes it in one transaction and records the POI count in the
 * hike status. An error stops the hike download and stores nothing.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.manager;

import android.util.Log;

import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.AnswerRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ElementRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.ListPoiRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuestionRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.QuizzRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.download.manager.MpDownloadManager;
import com.dallevex.MPMhikesPresentation.download.models.Answer;
import com.dallevex.MPMhikesPresentation.download.models.Element;
import com.dallevex.MPMhikesPresentation.download.models.Poi;
import com.dallevex.MPMhikesPresentation.download.models.Question;
import com.dallevex.MPMhikesPresentation.download.models.Quizz;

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

public class MPPoiManager {

    private static final String TAG = MPPoiManager.class.getName();

    private static MPPoiManager INSTANCE = null;



    /**
     * Created on first call and shared by every caller.
     */
    public static MPPoiManager getInstance() {
        if(INSTANCE == null) {
            INSTANCE = new MPPoiManager();
        }
        return INSTANCE;
    }


    /**
     * Returns at once; conversion and storage happen later on the io and main threads.
     */
    public void savePoiManager(List<Poi> poiList, String idHike) {
        saveAllPoi(poiList, idHike);
    }



    private void saveAllPoi(final List<Poi> poiList,final String idHike) {

        // Filled in onNext and read in onComplete, both on the main thread; each call gets its own
        // list.
        final RealmList<PoiRealm> poiRealmList = new RealmList<>();

                    getObservablePoi(poiList, idHike)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap((Function<RealmList<PoiRealm>, ObservableSource<RealmList<PoiRealm>>>) listObservable -> Observable.fromArray(listObservable))

                            .subscribeWith(new DisposableObserver<RealmList<PoiRealm>>() {
                                @Override
                                public void onNext(RealmList<PoiRealm> value) {
                                    Log.e(TAG, "ObserverPoiRealm onNext  " + value.size());
                                    poiRealmList.addAll(value);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e(TAG, "ObserverPoiRealm onError  " + e.toString());
                                    // On a conversion error the hike download is stopped and
                                    // savePoiPoint is never reached.
                                    MpDownloadManager.getInstance().stopDownloadHike();
                                }

                                @Override
                                public void onComplete() {
                                    // Runs on the main thread, so the Realm write below happens
                                    // there.
                                    savePoiPoint(idHike, poiRealmList);
                                }
                            });


    }

    /**
     * If the default instance is already in a transaction, both the write and the status update
     * are skipped, but the instance is still closed; an empty list is stored with a count of 0.
     */
    private void savePoiPoint(String refrenceHike, RealmList<PoiRealm> poiRealmList) {

            Realm instancePoiRealm = Realm.getDefaultInstance();
            if (!instancePoiRealm.isInTransaction()) {
                instancePoiRealm.beginTransaction();
                ListPoiRealm poiRealm = new ListPoiRealm();

                poiRealm.setReference(refrenceHike);
                poiRealm.setPoiRealmRealmList(poiRealmList);

                // Inserts the list, or overwrites the stored object that has the same primary key.
                instancePoiRealm.copyToRealmOrUpdate(poiRealm);

                instancePoiRealm.commitTransaction();
                // Records the count of POIs written, after the commit.
                DataUtils.updatePoiSizeHikeStatus(refrenceHike, poiRealmList.size());
            }
            instancePoiRealm.close();

    }


    /**
     * Fills the list on the caller's thread (the one building the POIs), so it is complete
     * before the POI list is stored.
     */
    private RealmList<ElementRealm> saveAllElements(final List<Element> elementList,final int idPoi){

        // With no subscribeOn, the deferred work runs during subscribeWith, so the list is filled
        // before it is returned; on an error it is only logged and the list may come back empty.
        final  RealmList<ElementRealm> elementRealmRealmList = new RealmList<>();
        getObservableElements(elementList, idPoi)
        .flatMap((Function<RealmList<ElementRealm>, ObservableSource<RealmList<ElementRealm>>>) listObservable -> Observable.fromArray(listObservable))

        .subscribeWith(new DisposableObserver<RealmList<ElementRealm>>() {
            @Override
            public void onNext(RealmList<ElementRealm> value) {
                elementRealmRealmList.addAll(value);

            }

            @Override
            public void onError(Throwable e) {
               Log.e(TAG, "ObserverElementRealm onError  " + e.toString());

            }

            @Override
            public void onComplete() {

            }
        });



        return elementRealmRealmList;
    }


    /**
     * Copies each element in input order and also writes idPoi back into the source Element
     * objects.
     */
    Observable<RealmList<ElementRealm>> getObservableElements(final List<Element> elementList,final int idPoi) {

        return
                Observable.defer(new Callable<ObservableSource<? extends RealmList<ElementRealm>>>() {
                    @Override
                    public ObservableSource<? extends RealmList<ElementRealm>> call() throws Exception {

                        RealmList<ElementRealm> listElementRealm = new RealmList<>();

                        for (Element element : elementList) {
                            element.setIdPoi(idPoi);
                            ElementRealm elementRealm = new ElementRealm();
                            elementRealm.setType(element.getType());
                            elementRealm.setOrderContent(element.getOrderContent());
                            elementRealm.setIdPoi(idPoi);
                            elementRealm.setIdElement(element.getIdElement());
                            elementRealm.setContentElement(element.getContentElement());
                            listElementRealm.add(elementRealm);
                        }
                        // Emits the whole converted list once.
                        return Observable.fromArray(listElementRealm);
                    }

                });
    }


    /**
     * Filled on the caller's thread, as in saveAllElements.
     */
    private RealmList<AnswerRealm> saveAllAnswers(final List<Answer> answerList,final int idQuizz){

        // Same synchronous pattern as saveAllElements; on an error it is only logged and the
        // returned list may be empty.
        final  RealmList<AnswerRealm> answerRealmList = new RealmList<>();
        getObservableAnswer(answerList, idQuizz)
                .flatMap((Function<RealmList<AnswerRealm>, ObservableSource<RealmList<AnswerRealm>>>) listObservable -> Observable.fromArray(listObservable))

                .subscribeWith(new DisposableObserver<RealmList<AnswerRealm>>() {
                    @Override
                    public void onNext(RealmList<AnswerRealm> value) {
                        answerRealmList.addAll(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "ObserverReponse onError  " + e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });



        return answerRealmList;
    }




    /**
     * Copies type, id and content of each answer and tags it with the given quizz id.
     */
    Observable<RealmList<AnswerRealm>> getObservableAnswer(final List<Answer> answerList,final int idQuizz) {

        return
                Observable.defer(new Callable<ObservableSource<? extends RealmList<AnswerRealm>>>() {
                    @Override
                    public ObservableSource<? extends RealmList<AnswerRealm>> call() throws Exception {

                        RealmList<AnswerRealm> listAnswerRealm = new RealmList<>();

                        for (Answer answer : answerList) {
                            AnswerRealm answerRealm = new AnswerRealm();
                            answerRealm.setType(answer.getType());
                            answerRealm.setIdQuizz(idQuizz);
                            answerRealm.setIdAnswer(answer.getIdAnswer());
                            answerRealm.setContentAnswer(answer.getContentAnswer());
                            listAnswerRealm.add(answerRealm);
                        }
                        return Observable.fromArray(listAnswerRealm);
                    }

                });
    }






    /**
     * Filled on the caller's thread, as in saveAllElements.
     */
    private RealmList<QuizzRealm> saveAllQuizz(List<Quizz> quizzList,int idPoi){

        // Runs synchronously like the other helpers; answer conversion happens inside, once per
        // quizz that has a question.
        final  RealmList<QuizzRealm> quizzRealmRealmList = new RealmList<>();
        getObservableQuizz(quizzList,idPoi)
                .flatMap((Function<RealmList<QuizzRealm>, ObservableSource<RealmList<QuizzRealm>>>) listObservable -> Observable.fromArray(listObservable))

                .subscribeWith(new DisposableObserver<RealmList<QuizzRealm>>() {
                    @Override
                    public void onNext(RealmList<QuizzRealm> value) {
                        quizzRealmRealmList.addAll(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "ObserverQuizzRealm onError  " + e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });



        return quizzRealmRealmList;
    }



    /**
     * Builds one QuizzRealm per quizz, each holding a QuestionRealm with its answers. A null
     * question still yields a QuestionRealm with idPoi and idQuizz set but no content and an empty
     * answer list.
     */
    Observable<RealmList<QuizzRealm>> getObservableQuizz(final List<Quizz> quizzList,final int idPoi) {

        return
                io.reactivex.Observable.defer(new Callable<io.reactivex.ObservableSource<? extends RealmList<QuizzRealm>>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends RealmList<QuizzRealm>> call() throws Exception {

                        RealmList<QuizzRealm> listQuizzRealm = new RealmList<>();

                        for (Quizz quizz : quizzList) {

                            QuestionRealm questionRealm = new QuestionRealm();
                            QuizzRealm quizzRealm = new QuizzRealm();
                            Question question = quizz.getQuestion();
                            // The source question and quizz are also updated with their quizz and
                            // POI ids.
                            if (question != null) question.setIdQuizz(quizz.getIdQuizz());
                            quizz.setIdPoi(idPoi);


                            RealmList<AnswerRealm> answerRealmList = new RealmList<>();
                            // The empty list is replaced only when the question has an answer
                            // list, so missing answers are stored as an empty list rather than
                            // null.
                            if (question != null && question.getAnswerList() != null)
                                answerRealmList = saveAllAnswers(question.getAnswerList(), quizz.getIdQuizz());
                            questionRealm.setAnswerRealmList(answerRealmList);
                            questionRealm.setIdPoi(idPoi);
                            questionRealm.setIdQuizz(quizz.getIdQuizz());
                            if (question != null) questionRealm.setContentQuestion(question.getContentQuestion());

                            //QuizzRealm
                            quizzRealm.setIdQuizz(quizz.getIdQuizz());
                            quizzRealm.setIdPoi(idPoi);
                            quizzRealm.setType(quizz.getType());
                            quizzRealm.setQuestionRealm(questionRealm);

                            // orderContent is kept so quizzes can be ordered alongside the POI's
                            // elements.
                            quizzRealm.setOrderContent(quizz.getOrderContent());

                            listQuizzRealm.add(quizzRealm);
                        }
                        return io.reactivex.Observable.fromArray(listQuizzRealm);
                    }

                });
    }




    /**
     * Runs on the io thread set in saveAllPoi and writes idHike into each source Poi. Missing
     * elements or quizzes become empty lists. Example: a POI with null elements and two quizzes is
     * stored with an empty element list and a quizz list of size 2.
     */
    Observable<RealmList<PoiRealm>> getObservablePoi(final List<Poi> poiList, final String idHike) {

        return
                Observable.defer(new Callable<ObservableSource<? extends RealmList<PoiRealm>>>() {
                    @Override
                    public ObservableSource<? extends RealmList<PoiRealm>> call() throws Exception {

                        RealmList<PoiRealm> listPoiRealm = new RealmList<>();

                        for (int i = 0; i < poiList.size(); i++) {

                            Poi poi = poiList.get(i);
                            poi.setIdHike(idHike);
                            PoiRealm poiRealm = new PoiRealm();


                            RealmList<ElementRealm> elementRealmRealms = new RealmList<>();
                            if (poi.getElements()!= null)
                                elementRealmRealms = saveAllElements(poi.getElements(), poi.getIdPoi());


                            RealmList<QuizzRealm> quizzRealmList = new RealmList<>();
                            if (poi.getQuizzList()!= null)
                                quizzRealmList = saveAllQuizz(poi.getQuizzList(), poi.getIdPoi());

                            poiRealm.setElementRealms(elementRealmRealms);
                            poiRealm.setQuizzRealmList(quizzRealmList);
                            poiRealm.setIdHike(poi.getIdHike());
                            poiRealm.setIdPoi(poi.getIdPoi());
                            poiRealm.setLatitude(poi.getLatitude());
                            poiRealm.setLongitude(poi.getLongitude());
                            poiRealm.setTypePoi(poi.getTypePoi());
                            poiRealm.setTitle(poi.getTitle());
                            poiRealm.setChecked(poi.isChecked());
                            poiRealm.setPassed(poi.isPassed());
                            Log.e(TAG, " Observable ==> getObservablePoi ==>  " +poiRealm.getIdPoi() );
                            listPoiRealm.add(poiRealm);

                        }
                        Log.e(TAG, " Observable ==> getObservablePoi ==>  " +listPoiRealm.size() );

                        // Emits the complete POI list once, after every POI and its nested lists
                        // are built.
                        return Observable.fromArray(listPoiRealm);
                    }

                });
    }


}
