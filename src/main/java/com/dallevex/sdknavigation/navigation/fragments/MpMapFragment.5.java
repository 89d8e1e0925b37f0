package com.dallevex.sdknavigation.navigation.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.detailsPartner.MpDetailsPartnersFragment;
import com.dallevex.sdknavigation.lineChart.LineFragment;
import com.dallevex.sdknavigation.navigation.adapter.MpShareAdapter;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpTTSManager;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpSettings;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.navigation.utils.MpChronometerPersist;
import com.dallevex.sdknavigation.poinative.fragment.MpImageFullFragment;
import com.dallevex.sdknavigation.poinative.fragment.MpPoiFragment;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.dallevex.sdknavigation.poinative.utils.MpMapFunctions;
import java.util.ArrayList;
import java.util.List;

public class MpMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener, GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener, GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener {
    private static final String TAG = MpMapFragment.class.getSimpleName();
    FloatingActionButton btnOpenPopup;
    private View view;
    private OnFragmentMapInteractionListener mListener;
    private MpHike track;
    private String appName;
    private View popupView;
    private PopupWindow popupMapMenu;
    private boolean withSygic;
    private LatLng startPoint;
    private MpSettings settings;
    private List activities;
    private MpShareAdapter adapterShare;

    /**
     * This list is static, so it is shared by every instance of this fragment and outlives the
     * fragment view. The progression panels read it to decide whether the points list may be
     * shown.
     */
    public static List<MpPoiList> poiList = new ArrayList<>();
    private MpTTSManager ttsManager = null;
    private boolean isWarningButtonClicked = false, isProgressProfileBtnClicked = false, isListPoiBtnClicked = false;
    private boolean isButtonMenuClick = false;
    private boolean isButtonPoiToolbarClicked = false;
    private boolean isButtonSosToolbarClicked = false;
    private boolean isButtonShareClick = false;
    private boolean isStartTraking = false;
    private boolean menuEndClicked = false;
    //Chrono
    private MpChronometerPersist chronometerPersist;
    /*popup map menu buttons*/
    private FloatingActionButton menuEndHikeLayout;
    private FloatingActionButton menuSettingLayout;
    private FloatingActionButton menuNavigationLayout;
    BottomSheetBehavior sheetBehaviorEmergency;
    RelativeLayout sosWebViewContainer;
    ImageView sosButton;
    RelativeLayout playToolbarLayout;
    ImageView warningButton;
    RelativeLayout ContainerSettings;
    //Hike Progression
    LinearLayout buttomLayout;
    RelativeLayout progressionPointsListLayout;

    /*View Share Layout*/
    ListView listShare;

    /*Roue Progression View*/
    Chronometer progressionTimeElapsedValue;
    TextView progressionPointsValues;
    ImageView progressionProfileDetailImg;
    ImageView progressionPointsDetailImg;
    RelativeLayout progressionDetailLayout;
    NestedScrollView progressionContainer;
    RelativeLayout progressionTrackProgresLayout;

    /*Map View*/
    RelativeLayout itemLayoutPartener;
    View relativeMap;
    View touchWrapper;
    View touchWrapperShare;
    RelativeLayout ContainerEndHike;

