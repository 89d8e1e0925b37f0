package com.dallevex.sdknavigation.navigation.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.lineChart.LineFragment;
import com.dallevex.sdknavigation.navigation.adapter.MpShareAdapter;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpTTSManager;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpSettings;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.navigation.utils.MpChronometerPersist;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming;
import com.dallevex.sdknavigation.poinative.fragment.MpImageFullFragment;
import com.dallevex.sdknavigation.poinative.fragment.MpPoiFragment;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.dallevex.sdknavigation.poinative.utils.MpMapFunctions;
import java.util.ArrayList;
import java.util.List;

/**
 * Map screen for a gaming hike: it drives the floating menu popup, the share list, the progression
 * panels, a countdown alert and its own back-key handling. It reports to the host activity through
 * OnFragmentMapGamingInteractionListener, which stays null until set.
 */
public class MpGamingMapFragment extends Fragment implements
        MpTraceRecorderManager.TrakingServiceListener, GoogleMap.OnMapLoadedCallback,
        MpBearingToNorthProvider.ChangeEventListener,
        GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback,
        OnMapReadyCallback,
        MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener,
        VideoPlayerInteraction {

    private static final String TAG = MpGamingMapFragment.class.getSimpleName();
    private View view;
    View relativeMap;

    FloatingActionButton btnOpenPopup;
    private PopupWindow popupMapMenu;
    View touchWrapper;
    private View popupView;

    private FloatingActionButton menuSettingLayout, menuNavigationLayout, menuEndHikeLayout;

    ListView listShare;
    private MpShareAdapter adapterShare;
    private List activities;
    View touchWrapperShare;

    RelativeLayout progressionPointsListLayout, progressionTrackProgresLayout, progressionDetailLayout;
    RelativeLayout ContainerSettings;
    RelativeLayout itemLayoutPartener;
    RelativeLayout startLayout;
    TextView progressionPointsValues, negative_value;
    private TextView alertGamingText;
    Chronometer progressionTimeElapsedValue;
    private MpChronometerPersist chronometerPersist;
    private ArrayList<MpPoiList> poiList = new ArrayList<>();

    ImageView progressionPointsDetailImg, progressionProfileDetailImg, warningButton;
    private OnFragmentMapGamingInteractionListener mListener;

    private MpSettings settings;
    private LatLng startPoint;
    private MpHike track;
    String poucentProgress = "";
    private MpTTSManager ttsManager = null;

    private boolean isWarningButtonClicked = false;
    private boolean isProgressProfileBtnClicked = false;
    private boolean isListPoiBtnClicked = false;
    private boolean isButtonMenuClick = false;
    private boolean isButtonShareClick = false;
    private boolean isStartTraking = false;

    /**
     * Callback interface for the activity hosting this fragment.
     */
    public interface OnFragmentMapGamingInteractionListener {
        void onFragmentMapClearViewInteraction(boolean mIsCleanView);

        void onFragmentMapClearResultQuizInteraction();

        void onFragmentMapSendTrackInteraction(List<MpPoiList> listPoiGaming);

        void clearPoiFragment(Fragment fragment);

        void showProgress();

        void hideProgress();

        void setStatusBarColor(int color);

        void onFragmentMapCreateNativeFragmentInteraction(ArrayList<MpDetailsPoi> poiList, String CompaignType, String btntxt,
                                                          String btnurl, String PonitImageUrl, boolean hasVideo, boolean hasAudio, boolean hasImage, boolean hasLink);

        void onFragmentLineProgress(List<MpGpxPoint> gpxPointsList, MpHike track, boolean isFinished);

        void displayEndOfTrack();

        void callPhone(String phone);

        void addSpeakingTrackingListener();

        void displayMpGamingPoiFragment(MpPoiGaming poiGaming, String surface, String denivele, int scale,
                                        boolean isUseMap, boolean isAR, boolean isShowBtnShare);
    }
    private void initViews() {
        ttsManager = new MpTTSManager();
        ttsManager.init(getActivity());

        if (progressionPointsListLayout != null) {
            progressionPointsListLayout.setVisibility(View.VISIBLE);
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        if (listShare != null) {
            listShare.setVisibility(View.GONE);
        }

        // The share list offers every activity able to handle a plain-text ACTION_SEND. If none
        // match, the adapter gets an empty array and the list shows nothing.
        activities = getActivity().getPackageManager().queryIntentActivities(share, 0);
        adapterShare = new MpShareAdapter(getActivity(), activities.toArray());
        // Unlike the views above it, listShare is not null-checked here. It must already be bound
        // before initViews runs.
        listShare.setAdapter(adapterShare);

        if (progressionPointsValues != null) {
            progressionPointsValues.setVisibility(View.VISIBLE);
        }

        relativeMap.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));

        if (touchWrapper != null) {
            touchWrapper.setVisibility(View.GONE);
        }

        if (touchWrapperShare != null) {
            touchWrapperShare.setVisibility(View.GONE);
        }

        warningButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isWarningButtonClicked picks which dialog opens: false asks to disable, true
                // asks to enable. The flag itself is not changed here, so the dialogs are expected
                // to update it.
                if (!isWarningButtonClicked) {
                    showDisableAlertDialog();
                } else {
                    showEnableAlertDialog();
                }
            }
        });

    }

    private void showAlert(String value, long millisUntilFinished) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getLayoutInflater();
        final View convertView = inflater.inflate(R.layout.pop_up_next_poi, null);
        alertGamingText = convertView.findViewById(R.id.points_total);
        alertGamingText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        alertGamingText.setText(value);
        builder.setView(convertView);
        // The dialog cannot be dismissed by back or by an outside touch. The OK button is the only
        // way out, so the overtime branch cannot be skipped.
        builder.setCancelable(false);

        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(false);

        final Button okButton = convertView.findViewById(R.id.next_poi_button);
        okButton.setText("OK");

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A zero remaining time means the countdown has run out. Only then does pressing
                // OK switch the chronometer to overtime: the display shows 00:00:00 in red and
                // negative_value is made visible. Any other value just closes the dialog.
                if (millisUntilFinished == 0) {

                    SharedPreferences settingsChr = getActivity().getSharedPreferences("ChronometerSample",
                            getActivity().MODE_PRIVATE);

                    // The instance is built from progressionTimeElapsedValue and the
                    // "ChronometerSample" preferences. The timer state therefore lives in those
                    // preferences, so a fresh start here must run through stop then start rather
                    // than reuse the running state.
                    chronometerPersist = MpChronometerPersist.getInstance(
                            progressionTimeElapsedValue, settingsChr);
                    chronometerPersist.hourFormat(true);

                    progressionTimeElapsedValue.setText("00:00:00");
                    progressionTimeElapsedValue.setTextColor(Color.RED);
                    if (chronometerPersist != null) {
                        // Stop comes before start so the overtime count begins from a clean state
                        // and the red 00:00:00 text set above is where counting resumes.
                        chronometerPersist.stopChronometer();
                        negative_value.setVisibility(View.VISIBLE);
                        chronometerPersist.startChronometer();
                    }

                }
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    private void iniMapPopupWindow() {
        LayoutInflater layoutInflater
                = (LayoutInflater) getActivity().getBaseContext()
                .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        popupView = layoutInflater.inflate(R.layout.mp_popup_map_menu, null);

        menuSettingLayout = popupView.findViewById(R.id.menu_setting);
        menuSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same toggle appears in all four popup handlers. When the popup is showing,
                // it is closed, the touch wrapper is hidden, the button goes back to the menu tint
                // and isButtonMenuClick is cleared. Otherwise only the tint and the flag switch to
                // the "open" state. Any change must be made in all four places to keep the tint
                // and the flag in step.
                if (popupMapMenu.isShowing()) {
                    popupMapMenu.dismiss();
                    touchWrapper.setVisibility(touchWrapper.GONE);
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                    isButtonMenuClick = false;
                } else {
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
                    isButtonMenuClick = true;
                }
                // The settings view is rebuilt from the current settings every time this item is
                // chosen, so changes made elsewhere show up on reopen.
                initSettings(settings);
                setSpinnerInSettingsView();
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().
                        onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.analytics_screen_parametre_parcours));
            }
        });

        menuNavigationLayout = popupView.findViewById(R.id.menu_navigation);
        menuNavigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupMapMenu.isShowing()) {
                    popupMapMenu.dismiss();
                    touchWrapper.setVisibility(touchWrapper.GONE);
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                    isButtonMenuClick = false;
                } else {
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
                    isButtonMenuClick = true;
                }

                // startPoint and track must be non-null before this menu item is used. Both are
                // dereferenced with no check.
                showGpsNavigationDialog(startPoint.latitude, startPoint.longitude);
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().
                        onSendTrackScreenViewAnalytics(track.getName());
            }
        });

        menuEndHikeLayout = popupView.findViewById(R.id.menu_end);
        menuEndHikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupMapMenu.isShowing()) {
                    popupMapMenu.dismiss();
                    touchWrapper.setVisibility(touchWrapper.GONE);

                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                    isButtonMenuClick = false;

                } else {
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
                    isButtonMenuClick = true;

                }
                // An empty poucentProgress means no progress has been recorded, so ending the hike
                // shows the plain lost-data alert. With progress recorded, the end-of-hike screen
                // is reached only while tracking is running. Otherwise the "navigation not
                // started" alert appears.
                if (!poucentProgress.equals("")) {
                    // si navigation on (oui)
                    if (isStartTraking) {
                        Log.e(TAG, "menuEndHikeLayout isStartTraking True ======> " + isStartTraking);
                        displayEndOfHike();
                    } else {// si navigation off (non)
                        Log.e(TAG, "menuEndHikeLayout isStartTraking False ======> " + isStartTraking);
                        showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
                    }

                } else {// aucune progression enregistrée
                    Log.e(TAG, "menuEndHikeLayout poucentProgress ======> " + poucentProgress.equals(""));
                    showAlertHikeLostDataNotStarted();
                }
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().
                        onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.analytics_screen_parametre_endsdk));
            }
        });

        // The popup is created after the three item listeners are attached. Those listeners read
        // popupMapMenu only when clicked, so it is assigned by the time they run.
        popupMapMenu = new PopupWindow(
                popupView,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupMapMenu.isShowing()) {
                    popupMapMenu.dismiss();
                    touchWrapper.setVisibility(touchWrapper.GONE);
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                    isButtonMenuClick = false;
                } else {
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
                    isButtonMenuClick = true;
                }
            }
        });
    }

    /**
     * Gestion du bouton backPress
     */
    private void onBackPressed() {

        // The root view has to be focusable and focused in order to receive key events. Without
        // this, the key listener never sees BACK.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_DOWN is handled. This stops one back press from running twice, once
                // on down and once on up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            // Back is resolved in priority order. First comes a line chart on top,
                            // which returns in portrait. Then a POI or full-image fragment on top,
                            // which is cleared through the listener. Then the partner item, the
                            // settings panel, the start layout and the open share list, each
                            // closed or alerted in turn. Only when none of these apply is the
                            // leave-hike alert shown.
                            if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).
                                    equals(LineFragment.class.getName())) {
                                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                getActivity().onBackPressed();
                            } else if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).
                                    equals(MpPoiFragment.class.getName())
                                    || MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).
                                    equals(MpImageFullFragment.class.getName())) {
                                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                if (mListener != null) {
                                    mListener.onFragmentMapClearViewInteraction(false);
                                    mListener.onFragmentMapClearResultQuizInteraction();

                                }
                            } else if (itemLayoutPartener.getVisibility() == itemLayoutPartener.VISIBLE) {
                                itemLayoutPartener.setVisibility(itemLayoutPartener.GONE);
                            } else if (ContainerSettings.getVisibility() == ContainerSettings.VISIBLE) {
                                ContainerSettings.setVisibility(ContainerSettings.GONE);
                            } else if (startLayout.getVisibility() == startLayout.VISIBLE) {
                                showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
                            }
                            // backPress quand on partage le point d'intérêt
                            else if (isButtonShareClick) {
                                    listShare.setVisibility(View.GONE);
                                    touchWrapperShare.setVisibility(View.GONE);
                                isButtonShareClick = false;


                            } else {
                                if (isStartTraking) {
                                    Log.e(TAG, "menuEndHikeLayout isStartTraking True ======> " + isStartTraking);
                                    // During tracking, the hardware back key shows the "home"
                                    // message. The on-screen back icon in onReturnWithIconBack
                                    // shows the "not started" message in both cases.
                                    showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_home));
                                } else {
                                    // si navigation est demarré = non
                                    Log.e(TAG, "menuEndHikeLayout isStartTraking False ======> " + isStartTraking);
                                    showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
                                }
                            }

                            // BACK is always consumed here, so the activity's default back action
                            // runs only through the explicit onBackPressed call in the line-chart
                            // case.
                            return true;
                        default:
                            return false;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Does the same job as the back-key listener for the on-screen back icon, with the same
     * priority order. Two differences: there is no start-layout step, and both tracking states
     * show the same message.
     */
    public void onReturnWithIconBack() {
        if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).
                equals(LineFragment.class.getName())) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getActivity().onBackPressed();
        } else if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).
                equals(MpPoiFragment.class.getName())
                || MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).
                equals(MpImageFullFragment.class.getName())) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (mListener != null) {
                mListener.onFragmentMapClearViewInteraction(false);
                mListener.onFragmentMapClearResultQuizInteraction();

            }
        } else if (itemLayoutPartener.getVisibility() == itemLayoutPartener.VISIBLE) {
            itemLayoutPartener.setVisibility(itemLayoutPartener.GONE);
        } else if (ContainerSettings.getVisibility() == ContainerSettings.VISIBLE) {
            ContainerSettings.setVisibility(ContainerSettings.GONE);
        }
        // backPress quand on partage le point d'intérêt
        else if (isButtonShareClick) {
            listShare.setVisibility(View.GONE);
            touchWrapperShare.setVisibility(View.GONE);
            isButtonShareClick=false;
        } else {
            if (isStartTraking) {
                Log.e(TAG, "menuEndHikeLayout isStartTraking True ======> " + isStartTraking);
                showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
            } else {
                // si navigation est demarré = non
                Log.e(TAG, "menuEndHikeLayout isStartTraking False ======> " + isStartTraking);
                showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
            }
        }
    }

    void onProgressionProfileLayoutClick() {
        // When the flag is false, the track progress and detail panels collapse and the arrow
        // points down. The flag then records the collapsed state, so the next call expands them
        // again.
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
            progressionTrackProgresLayout.setVisibility(progressionTrackProgresLayout.VISIBLE);
            progressionDetailLayout.setVisibility(progressionDetailLayout.VISIBLE);

        }
    }

    void onProgressionPointLayoutClick() {
        // When the flag is false, the points panel opens. The POI list becomes visible only when
        // poiList holds entries, while the points total is always shown. The next call hides both.
        if (!isListPoiBtnClicked) {
            progressionPointsDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
            // The tint here is applied to progressionProfileDetailImg, not
            // progressionPointsDetailImg, so the points arrow keeps its existing tint.
            progressionProfileDetailImg.setColorFilter(getResources().getColor(R.color.sdk_progress_view_arrow_down_tint_color));
            isListPoiBtnClicked = true;

            if (poiList != null && !poiList.isEmpty()) {
                progressionPointsListLayout.setVisibility(View.VISIBLE);

            }
            progressionPointsValues.setVisibility(View.VISIBLE);

        } else {
            progressionPointsDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
            progressionProfileDetailImg.setColorFilter(getResources().getColor(R.color.sdk_progress_view_arrow_down_tint_color));
            isListPoiBtnClicked = false;

            progressionPointsListLayout.setVisibility(progressionPointsListLayout.GONE);
            progressionPointsValues.setVisibility(progressionPointsValues.GONE);

        }
    }


}
