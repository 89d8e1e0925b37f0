package com.dallevex.sdknavigation.navigation.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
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
import com.rengwuxian.materialedittext.MaterialEditText;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.File;
import java.util.List;

/**
 * Map screen of the navigation SDK. onCreateView wires up the view references
 * and click listeners, sets up the bottom sheets and the distance slider.
 */
public class MpMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener, GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener, GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener
{
	RelativeLayout avisLayoutIfIsTravelApp;
	private View view;
	Spinner countrySpn;
	private Activity mContext;
	private OnFragmentMapInteractionListener mListener;
	private MpSettings settings;
	private boolean uploadImages;
	private boolean shareOnSocialMedia;
	/**
	 * The two off-track distance thresholds. The slider listener recomputes both whenever the user
	 * releases it.
	 */
	private int distanceHorsTraceOne;
	private int distanceHorsTraceTwo;


	/*** Enhanced Map Fragment components**/
	ImageView backBtnSetting;

	Spinner durationSpinner;
	Spinner realTimeSpinner;
	ImageView onlineMode;
	ImageView offlineMode;
	ImageView mixteMode;
	Button saveSettings;
	ImageView sleepCheck;
	ImageView audioCheck;
	ImageView smsCheck;

	RelativeLayout mapNavigationLayout;
	View relativeMap;
	RelativeLayout ContainerEndHike;
	RelativeLayout ContainerSettings;
	RelativeLayout sosWebViewContainer;
	RelativeLayout playToolbarLayout;
	LinearLayout suggestionToolbarLayout;
	RelativeLayout progressionDetailLayout;
	LinearLayout buttomLayout;
	LinearLayout emergencyBottomLayout;
	LinearLayout poiToolbarLayout;
	LinearLayout progressionPointsDetailBtn;
	LinearLayout progressionProfileDetailBtn;
	RelativeLayout progressionPointLayout;
	RelativeLayout progressionProfileLayout;
	ImageView progressionCloseBtn;
	RelativeLayout progressionPointsListLayout;
	NestedScrollView progressionContainer;
	LinearLayout sosToolbarLayout;
	ImageView fullScreenButton;
	ImageView playPauseButton;
	ImageView sosButton;
	ImageView warningButton;
	ImageView poiButton;
	RelativeLayout itemLayoutPartener;
	ImageView btnSuggestion;
	ImageView progressionProfileDetailImg;
	ImageView progressionPointsDetailImg;
	CoordinatorLayout parentCoordinator;
	RelativeLayout menuSdkRelativeLayout;
	FloatingActionButton btnOpenPopup;
	FloatingActionButton btnCloseSettings;
	ImageView mapToolbarIcon;
	ImageView sosIndicator;
	Button closeButtonPartener;
	Button endButton;
	ListView poiListView;
	ListView listShare;
	View touchWrapper;
	View touchWrapperShare;
	Chronometer progressionTimeElapsedValue;
	Chronometer progressionArrivingTimeValue;
	ImageView starOne;
	ImageView starTwo;
	ImageView starThree;
	ImageView starFour;
	ImageView starFive;
	Button btnShareOnSocialMedia;
	Button btnUploadImages;
	TextView titledTxt;
	ImageView indicatorImageView;
	TextView subAddressTxt;
	private TextView OffDistanceHorsTrace;
	private TextView textDistanceHorsTrace;
	private IndicatorSeekBar seekBarDistanceHorsTrace;
	TextView addressTxt;
	TextView emailTxt;
	TextView numberPhoneTxt;
	RelativeLayout relativeChrono;
	TextView webSiteTxt;
	TextView sosIndicatorTitle;
	Button sosInfoBtn;
	Button sosLockBtn;
	Button sosShareBtn;
	Button sosCallBtn;
	Button guideMeTxt;
	TextView gpsLatitude;
	TextView gpsLongitude;
	TextView descriptionTxt;
	TextView monChrono;
	ImageView sosClose;
	RelativeLayout progressionTrackProgresLayout;
	TextView progressQuizzValueTextView;
	TextView quizzValueTextview;
	TextView progressQuizzValueTextview;
	TextView distanceValueTxt;
	private WebView textHtmlContent;
	MaterialEditText editTextComment;
	TextView trackPourcentTextView;
	TextView trackTimeTextView;
	TextView waitTimeTextView;
	ImageView backgroundDrawableImageView;
	ImageView progressDrawableImageView;
	TextView trackPourcentTextView2;
	TextView trackTimeTextView2;
	TextView progressionProfileTitle;
	TextView progressionTitle;
	TextView progressionPointTitle;
	TextView textCgu;
	LinearLayout quizzResultLayout;
	RelativeLayout quizzLayout;
	TextView progressionPointsValues;
	TextView progressionKmHikeValue;
	TextView progressionKmRestantValue;
	TextView vitesseValueTextview;
	RelativeLayout vitesseLayout;
	RelativeLayout transmit_position_layout;
	RelativeLayout smsPositionLayout;
	MapScaleView mapScaleView;
	ImageView closeEmergency;
	ImageView collapseArrow;

