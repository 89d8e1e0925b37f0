package com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.manager;

import android.util.Log;

import com.dallevex.MPMhikesPresentation.base.RequestInteraction;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ContentPoi;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.QuizzGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.ReponseGaming;
import com.dallevex.MPMhikesPresentation.download.models.GetHikePoiRequestContent;
import com.dallevex.MPMhikesPresentation.download.models.HikeUrl;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model.PoiGamingContent;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sends the "hikePoiGaming" request and forwards its outcome to the listener registered here. Each
 * outcome reaches the listener only while one is set; with none set the result is dropped.
 */
public class GetAllPoiGamingManager implements Request.Callback<GetHikePoiRequestContent, PoiGamingContent> {

    /**
     * Shared static SimpleDateFormat, used here only to timestamp a log line. SimpleDateFormat is
     * not thread-safe, so calls from several threads need care.
     */
    private static final DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    private String TAG = GetAllPoiGamingManager.class.getName();

    public interface GetAllPoiGamingListener extends RequestInteraction {
        void getAllPoiGamingSucceeded(HikeUrl rspt, PoiGamingContent all);

        void saveAllPoiGaming(List<PoiGaming> all);
    }


    public void sendGetAllPoiGamingManagerRequest(GetHikePoiRequestContent content) {
        Log.i(TAG, "sendGetAllPoiGamingManagerRequest: ");
        RequestImpl<GetHikePoiRequestContent, PoiGamingContent> requestContent = new RequestImpl<>("hikePoiGaming", content);
        // The timeout is 1000 * 60 = 60000 ms, one minute; when it expires requestDidTimeout is
        // called instead of a success or error callback.
        MpFenreroFacade.getClientChannel().sendRequest(requestContent, this, 1000 * 60);


        Date date = new Date();
        Log.i("TimeHike", " sendGetAllPoiGamingManagerRequest   ====>" + sdf.format(date));


    }

    private GetAllPoiGamingListener aListener;


    public void setAllPoiGamingListener(GetAllPoiGamingListener listener) {
        this.aListener = listener;
    }

    public void removeListener() {
        this.aListener = null;
    }

    @Override
    public void requestDidSucceed(Request<GetHikePoiRequestContent, PoiGamingContent> request) {
        // Success needs all three: response code 100, a listener set, and a non-null response
        // body. Any other case, including a 100 with no body, is passed on as requestFailed.
        if (request.getCodeResponse() == 100 && this.aListener != null && request.getResponseContent() != null) {
            PoiGamingContent response = new PoiGamingContent();
            // The new instance built on the line above is replaced at once, so response is the
            // same object the request returned and every setter below writes back into it.
            response = request.getResponseContent();
            // creer l'objet Hikeurl
            HikeUrl hikeUrl = new HikeUrl(request.getContent().getHikeId(), request.getResponseContent().getUrlZip());

            // Because response is the request's own object, this also appends every POI again to
            // its Realm-backed list.
            response.setPoiList(request.getResponseContent().getPoiList());

            // Recuperer la liste de poi reponse
            for (int i = 0; i < request.getResponseContent().getPoiList().size(); i++) {

                List<ContentPoi> listePoi = request.getResponseContent().getPoiList().get(i).getListContentPoi();

                if (listePoi != null && !listePoi.isEmpty()) {

                    response.getPoiList().get(i).setListContentPoi(listePoi);
                    //Recuperer la liste quizz
                    for (int j = 0; j < listePoi.size(); j++) {

                        List<ReponseGaming> listeP = new ArrayList<>();
                        QuizzGaming quizz = request.getResponseContent().getPoiList().get(i).getListContentPoi().get(j).getQuizz();

                        if (quizz != null) {

                            response.getPoiList().get(i).getListContentPoi().get(j).setQuizz(quizz);

                            List<ReponseGaming> listeReponse = request.getResponseContent().getPoiList().get(i).getListContentPoi().get(j).getQuizz().getListeReponse();


                            // The quizz and listePoi checks repeat guards already passed; only the
                            // check on listeReponse adds anything here.
                            if (quizz != null && listePoi != null && !listePoi.isEmpty() && listeReponse != null && !listeReponse.isEmpty()) {
                           /* Recuperer les reponses et les ajouter à mon POI filtré*/
                                for (int y = 0; y < listeReponse.size(); y++) {
                                    listeP.add(request.getResponseContent().getPoiList().get(i).getListContentPoi().get(j).getQuizz().getListeReponse().get(y));

                                }

                                response.getPoiList().get(i).getListContentPoi().get(j).getQuizz().setListeReponse(listeP);

                            }
                        }

                    }
                }

            }
            // The listener gets the mutated response object, together with the hike id and zip
            // url.
            this.aListener.getAllPoiGamingSucceeded(hikeUrl, response);

        } else {

            if (this.aListener != null) {
                this.aListener.requestFailed(request.getCodeResponse(), request.getType());
            }
        }
    }


    @Override
    public void requestDidFailWithError(Request<GetHikePoiRequestContent, PoiGamingContent> request, RequestError error) {
        if (this.aListener != null) {

            // Network errors are reported through the same requestFailed callback as a response
            // code other than 100; the RequestError itself is not passed on.
            this.aListener.requestFailed(request.getCodeResponse(), request.getType());
        }
    }

    @Override
    public void requestDidTimeout(Request<GetHikePoiRequestContent, PoiGamingContent> request) {
        if (this.aListener != null) {
            this.aListener.requestDidTimeOut(request.getType());
        }
    }
}
