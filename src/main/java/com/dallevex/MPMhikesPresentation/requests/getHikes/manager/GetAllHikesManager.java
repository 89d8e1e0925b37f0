/*
 * Sends the "getHikes" request over the facade's client channel and routes its outcome to one
 * registered listener. The channel calls back into the three Request.Callback methods. A success
 * with code 100 and a non-null hike list goes to getAllHikesSucceeded, any other reply or error
 * goes to requestFailed, and a timeout goes to requestDidTimeOut. Callbacks that arrive while no
 * listener is set are dropped, so removeListener silences late replies.
 */
package com.dallevex.MPMhikesPresentation.requests.getHikes.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dallevex.MPMhikesPresentation.base.RequestInteraction;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.dallevex.MPMhikesPresentation.requests.getHikes.model.GetHikesRequestContent;
import com.dallevex.MPMhikesPresentation.requests.getHikes.model.MPHikesResponse;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GetAllHikesManager implements Request.Callback<GetHikesRequestContent, MPHikesResponse> {


    private String TAG = GetAllHikesManager.class.getName();

    /**
     * The only receiver of outcomes; while it is null, every callback does nothing.
     */
    private GetAllHikesListener aListener;
    /**
     * Static and shared by all instances; it only stamps the timing log line.
     */
    private static final DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");


    /**
     * Returns as soon as the request is handed off, so results reach the caller only through the
     * listener callbacks below.
     */
    public void sendGetAllHikesManagerRequest(GetHikesRequestContent request) {
        Log.i(TAG, "sendGetAllHikesManagerRequest: ");
        Request<GetHikesRequestContent, MPHikesResponse> requestMP = new RequestImpl<>("getHikes", request);
            // When the channel is not connected nothing is sent and the listener is told of a failure,
            // posted as a real failure comes later: callers show their progress after sending.
            if(MpFenreroFacade.isConnected()){
                // 30000 is the timeout given to the channel; the by-author request uses 10000 and
                // the closest-hike request uses 60000.
                MpFenreroFacade.getClientChannel().sendRequest(requestMP, this, 30000);
        } else {
                // Passes a null error, which requestDidFailWithError ignores, so the listener sees
                // this exactly like a channel failure.
                new Handler(Looper.getMainLooper()).post(() -> requestDidFailWithError(requestMP, null));
        }


        Date date = new Date();
        Log.i("TimeHike"," sendGetAllHikesManagerRequest   ====>" + sdf.format(date) );
    }

    public void setAllHikesListener(GetAllHikesListener aListener) {
        this.aListener = aListener;
    }

    public void removeListener() {
        aListener = null;
    }


 @Override
    public void requestDidSucceed(Request<GetHikesRequestContent, MPHikesResponse> request) {


        Date date = new Date();

        // All four checks must pass. For example, code 100 with a response whose list is null
        // falls to requestFailed, and so does any other code with a full list.
        if (request.getCodeResponse()==100 && aListener != null && request.getResponseContent() != null && request.getResponseContent().getHikesList() != null) {
            aListener.getAllHikesSucceeded(request.getResponseContent().getHikesList(), request.getResponseContent());
     } else if (aListener != null) {
            // Reuses requestFailed, so a bad code here looks the same to the listener as a
            // transport error.
            aListener.requestFailed(request.getCodeResponse(), request.getType());
        }
    }

    @Override
    public void requestDidFailWithError(Request<GetHikesRequestContent, MPHikesResponse> request, RequestError e) {
        if (aListener != null) {
            aListener.requestFailed(request.getCodeResponse(), request.getType());
        }
    }

    @Override
    public void requestDidTimeout(Request<GetHikesRequestContent, MPHikesResponse> request) {
        if (aListener != null) {
            aListener.requestDidTimeOut(request.getType());
        }
    }

    /**
     * Adds the success callback to the requestFailed and requestDidTimeOut calls inherited from
     * RequestInteraction; the list is passed both alone and inside its response.
     */
    public interface GetAllHikesListener extends RequestInteraction {
        void getAllHikesSucceeded(List<MPHike> hikesList, MPHikesResponse mpHikesResponse);
    }
}
