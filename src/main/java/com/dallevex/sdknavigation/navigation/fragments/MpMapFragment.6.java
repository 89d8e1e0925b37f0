package com.dallevex.sdknavigation.navigation.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpApplicationStaticValues;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.adapter.MpPoiListAdapter;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.navigation.utils.MpChronometerPersist;
import com.dallevex.sdknavigation.navigation.utils.MpGeneralScreenHelper;
import com.dallevex.sdknavigation.navigation.utils.MpGpsLocationHelper;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.rengwuxian.materialedittext.MaterialEditText;
import java.util.ArrayList;
import java.util.List;

// Click handlers of the map screen: progression panel, rating stars, menu, end of hike,
// points of interest, playback, full screen, map centering and SOS.
public class MpMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener, GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener, GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener {

    private Activity mContext;
    private LatLng cureentLatLng;
    private GoogleMap mGoogleMap;
    private PopupWindow popupMapMenu;
    /**
     * Camera zoom used for centering, and restored as the max zoom preference when orientation
     * mode is turned off.
     */
    float maxZoom = 20;
    /**
     * Rating from 0 to 5, where 0 means no star was chosen.
     */
    int note = 0;

    private static MpMapFragment mInstance;

    public static String nameEntity;

    private boolean isSonsorActivate = false;

    /**
     * -1 marks coordinates that were never saved; they are read only while isLocationSaved is
     * true.
     */
    private double savedLatitude = -1;
    private double savedLongitude = -1;

    //touche views
    View touchWrapperShare;
    View touchWrapper;

    FloatingActionButton btnOpenPopup;
    LinearLayout buttomLayout;
    private MpChronometerPersist chronometerPersist;
    ImageView collapseArrow;
    MaterialEditText editTextComment;
    ImageView fullScreenButton;
    TextView gpsLatitude;
    TextView gpsLongitude;
    ListView listShare;
    LocationManager manager;
    ImageView mapToolbarIcon;
    ImageView playPauseButton;
    int poiSelected;
    NestedScrollView progressionContainer;
    RelativeLayout progressionDetailLayout;
    TextView progressionPointsValues;
    ImageView progressionProfileDetailImg;
    Chronometer progressionTimeElapsedValue;
    RelativeLayout progressionTrackProgresLayout;
    BottomSheetBehavior sheetBehavior;
    ImageView sosButton;
    ImageView sosIndicator;
    TextView sosIndicatorTitle;
    RelativeLayout sosWebViewContainer;
    ImageView starFive;
    ImageView starFour;
    ImageView starOne;
    ImageView starThree;
    ImageView starTwo;
    private MpHike track;


    //progress view
    private boolean isProgressProfileBtnClicked = false;
    private boolean isButtonMenuClick = false;
    private boolean isButtonPlayToolbarClicked = false;
    private boolean isFullScreenButtonClicked = false;
    private boolean isButtonPoiToolbarClicked = false;
    private boolean isButtonSosToolbarClicked = false;
    private boolean isGpsEnabled = false;
    //Fin Progression View

    private boolean isLocationSaved = false;


    //save button State
    private boolean isButtonShareClick = false;
    private boolean isOrientationActivated = false;
    /**
     * -1 until the first pause; after that it holds the elapsed ms at the last pause.
     */
    private long timeElapsedGlobal = -1;

    public static List<MpPoiList> poiList = new ArrayList<>();

    private MpPoiListAdapter poiListAdapter;


    //track
    private String libellePlanTaggage;
    private boolean isTrailApplication;

    //Progression Button
    void onProgressionProfileDetailBtnClick() {

        // The first click collapses the progress and detail layouts and shows a down arrow; the
        // next click expands them again.
        if (!isProgressProfileBtnClicked) {
            progressionProfileDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
            progressionProfileDetailImg.setColorFilter(getResources().getColor(R.color.sdk_progress_view_arrow_down_tint_color));
            isProgressProfileBtnClicked = true;
            progressionTrackProgresLayout.setVisibility(View.GONE);
            progressionDetailLayout.setVisibility(View.GONE);

        } else {
            progressionProfileDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
            progressionProfileDetailImg.setColorFilter(getResources().getColor(R.color.sdk_progress_view_arrow_down_tint_color));
            isProgressProfileBtnClicked = false;
            progressionTrackProgresLayout.setVisibility(View.VISIBLE);
            progressionDetailLayout.setVisibility(View.VISIBLE);
        }
    }

    //Progression Button
    void onProgressionCloseBtnClick() {

        isButtonPoiToolbarClicked = false;
        progressionContainer.setVisibility(View.GONE);
        buttomLayout.bringToFront();
    }

    void onStarFiveClick() {

        // Each star handler fills every star up to the one tapped and greys the rest, and stores
        // that count in note.
        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        note = 5;
    }

