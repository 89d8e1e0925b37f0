/*
 * Callbacks a fragment uses to ask its host for navigation, web, mail and phone actions, progress
 * display, keyboard hiding, analytics tracking, and a hike's download status looked up by
 * reference.
 */
package com.dallevex.MPMhikesPresentation.base;

import android.view.View;

import androidx.core.util.Pair;

public interface BaseFragmentInteraction {

   void showGpsNavigationDialog(Double latDestination, Double lngDestination);

   void openWebSite(String url);

   void sendPartnerEmail(String partnerEmail);

   Pair<Integer, Integer> getStatusDownload(String hikeReference);

   void showProgress();

   void hideProgress();

   void hideSoftKeyboard(View view);

   void sendTrackEventScreen(String event, String label);

   void sendTrackEvent(String category, String action, String event);

   void sendTrackScreenView(String screenName);

   void callPhone(String phoneNumber);
}
