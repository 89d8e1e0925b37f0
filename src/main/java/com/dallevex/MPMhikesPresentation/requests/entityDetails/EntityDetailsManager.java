/*
 * Sends one "entityDetails" request over the client channel and passes the result to a single
 * registered listener. The manager is also the channel callback. A reply counts as success only
 * with code 100 and non-null content, which goes to getEntityDetailsSucceeded. Any other reply, an
 * error or a timeout goes to the listener's failure or timeout method. Set the listener before
 * sending. After removeListener, results are dropped, because every callback checks the field for
 * null.
 */
package com.dallevex.MPMhikesPresentation.requests.entityDetails;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dallevex.MPMhikesPresentation.base.RequestInteraction;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EntityDetailsManager implements Request.Callback<GetEntityDetailsRequest, EntityDetailsResponse> {


    private String TAG = EntityDetailsManager.class.getName();
    private GetEntityDetails aListener;
    /**
     * Used only to timestamp the "TimeHike" log lines, and shared by every instance of this class.
     */
    private final static DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");


    /**
     * Sends only while the channel reports a connection; otherwise nothing is sent and the listener
     * is told of a failure, yet the send time is still logged.
     */
    public void sendGetEntityDetails(GetEntityDetailsRequest request) {
        Log.i(TAG, "sendGetEntityDetails: ");
        // Wraps the content under the request name "entityDetails", which the channel sends along
        // with it.
        RequestImpl<GetEntityDetailsRequest, EntityDetailsResponse> requestImpl = new RequestImpl<GetEntityDetailsRequest, EntityDetailsResponse>("entityDetails",request);
        if(MpFenreroFacade.isConnected()){
            // Passes this manager as the callback, so the outcome arrives in one of the three
            // Request.Callback methods below.
            MpFenreroFacade.getClientChannel().sendRequest(requestImpl,this, 60000L);
        } else {
            // When offline, the failure is posted to the main looper rather than called directly.
            // The listener therefore hears of it after this method returns, with a null error and
            // the response code of a request that was never sent.
            new Handler(Looper.getMainLooper()).post(() -> requestDidFailWithError(requestImpl, null));
        }
        Date date = new Date();
        Log.i("TimeHike", " sendGetEntityDetails   ====>" + sdf.format(date));
    }

    /**
     * Success has its own method here, while failure and timeout methods come from
     * RequestInteraction.
     */
    public interface GetEntityDetails extends RequestInteraction {
        void getEntityDetailsSucceeded(EntityDetailsResponse responseContent);

    }

    /**
     * Only one listener is held, so a new call replaces the previous one.
     */
    public void setEntityDetailsListener(GetEntityDetails listener) {
        aListener = listener;
    }

    public void removeListener() {
        aListener = null;
    }


    @Override
    public void requestDidSucceed(Request<GetEntityDetailsRequest, EntityDetailsResponse> request) {
        Date date = new Date();
        // Logs the response's mail under the label "Size". The null check keeps a reply without
        // content from throwing here.
        Log.i("TimeHike", " requestDidSucceed ====>" + sdf.format(date) + "Size ==> " + (request.getResponseContent() != null ? request.getResponseContent().getMail() : null));
        // All three conditions must hold. For example, code 100 with null content falls to the
        // else branch and is reported through requestFailed with code 100.
        if (request.getCodeResponse() == 100 && aListener != null && request.getResponseContent() != null) {
            aListener.getEntityDetailsSucceeded(request.getResponseContent());
        } else {
            if (aListener != null)
                aListener.requestFailed(request.getCodeResponse(), request.getType());
        }
    }

    @Override
    public void requestDidFailWithError(Request<GetEntityDetailsRequest, EntityDetailsResponse> request, RequestError error) {
        // The RequestError is not forwarded, so the listener gets only the response code and
        // request type.
        if (aListener != null)
            aListener.requestFailed(request.getCodeResponse(), request.getType());
        Log.i("TimeHike", " requestEntity failed   ====>");

    }

    @Override
    public void requestDidTimeout(Request<GetEntityDetailsRequest, EntityDetailsResponse> request) {
        // A timeout reaches the listener as requestDidTimeOut with only the request type,
        // separately from requestFailed.
        if (aListener != null)
            aListener.requestDidTimeOut(request.getType());
        Log.i("TimeHike", " requestEntity failed   ====>");

    }

}
