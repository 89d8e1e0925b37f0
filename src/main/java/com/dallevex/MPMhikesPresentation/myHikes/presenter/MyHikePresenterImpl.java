/*
 * Reads every locally stored hike, keeps those marked as downloaded and hands them to the view. It
 * also deletes a hike by reference and clears its downloaded flag in Realm.
 */
package com.dallevex.MPMhikesPresentation.myHikes.presenter;

import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHikeRealm;
import com.dallevex.MPMhikesPresentation.dataStorage.utils.DataUtils;
import com.dallevex.MPMhikesPresentation.myHikes.view.IMyHikeView;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class MyHikePresenterImpl implements IMyHikePresenter {

    IMyHikeView mIMyHikeView;

    public MyHikePresenterImpl(IMyHikeView mIMyHikeView) {
        this.mIMyHikeView = mIMyHikeView;
    }

    @Override
    public void loadMyHikes() {
        List<MPHikeDetails> mpHikePresentationList = DataUtils.getAllHikePresentationFromLocal();
       // Answers synchronously through onLoadHikeSucces; this path never reports a failure.
       mIMyHikeView.onLoadHikeSucces(getDownloadedHIke(mpHikePresentationList));

    }

    /**
     * Keeps the input order; an empty input yields an empty list.
     */
    private List<MPHikeDetails> getDownloadedHIke(List<MPHikeDetails> hikeDetailsList) {
        List<MPHikeDetails> mpHikeDetailsList = new ArrayList<>();
        for (MPHikeDetails mpHikeDetails : hikeDetailsList) {
            if (DataUtils.isDownloadedHikeRealm(mpHikeDetails.getReference())) {
                mpHikeDetailsList.add(mpHikeDetails);
            }
        }
        return mpHikeDetailsList;
    }

    /**
     * Sets the downloaded flag on the first MPHikeRealm whose reference matches, inside an async
     * transaction; with no match nothing changes.
     */
    public void UpdateDownlodedStateRealm(String referenceId, boolean DownlodedState) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm1) {
                    MPHikeRealm mpHike = realm1.where(MPHikeRealm.class).equalTo("reference", referenceId).findFirst();
                    if (mpHike != null) {
                        mpHike.setDownloaded(DownlodedState);
                    }
                }
            });
        }
    }

    @Override
    public void deleteHike(String reference) {
        DataUtils.deleteHike(reference);
        UpdateDownlodedStateRealm(reference,false);
        // Success is reported as soon as both calls return, so the async flag update may still be
        // pending.
        mIMyHikeView.onDeleteHikeSucces();
    }
}
