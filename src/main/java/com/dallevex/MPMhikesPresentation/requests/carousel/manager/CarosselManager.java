/*
 * Sends a "kioskCarousel" request carrying a HikeClosestContent and hands the ListHikeGroups reply
 * to the GetListHikeListener set through setAllHikesListener. Code 100 with content goes to
 * getListHikeGroupsSucceeded; other replies and errors go to requestFailed with the request type,
 * and timeouts go to requestDidTimeOut. Each callback checks for a null listener, so after
 * removeListener late replies are dropped.
 */
package com.dallevex.MPMhikesPresentation.requests.carousel.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dallevex.MPMhikesPresentation.base.RequestInteraction;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.dallevex.MPMhikesPresentation.requests.carousel.model.ListHikeGroups;
import com.dallevex.MPMhikesPresentation.requests.hikeClosest.manager.model.HikeClosestContent;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

public class CarosselManager implements Request.Callback<HikeClosestContent, ListHikeGroups> {

    private static final String TAG = CarosselManager.class.getSimpleName();
    private GetListHikeListener aListener;

    public void setAllHikesListener(GetListHikeListener listener) {
        aListener = listener;
    }

    public void removeListener() {
        aListener = null;
    }

    public void sendHikeDetailRequest(HikeClosestContent hikeClosestContent) {
        Log.i(TAG, "sendGetAllHikesManagerRequest: ");
        RequestImpl request = new RequestImpl("kioskCarousel", hikeClosestContent);
        // While disconnected, nothing is sent and the listener is told of a failure.
        if (MpFenreroFacade.isConnected()) {
            // Waits 30000 ms, thirty seconds, for a reply; the request id returned here is not
            // kept.
            MpFenreroFacade.getClientChannel().sendRequest(request, this,
                    30000L);
        } else {
            // The failure is posted to the main looper, so the listener hears of it after this
            // method returns, on the main thread, with a null RequestError.
            new Handler(Looper.getMainLooper()).post(() -> requestDidFailWithError(request, null));
        }

    }

    @Override
    public void requestDidSucceed(Request<HikeClosestContent, ListHikeGroups> request) {
        if (request.getCodeResponse() == 100 && aListener != null &&
                request.getResponseContent() != null) {
            aListener.getListHikeGroupsSucceeded(request.getResponseContent());
        } else if (aListener != null) {
            aListener.requestFailed(request.getCodeResponse(), request.getType());
        }
    }

    @Override
    public void requestDidFailWithError(Request<HikeClosestContent, ListHikeGroups> request, RequestError error) {
        if (aListener != null) {
            aListener.requestFailed(request.getCodeResponse(), request.getType());
        }
    }

    @Override
    public void requestDidTimeout(Request<HikeClosestContent, ListHikeGroups> request) {
        if (aListener != null) {
            aListener.requestDidTimeOut(request.getType());
        }
    }

    public interface GetListHikeListener extends RequestInteraction {

        void getListHikeGroupsSucceeded(ListHikeGroups hikeGroups);

    }
}
