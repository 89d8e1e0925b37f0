/*
 * Asks the server for the available search criteria with a "getSearchCriteria" request and passes
 * the outcome to one registered listener. setSearchCriteriaResquest builds and sends the request.
 * If no client channel exists yet, it first connects through MpFenreroFacade. The manager is
 * itself the request callback, so the framework later calls one of its three callback methods.
 * Each callback reads the listener field at that moment, so a listener removed before the reply
 * arrives gets nothing.
 */
package com.dallevex.MPMhikesPresentation.requests.searchCriteria.manager;

import android.app.Activity;

import com.dallevex.MPMhikesPresentation.base.RequestInteraction;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.dallevex.MPMhikesPresentation.requests.getHikes.model.GetHikesRequestContent;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPSearchCriteria;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

public class SearchCriteriaManager implements Request.Callback<GetHikesRequestContent, MPSearchCriteria> {
    private static final String TAG = SearchCriteriaManager.class.getSimpleName();
    private SearchCriteriaListener searchCriteriaListener;

    public void setSearchCriteriaResquest(GetHikesRequestContent mGetHikesRequestContent, Activity activity) {

        Request<GetHikesRequestContent, MPSearchCriteria> request = new RequestImpl<GetHikesRequestContent, MPSearchCriteria>("getSearchCriteria",
                mGetHikesRequestContent);

        if (MpFenreroFacade.getClientChannel()!=null){
            // The timeout is 30 * 1000, half of the 60 * 1000 that GetSearchHikeManager marks as
            // one minute.
            MpFenreroFacade.getClientChannel().sendRequest(request, this, 30 * 1000);

        }else {
            // No channel yet: set up and connect before sending
            MpFenreroFacade.initSettings(activity);
            MpFenreroFacade.connect();
            MpFenreroFacade.getClientChannel().sendRequest(request, this, 30 * 1000);

        }

    }

    public void setSearchCriteriaListener(SearchCriteriaListener searchCriteriaListener) {
        this.searchCriteriaListener = searchCriteriaListener;
    }

    public void removeSearchCriteriaListener() {
        this.searchCriteriaListener = null;
    }

    @Override
    public void requestDidSucceed(Request<GetHikesRequestContent, MPSearchCriteria> request) {
        // Success needs all three checks: code 100, a listener and a body. A reply with code 100
        // but no body goes to requestFailed(100, type) instead.
        if (request.getCodeResponse() == 100 && searchCriteriaListener != null && request.getResponseContent() != null) {
            searchCriteriaListener.searchCriteriaSuccess(request.getResponseContent());
        } else {
            if (searchCriteriaListener != null) {
                searchCriteriaListener.requestFailed(request.getCodeResponse(), request.getType());
            }
        }
    }

    @Override
    public void requestDidFailWithError(Request<GetHikesRequestContent, MPSearchCriteria> request, RequestError requestError) {
        if (searchCriteriaListener != null) {
            searchCriteriaListener.requestFailed(request.getCodeResponse(), request.getType());
        }
    }

    @Override
    public void requestDidTimeout(Request<GetHikesRequestContent, MPSearchCriteria> request) {
        if (searchCriteriaListener != null) {
            searchCriteriaListener.requestDidTimeOut(request.getType());
        }
    }

    /**
     * requestFailed and requestDidTimeOut, which the callbacks above call, come from
     * RequestInteraction; this interface only adds the success call.
     */
    public interface SearchCriteriaListener extends RequestInteraction {
        void searchCriteriaSuccess(MPSearchCriteria mpSearchCriteria);
    }
}
