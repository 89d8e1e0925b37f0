/*
 * Lazily created singleton with two listener slots through which host code receives SDK actions.
 * The first slot takes the broad MpSdkListMapCallBackInteraction, covering login, tracking, hike
 * presentation buttons and location. The second takes the narrower MpSdkListMapInteraction,
 * covering the navigation button and tracking. Code registers a listener with a setter, and others
 * fetch it through the matching getter and call it. Each getter returns null until its setter has
 * run. Only the first slot has a remove method; the second changes only when its setter is called
 * again.
 */
package com.dallevex.MPMhikesPresentation.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint;
import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming;
import com.dallevex.MPMhikesPresentation.dataStorage.models.pois.PoiRealm;
import com.dallevex.MPMhikesPresentation.requests.getHikeDetails.model.MPHikeDetails;

import java.util.ArrayList;
import java.util.List;

public class MpSdkListMapCallBack {
    public MpSdkListMapCallBackInteraction mpSdkListMapCallBackInteraction;
    public MpSdkListMapInteraction mMpSdkListMapInteraction;


    /**
     * Public and non-final, starting null; getInstance fills it on first use.
     */
    public static MpSdkListMapCallBack INSTANCE = null;



    /************************************
     * Singleton Design pattern
     **************************************/

    public static MpSdkListMapCallBack getInstance() {
        // Created on the first call; later calls return the same object unless INSTANCE itself is
        // reassigned.
        if (INSTANCE == null) {
            INSTANCE = new MpSdkListMapCallBack();
        }
        return INSTANCE;
    }

    /**********************************************
     *  Mp Sdk List Map Call Back Interface
     ***********************************************/

    public void setMpSdkListMapCallBackInteractionListener(MpSdkListMapCallBackInteraction listMapCallBackInteraction){
        // Each slot holds one listener, so setting a new one replaces the previous one.
        mpSdkListMapCallBackInteraction = listMapCallBackInteraction;
    }
    public void setMpSdkListMapInteractionListener(MpSdkListMapInteraction mpSdkListMapInteraction){
        mMpSdkListMapInteraction = mpSdkListMapInteraction;
    }
    public MpSdkListMapInteraction getMpSdkListMapInteraction(){
        return mMpSdkListMapInteraction;
    }

    public void removeMpSdkListMapCallBackInteractionListener() {
        // After this, getMpSdkListMapCallBackInteraction returns null, so callers must check for
        // null before calling it.
        mpSdkListMapCallBackInteraction = null;
    }


    public MpSdkListMapCallBackInteraction getMpSdkListMapCallBackInteraction(){
        return mpSdkListMapCallBackInteraction;
    }

    public interface MpSdkListMapCallBackInteraction {

        void goToLoginActivity(Boolean disconnection,Boolean openLogin);
        void trackEventScreen(String category, String action);
        void trackEvent(String category, String action, String label);
        void trackScreenView(String screen);
        void onHikePresentationMapButtonClicked(LatLng latLng);
        /**
         * Receives the hike details, its POIs and GPX points, point and track strings, and a
         * Context to act with.
         */
        void onHikePresentationNavigationButtonClicked(MPHikeDetails mpHikeDetails,
                                                       List<PoiRealm> poiModels, ArrayList<GpxPoint> gpxPoints, String point, String track, Context mContext);
        void onHikePresentationDownloadButtonClicked(MPHikeDetails mpHikeDetails, FragmentManager mFragmentManager);
        void onHikePresentationShareButtonClicked(MPHikeDetails mpHikeDetails, FragmentManager mFragmentManager);
        void onHikePresentationCreateHikeButtonClicked(Activity activity);

        /**
         * Gaming variant: takes gaming POIs and a nested list of GPX point lists, where the
         * regular variant takes one flat ArrayList.
         */
        void onHikeGamingPresentationNavigationButtonClicked(MPHikeDetails mpHikeDetails,
                                                             List<PoiGaming> poiModels, List<List<GpxPoint>> gpxPoints, String point, String track, Context mContext);

        void onLocationTRacker(Double lat, Double lng);
    }


    public interface MpSdkListMapInteraction {


        /**
         * Takes the same arguments as onHikePresentationNavigationButtonClicked in the broader
         * interface.
         */
        void onHikePresentationNavigationBtnClick(MPHikeDetails mpHikeDetails,
                                                       List<PoiRealm> poiModels, ArrayList<GpxPoint> gpxPoints, String point, String track, Context mContext);

        void trackEvent(String category, String action, String label);
        void trackEventScreen(String category, String action);
    }
}
