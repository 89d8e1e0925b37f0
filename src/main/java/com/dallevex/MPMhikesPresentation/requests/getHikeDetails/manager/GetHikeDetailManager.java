/*
 * Sends a "getHikeDetails" request through the client channel and routes the outcome to one
 * registered listener. The caller sets the listener, then calls sendHikeDetailRequest, and the
 * channel later calls back requestDidSucceed, requestDidFailWithError or requestDidTimeout on this
 * object. Every callback checks the listener for null first, so after removeListener any outcome
 * is dropped silently. A result counts as success only when the response code is 100 and content
 * is present; otherwise the code and request type go to requestFailed.
 */
package com.dallevex.MPMhikesPresentation.requests.getHikeDetails.manager;

import android.util.Log;

import com.dallevex.MPMhikesPresentation.base.RequestInteraction;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.GetHikeDetailsRequestContent;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

public class GetHikeDetailManager implements Request.Callback<GetHikeDetailsRequestContent, MPHikeDetails> {

    private static final String TAG = GetHikeDetailManager.class.getSimpleName();

    /**
     * Only one listener is held; setting a new one replaces the previous one.
     */
    private GetHikeDetailListener aListener;

    public void setAllHikesListener(GetHikeDetailListener listener) {
        this.aListener = listener;
    }

    public void removeListener() {
        this.aListener = null;
    }

    public void sendHikeDetailRequest(GetHikeDetailsRequestContent request) {
        Log.i(TAG, "sendGetAllHikesManagerRequest: ");
        RequestImpl<GetHikeDetailsRequestContent, MPHikeDetails> internalRequest =
                new RequestImpl<>("getHikeDetails", request);

        // This object is passed as the callback, so exactly one of the three overrides below
        // receives the outcome of this request.
        MpFenreroFacade.getClientChannel().sendRequest(internalRequest, this,
                30000L);
    }

    @Override
    public void requestDidSucceed(Request<GetHikeDetailsRequestContent, MPHikeDetails> request) {
        // Example: code 100 with null content goes to requestFailed(100, type); code 100 with
        // content but no listener does nothing.
        if  (request.getCodeResponse() == 100 &&
            aListener != null && request.getResponseContent() != null &&
                request.getResponseContent() != null) {
            aListener.getHikeDetailSucceeded(request.getResponseContent());
        } else {
            if (aListener != null) {
                aListener.requestFailed(request.getCodeResponse(), request.getType());
            }
        }
    }

    @Override
    public void requestDidFailWithError(Request<GetHikeDetailsRequestContent, MPHikeDetails> request, RequestError requestError) {
        if (aListener != null) {
            aListener.requestFailed(request.getCodeResponse(), request.getType());
        }
    }

    @Override
    public void requestDidTimeout(Request<GetHikeDetailsRequestContent, MPHikeDetails> request) {
        if (aListener != null) {
            aListener.requestDidTimeOut(request.getType());
        }
    }

    /**
     * requestFailed and requestDidTimeOut, called above, are inherited from RequestInteraction;
     * only the success method is declared here.
     */
    public interface GetHikeDetailListener extends RequestInteraction {
        void getHikeDetailSucceeded(MPHikeDetails hikeDetail);
    }
}