	/*** Bottom Sheet Behavior**/
	BottomSheetBehavior sheetBehavior;
	BottomSheetBehavior sheetBehaviorEmergency;
	private boolean isFullScreenButtonClicked = false;
	private boolean isRealTimeTracking;
	private boolean isTravelApplication;
	private boolean isSleepEnabled = true;
	private MpHike track;
	private List<MpGpxPoint> alltracepoints;
	private String libellePlanTaggage;

	/**
	 * Inflates the map layout and looks up every view. The views are set up in order: click
	 * listeners, the two bottom sheets, the off-track distance slider and the settings panel.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.mp_fragment_map, container, false);
		countrySpn = view.findViewById(R.id.pays_spn);
		// Uses the field's initial value of true, so the sleep state is applied before any view
		// other than the country spinner has been looked up.
		configSleepState(isSleepEnabled);
		initSosCountryAdapter();

		menuSdkRelativeLayout = view.findViewById(R.id.menu_sdk_relative_layout);

		suggestionToolbarLayout = view.findViewById(R.id.suggestion_toolbar_layout);
		parentCoordinator = view.findViewById(R.id.parent_coordinator);
		suggestionToolbarLayout.setOnClickListener(this);
		btnSuggestion = view.findViewById(R.id.suggestion_button);

		progressionProfileDetailBtn = view.findViewById(R.id.progression_profile_detail_btn);
		progressionProfileDetailBtn.setOnClickListener(this);


		progressionCloseBtn = view.findViewById(R.id.progression_close_btn);
		progressionCloseBtn.setOnClickListener(this);

		playToolbarLayout = view.findViewById(R.id.play_toolbar_layout);
		textHtmlContent = view.findViewById(R.id.html_content);

		playToolbarLayout.setOnClickListener(this);
		buttomLayout = view.findViewById(R.id.buttom_layout);
		// Both bottom-sheet behaviors come from layouts that must be direct children of a
		// CoordinatorLayout.
		sheetBehavior = BottomSheetBehavior.from(buttomLayout);


		emergencyBottomLayout = view.findViewById(R.id.emergency_bottom_layout);
		sheetBehaviorEmergency = BottomSheetBehavior.from(emergencyBottomLayout);
		// The states are set only after both behaviors have been obtained from their layouts. The
		// main sheet opens expanded and the emergency sheet starts collapsed.
		sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		sheetBehaviorEmergency.setState(BottomSheetBehavior.STATE_COLLAPSED);

		poiToolbarLayout = view.findViewById(R.id.poi_toolbar_layout);
		poiToolbarLayout.setOnClickListener(this);
		sosToolbarLayout = view.findViewById(R.id.sos_toolbar_layout);
		sosToolbarLayout.setOnClickListener(this);
		progressionPointsDetailBtn = view.findViewById(R.id.progression_points_detail_btn);
		progressionPointsDetailBtn.setOnClickListener(this);
		itemLayoutPartener = view.findViewById(R.id.item_layout_partener);
		monChrono = view.findViewById(R.id.mon_chrono_value_textview);
		progressionTrackProgresLayout = view.findViewById(R.id.progression_track_progres_layout);
		relativeChrono = view.findViewById(R.id.mon_chrono_layout);
		textDistanceHorsTrace = view.findViewById(R.id.text_distance_hors_trace);

		// Reads track and alltracepoints only when clicked, so both must be loaded by then.
		progressionTrackProgresLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The elevation graph is looked up under the download folder. Travel apps use the
				// travel id as the first folder and other apps use the track reference twice. The
				// profile screen opens only when that file exists on disk.
				if (isTravelApplication) {
					String graph = MpApplicationStaticValues.SDK_DOWNLOAD_PATH + "/" + track.getTravelId() + "/" + track.getReference() + "/data/deniv-B-HD.png";
					File file = new File(graph);

					if (file.exists()) {
						// The last argument tells the listener whether the profile belongs to a
						// travel app. This branch sends no analytics event.
						mListener.onFragmentLineProgress(alltracepoints, track, true);
					}
				} else {
					String graph = MpApplicationStaticValues.SDK_DOWNLOAD_PATH + "/" + track.getReference() + "/" + track.getReference() + "/data/deniv-B-HD.png";
					File file = new File(graph);

					if (file.exists()) {
						// With no entity name, the analytics label falls back to
						// libellePlanTaggage. Otherwise the label is the track name, the separator
						// string and the entity name.
						if (track == null || track.getNameEntity() == null) {
							MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener()
									.onSendTrackEventAnalytics("Screen", "Altimetric_Profile",
											libellePlanTaggage);
						} else {
							MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener()
									.onSendTrackEventAnalytics("Screen", "Altimetric_Profile",
											track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
						}
						mListener.onFragmentLineProgress(alltracepoints, track, false);
					}

				}


			}
		});

		mapNavigationLayout = view.findViewById(R.id.map_navigation_layout);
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
		collapseArrow = view.findViewById(R.id.collapse_arrow);
		collapseArrow.setOnClickListener(this);
		sosButton = view.findViewById(R.id.sos_button);
		poiButton = view.findViewById(R.id.poi_button);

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
		btnCloseSettings = view.findViewById(R.id.btn_close_settings);
		btnOpenPopup.setOnClickListener(this);


		mapToolbarIcon = view.findViewById(R.id.map_button);
		mapToolbarIcon.setOnClickListener(this);


		sosIndicator = view.findViewById(R.id.currency_indicator);
		titledTxt = view.findViewById(R.id.txt_title_address);
		descriptionTxt = view.findViewById(R.id.txt_specialty_address);
		addressTxt = view.findViewById(R.id.txt_address);
		subAddressTxt = view.findViewById(R.id.txt_sub_address);
		numberPhoneTxt = view.findViewById(R.id.txt_number_phone_address);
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
		sosCallBtn = view.findViewById(R.id.mp_sos_btn_call);
		sosCallBtn.setOnClickListener(this);
		sosIndicatorTitle = view.findViewById(R.id.sos_location_title);
		progressionProfileTitle = view.findViewById(R.id.progression_profile_title);
		progressionTitle = view.findViewById(R.id.progression_title);
		progressionPointTitle = view.findViewById(R.id.progression_point_title);
		progressQuizzValueTextView = view.findViewById(R.id.progress_quizz_value_textview);
		quizzValueTextview = view.findViewById(R.id.quizz_value_textview);
		progressQuizzValueTextview = view.findViewById(R.id.progress_quizz_value_textview);
		distanceValueTxt = view.findViewById(R.id.distance_value_textview);
		monChrono = view.findViewById(R.id.mon_chrono_value_textview);
		guideMeTxt = view.findViewById(R.id.txt_guide_me_address);
		closeButtonPartener = view.findViewById(R.id.close_button_partener);
		closeButtonPartener.setOnClickListener(this);
		endButton = view.findViewById(R.id.end_button);
		endButton.setElevation(0.0f);
		endButton.setOnClickListener(this);
		poiListView = view.findViewById(R.id.poi_list_view);
		listShare = view.findViewById(R.id.listView);
		relativeMap = view.findViewById(R.id.relative_map);
		touchWrapper = view.findViewById(R.id.touch_wrapper);
		touchWrapper.setOnClickListener(this);
		touchWrapperShare = view.findViewById(R.id.touch_wrapper_share);
		touchWrapperShare.setOnClickListener(this);
		progressionContainer = view.findViewById(R.id.progression_container);
		progressionTimeElapsedValue = view.findViewById(R.id.progression_time_elapsed_value);
		progressionArrivingTimeValue = view.findViewById(R.id.progression_arriving_time_value);
		editTextComment = view.findViewById(R.id.editTextComment);
		// Requires mContext to be set before the view is created, because its window is used here.
		// The soft keyboard stays hidden when the screen opens, even though the layout holds a
		// comment field.
		mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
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
		sleepCheck = view.findViewById(R.id.sleep_check);
		sleepCheck.setOnClickListener(this);
		audioCheck = view.findViewById(R.id.audio_check);
		smsCheck = view.findViewById(R.id.sms_check);
		smsCheck.setOnClickListener(this);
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
		backBtnSetting = view.findViewById(R.id.back_btn_setting);
		backBtnSetting.setOnClickListener(this);
		sosClose = view.findViewById(R.id.sos_close);
		sosClose.setOnClickListener(this);
		textCgu = view.findViewById(R.id.txt_cgu);
		textCgu.setOnClickListener(this);
		btnShareOnSocialMedia = view.findViewById(R.id.btn_share_social_media);
		btnShareOnSocialMedia.setOnClickListener(this);
		btnUploadImages = view.findViewById(R.id.btn_upload_images);
		btnUploadImages.setOnClickListener(this);
		OffDistanceHorsTrace = view.findViewById(R.id.off_distance_hors_trace);
		textDistanceHorsTrace = view.findViewById(R.id.text_distance_hors_trace);

		// These flags only make the buttons visible. When a flag is false, the button keeps the
		// visibility set in the layout.
		if (uploadImages) {
			btnUploadImages.setVisibility(View.VISIBLE);
			btnUploadImages.setElevation(0.0f);
		}

		if (shareOnSocialMedia) {
			btnShareOnSocialMedia.setVisibility(View.VISIBLE);
			btnShareOnSocialMedia.setElevation(0.0f);
		}

		// Reads the quiz layout's visibility as inflated, before any later init call changes it.
		// The separator is made invisible rather than gone, so its space stays reserved.
		if (this.quizzLayout.getVisibility() == View.GONE) {
			view.findViewById(R.id.distance_layout_saprator).setVisibility(View.INVISIBLE);
		}
		vitesseValueTextview = view.findViewById(R.id.vitesse_value_textview);
		avisLayoutIfIsTravelApp = view.findViewById(R.id.avis_layout_if_is_travel_app);
		vitesseLayout = view.findViewById(R.id.vitesse_layout);
		seekBarDistanceHorsTrace = view.findViewById(R.id.seek_bar_distance_hors_trace);
		realTimeSpinner = view.findViewById(R.id.real_time_spinner);
		transmit_position_layout = view.findViewById(R.id.transmit_position_layout);
		smsPositionLayout = view.findViewById(R.id.sms_enable_layout);
		mapScaleView = view.findViewById(R.id.scaleView);
		closeEmergency = view.findViewById(R.id.close_emergency);
		closeEmergency.setOnClickListener(this);

		// The progress indicator is shown only when a listener is attached; otherwise this step is
		// skipped without error.
		if (mListener != null)
			mListener.showProgress();

		MpSettingsManager.getInstance();
		// Loads all stored settings through the activity context and passes them, along with the
		// inflated view, to build the real-time settings section.
		initSettingsRealTimeLayout(view, MpSettingsManager.getAllSettings(mContext));
		initProgress();
		initProgressInMyProgressView();

		// These init steps run after every view reference above has been assigned, because they
		// work on those fields.
		initViews();
		iniMapPopupWindow();
		onBackPressed();

		sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(View bottomSheet, int newState) {

				// Hidden and collapsed are handled alike: both switch the icons to their exit/up
				// form and mark the map as full screen. Expanded, dragging and settling leave the
				// flag and icons as they are.
				switch (newState) {
					case BottomSheetBehavior.STATE_HIDDEN:
						fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_full_screen_exit_map));
						collapseArrow.setImageDrawable(getResources().getDrawable(R.drawable.btn_arrow_bar_up));
						isFullScreenButtonClicked = true;
						break;
					case BottomSheetBehavior.STATE_EXPANDED:
						break;
					case BottomSheetBehavior.STATE_COLLAPSED:
						fullScreenButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_full_screen_exit_map));
						collapseArrow.setImageDrawable(getResources().getDrawable(R.drawable.btn_arrow_bar_up));
						isFullScreenButtonClicked = true;
						break;
					case BottomSheetBehavior.STATE_DRAGGING:
						break;
					case BottomSheetBehavior.STATE_SETTLING:
						break;
				}
			}

			@Override
			public void onSlide(View bottomSheet, float slideOffset) {

			}
		});


		sheetBehaviorEmergency.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(View bottomSheet, int newState) {

				// Keeps whichever sheet is in use drawn above the other. The emergency sheet comes
				// to the front only when it is expanded; in every other resting state the main
				// sheet goes back on top.
				switch (newState) {
					case BottomSheetBehavior.STATE_HIDDEN:
						buttomLayout.bringToFront();
						break;
					case BottomSheetBehavior.STATE_EXPANDED:
						emergencyBottomLayout.bringToFront();
						break;
					case BottomSheetBehavior.STATE_COLLAPSED:
						buttomLayout.bringToFront();
						break;
					case BottomSheetBehavior.STATE_DRAGGING:
						break;
					case BottomSheetBehavior.STATE_SETTLING:
						break;
				}
			}

			@Override
			public void onSlide(View bottomSheet, float slideOffset) {

			}
		});

		seekBarDistanceHorsTrace.setOnSeekChangeListener(new OnSeekChangeListener() {
			// Holds the last snapped value between onSeeking and onStopTrackingTouch. It starts at
			// 0, so a touch with no user-driven seek event stores a distance of 0.
			int val = 0;

			@Override
			public void onSeeking(SeekParams seekParams) {
				if (seekParams.fromUser) {
					val = seekParams.progress;
					// Snaps a user-driven drag to fixed steps: 0 to 10 becomes 0 and 11 to 30
					// becomes 30. Values from 31 to 99 round up to the next multiple of ten, so 47
					// becomes 50, and 40 also becomes 50 because 40 % 10 is 0 and ten is still
					// added. Values of 100 or more are kept as dragged.
					if (seekParams.progress <= 10) {
						seekParams.progress = 0;
						val = seekParams.progress;
						seekParams.seekBar.setProgress(0);
						seekParams.seekBar.setIndicatorTextFormat("${PROGRESS}");
					} else if (seekParams.progress <= 30) {
						seekParams.progress = 30;
						val = seekParams.progress;
						seekParams.seekBar.setProgress(30);
						seekParams.seekBar.setIndicatorTextFormat("${PROGRESS}");
					} else if (seekParams.progress > 30 && seekParams.progress < 100) {
						val = seekParams.progress;
						val = val - val % 10 + 10;
						seekParams.seekBar.setProgress(val);
						seekParams.seekBar.setIndicatorTextFormat("${PROGRESS}");
					}
				}
			}

			@Override
			public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
				// Requires settings to be set before the user can touch the slider. The snapped
				// value is stored first, and both thresholds are then read back from settings.
				settings.setDistanceHorsTraceSettings(val);
				distanceHorsTraceOne = settings.getDistanceHorsTraceSettings();
				// The second threshold is 1.75 times the first, truncated by the int cast; for
				// example, 30 gives 52 and 50 gives 87.
				distanceHorsTraceTwo = (int) (settings.getDistanceHorsTraceSettings() * 1.75);
			}
		});

		// The slider's labels are set from string resources after the listener is attached.
		OffDistanceHorsTrace.setText(getString(R.string.setting_hors_trace_off));
		textDistanceHorsTrace.setText(getString(R.string.setting_hors_trace));
		// The position-transmission block stays visible only when real-time tracking is on.
		if (!isRealTimeTracking) {
			transmit_position_layout.setVisibility(View.GONE);
		}

		// A screen-view analytics event is sent each time the view is created, which includes
		// every re-creation of the fragment's view.
		MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener()
				.onSendTrackScreenViewAnalytics(getActivity().getResources().
						getString(R.string.analytics_screen_guidage_parcours));
		// Closing the settings only hides their container; the values shown there are not saved
		// here.
		btnCloseSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ContainerSettings.setVisibility(View.GONE);
			}
		});
		return view;
	}

}
