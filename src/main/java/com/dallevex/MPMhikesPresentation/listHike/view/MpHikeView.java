/*
 * Holds the two contracts of the hike list screen: HikeAction, the loading, searching, clearing
 * and selection calls a presenter serves, and HikeRemoteView, through which results reach the
 * screen.
 */
package com.dallevex.MPMhikesPresentation.listHike.view;

import android.content.Context;
import android.location.Location;

import com.dallevex.MPMhikesPresentation.base.BaseView;
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike;
import com.dallevex.MPMhikesPresentation.requests.sendSearch.model.SearchCriteriaParams;

import java.util.ArrayList;

public class MpHikeView {

    public interface HikeAction {

        void getAllHikeFromLocal();

        void onHikeDetach();

        void getHikeListFromLocal();

        void getListHikesFromSearch(SearchCriteriaParams searchCriteriaParams);

        void getFavoriteListFromServer(Context context);

        /**
         * Takes the user's position as separate latitude and longitude values rather than as a
         * Location.
         */
        void getHikesByAuthor(String authorId, String varCityId, String currentLocate, double userLocationLatitude, double userLocationLongitude);

        void getMyHikeList(String language, String lastUpdate, double userLocationLatitude, double userLocationLongitude);

        void clearAllHikes();

        MPHike getshortHike(ArrayList<MPHike> hikelists, Location userLocation);

    }

    /**
     * Each outcome arrives either as the full hike list or as an integer failure code.
     */
    public interface HikeRemoteView extends BaseView {

        void onHikeSuccess(ArrayList<MPHike> hikes);

        void onHikeFailure(int code);


    }
}