    /**
     * The view fields must already be bound before this runs. listShare,
     * progressionTimeElapsedValue, relativeMap and warningButton are used without null checks.
     */
    private void initViews() {
        ttsManager = new MpTTSManager();
        ttsManager.init(getActivity());


        if (playToolbarLayout != null) {
            playToolbarLayout.setVisibility(View.GONE);
            playToolbarLayout.setEnabled(false);
        }
        if (progressionPointsListLayout != null) {
            progressionPointsListLayout.setVisibility(View.VISIBLE);
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (listShare != null) {
            listShare.setVisibility(View.GONE);
        }
        // This lists every activity that accepts a text/plain ACTION_SEND. The share adapter is
        // built from an array copy of that list, and if no app matches the adapter is simply
        // empty.
        activities = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        adapterShare = new MpShareAdapter(getActivity(), activities.toArray());
        listShare.setAdapter(adapterShare);

        //Chronome
        SharedPreferences chronometerPrefs = getActivity().getSharedPreferences("ChronometerSample", Context.MODE_PRIVATE);

        chronometerPersist = MpChronometerPersist.getInstance(progressionTimeElapsedValue, chronometerPrefs);
        // Hour format is enabled, so the reset text below uses the hh:mm:ss form.
        chronometerPersist.hourFormat(true);
        progressionTimeElapsedValue.setText("00:00:00");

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

        // isWarningButtonClicked selects which dialog opens: false shows the disable dialog and
        // true shows the enable dialog. The flag is not changed here.
        warningButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isWarningButtonClicked) {
                    //popup
                    showDisableAlertDialog();

                } else {
                    //popup
                    showEnableAlertDialog();
                }
            }
        });

    }

    private void iniMapPopupWindow() {
        // The inflater is taken from the activity's base context. The popup is inflated with a
        // null parent because a PopupWindow provides its own container.
        LayoutInflater popupInflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(getActivity().getBaseContext().LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        popupView = popupInflater.inflate(R.layout.mp_popup_map_menu, null);

        menuSettingLayout = (FloatingActionButton) popupView.findViewById(R.id.menu_setting);
        menuSettingLayout.setScaleType(ImageView.ScaleType.CENTER);
        menuSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the dismiss-or-mark-open toggle: it dismisses the popup, hides
                // touchWrapper, restores the menu tint and clears isButtonMenuClick. The else
                // branch only recolors and sets the flag. The same block appears in every popup
                // listener and must stay identical across them.
                if (popupMapMenu.isShowing()) {
                    popupMapMenu.dismiss();
                    touchWrapper.setVisibility(View.GONE);
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                    isButtonMenuClick = false;
                } else {
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
                    isButtonMenuClick = true;
                }
                // Settings are rebuilt on every tap, whether the popup was just closed or not.
                initSettings(settings);
                setSpinnerInSettingsView();
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "Settings", " ");
            }
        });
        menuNavigationLayout = (FloatingActionButton) popupView.findViewById(R.id.menu_navigation);
        menuNavigationLayout.setScaleType(ImageView.ScaleType.CENTER);
        // appName must be set before this runs, since equals is called on it. For this app name
        // the navigation entry is hidden.
        if (appName.equals("Holiday Village Companion")) {
            menuNavigationLayout.setVisibility(View.GONE);
        }
        menuNavigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When withSygic is set, guidance is handed to the host through the listener with
                // the track's coordinates and picture, and the popup is left as it is.
                if (withSygic) {
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onStartSygic(track.getLatitude(), track.getLongitude(), track.getHikePicturePinned(), null, getFragmentManager());
                } else {
                    if (popupMapMenu.isShowing()) {
                        popupMapMenu.dismiss();
                        touchWrapper.setVisibility(View.GONE);
                        btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                        isButtonMenuClick = false;
                    } else {
                        btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
                        isButtonMenuClick = true;
                    }
                    // startPoint must be non-null here. Guidance starts from it, not from the
                    // track's own coordinates.
                    showGpsNavigationDialog(startPoint.latitude, startPoint.longitude);
                    MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(track.getName());
                    // Both branches send the same "Guiding" event with the track name followed by
                    // the separator.
                    if (track != null && track.getNameEntity() != null ){
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "Guiding", track.getName()+getResources().getString(R.string.analytic_separator));
                    }else {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "Guiding", track.getName() + getResources().getString(R.string.analytic_separator));
                    }
                }
            }
        });
        menuEndHikeLayout = (FloatingActionButton) popupView.findViewById(R.id.menu_end);
        menuEndHikeLayout.setScaleType(ImageView.ScaleType.CENTER);
        menuEndHikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupMapMenu.isShowing()) {
                    popupMapMenu.dismiss();
                    touchWrapper.setVisibility(View.GONE);
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                    isButtonMenuClick = false;
                } else {
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
                    isButtonMenuClick = true;
                }
                // While tracking, the end-of-hike screen is shown and then the SMS dialog is
                // offered. Otherwise only the lost-data alert appears. menuEndClicked is set in
                // both cases.
                if (isStartTraking) {
                    Log.e(TAG, "menuEndHikeLayout isStartTraking True ======> " + isStartTraking);
                    displayEndOfHike();
                } else {
                    showAlertHikeLostDataNotStarted();
                }
                if (isStartTraking) {
                    showDialogSms();
                }
                menuEndClicked = true;

            }
        });


        // WRAP_CONTENT sizes the popup to the inflated menu layout.
        popupMapMenu = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Tapping the popup's background behaves like the menu buttons: if the popup is showing it
        // is closed and the tint is reset.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        });

    }

    /**
     * Handles the back key on the fragment view, closing the topmost open panel first.
     */
    private void onBackPressed() {
        // The key listener fires only while the view has focus. In touch mode a view takes focus
        // only if it is focusable in touch mode, so both calls are needed before setting the
        // listener.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of the back key is handled, so each press runs one branch. The
                // ACTION_UP event and all other keys fall through to return false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // The branches are checked in order so that one press closes only the
                        // topmost panel. Every branch returns true, so this listener never lets
                        // the activity's own back handling run except where a branch calls
                        // getActivity().onBackPressed() itself.
                        if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(LineFragment.class.getName())) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            getActivity().onBackPressed();
                            return true;
                        } else if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpPoiFragment.class.getName()) || MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpImageFullFragment.class.getName())) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            if (mListener != null) {
                                mListener.onFragmentMapClearViewInteraction(false);
                                mListener.onFragmentMapClearResultQuizInteraction();
                            }
                            return true;
                        } else if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpDetailsPartnersFragment.class.getName())) {
                            getActivity().onBackPressed();
                            return true;
                        } else if (itemLayoutPartener.getVisibility() == View.VISIBLE) {
                            itemLayoutPartener.setVisibility(View.GONE);
                            return true;
                        } else if (ContainerSettings.getVisibility() == View.VISIBLE) {
                            ContainerSettings.setVisibility(View.GONE);
                            buttomLayout.bringToFront();
                            return true;
                        } else if (progressionContainer.getVisibility() == View.VISIBLE) {
                            isButtonPoiToolbarClicked = false;
                            progressionContainer.setVisibility(View.GONE);
                            buttomLayout.bringToFront();
                            return true;
                        }else if (isButtonShareClick) {
                            listShare.setVisibility(View.GONE);
                            touchWrapperShare.setVisibility(View.GONE);
                            isButtonShareClick = false;
                            return true;
                        } else if (ContainerEndHike.getVisibility() == View.VISIBLE) {
                            onEndButtonClick();

                            return true;
                        } else if (sosWebViewContainer.getVisibility() == View.VISIBLE
                                && sheetBehaviorEmergency.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                            // The SOS icon is restored from one of two drawables, chosen by the
                            // entity_id string resource. This choice must match the one used when
                            // the panel was opened.
                            if (getResources().getString(R.string.entity_id).equals("5c34a15d923aa6.24052974")) {
                                sosButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_sos));
                            } else {
                                sosButton.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar_icon_sos_map));
                            }
                            isButtonSosToolbarClicked = false;
                            sosWebViewContainer.setVisibility(View.GONE);
                            buttomLayout.bringToFront();
                            return true;
                        } else if (popupMapMenu != null && popupMapMenu.isShowing()) {
                            if (popupMapMenu.isShowing()) {
                                popupMapMenu.dismiss();
                                touchWrapper.setVisibility(View.GONE);
                                btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                                isButtonMenuClick = false;
                            } else {
                                btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
                                isButtonMenuClick = true;
                            }

                            return true;
                        } else if (sheetBehaviorEmergency.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            sheetBehaviorEmergency.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            return true;
                        } else if (isStartTraking) {
                            Log.e(TAG, "menuEndHikeLayout isStartTraking True ======> " + isStartTraking);
                            displayEndOfHike();
                            return true;
                        } else {
                            Log.e(TAG, "menuEndHikeLayout isStartTraking False ======> " + isStartTraking);
                            showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
                            return true;
                        }
                    }
                }

                return false;
            }
        });
    }

    /**
     * isProgressProfileBtnClicked true means the profile details are collapsed: the arrow points
     * down and both detail layouts are gone.
     */
    void onProgressionProfileLayoutClick() {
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

    /**
     * When this opens, the points list is shown only if poiList has entries, while the values line
     * is shown even for an empty list. Closing always hides both.
     */
    void onProgressionPointLayoutClick() {
        if (!isListPoiBtnClicked) {
            progressionPointsDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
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
            progressionPointsListLayout.setVisibility(View.GONE);
            progressionPointsValues.setVisibility(View.GONE);
        }
    }

    /**
     * The page opens in an external app through ACTION_VIEW. startActivity throws
     * ActivityNotFoundException if no app can handle the URI.
     */
    void onSuggestionToolbarLayoutClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://sentinelles.sportsdenature.fr"));
        startActivity(intent);
    }

    /*itemLayoutPartener*/
    void onCloseButtonPartenerClick() {
        itemLayoutPartener.setVisibility(View.GONE);
    }

    /**
     * This shares isListPoiBtnClicked with onProgressionPointLayoutClick but maps it the other way
     * round. Here true hides the list. Calling both in turn changes how the next tap behaves.
     */
    void onProgressionPointsDetailBtnClick() {

        if (!isListPoiBtnClicked) {
            progressionPointsDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
            progressionProfileDetailImg.setColorFilter(getResources().getColor(R.color.sdk_progress_view_arrow_down_tint_color));
            isListPoiBtnClicked = true;
            progressionPointsListLayout.setVisibility(View.GONE);
            progressionPointsValues.setVisibility(View.GONE);
        } else {
            progressionPointsDetailImg.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
            progressionProfileDetailImg.setColorFilter(getResources().getColor(R.color.sdk_progress_view_arrow_down_tint_color));
            isListPoiBtnClicked = false;
            if (poiList != null && !poiList.isEmpty()) {
                progressionPointsListLayout.setVisibility(View.VISIBLE);
            }
            progressionPointsValues.setVisibility(View.VISIBLE);
        }
    }

}
