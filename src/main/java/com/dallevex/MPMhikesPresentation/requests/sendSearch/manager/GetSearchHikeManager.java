/*
 * Sends a "searchHikes" request with the given search parameters and reports the matching hikes, a
 * failure or a timeout to one registered listener. The manager is its own request callback.
 * sendSearchHikesManagerRequest sends the request with a one-minute limit, and the framework later
 * calls requestDidSucceed, requestDidFailWithError or requestDidTimeout. Each callback checks the
 * listener field when it runs, so calling removeListener before the reply drops the result
 * silently.
 */
package com.dallevex.MPMhikesPresentation.requests.sendSearch.manager;

import android.util.Log;

import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.dallevex.MPMhikesPresentation.requests.getHikes.model.MPHikesResponse;
import com.dallevex.MPMhikesPresentation.requests.sendSearch.model.SearchCriteriaParams;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GetSearchHikeManager implements Request.Callback<SearchCriteriaParams, MPHikesResponse> {
    private OnSearchHikeListener mListenerSearch;
    /**
     * Used only to timestamp the log line written after a request is sent.
     */
    private static final DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private String TAG = GetSearchHikeManager.class.getName() ;
    // Constructor
    public GetSearchHikeManager() {
    }

    /**
     * @param mSearchCriteriaParams == criteria to send to server
     */
    public void sendSearchHikesManagerRequest(SearchCriteriaParams mSearchCriteriaParams) {

        // mSearchCriteriaParams must not be null, since its toString is called before anything
        // else.
        Log.e(TAG,"sendSearchHikesManagerRequest : " + mSearchCriteriaParams.toString());
        Request<SearchCriteriaParams, MPHikesResponse> request = new RequestImpl<SearchCriteriaParams, MPHikesResponse>("searchHikes",
                mSearchCriteriaParams);
        // Unlike SearchCriteriaManager, this does not connect first, so MpFenreroFacade must
        // already have a client channel when this runs.
        MpFenreroFacade.getClientChannel().sendRequest(request, this, 60 * 1000);// 1 min
        Date date = new Date();
        Log.i("TimeHike"," sendGetAllHikesManagerRequest   ====>" + sdf.format(date));
    }

    public void setSearchHikesListener(OnSearchHikeListener pListener) {
        this.mListenerSearch = pListener;
    }

    public void removeListener() {
        this.mListenerSearch = null;
    }

    @Override
    public void requestDidSucceed(Request<SearchCriteriaParams, MPHikesResponse> request) {

        // Logs the hike count only when both the body and its list exist, so the size call cannot
        // hit null.
        if (request.getResponseContent() != null && request.getResponseContent().getHikesList() != null) {
            Log.e(TAG, "requestDidSucceed : " + request.getResponseContent().getHikesList().size());
        }

        // An empty hikes list still counts as success. A code of 100 with a null list is reported
        // as onRequestSearchHikeFailed(100, type).
        if (request.getCodeResponse() == 100
                && mListenerSearch != null && request.getResponseContent() != null
                && request.getResponseContent().getHikesList() != null) {
            // The full response goes along with the list so the listener can read fields beyond
            // the hikes.
            mListenerSearch.onRequestSearchHikeSucceeded(request.getResponseContent().getHikesList(), request.getResponseContent());
        } else {
            if (mListenerSearch != null) {
                mListenerSearch.onRequestSearchHikeFailed(request.getCodeResponse(), request.getType());
            }
        }
    }

    @Override
    public void requestDidFailWithError(Request<SearchCriteriaParams, MPHikesResponse> request, RequestError requestError) {
        Log.e(TAG, "requestDidFailWithError : " + request.toString());
        if (mListenerSearch != null) {
            mListenerSearch.onRequestSearchHikeFailed(request.getCodeResponse(), request.getType());
        }
    }

    @Override
    public void requestDidTimeout(Request<SearchCriteriaParams, MPHikesResponse> request) {
        Log.e(TAG, "requestDidTimeout : " + request.toString());
        if (mListenerSearch != null) {
            mListenerSearch.ronRequestSearchHikeDidTimeOut(request.getType());
        }
    }

    // Interfaces of GetSearchHikeManager
    public interface OnSearchHikeListener {
        void onRequestSearchHikeSucceeded(List<MPHike> hikes, MPHikesResponse response);

        void onRequestSearchHikeFailed(int codeError, String type);

        void ronRequestSearchHikeDidTimeOut(String type);
    }
}
