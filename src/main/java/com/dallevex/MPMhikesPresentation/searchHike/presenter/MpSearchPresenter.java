/*
 * Sits between the search screen and the network. It builds a hikes request from an address and
 * the device language, passes it to SearchCriteriaManager and registers itself as the listener for
 * the reply. Success, failure and timeout callbacks are forwarded to MpSearchRemoteView, and on
 * success a non-null criteria object is also stored through the MPSearchCriteriaManager singleton.
 * Navigation and reset requests go straight to the view.
 */
package com.dallevex.MPMhikesPresentation.searchHike.presenter;

import android.app.Activity;

import com.dallevex.MPMhikesPresentation.dataStorage.manager.MPSearchCriteriaManager;
import com.dallevex.MPMhikesPresentation.requests.getHikes.model.GetHikesRequestContent;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.manager.SearchCriteriaManager;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPSearchCriteria;
import com.dallevex.MPMhikesPresentation.searchHike.view.MpSearchActionView;
import com.dallevex.MPMhikesPresentation.searchHike.view.MpSearchRemoteView;

import java.util.Locale;

/**
 * Presenter class for managing all search implementation
 * @see SearchCriteriaManager
 */
public class MpSearchPresenter implements MpSearchActionView, SearchCriteriaManager.SearchCriteriaListener {

    private static final String TAG = MpSearchPresenter.class.getSimpleName();
    private MpSearchRemoteView mpSearchRemoteView;
    private SearchCriteriaManager searchCriteriaManager;

    public MpSearchPresenter(MpSearchRemoteView mpSearchRemoteView) {
        this.mpSearchRemoteView = mpSearchRemoteView;
        // The manager is assigned only here, so the null checks below can fail only if
        // construction itself failed.
        searchCriteriaManager = new SearchCriteriaManager();
    }

    /**
     * {@inheritDoc}
     * @param address address for suggestion
     * @param context Context running application
     */
    @Override
    public void sendRequestSearchCriteria(String address, Activity context) {
        // getLanguage() yields the bare language code, for example "en" under an English locale,
        // sent along with the address.
        GetHikesRequestContent content = new GetHikesRequestContent(address, Locale.getDefault().getLanguage());
        if (searchCriteriaManager != null) {
            searchCriteriaManager.setSearchCriteriaResquest(content, context);
            // Registering this presenter routes the manager's replies into searchCriteriaSuccess,
            // requestFailed or requestDidTimeOut below.
            searchCriteriaManager.setSearchCriteriaListener(this);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeRequestListener() {
        if (searchCriteriaManager != null) searchCriteriaManager.removeSearchCriteriaListener();
    }

    /**
     * {@inheritDoc}
     * @param showMapOnly mapOnly param
     */
    @Override
    public void goToListHikeFragment(boolean showMapOnly) {
        // The search criteria are saved before the list or map screen is shown. Unlike the other
        // methods, this call has no null check on the view.
        mpSearchRemoteView.onSaveSearchCriteria();
        mpSearchRemoteView.displayListMapFragment(showMapOnly);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResetSettingsClicked() {
        if (mpSearchRemoteView != null) mpSearchRemoteView.resetAllSearchSettings();

    }

    /**
     * {@inheritDoc}
     * @param response response object reflecting search criteria
     */
    @Override
    public void searchCriteriaSuccess(MPSearchCriteria response) {
        // The view is notified even when the response is null, so it must cope with a null
        // criteria object.
        if (mpSearchRemoteView != null) mpSearchRemoteView.onSuccessSearchRequest(response);

        // Only a non-null response is saved, so a null reply makes no save call at all.
        if (response != null)
            /*Save the received criteria*/
            MPSearchCriteriaManager.getInstance().saveSearchCriteria(response);
    }

    /**
     * {@inheritDoc}
     * @param statusCode network status code
     * @param message message returned from network
     */
    @Override
    public void requestFailed(int statusCode, String message) {
        // The status code and message are not passed on, so the view only gets a bare failure
        // signal.
        if (mpSearchRemoteView != null) mpSearchRemoteView.onFailureSearchRequest();

    }

    /**
     * {@inheritDoc}
     * @param timeOutMessage  timeout message
     */
    @Override
    public void requestDidTimeOut(String timeOutMessage) {
        // The timeout message is dropped as well, and only the timeout event reaches the view.
        if (mpSearchRemoteView != null) mpSearchRemoteView.onTimeOutRequest();

    }
}
