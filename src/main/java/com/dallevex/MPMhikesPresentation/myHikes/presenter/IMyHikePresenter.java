/*
 * Screen actions: load hikes, or delete one by reference.
 */
package com.dallevex.MPMhikesPresentation.myHikes.presenter;

public interface IMyHikePresenter {

    void loadMyHikes();

    void deleteHike(String reference);

}
