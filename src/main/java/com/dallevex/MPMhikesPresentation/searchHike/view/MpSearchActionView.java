package com.dallevex.MPMhikesPresentation.searchHike.view;

import android.app.Activity;

/**
 *  interface to communicate between Controller and Presenter class
 * @see com.dallevex.MPMhikesPresentation.searchHike.presenter.MpSearchPresenter
 */

public interface MpSearchActionView {
    /**
     * @param address address for suggestions
     */
    void sendRequestSearchCriteria(String address, Activity activity);

    /**
     * remove request listener
     */
    void removeRequestListener();

    /**
     * @param showMapOnly mapOnly param
     */
    void goToListHikeFragment(boolean showMapOnly);

    /**
     * reset callback
     */
    void onResetSettingsClicked();
}
