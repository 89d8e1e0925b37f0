package com.dallevex.MPMhikesPresentation.searchHike.view;

import com.dallevex.MPMhikesPresentation.base.BaseView;
import com.dallevex.MPMhikesPresentation.requests.searchCriteria.model.MPSearchCriteria;

/**
 *  interface to communicate between Controller and Presenter class within
 * @see com.dallevex.MPMhikesPresentation.searchHike.presenter.MpSearchPresenter
 */
public interface MpSearchRemoteView extends BaseView {
    /**
     * Reset all search filter settings
     */
    void resetAllSearchSettings();

    /**
     * The criteria may be null, because the presenter forwards the response unchecked.
     */
    void onSuccessSearchRequest(MPSearchCriteria criteria);

    /**
     * onFailure api call
     */
    void onFailureSearchRequest();

    /**
     * onTimeout of request callback
     */
    void onTimeOutRequest();

    /**
     * save user search criteria callback
     */
    void onSaveSearchCriteria();

    /**
     * When the flag is true only the map is shown. It is called right after the criteria are
     * saved.
     */
    void displayListMapFragment(boolean isShowMapOnly);

}
