package com.dallevex.sdknavigation.navigation.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import br.com.zbra.androidlinq.Linq;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpApplicationStaticValues;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.adapter.MpPoiListAdapter;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpSOSManager;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpSosCountry;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.navigation.utils.MpChronometerPersist;
import com.dallevex.sdknavigation.navigation.utils.MpGeneralScreenHelper;
import com.dallevex.sdknavigation.navigation.utils.MpGpsLocationHelper;
import com.dallevex.sdknavigation.navigation.utils.MpSosUtils;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import java.util.ArrayList;
import java.util.List;

public class MpGamingMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener, GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener, GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener, VideoPlayerInteraction {

    // ----------- VIEWS ----------------
    //The progression container
    NestedScrollView progressionContainer;

    //The progression container items
    RelativeLayout progressionTrackProgresLayout;
    RelativeLayout progressionPointsListLayout;
    RelativeLayout progressionDetailLayout;
    ImageView progressionProfileDetailImg;
    ImageView progressionPointsDetailImg;

    Chronometer progressionTimeElapsedValue;
    TextView progressionPointsValues;
    TextView gpsLatitude;
    TextView gpsLongitude;

    //The stars for notes
    ImageView starOne;
    ImageView starTwo;
    ImageView starThree;
    ImageView starFour;
    ImageView starFive;

    // The sos container
    RelativeLayout sosWebViewContainer;
    Button sosCallBtn;
    Button sosLockBtn;
    ImageView sosIndicator;
    TextView sosIndicatorTitle;
    ListView listShare;


    //The partener details container
    RelativeLayout itemLayoutPartener;

    // Toolbar icons
    ImageView fullScreenButton;
    ImageView mapToolbarIcon;
    ImageView playPauseButton;
    ImageView poiButton;
    ImageView sosButton;

    // Overlays closing the menu and the share list on touch
    View touchWrapper;
    View touchWrapperShare;

    LocationManager manager;

    /**
     * Used both as the camera zoom when centring on the user and as the max zoom restored when
     * leaving orientation mode.
     */
    float maxZoom = 20;

    private GoogleMap mGoogleMap;

    private LatLng cureentLatLng;

    private PopupWindow popupMapMenu;

    private MpChronometerPersist chronometerPersist;

    /**
     * Total run time in milliseconds over all run segments, added to on each pause.
     */
    private long timeElapsedGlobal;

    private MpPoiListAdapter poiListAdapter;

    //Number of passed points
    int poiSelected;

    private MpHike track;

    private String suggestionMail;

    private boolean isTravelApplication;

    // The toolbar at bottom
    LinearLayout buttomLayout;
    FloatingActionButton btnOpenPopup;
    //Initial note
    int note = 0;
    //List of the countries
    private List<MpSosCountry> countryList = new ArrayList<>();

    //Initial value for sonsor for the first click on the button geolocaliser
    private boolean isSonsorActivate = false;

    //The position Saved
    private double savedLatitude = -1;
    private double savedLongitude = -1;


    //Is button clicked on progress mode
    private boolean isProgressProfileBtnClicked = false;
    //Is button clicked on poi mode
    private boolean isListPoiBtnClicked = false;

    //Is button clicked on menu mode
    private boolean isButtonMenuClick = false;
    //Is button clicked on play toolbar mode
    private boolean isButtonPlayToolbarClicked = false;
    //Is button clicked on full screen mode
    private boolean isFullScreenButtonClicked = false;
    //Is button clicked on poi toolbar mode
    private boolean isButtonPoiToolbarClicked = false;
    //Is button clicked on sos toolbar mode
    private boolean isButtonSosToolbarClicked = false;
    //Is gps is enable gps
    private boolean isGpsEnabled = false;
    //Is position is saved
    private boolean isLocationSaved = false;

    //Is button clicked on share mode
    private boolean isButtonShareClick = false;

    //Is orientation is Activated
    private boolean isOrientationActivated = false;

    private ArrayList<MpPoiList> poiList = new ArrayList<>();

    // ----------------------------------------

    void onSuggestionToolbarLayoutClick() {

        // Nothing is sent when no suggestion address is set or it is empty.
        if (suggestionMail != null && !suggestionMail.isEmpty())
            suggestionHike(suggestionMail);
    }

    void onCloseButtonPartenerClick() {
        itemLayoutPartener.setVisibility(View.GONE);
    }

