/*
 * Sends a "hikeClosest" request with a position, entity id, language and start date, and passes
 * the single closest hike back to one listener. It follows the same pattern as GetAllHikesManager:
 * code 100 with non-null content is a success. Every other reply and error goes to requestFailed,
 * and a timeout goes to requestDidTimeOut, both inherited from RequestInteraction. No connection
 * check runs before sending.
 */
package com.dallevex.MPMhikesPresentation.requests.hikeClosest.manager;

import android.util.Log;

import com.dallevex.MPMhikesPresentation.base.RequestInteraction;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.dallevex.MPMhikesPresentation.requests.hikeClosest.manager.model.HikeClosestContent;
import com.dallevex.MPMhikesPresentation.requests.hikeClosest.manager.model.HikeClosestResponse;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetClosestHikeManager implements Request.Callback<HikeClosestContent, HikeClosestResponse> {


    private String TAG = GetClosestHikeManager.class.getName();

    /**
     * While it is null, every callback does nothing; removeListener sets it back to null.
     */
    private GetClosestHikeListener aListener;
    /**
     * Static and shared by all instances; it only formats the timing log line.
     */
    private static final DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");


    /**
     * Returns right after handing the request to the channel; the answer arrives later through the
     * callbacks below.
     */
    public void sendGetClosestHikeManagerRequest(HikeClosestContent request) {
        Log.i(TAG, "sendGetAllHikesManagerRequest: ");
        Request<HikeClosestContent, HikeClosestResponse> requestMP = new RequestImpl<>("hikeClosest", request);

        // 60000 is the timeout given to the channel, the longest of the three request managers.
        MpFenreroFacade.getClientChannel().sendRequest(requestMP, this, 60000);


        Date date = new Date();
        Log.i("TimeHike", " sendGetAllHikesManagerRequest   ====>" + sdf.format(date));

    }

    public void setClosestHikeListener(GetClosestHikeListener aListener) {
        this.aListener = aListener;
    }

    public void removeListener() {
        aListener = null;
    }


    @Override
    public void requestDidSucceed(Request<HikeClosestContent, HikeClosestResponse> request) {


        Date date = new Date();

        // Unlike getHikes, no inner field is checked. For example, code 100 with a response whose
        // fields are all null still counts as success.
        if (request.getCodeResponse() == 100 && aListener != null && request.getResponseContent() != null) {
            aListener.getClosestHikeucceeded(request.getResponseContent());
        } else if (aListener != null) {
            // Reached for any code other than 100 or for a null body; the listener gets the code
            // and the request type.
            aListener.requestFailed(request.getCodeResponse(), request.getType());
        }
    }

    @Override
    public void requestDidFailWithError(Request<HikeClosestContent, HikeClosestResponse> request, RequestError e) {
        if (aListener != null) {
            // The RequestError is dropped; only the request's code and type are passed on.
            aListener.requestFailed(request.getCodeResponse(), request.getType());
        }
    }

    @Override
    public void requestDidTimeout(Request<HikeClosestContent, HikeClosestResponse> request) {
        if (aListener != null) {
            aListener.requestDidTimeOut(request.getType());
        }
    }

    /**
     * The listener receives the whole HikeClosestResponse rather than a list.
     */
    public interface GetClosestHikeListener extends RequestInteraction {
        void getClosestHikeucceeded(HikeClosestResponse mpHikesResponse);
    }
}
