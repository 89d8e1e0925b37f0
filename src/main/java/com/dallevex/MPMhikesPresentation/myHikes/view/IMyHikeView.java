/*
 * Callbacks a presenter uses to hand loaded hikes, or the outcome of a load or a delete, back to
 * the screen; the two load variants carry different hike types.
 */
package com.dallevex.MPMhikesPresentation.myHikes.view;

import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;

import java.util.List;

public interface IMyHikeView {

    void onLoadHikeSucces(List<MPHikeDetails> mpHikeDetailsList);

    void onLoadHikeSuccess(List<MPHike> mpHikeList);

    void onLoadHikeFaild();

    void onDeleteHikeSucces();

    void onDeleteHikeFaild();
}