    void onProgressionPointsDetailBtnClick() {
        if (!isListPoiBtnClicked) {
            progressionPointsDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
            // This tints the profile arrow, not the points arrow, in both branches.
            progressionProfileDetailImg.setColorFilter(getResources().getColor(R.color.sdk_progress_view_arrow_down_tint_color));
            isListPoiBtnClicked = true;
            progressionPointsListLayout.setVisibility(View.GONE);
            progressionPointsValues.setVisibility(View.GONE);
        } else {
            progressionPointsDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
            progressionProfileDetailImg.setColorFilter(getResources().getColor(R.color.sdk_progress_view_arrow_down_tint_color));
            isListPoiBtnClicked = false;
            // The points list is shown again only when there are points, while the count text is
            // always shown again.
            if (poiList != null && !poiList.isEmpty())
                progressionPointsListLayout.setVisibility(View.VISIBLE);
            progressionPointsValues.setVisibility(View.VISIBLE);
        }

    }

    void onProgressionProfileDetailBtnClick() {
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

    void onProgressionCloseBtnClick() {
        poiButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_poi_map));
        isButtonPoiToolbarClicked = false;
        progressionContainer.setVisibility(View.GONE);
        // Brings the bottom toolbar back above the panels that were in front of it.
        buttomLayout.bringToFront();
    }

    void onStarFiveClick() {
        starOne.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starTwo.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starThree.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFour.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        starFive.setImageDrawable(getResources().getDrawable(R.drawable.etoilejaune));
        // The note always equals the number of yellow stars set by the last star tapped; it starts
        // at 0 with no star chosen.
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

    void onTouchWrapperShareClick(){

        if (isButtonShareClick){
            listShare.setVisibility(View.GONE);
            touchWrapperShare.setVisibility(View.GONE);
            isButtonShareClick = false;
        }
    }

    void onTouchWrapperClick(){

        // Tapping the overlay while the popup is open closes it and resets the button tint; when
        // the popup is already gone only the tint and flag flip.
        if (popupMapMenu.isShowing()) {
            popupMapMenu.dismiss();
            touchWrapper.setVisibility(View.GONE);
            btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
            isButtonMenuClick = false;
        } else{
            btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
            isButtonMenuClick = true;
        }
    }

    void onMenuClick() {
        // The tint and flag are flipped on their own, apart from the popup state below, so they
        // can drift out of step if the popup is closed elsewhere.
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
            // The popup is shifted left by 120 dp converted to pixels, then right by half the
            // button width, which centres it on a point 120 dp left of the button's middle; it
            // sits 5 pixels below the button.
            int offset = MpGeneralScreenHelper.convertToPx(120, getActivity());
            popupMapMenu.showAsDropDown(btnOpenPopup, -offset + (btnOpenPopup.getWidth() / 2), 5);
            touchWrapper.setVisibility(View.VISIBLE);
            // Opening the menu hides the SOS panel so the two do not overlap.
            if (sosWebViewContainer.getVisibility() == View.VISIBLE)
                sosWebViewContainer.setVisibility(View.GONE);
        }
    }

    void onEndButtonClick() {
        getActivity().onBackPressed();
    }

    void onPoiToolbarTayoutClick() {
        progressionContainer.setVisibility(View.VISIBLE);
        popupMapMenu.dismiss();
        touchWrapper.setVisibility(View.GONE);
        // This forces the menu flag to true even though the popup is dismissed, the same value
        // onSosToolbarLayoutClick sets.
        isButtonMenuClick = true;
        updateMyprogress();
        // The passed count is rebuilt from the list on each open, so it never carries over from an
        // earlier open.
        poiSelected = 0;
        if (poiList != null) {
            for (int i = 0; i < poiList.size(); i++)
                if (poiList.get(i).isPassed())
                    poiSelected++;
        }

        // Shown as passed over total, for example 3 of 8 passed gives "3/8"; a null list shows
        // "0/0".
        if (poiList != null)
            progressionPointsValues.setText(poiSelected + "/" + poiList.size());
        else progressionPointsValues.setText("0/0");

        if (poiListAdapter != null) poiListAdapter.notifyDataSetChanged();
        if (!isButtonPoiToolbarClicked) {
            poiButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_poi_select_map));
            isButtonPoiToolbarClicked = true;
        } else {
            poiButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_poi_map));
            isButtonPoiToolbarClicked = false;
        }

        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.analytics_screen_progression_parcours));
    }

    void onPlayToolbarLayoutClick() {
        if (!isButtonPlayToolbarClicked) {
            if (chronometerPersist != null) {
                chronometerPersist.pauseChronometer();
                // The run time so far is added to the total before the base is reset on resume, so
                // timeElapsedGlobal collects the time of every run segment.
                timeElapsedGlobal += (SystemClock.elapsedRealtime() - progressionTimeElapsedValue.getBase());
            }

            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.play_button_drawable));

            isButtonPlayToolbarClicked = true;
            // Pausing sets the local GPS flag to true and the shared static flag to false;
            // resuming sets them the other way, so the two always hold opposite values after a
            // toggle.
            isGpsEnabled = true;
            MpApplicationStaticValues.IS_GPS_ENABLE = false;
            // Pausing also leaves orientation mode, but resuming always turns it back on whatever
            // it was before the pause.
            if (isOrientationActivated) {
                isSonsorActivate = false;
                isOrientationActivated = false;
                mapToolbarIcon.setImageResource(R.drawable.icon_geolocaliser_map);
            }
        } else {
            if (chronometerPersist != null) {
                chronometerPersist.resumeState();
                chronometerPersist.startChronometer();
                // The base is reset to now, so the chronometer shows only the current run segment
                // and earlier segments live in timeElapsedGlobal.
                progressionTimeElapsedValue.setBase(SystemClock.elapsedRealtime());
            }

            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.pause_button_drawable));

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
            isFullScreenButtonClicked = true;
        } else {
            fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_full_screen_map));
            isFullScreenButtonClicked = false;
        }
    }

    void onMapButtonClick() {
        // Nothing happens unless at least one location permission is granted and a last known fix
        // exists, so the orientation toggle never changes state without a position.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else if (manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER) == null) {
            return;
        }

        if (isOrientationActivated) {
            isOrientationActivated = false;
            mapToolbarIcon.setImageResource(R.drawable.icon_geolocaliser_map);
            // Leaving orientation mode gives rotate gestures back to the user; entering it turns
            // them off.
            mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
            mGoogleMap.setMaxZoomPreference(maxZoom);
            isSonsorActivate = false;
        } else {
            mGoogleMap.getUiSettings().setRotateGesturesEnabled(false);
            isOrientationActivated = true;
            isSonsorActivate = true;
            mapToolbarIcon.setImageResource(R.drawable.icon_geolocaliser_map_select);
            findCurrentPosition(cureentLatLng);
        }
    }

    private void findCurrentPosition(LatLng latLng) {
        if (mGoogleMap != null) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The passive provider only returns a fix that some other request already obtained, so
            // this can be null and then the camera does not move.
            Location currentLocation = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            if (currentLocation != null) {
                double lng = currentLocation.getLongitude();
                double lat = currentLocation.getLatitude();

                LatLng currentLatLng = new LatLng(lat, lng);

                // The current camera is the base so bearing and tilt are kept while only the
                // target and zoom change.
                CameraPosition camPos = CameraPosition
                        .builder(
                                mGoogleMap.getCameraPosition() // current Camera
                        )
                        .target(currentLatLng)
                        .zoom(maxZoom)
                        .build();

                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(camPos));
            }
        } else {
            // This branch runs only when mGoogleMap is null, so the moveCamera call here
            // dereferences null.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, maxZoom));
        }
    }

    void onSosToolbarLayoutClick() {
        popupMapMenu.dismiss();
        touchWrapper.setVisibility(View.GONE);

        isButtonMenuClick = true;

        configVisibilitySos(isTravelApplication);
        double[] gpsLocation = null;
        int valueGpsIndicator;

        // With a locked position the saved coordinates are shown and the accuracy indicator and
        // its title keep their earlier state.
        if (!isLocationSaved) {
            gpsLocation = MpGpsLocationHelper.getGPS(getActivity());

            // Index 3 of the GPS array is read as the accuracy value, so getGPS must return at
            // least four values; the value is truncated to an int before the thresholds are
            // applied.
            valueGpsIndicator = (int) gpsLocation[3];
            sosIndicatorTitle.setText(String.format(getString(R.string.sos_accurency), "" + valueGpsIndicator));

            // Below 50 shows green, 50 to 99 orange, 100 or more red; for example 49.9 truncates
            // to 49 and is green, and 99.5 truncates to 99 and is orange.
            if (valueGpsIndicator < 50) {
                sosIndicator.setBackgroundResource(R.drawable.poi_vert_sos);
                sosIndicatorTitle.setTextColor(getResources().getColor(R.color.sos_first_base_color));
            } else if (valueGpsIndicator < 100) {
                sosIndicator.setBackgroundResource(R.drawable.poi_orange_sos);
                sosIndicatorTitle.setTextColor(getResources().getColor(R.color.primaryColor));
            } else {
                sosIndicator.setBackgroundResource(R.drawable.poi_rouge_sos);
                sosIndicatorTitle.setTextColor(getResources().getColor(R.color.sos_second_base_color));
            }
        } else {
            gpsLocation = new double[]{savedLatitude, savedLongitude};
        }

        // Only indexes 0 and 1 are read here, so both the four-value GPS array and the two-value
        // saved array work.
        Pair<String, String> latitudeLongitudeGps = getLatLngToDisplay(gpsLocation[0], gpsLocation[1]);
        gpsLatitude.setText("" + latitudeLongitudeGps.first);
        gpsLongitude.setText("" + latitudeLongitudeGps.second);
        sosWebViewContainer.setVisibility(View.VISIBLE);

        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.analytics_screen_sos));

        if (!isButtonSosToolbarClicked) {
            sosButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_sos_select_map));
            isButtonSosToolbarClicked = true;
        } else {
            sosButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_sos_map));
            isButtonSosToolbarClicked = false;
        }
    }

    void onSosWebViewCloseBntClick() {
        sosWebViewContainer.setVisibility(View.GONE);
        sosButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_sos_map));
        isButtonSosToolbarClicked = false;
        // Brings the bottom toolbar back above the panels that were in front of it.
        buttomLayout.bringToFront();
    }

    void onBtnLockPositiontClick() {
        String[] content = getActivity().getResources().getStringArray(R.array.Verrouiller_ma_position);
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(content[0], content[1], content[2]);
        if (isLocationSaved) {
            sosLockBtn.setText(getString(R.string.sos_lock_position));
            isLocationSaved = false;
        } else {
            // Locking stores the coordinates read at this moment; the SOS panel then shows them
            // until unlocked.
            double[] gpsLocation = MpGpsLocationHelper.getGPS(getActivity());
            savedLatitude = gpsLocation[0];
            savedLongitude = gpsLocation[1];

            sosLockBtn.setText(getString(R.string.sos_unlock_position));
            isLocationSaved = true;
        }
    }

    void onBtnSharePositionClick() {
        // send sms
        String[] content = getActivity().getResources().getStringArray(R.array.Envoyer_ma_position_par_SMS);
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(content[0], content[1], content[2]);
        // The SMS holds the track name, so nothing is sent while no track is set.
        if (track != null) {
            // The first two characters of the displayed coordinate are dropped and commas become
            // dots, so the text set by getLatLngToDisplay must keep a two-character prefix and may
            // use a decimal comma; the result is put into a map query URL.
            String longitude = gpsLongitude.getText().toString().substring(2, gpsLongitude.getText().length()).replaceAll(",", ".");
            String latitude = gpsLatitude.getText().toString().substring(2, gpsLatitude.getText().length()).replaceAll(",", ".");

            String sosIndicatorMessage = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude;

            String smsContent = getActivity().getResources().getString(R.string.sms_content_1) + " " + track.getName() + " "+ getActivity().getResources().getString(R.string.sms_content_3) + " "+ sosIndicatorMessage;

            MpSosUtils.sendSosMessage(getActivity(), smsContent);
        }
    }

    private String getEmergencyNumberByCountry(String currentCountry) {
        // Matches on name and emergency number joined by one space, ignoring case, so the text
        // passed in must use that same form; the matched index is saved per travel id before the
        // number is returned.
        MpSosCountry selectedCountry = Linq.stream(countryList).where(c -> (c.getCountryName() + " " + c.getEmergencyNumber()).equalsIgnoreCase(currentCountry)).first();
        MpSOSManager.getINSTANCE(getContext()).saveIndexSosCountryInShared(countryList.indexOf(selectedCountry), track.getTravelId());
        return selectedCountry.getEmergencyNumber();

    }

    void onBtnCallClick() {
        // call the number
        String[] content = getActivity().getResources().getStringArray(R.array.Appeler_le_112);
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(content[0], content[1], content[2]);
        callPartner(sosCallBtn.getText().toString().substring(getActivity().getString(R.string.sos_call_allibert).length() + 1));
    }


}
