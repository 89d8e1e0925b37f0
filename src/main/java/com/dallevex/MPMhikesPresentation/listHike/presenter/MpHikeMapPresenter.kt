/*
 * Builds the hike map screen: it draws one pin per hike on a GoogleMap, opens the first hike as
 * the selected one and fills a teaser panel with that hike's details. addMarkerHikeList clears the
 * map, walks one of two hike lists, adds pins whose drawables come from getDrawableByType, and
 * passes the first hike to showHikeDetails. showHikeDetails writes picture, name, difficulty tint,
 * duration, length, stars and open state into views the caller passes in. It also records that
 * hike in the companion's shared hikeSelected field. loadMap only tells the remote view to hide
 * its progress indicator.
 */
package com.dallevex.MPMhikesPresentation.listHike.presenter

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.androidmapsextensions.GoogleMap
import com.androidmapsextensions.Marker
import com.androidmapsextensions.MarkerOptions
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.dallevex.MPMhikesPresentation.R
import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike
import com.dallevex.MPMhikesPresentation.listHike.view.MpHikeMapView
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.math.roundToInt

/**
 * Holds no map or view state of its own; every view it touches is passed in on each call, and all
 * results go to the map, the passed views or the companion.
 */
class MpHikeMapPresenter(private val hikeMapRemoteView: MpHikeMapView.HikeMapRemoteView) : MpHikeMapView.HikeMapAction {

