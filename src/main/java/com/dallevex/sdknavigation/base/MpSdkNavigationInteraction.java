/*
 * Lets the navigation SDK hand work back to the host app through one shared listener slot. The
 * host registers an onSdkNavigationInteraction implementation on the lazily created instance. SDK
 * code then fetches that listener and calls it for tracking, ratings, timing, navigation, sharing,
 * image picking and analytics.
 */
package com.dallevex.sdknavigation.base;

import android.location.Location;

import androidx.fragment.app.FragmentManager;

import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpPartners;

import java.util.ArrayList;

/**
 * Tis class is implicating an interaction to the main activity coming from mp sdk
 */

public class MpSdkNavigationInteraction {

    /**
     * Created on the first getINSTANCE call and kept for the process lifetime; there is no reset.
     */
    private static MpSdkNavigationInteraction INSTANCE = null;
    private onSdkNavigationInteraction aListener;

    public static MpSdkNavigationInteraction getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new MpSdkNavigationInteraction();
        }

        return INSTANCE;
    }

    /**
     * Holds only one listener; a second call replaces the first rather than adding to it.
     */
    public void setSdkNavigationInteractionListener(onSdkNavigationInteraction listener) {

        this.aListener = listener;
    }

    /**
     * Returns null before any listener is set or after removal, so callers must check before
     * invoking.
     */
    public onSdkNavigationInteraction getSdkNavigationInteractionListener() {

        return this.aListener;
    }

    /**
     * Clears the slot and always returns null, never the removed listener.
     */
    public onSdkNavigationInteraction removeSdkNavigationInteractionListener() {
        this.aListener = null;
        return null;
    }

    public interface onSdkNavigationInteraction {
        void onSendRealTimeTracking(
                double latitude,
                double longitude,
                String useTrackingId,
                int error);
        void relaunchCQMessageRealTime();
        void sendAvis(MpHike hike, int difficultyRate, String comment);
        /**
         * Overload of the hike rating above that takes a partner and a relation rate instead.
         */
        void sendAvis(MpPartners partner, int relationRate, String comment);
        void onSendChrono(long timeStart, String hikeReference);
        void onStartSygic(
                double latitude,
                double longitude,
                String title,
                String address,
                FragmentManager manager);
        void onEndHikeShareButtonClicked(MpHike hike, FragmentManager manager);
        void onMultipleImageSelector(String posId);
        void savedistancesTravledbyUser(ArrayList<Location> locations, MpHike hike);
        void onSendTrackEventAnalytics(String category, String action, String label);
        void onSendTrackScreenViewAnalytics(String screenName);
    }
}
