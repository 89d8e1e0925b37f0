/*
 * Callbacks that report the outcome of loading a hike's details, its criteria and its partners,
 * each with its own failure callback. Two success callbacks keep details loaded locally apart from
 * the others. onLoadingItems passes a flag for whether loading is in progress.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.view;

import com.dallevex.MPMhikesPresentation.base.BaseView;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPCriteria;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPPartner;

import java.util.List;

public interface MpDetailHikesRemoteView extends BaseView
{
   void onLoadingItems(boolean onloading) ;

   void onSuccessLoadHike(MPHikeDetails hikeDetails) ;

   void onSuccessLoadHikeFromLocal(MPHikeDetails hikeDetails) ;

   void onFailureLoadHike() ;

   void onCriteriaSuccess(List<MPCriteria> criteriaList) ;

   void onCriteriaFailure() ;

   void onPartnersSuccess(List<MPPartner> partnerList) ;

   void onPartnersFailure() ;
}
