/*
 * Declares the contract for a hike map screen. It pairs a view interface that adds nothing to
 * BaseView with an action interface that loads the map and places hike markers. Nothing here is
 * implemented: callers supply the GoogleMap, the hike lists and the teaser widgets, and
 * implementers return the Marker they create.
 */
package com.dallevex.MPMhikesPresentation.listHike.view

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.androidmapsextensions.GoogleMap
import com.androidmapsextensions.Marker
import com.dallevex.MPMhikesPresentation.base.BaseView
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike

interface MpHikeMapView {

    interface HikeMapRemoteView : BaseView

    interface HikeMapAction {

        fun loadMap()
        /**
         * The caller passes in every teaser widget and both hike lists, so the implementer keeps
         * none of them itself; the result is one Marker, not one for each hike.
         */
        fun addMarkerHikeList(
            activity: Context,
            map: GoogleMap,
            listHikes: ArrayList<MPHike>,
            listHikesFiltered: ArrayList<MPHike>,
            hikesVisibility: Boolean,
            mpRelativeTeaser: RelativeLayout,
            hikePicture: ImageView,
            hikeName: TextView,
            hikeDifficulty: ImageView,
            hikeDate: TextView,
            hikeDifficultyText: TextView,
            starsParcours: ImageView,
            starsParcours1: ImageView,
            starsParcours2: ImageView,
            starsParcours3: ImageView,
            starsParcours4: ImageView,
            starsContainer: LinearLayout,
            buttonStatus: Button):Marker
    }

    /**
     * This sits on the outer interface, outside HikeMapAction, so only implementers of
     * MpHikeMapView must provide it.
     */
    fun addMarkerPartnersList()
}