    void onStarFourClick() {

        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        note = 4;
    }

    void onStarThreeClick() {

        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        note = 3;
    }

    void onStarTwoClick() {

        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        note = 2;
    }

    void onStarOneClick() {

        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilegrise));
        note = 1;
    }

    void onTouchWrapperShareClick() {
        // The share list and its wrapper are hidden only while the share list is open; otherwise
        // the tap does nothing.
        if (isButtonShareClick) {
            listShare.setVisibility(View.GONE);
            touchWrapperShare.setVisibility(View.GONE);
            isButtonShareClick = false;

        }

    }

    //Touche Modal Button
    void onTouchWrapperClick() {
        // A tap on the transparent wrapper outside the menu closes the popup. If the popup is
        // already hidden, the button only changes to its selected tint.
        if (popupMapMenu.isShowing()) {

            popupMapMenu.dismiss();
            touchWrapper.setVisibility(View.GONE);
            btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
            isButtonMenuClick = false;
        } else {
            btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
            isButtonMenuClick = true;
        }

    }


    void onMenuClick() {

        // The tint and the isButtonMenuClick flag toggle apart from the popup; the popup's own
        // showing state decides whether it opens or closes.
        if (isButtonMenuClick) {
            btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
            isButtonMenuClick = false;
            touchWrapper.setVisibility(View.GONE);
        } else {
            btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
            isButtonMenuClick = true;
        }


        if (popupMapMenu.isShowing()) {

            popupMapMenu.dismiss();

            touchWrapper.setVisibility(View.GONE);

        } else {
            // The 120 dp popup width is converted to pixels so that the menu lines up the same way
            // at any screen density.
            int popupWidth = MpGeneralScreenHelper.convertToPx(120, getActivity());
            // The negative x offset shifts the popup left by its width, less half the button
            // width, so that the right edge of the popup sits under the centre of the button. The
            // y offset of 5 px leaves a small gap below the button.
            popupMapMenu.showAsDropDown(btnOpenPopup, -popupWidth + btnOpenPopup.getWidth() / 2 , 5);

            touchWrapper.setVisibility(View.VISIBLE);


            //layout sos
            if (sosWebViewContainer.getVisibility() == View.VISIBLE) {
                sosWebViewContainer.setVisibility(View.GONE);
                // The bottom layout is brought back to the front after the SOS panel is hidden, so
                // that it draws above the other views again.
                buttomLayout.bringToFront();
            }

        }


    }

    //Terminer Button
    void onEndButtonClick() {

        // The string array needs at least three entries: category, action and label, in that
        // order.
        final String[] endTrakEvent = getActivity().getResources().getStringArray(R.array.clic_sur_terminer);
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(endTrakEvent[0], endTrakEvent[1], endTrakEvent[2]);


        // analyses du tracking
        if (note == 0 && editTextComment.getText().toString().equals("")) { // si aucune note ni commentaire

            openTrackDetailFromMap();

            getActivity().onBackPressed();
        } else {

            final String[] notes = getActivity().getResources().getStringArray(R.array.note);

            // A rating event is sent only when a star was chosen; note 0 means no rating, and the
            // values range from 1 to 5.
            if (track != null && note > 0) {

                if (track.getNameEntity() != null) {
                    // The action reads as Feedback_note_<n>_5, for example Feedback_note_3_5 for
                    // three stars.
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Feedback_note_" + note + "_5", track.getName() + getResources().getString(R.string.analytic_separator)+track.getNameEntity());
                } else {
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Feedback_note_" + note + "_5", track.getName() + getResources().getString(R.string.analytic_separator)+track.getNameEntity());
                }
            }

            final String[] avisParcours = getActivity().getResources().getStringArray(R.array.avis_parcours);

            if (track != null && !TextUtils.isEmpty(editTextComment.getText())) {

                if (track.getNameEntity() != null) {
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Feedback_with_comment", track.getName() + getResources().getString(R.string.analytic_separator)+track.getNameEntity());
                } else {
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Feedback_with_comment", track.getName()+ getResources().getString(R.string.analytic_separator)+track.getNameEntity());
                }
            }

            // Only the sendChronoToApi call depends on isTrailApplication; sendApiEndOfHike runs
            // in every case of this branch.
            if(isTrailApplication)

            sendChronoToApi(true);

            sendApiEndOfHike();
        }

        // The static instance is cleared on both paths, so it no longer points to this fragment
        // once the hike has ended.
        mInstance = null;
    }


    //Progression Button
    void onPoiToolbarTayoutClick() {

        progressionContainer.setVisibility(View.VISIBLE);

        //Fermer le menu

        popupMapMenu.dismiss();
        touchWrapper.setVisibility(View.GONE);
        // This is set to true after the menu is closed, so the next menu click will reset the tint
        // and hide the wrapper before it toggles the popup.
        isButtonMenuClick = true;


        updateMyprogress();

        poiSelected = 0;
        // The passed count and the total both come from the static poiList, for example 2 of 5
        // passed shows "2/5". A null list shows "0/0".
        if (poiList != null) {
            for (int i = 0; i < poiList.size(); i++) {
                if (poiList.get(i).isPassed())
                    poiSelected++;
            }
        }

        if(poiList != null) {
            progressionPointsValues.setText(poiSelected + "/" + poiList.size());
        }else{
            progressionPointsValues.setText("0/0");
        }

        if (poiListAdapter != null)
            poiListAdapter.notifyDataSetChanged();

        // The flag toggles on every click, while the container is always made visible;
        // onProgressionCloseBtnClick resets the flag to false.
        if (!isButtonPoiToolbarClicked) {
            isButtonPoiToolbarClicked = true;
        } else {
            isButtonPoiToolbarClicked = false;
        }

        if (track != null && track.getNameEntity() != null) {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "Route_progress", track.getName() + getResources().getString(R.string.analytic_separator)+track.getNameEntity());
        } else {
            // Without a track entity, the tagging label is sent as the analytics label.
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "Route_progress", libellePlanTaggage);
        }



    }

    //PLay Button
    void onPlayToolbarLayoutClick() {
        if (!isButtonPlayToolbarClicked) {
            if (chronometerPersist != null) {
                chronometerPersist.pauseChronometer();
                // The elapsed time is taken when the hike is paused, so that resume can rebase the
                // chronometer with it. Example: base 1000 and clock 61000 give 60000 ms; on resume
                // at clock 90000 the base becomes 30000 and the display shows 60 s again, not
                // counting the pause.
                timeElapsedGlobal = SystemClock.elapsedRealtime() - progressionTimeElapsedValue.getBase();
            }

            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.btn_play_map));
            isButtonPlayToolbarClicked = true;
            isGpsEnabled = true;
            // The local flag and the shared static flag are set to opposite values on purpose.
            // isGpsEnabled is true while paused, and IS_GPS_ENABLE is false while paused.
            MpApplicationStaticValues.IS_GPS_ENABLE = false;


            // Pausing also leaves orientation mode, but resuming always turns it back on, even if
            // it was off before the pause.
            if (isOrientationActivated) {
                isSonsorActivate = false;
                isOrientationActivated = false;
                mapToolbarIcon.setImageResource(R.drawable.icon_geolocaliser_map);
            }

        } else {
            if (chronometerPersist != null) {
                chronometerPersist.resumeState();
                chronometerPersist.startChronometer();
                // This must follow startChronometer and use the timeElapsedGlobal saved at pause.
                // If the hike was never paused, timeElapsedGlobal is still -1, but this branch is
                // only reached after a pause.
                progressionTimeElapsedValue.setBase(SystemClock.elapsedRealtime() - timeElapsedGlobal);
            }
            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.btn_pause_map));
            isButtonPlayToolbarClicked = false;
            isGpsEnabled = false;
            MpApplicationStaticValues.IS_GPS_ENABLE = true;

            isSonsorActivate = true;
            isOrientationActivated = true;
            mapToolbarIcon.setImageResource(R.drawable.icon_geolocaliser_map_select);
        }

    }

    void onFullScreenButtonClick() {

        if (!isFullScreenButtonClicked) {
            fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_full_screen_exit_map));
            collapseArrow.setImageDrawable(getResources().getDrawable(R.drawable.btn_arrow_bar_up));
            isFullScreenButtonClicked = true;
            // Hiding the bottom sheet gives full screen, and expanding it exits full screen; the
            // arrow icon follows the sheet's state.
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        } else {
            fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_full_screen_map));
            collapseArrow.setImageDrawable(getResources().getDrawable(R.drawable.btn_arrow_bar_down));
            isFullScreenButtonClicked = false;

            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    void onMapButtonClick() {

        // Either fine or coarse location permission is enough; with neither, the click does
        // nothing, and neither the icon nor the state changes.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location location = null;
        // The passive provider only returns fixes that other requests already produced, so this
        // can be null; then the click is ignored and the orientation state stays as it was.
        location = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        if (location != null) {

            if (isOrientationActivated) // Pressé
            {
                isOrientationActivated = false;
                mapToolbarIcon.setImageResource(R.drawable.icon_geolocaliser_map);
                mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
                mGoogleMap.setMaxZoomPreference(maxZoom);
                isSonsorActivate = false;

            } else {

                // Rotate gestures are turned off while the map follows the sensor bearing, so a
                // user rotation does not fight the heading updates; turning orientation off turns
                // them back on.
                mGoogleMap.getUiSettings().setRotateGesturesEnabled(false);
                isOrientationActivated = true;
                isSonsorActivate = true;
                mapToolbarIcon.setImageResource(R.drawable.icon_geolocaliser_map_select);
                findCurrentPosition(cureentLatLng);

            }
        }

    }



    private void findCurrentPosition(LatLng latLng) {

        if (mGoogleMap != null) {


            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The camera goes to the passive provider's last known fix, not to the latLng
            // argument; the argument is read only when mGoogleMap is null.
            Location location = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

            if (location != null) {
                double lng = location.getLongitude();
                double lat = location.getLatitude();

                LatLng latLngNew = new LatLng(lat, lng);
                // Building from the current camera position keeps its bearing and tilt; only the
                // target and the zoom change.
                CameraPosition camPos = CameraPosition
                        .builder(
                                mGoogleMap.getCameraPosition() // current Camera
                        )
                        .target(latLngNew)
                        .zoom(maxZoom)
                        .build();

                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(camPos));

            }
        } else {
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, maxZoom));
        }
    }


    void onSosToolbarLayoutClick() {

        //Fermer Menu
        popupMapMenu.dismiss();
        touchWrapper.setVisibility(View.GONE);
        isButtonMenuClick = true;

        Pair<String, String> convertedMeasureType;
        double latitude;
        double longitude;

        configVisibilitySos(false);

        // Fresh GPS data is read unless coordinates were saved. The helper's array holds latitude
        // at index 0, longitude at 1 and accuracy at 3, and the accuracy is cut to whole metres.
        if (!isLocationSaved) {
            double[] gps = MpGpsLocationHelper.getGPS(getActivity());
            latitude = gps[0];
            longitude = gps[1];


            int accuracy = (int) gps[3];

            sosIndicatorTitle.setText(String.format(getString(R.string.sos_accurency), accuracy + ""));

            // The accuracy colours are green below 50, orange from 50 to 99 and red from 100 up;
            // smaller values mean a tighter fix.
            if (accuracy < 50) // accurate below 50
            {
                sosIndicator.setColorFilter(ContextCompat.getColor(mContext, R.color.sos_poi_vert), android.graphics.PorterDuff.Mode.SRC_IN);
                sosIndicatorTitle.setTextColor(getResources().getColor(R.color.sos_first_base_color));

            } else {
                if (accuracy < 100) {
                    sosIndicator.setColorFilter(ContextCompat.getColor(mContext, R.color.sos_poi_orange), android.graphics.PorterDuff.Mode.SRC_IN);
                    sosIndicatorTitle.setTextColor(getResources().getColor(R.color.sos_poi_orange));
                } else {

                    sosIndicator.setColorFilter(ContextCompat.getColor(mContext, R.color.sos_poi_red), android.graphics.PorterDuff.Mode.SRC_IN);
                    sosIndicatorTitle.setTextColor(getResources().getColor(R.color.sos_second_base_color));
                }
            }

        } else // Les coordonnees sont stockées
        {
            latitude = savedLatitude;
            longitude = savedLongitude;

        }

        convertedMeasureType = getLatLngToDisplay(latitude, longitude);

        // Commas are replaced with dots so that decimal separators from the locale show as dots in
        // the displayed coordinates.
        gpsLatitude.setText("" + convertedMeasureType.first.replace(",", "."));
        gpsLongitude.setText("" + convertedMeasureType.second.replace(",", "."));




        sosWebViewContainer.setVisibility(View.VISIBLE);

        // The check is on the static nameEntity field, while the label is built from
        // track.getNameEntity().
        if (track != null && nameEntity != null) {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "SOS", track.getName() + getResources().getString(R.string.analytic_separator)+track.getNameEntity());
        } else {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "SOS", libellePlanTaggage);
        }

        // isButtonSosToolbarClicked toggles on every click, but the panel is made visible in both
        // cases; the flag only picks the icon.
        if (!isButtonSosToolbarClicked) {

            // For this one entity id, the same icon_sos drawable is used in both states and when
            // the panel is closed.
            if (getResources().getString(R.string.entity_id).equals("5c34a15d923aa6.24052974"))
                sosButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_sos));
            else
                sosButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_sos_select_map));
            isButtonSosToolbarClicked = true;
        } else {

            if (getResources().getString(R.string.entity_id).equals("5c34a15d923aa6.24052974"))
                sosButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_sos));
            else
                sosButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_sos_map));
            isButtonSosToolbarClicked = false;
        }


    }

    void onSosWebViewCloseBntClick() {
        // Closing the panel resets the toggle, so the next SOS click shows the selected icon
        // again.
        sosWebViewContainer.setVisibility(View.GONE);

        if (getResources().getString(R.string.entity_id).equals("5c34a15d923aa6.24052974"))
            sosButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_sos));
        else
            sosButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_sos_map));

        isButtonSosToolbarClicked = false;

        buttomLayout.bringToFront();
    }
}