    companion object {
        /**
         * Shared across all presenter instances because it lives in the companion; showHikeDetails
         * overwrites it every time it runs, so it always names the last hike shown in the teaser.
         */
        var hikeSelected : MPHike? = null

        /**
         * Fills every teaser view for one hike, then returns nothing; each call fully rewrites the
         * text fields, star images and status button.
         */
        fun showHikeDetails(
            activity: Context, hike: MPHike, mpRelativeTeaser: RelativeLayout,
            hikePicture: ImageView,
            hikeName:TextView,
            hikeDifficulty:ImageView,
            hikeDate: TextView,
            hikeDifficultyText: TextView,
            starsParcours: ImageView,
            starsParcours1: ImageView,
            starsParcours2: ImageView,
            starsParcours3: ImageView,
            starsParcours4: ImageView,
            starsContainer: LinearLayout,
            buttonStatus: Button
        ){

            // Set before any view work, so hikeSelected changes even if a later view call fails.
            hikeSelected = hike

            //image
            if (hike.pictureUrl != null && hike.pictureUrl != ""){
                // The teaser is only made visible in this branch; with no picture URL its current
                // visibility is left as it is.
                mpRelativeTeaser.visibility = View.VISIBLE//show teaser on the map
                // Glide shows the placeholder while the image loads and the same drawable if
                // loading fails; skipMemoryCache(false) leaves its memory cache in use.
                Glide.with(activity).load(hike.pictureUrl)
                    .placeholder(R.drawable.cellul) //设置占位图片
                    .centerCrop()
                    .dontAnimate()
                    .error(R.drawable.cellul)//设置加载失败时显示图片
                    .skipMemoryCache(false)
                    .into(hikePicture)
                // The tint is laid over whatever image ends up in the view, loaded or placeholder.
                hikePicture.setColorFilter(ContextCompat.getColor(activity, R.color.filtre_hikes))
                // The name is written in both branches, so a hike without a picture shows its
                // own name.
                hikeName.text = hike.name
            }
            else {
                // Without a usable URL (null or empty), the placeholder drawable is set directly
                // and no request is made.
                hikePicture.setImageResource(R.drawable.cellul)
                hikePicture.setColorFilter(ContextCompat.getColor(activity, R.color.filtre_hikes))
                hikeName.text = hike.name
            }

            // Every case uses the same circle drawable and only the tint changes; ids 1 to 4 have
            // their own colours and any other id, including 0 or negative, gets the separator
            // colour.
            when (hike.difficultyId) {
                1 ->{
                    hikeDifficulty.imageTintList = AppCompatResources.getColorStateList(
                        activity,
                        R.color.difficulty_facile_color
                    )
                    hikeDifficulty.setImageResource(R.drawable.circle_difficulty_border)
                }
                2 ->{
                    hikeDifficulty.imageTintList = AppCompatResources.getColorStateList(
                        activity,
                        R.color.difficulty_moyen_color
                    )
                    hikeDifficulty.setImageResource(R.drawable.circle_difficulty_border)
                }
                3 ->{
                    hikeDifficulty.imageTintList = AppCompatResources.getColorStateList(
                        activity,
                        R.color.difficulty_difficile_color
                    )
                    hikeDifficulty.setImageResource(R.drawable.circle_difficulty_border)
                }
                4 ->{
                    hikeDifficulty.imageTintList = AppCompatResources.getColorStateList(
                        activity,
                        R.color.difficulty_tres_difficile_color
                    )
                    hikeDifficulty.setImageResource(R.drawable.circle_difficulty_border)
                }
                else ->{
                    hikeDifficulty.imageTintList = AppCompatResources.getColorStateList(
                        activity,
                        R.color.line_settings_separator_color
                    )
                    hikeDifficulty.setImageResource(R.drawable.circle_difficulty_border)
                }
            }

            val subTypeDescription = hike.subTypeDescription
            var lengthText = ""
            val time: Int = hike.durationInMinutes
            // Durations of an hour or more become hours plus zero-padded minutes with a leading
            // space: 120 gives " 2 h", 125 gives " 2h05", 135 gives " 2h15".
            if (time >= 60) {
                val min = time % 60
                if (min == 0) lengthText =
                    " " + (time / 60).toString() + " h" else if (min < 10) lengthText =
                    " " + (time / 60).toString() + "h0" + min.toString() else {
                    lengthText =
                        " " + (time / 60).toString() + "h" + min.toString()
                }
            } else if (time < 60) {
                lengthText = "$time min"
            }

            hikeDate.text = lengthText

            //neatly format the km
            val df = DecimalFormat("#0.0")
            // The value is first rounded to the nearest tenth by roundToInt, so DOWN only trims
            // representation noise; 12345 m gives 123.45 tenths, rounds to 123, formats as "12.3"
            // and is shown as "12,3 Km".
            df.roundingMode = RoundingMode.DOWN
            if (hike.lengthInMetres != 0) {
                // Another case: 12960 m gives 12.96 km, 129.6 tenths rounds to 130, so the text
                // reads "13,0 Km" and the "#0.0" pattern keeps the trailing digit.
                val lengthKmTemp: Double = (hike.lengthInMetres.toDouble()) / 1000
                val lengthKm = df.format(((10 * lengthKmTemp).roundToInt()) / 10.toDouble())
                // Replacing the dot makes the comma appear even in locales whose DecimalFormat
                // separator is a dot; where the separator is already a comma, nothing changes.
                hikeDifficultyText.text = "$subTypeDescription - ${lengthKm.replace(".", ",")} Km"
            } else {
                // A zero length skips the formatting and prints an integer "0" rather than "0,0".
                hikeDifficultyText.text = "$subTypeDescription - 0 Km"
            }
            // A TextView only runs a marquee scroll while selected, so this lets a long subtype
            // and length line scroll when the layout asks for marquee.
            hikeDifficultyText.isSelected = true

            //stars
            when (hike.note){
                0->{
                    starsParcours.setImageResource(R.drawable.etoile_clair)
                    starsParcours1.setImageResource(R.drawable.etoile_clair)
                    starsParcours2.setImageResource(R.drawable.etoile_clair)
                    starsParcours3.setImageResource(R.drawable.etoile_clair)
                    starsParcours4.setImageResource(R.drawable.etoile_clair)
                }
                1->{
                    starsParcours.setImageResource(R.drawable.etoile_jaune)
                    starsParcours1.setImageResource(R.drawable.etoile_clair)
                    starsParcours2.setImageResource(R.drawable.etoile_clair)
                    starsParcours3.setImageResource(R.drawable.etoile_clair)
                    starsParcours4.setImageResource(R.drawable.etoile_clair)
                }
                2->{
                    starsParcours.setImageResource(R.drawable.etoile_jaune)
                    starsParcours1.setImageResource(R.drawable.etoile_jaune)
                    starsParcours2.setImageResource(R.drawable.etoile_clair)
                    starsParcours3.setImageResource(R.drawable.etoile_clair)
                    starsParcours4.setImageResource(R.drawable.etoile_clair)
                }
                3->{
                    starsParcours.setImageResource(R.drawable.etoile_jaune)
                    starsParcours1.setImageResource(R.drawable.etoile_jaune)
                    starsParcours2.setImageResource(R.drawable.etoile_jaune)
                    starsParcours3.setImageResource(R.drawable.etoile_clair)
                    starsParcours4.setImageResource(R.drawable.etoile_clair)
                }
                4->{
                    starsParcours.setImageResource(R.drawable.etoile_jaune)
                    starsParcours1.setImageResource(R.drawable.etoile_jaune)
                    starsParcours2.setImageResource(R.drawable.etoile_jaune)
                    starsParcours3.setImageResource(R.drawable.etoile_jaune)
                    starsParcours4.setImageResource(R.drawable.etoile_clair)
                }
                5->{
                    starsParcours.setImageResource(R.drawable.etoile_jaune)
                    starsParcours1.setImageResource(R.drawable.etoile_jaune)
                    starsParcours2.setImageResource(R.drawable.etoile_jaune)
                    starsParcours3.setImageResource(R.drawable.etoile_jaune)
                    starsParcours4.setImageResource(R.drawable.etoile_jaune)
                }
                else->{
                    // Any note outside 0 to 5, negative ones included, hides the whole star row;
                    // INVISIBLE keeps the row's space in the layout so the teaser does not shift.
                    starsContainer.visibility = View.INVISIBLE
                }
            }

            // Only 0 means closed; every other value, including negative ones, shows the open
            // label.
            if(hike.stateOpen == 0)
                buttonStatus.text = activity.getString(R.string.statut_closed)
            else
                buttonStatus.text = activity.getString(R.string.statut_open)

        }

         /**
          * Returns exactly what getDrawableByType returns for the same arguments.
          */
         fun setIconPin(isSelected: Boolean,type: Int): Int {
            return getDrawableByType(isSelected, type)
        }

         /**
          * Maps a hike subtype to a pin drawable in a selected or default style; types 1 to 16
          * have their own drawables (15 uses the bike pair), and any other type falls back to the
          * generic pin of that style.
          */
         fun getDrawableByType(isSelected: Boolean,type: Int): Int {
            return if(isSelected){
                when (type) {
                    1 -> R.drawable.selected_pin1
                    2 -> R.drawable.selected_pin2
                    3 -> R.drawable.selected_pin3
                    4 -> R.drawable.selected_pin4
                    5 -> R.drawable.selected_pin5
                    6 -> R.drawable.selected_pin6
                    7 -> R.drawable.selected_pin7
                    8 -> R.drawable.selected_pin8
                    9 -> R.drawable.selected_pin9
                    10 -> R.drawable.selected_pin10
                    11 -> R.drawable.selected_pin11
                    12 -> R.drawable.selected_pin12
                    13 -> R.drawable.selected_pin13
                    14 -> R.drawable.selected_pin14
                    15 -> R.drawable.bike_noir
                    16 -> R.drawable.selected_pin16
                    else -> R.drawable.pin_selected
                }
            }
            else{
                when (type) {
                    1 -> R.drawable.default_pin1
                    2 -> R.drawable.default_pin2
                    3 -> R.drawable.default_pin3
                    4 -> R.drawable.default_pin4
                    5 -> R.drawable.default_pin5
                    6 -> R.drawable.default_pin6
                    7 -> R.drawable.default_pin7
                    8 -> R.drawable.default_pin8
                    9 -> R.drawable.default_pin9
                    10 -> R.drawable.default_pin10
                    11 -> R.drawable.default_pin11
                    12 -> R.drawable.default_pin12
                    13 -> R.drawable.default_pin13
                    14 -> R.drawable.default_pin14
                    15 -> R.drawable.bike_gris
                    16 -> R.drawable.default_pin16
                    else -> R.drawable.pin
                }
            }
        }

    }

