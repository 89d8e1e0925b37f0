package com.dallevex.sdknavigation.navigation.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpApplicationStaticValues;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpSettingsManager;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpSettings;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Gaming-mode map screen. It inflates the gaming layout, wires most controls to this fragment's
 * single onClick handler, and reports to the host through mListener. The many interfaces let it
 * receive map, tracking, compass, marker, dialog and video callbacks directly.
 */
public class MpGamingMapFragment extends Fragment
        implements MpTraceRecorderManager.TrakingServiceListener,
            GoogleMap.OnMapLoadedCallback,
            MpBearingToNorthProvider.ChangeEventListener,
            GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback,
            OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener, VideoPlayerInteraction {

    /**
     * Trace points handed to the host when the elevation profile is opened. The list starts empty
     * rather than null.
     */
    private List<MpGpxPoint> alltracepoints = new ArrayList<MpGpxPoint>();

    private OnFragmentMapGamingInteractionListener mListener;


    TextView monChrono;


    RelativeLayout sosWebViewContainer;


    Button sosLockBtn;
    Button sosShareBtn;
    Button sosInfoBtn;
    ImageView sosClose;
    TextView sosIndicatorTitle;
    TextView gpsLatitude;
    TextView gpsLongitude;
    TextView progressionKmRestantValue;
    TextView progressionPointsValues;
    TextView progressionKmHikeValue;

    TextView progressionPointTitle;
    TextView progressionTitle;
    TextView progressionProfileTitle;
    ImageView sosIndicator;
    TextView progressQuizzValueTextView;
    TextView progressQuizzValueTextview;
    TextView quizzValueTextview;

    TextView trackPourcentTextView;

    TextView trackTimeTextView;

    TextView waitTimeTextView;

    TextView trackPourcentTextView2;

    TextView trackTimeTextView2;

    TextView numberPhoneTxt;

    TextView emailTxt;

    TextView webSiteTxt;

    TextView addressTxt;

    TextView subAddressTxt;

    Button guideMeTxt;

    TextView textCgu;

    TextView titledTxt;

    TextView descriptionTxt;

    private IndicatorSeekBar seekBarDistanceHorsTrace;

    private TextView textDistanceHorsTrace;

    private TextView OffDistanceHorsTrace;

    Spinner realTimeSpinner;

    RelativeLayout transmit_position_layout;


    ImageView starOne, starTwo, starThree, starFour, starFive;
    TextView negative_value;
    View touchWrapper;
    View touchWrapperShare;
    View relativeMap;
    FloatingActionButton btnOpenPopup;
    ListView poiListView;

    ImageView mapToolbarIcon;

    RelativeLayout quizzLayout;

    LinearLayout quizzResultLayout;

    RelativeLayout itemLayoutPartener;

    Button closeButtonPartener;

    Button endButton;
    // gaming page beginning
    NestedScrollView gamingQuizzBeginningView;
    // end gaming page beginning

    RelativeLayout ContainerEndHike;
    RelativeLayout ContainerSettings;
    RelativeLayout vitesseLayout;
    TextView vitesseValueTextview;

    ImageView fullScreenButton;
    // progression
    RelativeLayout progressionDetailLayout;
    RelativeLayout progressionPointsListLayout;
    RelativeLayout progressionPointLayout;
    RelativeLayout progressionProfileLayout;

    ImageView collapseArrow;

    RelativeLayout mapNavigationLayout;
    RelativeLayout mapButtonsSdkRelativeLayout;
    ImageView sosButton;
    ImageView poiButton;
    ListView listShare;
    Chronometer progressionTimeElapsedValue;

    RelativeLayout avisLayoutIfIsTravelApp;

    Chronometer progressionArrivingTimeValue;
    ImageView progressionProfileDetailImg;
    ImageView progressionPointsDetailImg;
    RelativeLayout progressionTrackProgresLayout;
    TextView distanceValueTxt;
    NestedScrollView progressionContainer;
    ImageView backgroundDrawableImageView;
    ImageView progressDrawableImageView;
    ImageView indicatorImageView;
    RelativeLayout relativeChrono;
    MaterialEditText editTextComment;


    ImageView warningButton;
    ImageView playPauseButton;

    // end progression
    ImageView sleepCheck;
    ImageView audioCheck;
    ImageView onlineMode;
    ImageView offlineMode;
    ImageView mixteMode;
    Spinner durationSpinner;
    Button saveSettings;

    MapScaleView mapScaleView;

    ImageView backBtnSetting;
    ImageView sdkGamingToolbarIconBack;

    ImageView exitToGamingMap;

    ImageView closeEmergency;

    TextView gamingQuizzBeginningTitle;
    CoordinatorLayout parentCoordinator;

    Button startButton;
    RecyclerView beginningRecycle;
    RelativeLayout startLayout;

    RelativeLayout endHikeLayout;
    Button endHikeButton;
    LinearLayout buttomLayout;


    TextView hikeEndTitle, elapsedTimeText, winOrLostText, winOrLost, pointsNumberText, winOrLostMessage;
    ImageView winOrLostMark;
    TextView gamingPoints;

    private View view;
    private Activity mContext;
    private MpSettings settings;
    private String cguUrl;
    private MpHike track;
    private boolean isTravelApplication;
    private boolean isRealTimeTracking;
    private boolean isSleepEnabled = true;


    private int distanceHorsTraceOne;
    private int distanceHorsTraceTwo;

    RelativeLayout startButtonContainer;
    LinearLayout toolbarGaminMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment returns the view and the framework
        // attaches it.
        view = inflater.inflate(R.layout.mp_fragment_gaming_map, container, false);
        // starting page for gaming points
        gamingQuizzBeginningView = view.findViewById(R.id.gaming_quizz_beginning_view);
        startLayout = view.findViewById(R.id.start_layout);
        startButton = view.findViewById(R.id.start_button);
        startButtonContainer = view.findViewById(R.id.start_button_container);
        beginningRecycle = view.findViewById(R.id.beginning_recycle);

        endHikeLayout = view.findViewById(R.id.end_hike_layout);
        hikeEndTitle = view.findViewById(R.id.hike_end_title);
        elapsedTimeText = view.findViewById(R.id.elapsed_time);
        winOrLostText = view.findViewById(R.id.win_or_lost_text);
        winOrLost = view.findViewById(R.id.win_or_lost);
        pointsNumberText = view.findViewById(R.id.marks_text);
        winOrLostMessage = view.findViewById(R.id.win_or_lost_message);
        winOrLostMark = view.findViewById(R.id.win_or_lost_mark);


        toolbarGaminMap = view.findViewById(R.id.toolbar_gaming_map);
        sdkGamingToolbarIconBack = view.findViewById(R.id.sdk_gaming_toolbar_icon_back);

        exitToGamingMap = view.findViewById(R.id.exit_to_gaming_map);
        exitToGamingMap.setOnClickListener(this);

        endHikeButton = view.findViewById(R.id.end_hike_button);
        endHikeButton.setOnClickListener(this);

        mapButtonsSdkRelativeLayout = view.findViewById(R.id.map_buttons_sdk_relative_layout);

        sdkGamingToolbarIconBack.setOnClickListener(this);

        gamingQuizzBeginningTitle = view.findViewById(R.id.gaming_quizz_beginning_title);


        negative_value = view.findViewById(R.id.negative_value);

        // Applies the initial sleep state, which defaults to enabled, before the rest of the views
        // are looked up.
        configSleepState(isSleepEnabled);
        parentCoordinator = view.findViewById(R.id.parent_coordinator);


        buttomLayout = view.findViewById(R.id.buttom_layout);

        itemLayoutPartener = view.findViewById(R.id.item_layout_partener);

        monChrono = view.findViewById(R.id.mon_chrono_value_textview);
        progressionTrackProgresLayout = view.findViewById(R.id.progression_track_progres_layout);
        relativeChrono = view.findViewById(R.id.mon_chrono_layout);

        // Opens the elevation profile when the travel app has its image downloaded
        progressionTrackProgresLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path is built at click time, so the current track's travel id and reference
                // decide which profile image is checked. The track must be set by then or this
                // line throws.
                String pngfileName = MpApplicationStaticValues.SDK_DOWNLOAD_PATH
                        + "/"
                        + track.getTravelId()
                        + "/"
                        + track.getReference()
                        + "/data"
                        + "/"
                        + "deniv-B-HD.png";

                File imgFile = new File(pngfileName);
                // Both conditions must hold, a travel application and a profile image on disk.
                // Otherwise the click does nothing.
                if (isTravelApplication) {
                    if (imgFile.exists()) {
                        mListener.onFragmentLineProgress(alltracepoints, track, false);
                    }
                }
            }
        });
        mapNavigationLayout = view.findViewById(R.id.map_navigation_layout);
        poiButton = view.findViewById(R.id.poi_button);

        ContainerEndHike = view.findViewById(R.id.end_hike_view);
        sosWebViewContainer = view.findViewById(R.id.sos_webview_container);

        progressionDetailLayout = view.findViewById(R.id.progression_detail_layout);
        progressionPointsListLayout = view.findViewById(R.id.progression_points_list_layout);
        progressionPointLayout = view.findViewById(R.id.progression_point_layout);
        progressionPointLayout.setOnClickListener(this);
        progressionProfileLayout = view.findViewById(R.id.progression_profile_layout);
        progressionProfileLayout.setOnClickListener(this);
        progressionProfileDetailImg = view.findViewById(R.id.progression_profile_detail_img);
        progressionPointsDetailImg = view.findViewById(R.id.progression_points_detail_img);

        warningButton = view.findViewById(R.id.warning_button);

        playPauseButton = view.findViewById(R.id.play_pause_button);

        fullScreenButton = view.findViewById(R.id.fullscreen_button);
        fullScreenButton.setOnClickListener(this);

        // all gaming map buttons
        collapseArrow = view.findViewById(R.id.collapse_arrow);
        collapseArrow.setOnClickListener(this);
        sosButton = view.findViewById(R.id.sos_button);

        starOne = view.findViewById(R.id.star_one);
        starOne.setOnClickListener(this);
        starTwo = view.findViewById(R.id.star_two);
        starTwo.setOnClickListener(this);
        starThree = view.findViewById(R.id.star_three);
        starThree.setOnClickListener(this);
        starFour = view.findViewById(R.id.star_four);
        starFour.setOnClickListener(this);
        starFive = view.findViewById(R.id.star_five);
        starFive.setOnClickListener(this);

        btnOpenPopup = view.findViewById(R.id.menu_sdk);
        btnOpenPopup.setOnClickListener(this);

        mapToolbarIcon = view.findViewById(R.id.map_gaming_button);
        mapToolbarIcon.setOnClickListener(this);

        sosIndicator = view.findViewById(R.id.currency_indicator);
        titledTxt = view.findViewById(R.id.txt_title_address);
        descriptionTxt = view.findViewById(R.id.txt_specialty_address);

        addressTxt = view.findViewById(R.id.txt_address);
        subAddressTxt = view.findViewById(R.id.txt_sub_address);
        numberPhoneTxt =   view.findViewById(R.id.txt_number_phone_address);
        emailTxt = view.findViewById(R.id.txt_email_address);
        webSiteTxt = view.findViewById(R.id.txt_web_site_address);
        progressionKmHikeValue = view.findViewById(R.id.progression_km_hike_value);
        progressionKmRestantValue = view.findViewById(R.id.progression_km_restant_value);
        progressionPointsValues = view.findViewById(R.id.progression_points_values);
        gpsLatitude = view.findViewById(R.id.gps_location_txt_latitudet1);
        gpsLongitude = view.findViewById(R.id.gps_location_txt_longitudet1);

        sosInfoBtn = view.findViewById(R.id.info_button);
        sosInfoBtn.setOnClickListener(this);
        sosLockBtn = view.findViewById(R.id.btn_lock_position);
        sosLockBtn.setOnClickListener(this);
        sosShareBtn = view.findViewById(R.id.btn_share_position);
        sosShareBtn.setOnClickListener(this);
        sosIndicatorTitle = view.findViewById(R.id.sos_location_title);

        progressionProfileTitle = view.findViewById(R.id.progression_profile_title);
        progressionTitle = view.findViewById(R.id.progression_title);
        progressionPointTitle = view.findViewById(R.id.progression_point_title);


        // Quizz values textview
        progressQuizzValueTextView = view.findViewById(R.id.progress_quizz_value_textview);
        quizzValueTextview =  view.findViewById(R.id.quizz_value_textview);
        progressQuizzValueTextview = view.findViewById(R.id.progress_quizz_value_textview);
        distanceValueTxt = view.findViewById(R.id.distance_value_textview);

        //Gaming point
        gamingPoints = view.findViewById(R.id.gaming_points);

        // track progress time textview
        monChrono = view.findViewById(R.id.mon_chrono_value_textview);

        guideMeTxt =  view.findViewById(R.id.txt_guide_me_address);
        closeButtonPartener = (Button) view.findViewById(R.id.close_button_partener);
        closeButtonPartener.setOnClickListener(this);

        endButton = (Button)  view.findViewById(R.id.end_button);
        endButton.setOnClickListener(this);

        poiListView = (ListView)  view.findViewById(R.id.poi_list_view);
        listShare = view.findViewById(R.id.listView);
        relativeMap =  view.findViewById(R.id.relative_map);

        touchWrapper = view.findViewById(R.id.touch_wrapper);
        touchWrapper.setOnClickListener(this);
        touchWrapperShare = view.findViewById(R.id.touch_wrapper_share);
        touchWrapperShare.setOnClickListener(this);

        progressionContainer = view.findViewById(R.id.progression_container);
        progressionTimeElapsedValue = view.findViewById(R.id.progression_time_elapsed_value);
        progressionArrivingTimeValue = view.findViewById(R.id.progression_arriving_time_value);
        editTextComment = view.findViewById(R.id.editTextComment);
        trackPourcentTextView = view.findViewById(R.id.track_pourcent_text_view);
        trackTimeTextView = view.findViewById(R.id.track_time_text_view);
        waitTimeTextView = view.findViewById(R.id.wait_time_textview);
        trackTimeTextView.setOnClickListener(this);
        waitTimeTextView.setOnClickListener(this);
        backgroundDrawableImageView = view.findViewById(R.id.background_default_progress_image_view);
        progressDrawableImageView = view.findViewById(R.id.background_colored_progress_image_view);
        indicatorImageView = view.findViewById(R.id.indicator);

        trackPourcentTextView2 = view.findViewById(R.id.track_pourcent_text_view_2);
        trackTimeTextView2 = view.findViewById(R.id.track_time_text_view_2);

        quizzResultLayout = view.findViewById(R.id.progression_quizz_result_layout);
        quizzLayout = view.findViewById(R.id.quizz_layout);

        //Settings

        sleepCheck = view.findViewById(R.id.sleep_check);
        sleepCheck.setOnClickListener(this);


        audioCheck = view.findViewById(R.id.audio_check);
        audioCheck.setOnClickListener(this);

        onlineMode = view.findViewById(R.id.online_mode);
        onlineMode.setOnClickListener(this);
        offlineMode = view.findViewById(R.id.offline_mode);
        offlineMode.setOnClickListener(this);
        mixteMode = view.findViewById(R.id.mixte_mode);
        mixteMode.setOnClickListener(this);
        durationSpinner = view.findViewById(R.id.spinner);
        saveSettings = view.findViewById(R.id.save_settings);

        saveSettings.setOnClickListener(this);

        ContainerSettings = view.findViewById(R.id.setting_view);

        // Button back setting
        backBtnSetting = view.findViewById(R.id.back_btn_setting);
        backBtnSetting.setOnClickListener(this);

        sosClose = view.findViewById(R.id.sos_close);
        sosClose.setOnClickListener(this);

        textCgu = view.findViewById(R.id.txt_cgu);
        textCgu.setOnClickListener(this);

        // The terms link is shown only when a non-empty URL is set. Null and "" both hide it.
        if (cguUrl == null || cguUrl.equalsIgnoreCase("")) {
            textCgu.setVisibility(View.GONE);
        } else {
            textCgu.setVisibility(View.VISIBLE);
        }

        vitesseLayout = view.findViewById(R.id.vitesse_layout);
        vitesseValueTextview = view.findViewById(R.id.vitesse_value_textview);

        // Avis layout if is travel app


        avisLayoutIfIsTravelApp = view.findViewById(R.id.avis_layout_if_is_travel_app);

        OffDistanceHorsTrace = view.findViewById(R.id.off_distance_hors_trace);
        textDistanceHorsTrace = view.findViewById(R.id.text_distance_hors_trace);
        seekBarDistanceHorsTrace = view.findViewById(R.id.seek_bar_distance_hors_trace);
        realTimeSpinner = view.findViewById(R.id.real_time_spinner);

        transmit_position_layout = view.findViewById(R.id.transmit_position_layout);

        // init scale view
        mapScaleView = view.findViewById(R.id.scaleView);

        closeEmergency = view.findViewById(R.id.close_emergency);
        closeEmergency.setOnClickListener(this);

        // The host may not be attached yet, so the progress indicator is requested only when a
        // listener exists.
        if (mListener != null){
            mListener.showProgress();
        }

        // The real-time settings layout is filled from the stored settings before the other init
        // steps run.
        initSettingsRealTimeLayout(view,
                MpSettingsManager.getInstance().getAllSettings(mContext));

        initProgress();

        initProgressInMyProgressView();

        mailSuggestionEnable();

        initViews();

        iniMapPopupWindow();

        onBackPressed();



        seekBarDistanceHorsTrace.setOnSeekChangeListener(new OnSeekChangeListener() {
            // Kept across callbacks so that the value snapped while dragging is the one saved when
            // the touch ends.
            int val = 0;
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Saves the snapped distance and derives two thresholds from it. The second is the
                // first times 1.75, truncated to an int. For example, 40 gives 40 and 70, and 30
                // gives 30 and 52.
                settings.setDistanceHorsTraceSettings(val);
                distanceHorsTraceOne = settings.getDistanceHorsTraceSettings();
                distanceHorsTraceTwo = (int) (settings.getDistanceHorsTraceSettings() * 1.75);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            // Snaps user input to 0, 30, or the next multiple of 10 below 100
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Only user drags are snapped. Programmatic setProgress calls from the branches
                // below re-enter with fromUser false, which stops any loop.
                if (seekParams.fromUser){
                    // Taken first so that values of 100 and above, which no branch changes, are
                    // saved as they are.
                    val = seekParams.progress;
                    if (seekParams.progress <= 10){
                        // Anything from the minimum up to 10 is forced to 0.
                        seekParams.progress = 0;
                        val = seekParams.progress;
                        seekParams.seekBar.setProgress(0);
                        seekParams.seekBar.setIndicatorTextFormat("${PROGRESS} m");
                    }
                    else if (seekParams.progress <= 30){
                        // Values from 11 to 30 all become 30.
                        seekParams.progress = 30;
                        val = seekParams.progress;
                        seekParams.seekBar.setProgress(30);
                        seekParams.seekBar.setIndicatorTextFormat("${PROGRESS} m");
                    }
                    else if ( (seekParams.progress > 30) && (seekParams.progress < 100) ){
                        val = seekParams.progress;
                        // Drops the remainder and adds 10. For example, 45 gives 40 + 10 = 50, 50
                        // gives 60, and 99 gives 100.
                        val = val - (val % 10) + 10;
                        seekParams.seekBar.setProgress(val);
                        seekParams.seekBar.setIndicatorTextFormat("${PROGRESS} m");
                    }
                }
            }
        });




        // The labels are set after the listener is attached. Both texts come from string
        // resources.
        OffDistanceHorsTrace.setText(getString(R.string.setting_hors_trace_off));
        textDistanceHorsTrace.setText(getString(R.string.setting_hors_trace));

        // The position-sharing block is hidden unless real-time tracking is on.
        if (!isRealTimeTracking) {
            transmit_position_layout.setVisibility(View.GONE);
        }

        // Reports the guided-route screen view for analytics each time the view is created.
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.analytics_screen_guidage_parcours));
        // Raises the toolbar above its siblings so overlapping layouts do not cover it.
        toolbarGaminMap.bringToFront();


        // Converts the track's planned minutes to milliseconds before formatting. For example, 90
        // minutes gives 90 * 60 * 1000 = 5,400,000 ms.
        String recorderTimeTotal = changeMilliSecondstoTimeString(track.getDurationInMinutes() * 60 * 1000);
        progressionTimeElapsedValue.setText(recorderTimeTotal);

        // After any back stack change, the root view takes focus back so that it keeps receiving
        // key events. getView can be null once the view is destroyed, hence the check.
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getView() != null) {
                    getView().setFocusableInTouchMode(true);
                    getView().requestFocus();
                }
            }
        });

        // The status bar is recolored only when a host listener exists.
        if (mListener != null) {
            mListener.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.primaryColor));
        }

        return view;
    }

}
