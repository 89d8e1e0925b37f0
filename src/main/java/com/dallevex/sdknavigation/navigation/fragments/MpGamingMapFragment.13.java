package com.dallevex.sdknavigation.navigation.fragments;

import android.app.Activity;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.adapter.MpSpinnerRealTimeSettingsAdapter;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorder;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpSettingsManager;
import com.dallevex.sdknavigation.navigation.models.MpCustomMarker;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpSettings;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming;
import com.dallevex.sdknavigation.poiGamingQuizz.util.GamingManger;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.warkiz.widget.IndicatorSeekBar;
import java.util.ArrayList;
import java.util.List;

public class MpGamingMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener,
        GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener, GoogleMap.OnMarkerClickListener,
        MpAlertDialogFragmentCallback, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener, VideoPlayerInteraction {


    private static final String TAG = MpGamingMapFragment.class.getSimpleName();

    TextView gamingPoints;
    private View view;
    RelativeLayout ContainerSettings;
    /* réglage mode connexion */
    ImageView onlineMode, offlineMode, mixteMode;
    /* réglage audio */
    ImageView audioCheck;
    private TextView textDistanceHorsTrace;
    private IndicatorSeekBar seekBarDistanceHorsTrace;
    Spinner realTimeSpinner;
    /* réglage durée avant fermuture */
    Spinner durationSpinner;
    ImageView sleepCheck;
    Button saveSettings;
    private Polyline orangeLine;
    private Polyline dangerLine;
    private Polyline variantLine;
    private PolylineOptions blackLineOptions;
    private List<PolylineOptions> dangerLineOptions;
    private List<PolylineOptions> variantLineOptions;
    private Activity mContext;
    /* video and audio change */
    private MediaPlayer mMediaPlayer;
    private VideoView mVideoView;
    private View mAudioButton;
    private View mVideoButton;
    private GoogleMap mGoogleMap;
    /* affichage added marker */
    private List<MarkerOptions> lastMarkers;
    private List<MarkerOptions> pointsMarkers;
    private List<MarkerOptions> arrowsList;
    private List<MarkerOptions> arrowsDangerList;
    private List<LatLng> latLngListTracage = new ArrayList<>();
    private MarkerOptions startMarker;
    /* offline map */
    private volatile TileOverlay mTiles;
    private ArrayList<MpCustomMarker> allMarkers;
    private ArrayList<MpCustomMarker> allMarkersPartner;

    private boolean isAudioEnabled = true;
    private boolean isSleepEnabled = true;
    private MpSettings settings;
    private int distanceHorsTraceOne;
    private int distanceHorsTraceTwo;
    private String userId;
    /**
     * Status 2 is shown as spinner position 0, so by default the first real-time entry is
     * selected.
     */
    private int trackingStatus = 2;
    private int totalPoints = 0;

    /**
     * Lists are created up front so initMarkers can iterate them before any level data is loaded.
     */
    public MpGamingMapFragment() {
        lastMarkers = new ArrayList<>();
        pointsMarkers = new ArrayList<>();
        blackLineOptions = new PolylineOptions();
        dangerLineOptions = new ArrayList<>();
        variantLineOptions = new ArrayList<>();
        arrowsList = new ArrayList<>();
        arrowsDangerList = new ArrayList<>();
        allMarkers = new ArrayList<>();
        allMarkersPartner = new ArrayList<>();
    }

    @Override
    public void onMapLoaded() {

    }

    public void loadLevelData(ArrayList<MpGpxPoint> mapPoints, ArrayList<MpPoiList> arrayList) {
        // The traced points and the main line options are reset, so reloading a level does not
        // append to the previous level's trace.
        if (latLngListTracage != null) {
            latLngListTracage.clear();
        }
        blackLineOptions = new PolylineOptions();

        /** assign data on gaming map**/
        MpMapDetailsManager.getInstance().setmTracePathPoints(mapPoints);
        MpMapDetailsManager.getInstance().setPoiList(arrayList);

        // The POI list comes from the current gaming level, not from the arrayList argument. The
        // track is read back from the manager right after being set.
        ArrayList<MpPoiList> listPoi = convertFromPoiGamingList(GamingManger.getInstance().getCurrentmGamingLevel().getmPoiGamingList());
        ArrayList<MpGpxPoint> listTrack = MpMapDetailsManager.getInstance(getActivity(), false).getmTracePathPoints();

        // The recorder may not exist yet. In that case the service group is not updated, and the
        // new data reaches only the map manager.
        if (MpTraceRecorder.getInstance() != null)
            MpTraceRecorder.getInstance().updateServiceGroup(listPoi, listTrack);

        initMapsResource();
        mapObservableGaming();
    }

    public void updateTrace(ArrayList<MpGpxPoint> mapPoints, ArrayList<MpPoiList> arrayList, int points) {
        // Points add up across calls and are never reset here. The label is updated before the
        // level data is reloaded.
        totalPoints += points;
        gamingPoints.setText("Points : " + totalPoints);
        loadLevelData(mapPoints, arrayList);
    }


    /**
     * This adds every stored line and marker option to the map. Tags tell marker kinds apart:
     * startedMarker, endedMarker, point, PoiGamingMarker and PoiMarker. When there are several
     * danger or variant lines, the field keeps only the last polyline added.
     */
    private void initMarkers() {

        // With no map, none of the lines or plain markers are added. The loops below also stop at
        // their first item.
        if (mGoogleMap != null) {

            if (blackLineOptions != null) {
                orangeLine = mGoogleMap.addPolyline(blackLineOptions);
            }
            if (dangerLineOptions != null && !dangerLineOptions.isEmpty()) {
                for (PolylineOptions options : dangerLineOptions) {
                    dangerLine = mGoogleMap.addPolyline(options);
                }
            }
            if (variantLineOptions != null && !variantLineOptions.isEmpty()) {
                for (PolylineOptions options : variantLineOptions) {
                    variantLine = mGoogleMap.addPolyline(options);
                }
            }
            if (startMarker != null) {
                mGoogleMap.addMarker(startMarker).setTag("startedMarker");
            }
            if (lastMarkers != null && !lastMarkers.isEmpty()) {
                for (MarkerOptions options : lastMarkers) {
                    mGoogleMap.addMarker(options).setTag("endedMarker");
                }
            }
            if (pointsMarkers != null && !pointsMarkers.isEmpty()) {
                for (MarkerOptions options : pointsMarkers) {
                    mGoogleMap.addMarker(options).setTag("point");
                }
            }
        }
        // Any exception while adding markers is logged, and every marker after the failing one is
        // skipped.
        try {
            if (allMarkers != null)
                for (MpCustomMarker options : allMarkers) {
                    if (mGoogleMap != null) {
                        Marker mMarker = mGoogleMap.addMarker(options.getMarkerOptions());
                        // The z-index of 7 draws gaming POI markers above markers left at the
                        // default index.
                        mMarker.setZIndex(7);
                        mMarker.setTag("PoiGamingMarker");
                    } else {
                        break;
                    }
                }
            if (arrowsList != null) {
                for (MarkerOptions options : arrowsList) {
                    if (mGoogleMap != null) {
                        Marker arrowMarker = mGoogleMap.addMarker(options);

                        // Flat arrows lie on the map and rotate with it, instead of facing the
                        // camera.
                        arrowMarker.setFlat(true);
                        arrowMarker.setDraggable(false);
                    } else {
                        break;
                    }
                }
            }
            if (arrowsDangerList != null) {
                for (MarkerOptions options : arrowsDangerList) {
                    if (mGoogleMap != null) {
                        Marker arrowMark = mGoogleMap.addMarker(options);
                        arrowMark.setFlat(true);
                        arrowMark.setDraggable(false);

                    } else {
                        break;
                    }
                }
            }
            if (allMarkersPartner != null) {
                for (MpCustomMarker options : allMarkersPartner) {
                    if (mGoogleMap != null) {
                        mGoogleMap.addMarker(options.getMarkerOptions()).setTag("PoiMarker");
                    } else
                        break;
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "Exception ===> " + e.toString());
        }
    }

    /**********************************Settings*****************************************/
    private void setCheckedConnectionMode(ImageView imageView) {
        onlineMode.setBackgroundResource(R.drawable.circle_check_mark_empty);
        onlineMode.setImageDrawable(null);
        mixteMode.setBackgroundResource(R.drawable.circle_check_mark_empty);
        mixteMode.setImageDrawable(null);
        offlineMode.setBackgroundResource(R.drawable.circle_check_mark_empty);
        offlineMode.setImageDrawable(null);
        imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
        imageView.setBackgroundResource(R.drawable.circle_check_icon);
    }

    /**
     * This makes the settings panel visible, then fills every control from mSettings. It also
     * caches both off-track distances as a side effect.
     */
    private void initSettings(MpSettings mSettings) {
        ContainerSettings.setVisibility(View.VISIBLE);

        /* if sleep is enabled then set checked and the reverse */
        if (mSettings.isSleepEnabled()) {
            sleepCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
            sleepCheck.setBackgroundResource(R.drawable.circle_check_icon);

        } else {
            sleepCheck.setBackgroundResource(R.drawable.circle_check_mark_empty);
            sleepCheck.setImageDrawable(null);
        }

        /* connection mode: 1 offline, 0 online, 2 mixte */
        if (mSettings.getWhichConnectionMode() == 1) {
            setCheckedConnectionMode(offlineMode);
        } else if (mSettings.getWhichConnectionMode() == 0) {
            setCheckedConnectionMode(onlineMode);
        } else if (mSettings.getWhichConnectionMode() == 2) {
            setCheckedConnectionMode(mixteMode);
        }

        if (mSettings.isAudioEnabled()) {
            audioCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
            audioCheck.setBackgroundResource((R.drawable.circle_check_icon));
        } else {
            audioCheck.setBackgroundResource(R.drawable.circle_check_mark_empty);
            audioCheck.setImageDrawable(null);
        }
        /* duration spinner array */
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                getActivity().getResources().getStringArray(R.array.array_duration_to_close_input)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setTextSize(16);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(MpGamingMapFragment.this.getResources()
                        .getColorStateList(R.color.sdk_settings_spinner_text_color));
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setTextColor(MpGamingMapFragment.this.getResources()
                        .getColorStateList(R.color.sdk_settings_spinner_text_color));
                tv.setGravity(Gravity.CENTER);
                v.setBackgroundColor(MpGamingMapFragment.this.getResources()
                        .getColor(R.color.sdk_settings_popup_background_color));
                return v;
            }

        };

        durationSpinner.setAdapter(adapter);
        durationSpinner.setVerticalScrollBarEnabled(true);
        // A duration of 0 always selects the first entry. Any other value that matches no entry
        // leaves the spinner's current selection unchanged.
        for (int i = 0; i < durationSpinner.getCount(); i++) {
            if (mSettings.getDuration() == 0) {
                durationSpinner.setSelection(0);
            } else {
                // Spinner entries are the number of seconds followed by a double quote, so a
                // duration of 10 matches the item "10\"". This must stay in step with the parsing
                // in the duration listener, which strips the quote back off.
                if (durationSpinner.getItemAtPosition(i).equals(String.valueOf(mSettings.getDuration() + "\""))) {
                    durationSpinner.setSelection(i);
                    break;
                }
            }
        }

        // The seek bar shows its progress in metres, using the indicator text format.
        seekBarDistanceHorsTrace.setProgress(mSettings.getDistanceHorsTraceSettings());
        seekBarDistanceHorsTrace.setIndicatorTextFormat("${PROGRESS} m");
        textDistanceHorsTrace.setText(R.string.setting_hors_trace);
        distanceHorsTraceOne = mSettings.getDistanceHorsTraceSettings();
        // The second off-track distance is the first one times 1.75, cast to int so the fraction
        // is dropped. For example, 40 m gives 70 m and 30 m gives 52 m (52.5 truncated).
        distanceHorsTraceTwo = (int) (mSettings.getDistanceHorsTraceSettings() * 1.75);
    }

    public void closeSettings() {

    }

    public void saveSettings() {
        // The tracking status is saved on its own, apart from the settings object. It is the value
        // last picked in the real-time spinner, not a field of settings.
        MpSettingsManager.getInstance().saveSendGpsPosition(getActivity(), trackingStatus);
        MpSettingsManager.getInstance().saveAllSettings(settings, mContext);

        configSleepState(settings.isSleepEnabled());
        closeSettings();
        // Mode 1 uses local tiles only and mode 0 uses URL tiles only. Any other value, including
        // 2, loads both.
        if (settings.getWhichConnectionMode() == 1) {
            initTiles();
        } else if (settings.getWhichConnectionMode() == 0) {
            // The local overlay is hidden, its cache cleared and the reference dropped before
            // online tiles load, so the two tile sources are not drawn together.
            if (mTiles != null) {
                mTiles.setVisible(false);
                mTiles.clearTileCache();  // Clears the image cache
                mTiles = null;
            }
            initTilesFromUrl();
        } else {
            initTiles();
            initTilesFromUrl();
        }
    }

    /**
     * This toggles the stored sleep flag and the check icon together. The new value is persisted
     * only by saveSettings.
     */
    public void setSleep() {
        if (!settings.isSleepEnabled()) {
            sleepCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
            sleepCheck.setBackgroundResource(R.drawable.circle_check_icon);
            settings.setSleepEnabled(true);
        } else {
            sleepCheck.setBackgroundResource(R.drawable.circle_check_mark_empty);
            sleepCheck.setImageDrawable(null);
            settings.setSleepEnabled(false);
        }
    }

    public void setConnectionMode(int id) {
        if (id == R.id.mixte_mode) {
            // Settings and the indicators change only when the mode actually changes. Tapping the
            // selected mode again does nothing.
            if (settings.getWhichConnectionMode() != 2) {
                setCheckedConnectionMode(mixteMode);
                settings.setWhichConnectionMode(2);
            }
        } else if (id == R.id.offline_mode) {
            if (settings.getWhichConnectionMode() != 1) {
                setCheckedConnectionMode(offlineMode);
                settings.setWhichConnectionMode(1);
            }
        } else if (id == R.id.online_mode) {
            if (settings.getWhichConnectionMode() != 0) {
                setCheckedConnectionMode(onlineMode);
                settings.setWhichConnectionMode(0);
            }
        }
    }

    /**
     * This toggles audio the same way, then reports an analytics screen view on every tap.
     */
    public void setAudio() {
        if (!settings.isAudioEnabled()) {
            audioCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.checked_icon));
            audioCheck.setBackgroundResource(R.drawable.circle_check_icon);
            settings.setAudioEnabled(true);
        } else {
            audioCheck.setBackgroundResource(R.drawable.circle_check_mark_empty);
            audioCheck.setImageDrawable(null);
            settings.setAudioEnabled(false);
        }
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.lecture_audio_notification));}
    private void setSpinnerInSettingsView() {

        durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Position 0 stands for no auto-close. It stores a duration of 0, which
                // initSettings maps back to position 0.
                if (pos == 0) {
                    settings.setAutoCloseEnabled(false);
                    settings.setDuration(0);
                } else {
                    String seconds = (String) parent.getItemAtPosition(pos);
                    settings.setAutoCloseEnabled(true);
                    // This strips the double quote that follows the seconds and parses the rest.
                    // It only works while every entry except the first is a plain integer followed
                    // by a quote.
                    settings.setDuration(Integer.valueOf(seconds.replace("\"", "")));

                }
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.duree_avant_fermuture));
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    private void initSettingsRealTimeLayout(View view, MpSettings mSettings) {

        ArrayList<String> arrayRealTime = new ArrayList<>();
        // Without an activity the list stays empty, and the adapter is built with no entries.
        if (getActivity() != null) {
            arrayRealTime.add(getActivity().getResources().getString(R.string.settings_real_time_2_popup));
            // The second entry includes the user id, so the label changes with userId.
            arrayRealTime.add(getActivity().getResources().getString(R.string.settings_real_time_3_popup) + " " + userId);
            arrayRealTime.add(getActivity().getResources().getString(R.string.settings_real_time_1_popup));

        }
        MpSpinnerRealTimeSettingsAdapter adapter = new MpSpinnerRealTimeSettingsAdapter(getActivity(), arrayRealTime);
        realTimeSpinner.setAdapter(adapter);
        realTimeSpinner.setVerticalScrollBarEnabled(true);

        Log.e("trackingStatus", "====> " + trackingStatus);
        // tracking status 1, 2, 3 map to spinner positions 2, 0, 1
        switch (trackingStatus) {

            case 1:
                realTimeSpinner.setSelection(2);
                break;
            case 2:
                realTimeSpinner.setSelection(0);
                break;
            case 3:
                realTimeSpinner.setSelection(1);
                break;

        }
        realTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                // This is the inverse of the status-to-position mapping above, so a status
                // survives a round trip through the spinner. Both switches must change together if
                // the entry order changes.
                switch (pos) {

                    case 0:
                        trackingStatus = 2;
                        break;
                    case 1:
                        trackingStatus = 3;
                        break;
                    case 2:
                        trackingStatus = 1;
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /********
     * user interaction
     * command between settings and fragment
     */

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.sdk_gaming_toolbar_icon_back) {
            onReturnWithIconBack();
        } else if (id == R.id.exit_to_gaming_map) {
            showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
        } else if (id == R.id.close_button_partener) {
            onCloseButtonPartenerClick();
        } else if (id == R.id.touch_wrapper_share) {
            onTouchWrapperShareClick();
        } else if (id == R.id.touch_wrapper) {
            onTouchWrapperClick();
        } else if (id == R.id.end_hike_button) {
            onEndButtonClick();
        } else if (id == R.id.fullscreen_button) {
            onFullScreenButtonClick();
        } else if (id == R.id.map_gaming_button) {
            onMapButtonClick();
        }
    }

    /*******************VideoPlayerInteraction******************/
    @Override
    public void playAudio(MediaPlayer mediaPlayer, View audioButton) {
        // References are kept only so stopAudioOrVideo can pause the player later and reset its
        // button.
        mMediaPlayer = mediaPlayer;
        mAudioButton = audioButton;
    }

    @Override
    public void playVideo(VideoView videoView, View videoButton) {
        mVideoView = videoView;
        mVideoButton = videoButton;
    }

    /**
     * The buttons are reset to their play icons even when nothing is playing. A player is paused
     * only while it is playing.
     */
    private void stopAudioOrVideo() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying())
                mMediaPlayer.pause();
            // This assumes the audio button was set together with the player in playAudio.
            mAudioButton.setBackground(mContext.getDrawable(R.drawable.play_audio_video_button));
        }
        if (mVideoView != null) {
            if (mVideoView != null && mVideoView.isPlaying())
                mVideoView.pause();
            mVideoButton.setBackground(mContext.getDrawable(R.drawable.play_video_button));
        }
    }

    @Override
    public void onVideoPlayerFullScreen(boolean isOpened) {
    }
    @Override
    public void onVideoPlayerStarted(boolean isStarted) {

    }
    /************** Handle the dialog callback **************/

    @Override
    public void onDialogFragmentPositiveClick() {
    }

    @Override
    public void onDialogFragmentNeutralClick() {
    }

    @Override
    public void onDialogFragmentNegativeClick() {

    }

    @Override
    public void onDialogFragmentCancelled() {
    }

    private void mailSuggestionEnable() {

    }

    void onBtnInfoClick() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the map's default marker-click handling in place.
        return false;
    }

    @Override
    public void onPartnerReached(int partnerIndex) {
    }

    /***********need map details data******************/
    public void initMapsResource() {

    }

    @Override
    public void detailMapIsReady() {


    }

    public interface OnFragmentMapGamingInteractionListener {

        void onFragmentMapClearResultQuizInteraction();

        void clearPoiFragment(Fragment currentFragment);

        void onFragmentMapCreateNativeFragmentInteraction(ArrayList<MpDetailsPoi> list, String mTitle,
                                                          String notification, String slug, String path,
                                                          boolean isAutoplay, boolean isStepByStepEnabled, boolean sendAnalytics,boolean playVoice);

        void onFragmentMapSendTrackInteraction(List<MpPoiList> poiList);

        void onFragmentMapClearViewInteraction(boolean isAlive);

        void onFragmentLineProgress(List<MpGpxPoint> polylineOptions, MpHike hike, boolean isLocationShared);

        void setStatusBarColor(int color);

        void displayEndOfTrack();

        void addSpeakingTrackingListener();

        void showProgress();

        void hideProgress();

        void displayMpGamingPoiFragment(MpPoiGaming mpPoiGaming, String mTitle, String notification, int totalPlay, boolean isAutoplay, boolean isStepByStepEnabled, boolean isAudioEnabled);

        void callPhone(String phoneNumber);
    }
}