    /**
     * Only hides the progress indicator; the map itself is not touched here.
     */
    override fun loadMap() {
        hikeMapRemoteView.hideProgress()
    }

    /**
     * Returns the selected-style marker placed on the first hike. The full list wins: the filtered
     * list is only drawn when listHikes is empty.
     */
    override fun addMarkerHikeList(activity :Context,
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
        buttonStatus: Button
    ): Marker {
        // Add markers of hikes
        map.clear()
        // Assigned only when visibility is on and at least one list has a hike; in any other case
        // the final return reads it unset and Kotlin throws UninitializedPropertyAccessException.
        lateinit var lastMarker : Marker
        if (hikesVisibility) {
            // Becomes false after the first hike, so only index 0 gets the selected pin and the
            // teaser.
            var isFirstSelected = true
            when {
                listHikes.isNotEmpty() -> {
                    // Each hike first gets a default-style pin; the hike's subTypeId picks the
                    // drawable.
                    for (i in listHikes.indices) {
                        // Add a marker for a first hike and move the camera
                        val latLngTemp = LatLng(listHikes[i].latitude, listHikes[i].longitude)
                        // update map zoom with the hikes
                        map.addMarker(
                            MarkerOptions()
                                .position(latLngTemp)
                                .icon(BitmapDescriptorFactory.fromResource(setIconPin(false, listHikes[i].subTypeId))))

                        // The first hike gets a second marker at the same position with the
                        // selected icon, added after its default pin; that second marker is the
                        // one returned.
                        if (isFirstSelected) {
                            lastMarker = map.addMarker(
                                MarkerOptions()
                                    .position(latLngTemp)
                                    .icon(
                                        BitmapDescriptorFactory.fromResource(
                                            setIconPin(isFirstSelected, listHikes[i].subTypeId)
                                        )
                                    )
                            )

                            // Runs once, for the first hike only, which also makes it the
                            // companion's hikeSelected.
                            showHikeDetails(
                                activity, listHikes[i], mpRelativeTeaser,
                                hikePicture,
                                hikeName,
                                hikeDifficulty,
                                hikeDate,
                                hikeDifficultyText,
                                starsParcours,
                                starsParcours1,
                                starsParcours2,
                                starsParcours3,
                                starsParcours4,
                                starsContainer,
                                buttonStatus
                            )
                            isFirstSelected = false
                        }
                        // Called once per hike at zoom 10; each new camera animation replaces the
                        // previous one, so the camera ends on the last hike in the list, not on
                        // the selected first one.
                        map.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                latLngTemp,
                                10f
                            )
                        )
                    }
                }
                // Same steps as the branch above, applied to the filtered list when the full list
                // is empty.
                listHikesFiltered.isNotEmpty() -> {
                    for (i in listHikesFiltered.indices) {
                        val latLngTemp = LatLng(listHikesFiltered[i].latitude, listHikesFiltered[i].longitude)
                        map.addMarker(
                            MarkerOptions()
                                .position(latLngTemp)
                                .icon(BitmapDescriptorFactory.fromResource(setIconPin(false, listHikesFiltered[i].subTypeId)))
                        )

                        // As above, the first filtered hike gets a second, selected-style marker
                        // and fills the teaser.
                        if (isFirstSelected) {
                            lastMarker = map.addMarker(
                                MarkerOptions()
                                    .position(latLngTemp)
                                    .icon(BitmapDescriptorFactory.fromResource(setIconPin(true, listHikesFiltered[i].subTypeId)))
                            )

                            showHikeDetails(
                                activity,
                                listHikesFiltered[i], mpRelativeTeaser,
                                hikePicture,
                                hikeName,
                                hikeDifficulty,
                                hikeDate,
                                hikeDifficultyText,
                                starsParcours,
                                starsParcours1,
                                starsParcours2,
                                starsParcours3,
                                starsParcours4,
                                starsContainer,
                                buttonStatus
                            )
                            isFirstSelected = false
                        }
                        // Again the camera moves for every hike, so it settles on the last
                        // filtered hike at zoom 10.
                        map.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                latLngTemp,
                                10f
                            )
                        )
                    }
                }
            }
        }
        // With hikesVisibility false, map.clear() has still removed every marker before this
        // return.
        return lastMarker

    }

}
