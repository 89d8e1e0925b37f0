package com.dallevex.sdknavigation.navigation.fragments;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.adapter.MpSpinnerRealTimeSettingsAdapter;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpSettings;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragment;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.dallevex.sdknavigation.utils.NetworkAvailable;
import com.wafflecopter.multicontactpicker.ContactResult;
import com.wafflecopter.multicontactpicker.MultiContactPicker;
import com.wafflecopter.multicontactpicker.RxContacts.PhoneNumber;
import java.util.ArrayList;
import java.util.List;

public class MpMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener,
        OnMapReadyCallback, GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener,
        GoogleMap.OnMarkerClickListener, MpMapDetailsManager.OnMapDetailIsReady, MpAlertDialogFragmentCallback, View.OnClickListener {

    private MpHike track;
    private boolean isEndHike = false;
    private boolean menuEndClicked = false;
    private boolean isSmsEnabled = false;
    private OnFragmentMapInteractionListener mListener;


    Spinner realTimeSpinner;
    BottomSheetBehavior sheetBehaviorEmergency;
    Button saveSettings;
    // 1 = save only, 2 = navigation real time, 3 = track real time
    private int trackingStatus = 2;

    private Integer currentPosition = 0;

    private boolean isWaitMode = true;


    private List<PhoneNumber> getContacts = new ArrayList<>();

    private String myPhoneNumbers = "";
    private String userId;

    private MpAlertDialogFragment startHikeFragment;
    private String libellePlanTaggage;


    private String cguUrl;


    /**
     * init settings layout
     */

    private void initSettingsRealTimeLayout(View view, MpSettings mpSettings) {

        // The order of these three entries fixes the spinner positions: 0 is real-time navigation,
        // 1 is real-time tracking with the user id, and 2 is save only. Both switches below depend
        // on that order, so reordering here means updating both.
        ArrayList spinnerArray = new ArrayList();

        // Without an activity no entries are added and the adapter gets an empty list.
        if (getActivity() != null) {
            spinnerArray.add(getActivity().getResources().getString(R.string.settings_real_time_2_popup));
            spinnerArray.add(getActivity().getResources().getString(R.string.settings_real_time_3_popup) + " " + userId);
            spinnerArray.add(getActivity().getResources().getString(R.string.settings_real_time_1_popup));

        }

        MpSpinnerRealTimeSettingsAdapter adapt = new MpSpinnerRealTimeSettingsAdapter(getActivity(), spinnerArray);


        realTimeSpinner.setAdapter(adapt);
        realTimeSpinner.setVerticalScrollBarEnabled(true);

        Log.e("trackingStatus", "====> " + trackingStatus);

        // This maps trackingStatus to a spinner position (1→2, 2→0, 3→1). It must stay the exact
        // inverse of the mapping in onItemSelected. Any other value leaves the spinner's default
        // selection untouched.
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


        // The listener is attached after setSelection, so the initial selection above is applied
        // before this mapping is installed.
        realTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // This maps a spinner position back to trackingStatus (0→2, 1→3, 2→1). Unknown
                // positions leave the current status unchanged.
                switch (arg2) {
                    case 0:
                        trackingStatus = 2;
                        break;
                    case 1:
                        trackingStatus = 3;
                        break;
                    case 2:
                        trackingStatus = 1;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.save_settings) {
            saveSettings();

        } else if (id == R.id.sleep_check) {
            setSleep();

        } else if (id == R.id.mixte_mode) {
            setConnectionMode(R.id.mixte_mode);

        } else if (id == R.id.online_mode) {
            setConnectionMode(R.id.online_mode);

        } else if (id == R.id.offline_mode) {
            setConnectionMode(R.id.offline_mode);

        } else if (id == R.id.audio_check) {
            setAudio();

        } else if (id == R.id.sms_check) {
            setSms();

        } else if (id == R.id.progression_profile_layout) {
            onProgressionProfileLayoutClick();

        } else if (id == R.id.progression_point_layout) {
            onProgressionPointLayoutClick();

        } else if (id == R.id.suggestion_toolbar_layout) {
            // The analytics label is the track name plus a separator when the track has an entity
            // name. Otherwise libellePlanTaggage is used.
            if (track != null && track.getNameEntity() != null)
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Suggestion_for_modification", track.getName() + (getResources().getString(R.string.analytic_separator)));
            else
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Suggestion_for_modification", libellePlanTaggage);
            onSuggestionToolbarLayoutClick();

        } else if (id == R.id.close_button_partener) {
            onCloseButtonPartenerClick();

        } else if (id == R.id.progression_points_detail_btn) {
            onProgressionPointsDetailBtnClick();

        } else if (id == R.id.progression_profile_detail_btn) {
            onProgressionProfileDetailBtnClick();

        } else if (id == R.id.progression_close_btn) {
            onProgressionCloseBtnClick();

        } else if (id == R.id.star_five) {
            onStarFiveClick();

        } else if (id == R.id.star_four) {
            onStarFourClick();

        } else if (id == R.id.star_three) {
            onStarThreeClick();

        } else if (id == R.id.star_two) {
            onStarTwoClick();

        } else if (id == R.id.star_one) {
            onStarOneClick();

        } else if (id == R.id.touch_wrapper_share) {
            onTouchWrapperShareClick();

        } else if (id == R.id.touch_wrapper) {
            onTouchWrapperClick();

        } else if (id == R.id.menu_sdk) {
            onMenuClick();

        } else if (id == R.id.end_button) {
            onEndButtonClick();

        } else if (id == R.id.poi_toolbar_layout) {
            onPoiToolbarTayoutClick();

        } else if (id == R.id.play_toolbar_layout) {
            onPlayToolbarLayoutClick();

        } else if (id == R.id.fullscreen_button) {
            onFullScreenButtonClick();
        } else if (id == R.id.collapse_arrow) {
            onFullScreenButtonClick();

        } else if (id == R.id.map_button) {
            onMapButtonClick();
        } else if (id == R.id.sos_toolbar_layout) {
            onSosToolbarLayoutClick();

        } else if (id == R.id.sos_close) {
            onSosWebViewCloseBntClick();

        } else if (id == R.id.btn_lock_position) {
            onBtnLockPositiontClick();
        } else if (id == R.id.btn_lock_position) {
            onBtnLockPositiontClick();

        } else if (id == R.id.info_button) {
            onBtnInfoClick();
        } else if (id == R.id.btn_share_position) {
            onBtnSharePositionClick();
        } else if (id == R.id.mp_sos_btn_call) {
            onBtnCallClick();
        } else if (id == R.id.back_btn_setting) {
            closeSettings();
        } else if (id == R.id.close_emergency) {

            sheetBehaviorEmergency.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (id == R.id.btn_share_social_media) {
            // Sharing needs the network. When offline, a blocking alert is shown instead of
            // calling the listener.
            if (NetworkAvailable.getInstance().isNetworkAvailable(getActivity())) {
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onEndHikeShareButtonClicked(track, getActivity().getSupportFragmentManager());
            } else {
                showAlertNoConnexion();
            }
        } else if (id == R.id.btn_upload_images) {
            // This reads track.getReference(), so track must be set before this button is
            // clickable.
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onMultipleImageSelector(track.getReference());

        } else if (id == R.id.txt_cgu) {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "CGU", " ");
            mListener.onCguUrlClick(cguUrl);

        } else if (id == R.id.track_time_text_view || id == R.id.wait_time_textview) {
            // Tapping either time view flips between wait time and track time. Both progress views
            // are then redrawn at the current position so they show the new mode.
            isWaitMode = !isWaitMode;
            setCustomTrackProgressPourcent(currentPosition);
            setTrackProgressPourcent(currentPosition);
        }

    }


    /**
     * Splits a minute count into hours and minutes, padding the minutes to two digits. For
     * example, 45 gives "45 minutes", 5 gives "05 minutes", 125 gives "2h05" and 130 gives "2h10".
     * An exact hour count of one returns only "1h".
     */
    public static String convertMinutesToHours(int d) {

        String minsutes = Integer.toString(d % 60);
        if (minsutes.length() == 1) {
            minsutes = "0" + Integer.toString(d % 60);
        }
        int hours = d / 60;
        if (hours == 0) {
            return minsutes + " minutes";
        } else if (hours == 1) {
            return hours + "h";
        } else {
            return hours + "h" + minsutes;
        }
    }


    /**
     * Drops the final character. Null or empty input returns null instead of an empty string.
     */
    public static String removeLastCharacter(String str) {
        String result = null;
        if ((str != null) && (str.length() > 0)) {
            result = str.substring(0, str.length() - 1);
        }
        return result;
    }

    /**
     * Each number is appended to myPhoneNumbers followed by a comma, and the trailing comma is
     * then removed. For example, "0611" and "0622" give "0611,0622".
     */
    private String getNumberPhone(List<PhoneNumber> phoneNumbers) {

        for (PhoneNumber phone : phoneNumbers) {
            myPhoneNumbers = myPhoneNumbers + phone.getNumber() + ",";
        }
        return removeLastCharacter(myPhoneNumbers);
    }

    private void sendMessageToLastNumbersSelected(List<PhoneNumber> phoneNumbers) {


        // The smsto: scheme with comma-separated numbers lets the SMS app open with every selected
        // recipient prefilled.
        Uri uri = Uri.parse("smsto:" + getNumberPhone(phoneNumbers));
        String msg;
        // The start-of-hike message with activity type, duration and reference is used only while
        // the hike is running and the end menu was not used. Otherwise the shorter end message
        // with only the track name is sent.
        if (!isEndHike && !menuEndClicked) {
            // subtype 13 uses the horse-riding message
            if (track.getSubtypeId() == 13) {
                // The subtype id is used directly as an index into mp_search_activity_type_list,
                // so every subtype id must be a valid index in that array.
                msg = String.format(getString(R.string.msg_sms_type_cheval), getActivity().getResources().getStringArray(R.array.mp_search_activity_type_list)[track.getSubtypeId()], track.getName(), convertMinutesToHours(track.getDurationInMinutes()), " https://hikes.example/page", track.getReference());
            } else {
                msg = String.format(getString(R.string.msg_sms), getActivity().getResources().getStringArray(R.array.mp_search_activity_type_list)[track.getSubtypeId()], track.getName(), convertMinutesToHours(track.getDurationInMinutes()), " https://hikes.example/page", track.getReference());
            }
        } else {
            msg = String.format(getString(R.string.msg_sms_end), track.getName());
        }
        // ACTION_SENDTO hands the text to the user's SMS app through the sms_body extra. Nothing
        // is sent without the user confirming it there.
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", "" + msg);
        startActivity(intent);
    }


    private void selectContact() {
        // Request code 1021 must match the check in onActivityResult. The same code is also used
        // for the contacts permission result.
        new MultiContactPicker.Builder(getActivity())
                .hideScrollbar(false)
                .showTrack(true)
                .searchIconColor(Color.WHITE)
                .handleColor(ContextCompat.getColor(getActivity(), R.color.primary_color))
                .trackColor(ContextCompat.getColor(getActivity(), R.color.primary_color))
                .bubbleColor(ContextCompat.getColor(getActivity(), R.color.primary_color))
                .bubbleTextColor(Color.WHITE)
                .setActivityAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out)
                .showPickerForResult(1021);
    }


    /**
     * show dialog Hike
     */


    private void showDialogSms() {
        // The end-of-hike SMS prompt appears only when SMS sharing is enabled. Otherwise this
        // method does nothing.
        if (isSmsEnabled) {
            startHikeFragment = MpAlertDialogFragment.newInstance(
                    getResources().getString(R.string.alert_ending_hike_title_with_sms),
                    getResources().getString(R.string.alert_ending_hike_content_with_sms),
                    getResources().getString(R.string.yes),
                    getResources().getString(R.string.no),
                    null, -1,
                    true, false, true, false);

            // This fragment receives the dialog callbacks through MpAlertDialogFragmentCallback.
            startHikeFragment.addListener(this);
            // The isAdded check stops the same dialog instance from being shown while it is
            // already attached.
            if (!startHikeFragment.isAdded()) {
                startHikeFragment.showDialog(getActivity());

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results under code 1021 are handled here. Any other request code is left to
        // the super call.
        if (requestCode == 1021) {
            if (resultCode == Activity.RESULT_OK) {
                List<ContactResult> results = MultiContactPicker.obtainResult(data);
                // Every phone number of every picked contact is collected before a single SMS
                // intent is built for all of them.
                for (ContactResult result : results) {
                    getContacts.addAll(result.getPhoneNumbers());
                }
                sendMessageToLastNumbersSelected(getContacts);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                System.out.println("User closed the picker without selecting items.");

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("PermissionsResult", " requestCode" + requestCode);
        if (requestCode == 1021) {
            // A value of 0 is PackageManager.PERMISSION_GRANTED. An empty result array, which
            // occurs when the request is interrupted, takes the denied path.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                selectContact();
            } else {
                showContacts();
            }
        }
    }


    /**
     * Host-side operations that the fragment delegates to its host. mListener must be set before
     * clicks such as the terms link are handled.
     */
    public interface OnFragmentMapInteractionListener {
        void addSpeakingTrackingListener();

        void onBackFromPartnerDetails(Fragment fragment);

        void clearPartnerFragment(Fragment fragment);

        void displayEndOfTrack();

        void onFragmentMapClearViewInteraction(boolean clearMenu);

        void onFragmentMapCreateNativeFragmentInteraction(ArrayList<MpDetailsPoi> poiList, String title, String fullTitle, String category, MpHike hike, String type, int position, boolean isFromOnYourWay, boolean isFromConstraint, boolean isFromFiche, boolean isFromItineraryPoi, String itineraryReference, boolean isFromSphereone);

        void onFragmentMapSendTrackInteraction(List<MpPoiList> poiLists);

        void showProgress();

        void hideProgress();

        void onFragmentMapClearResultQuizInteraction();

        void onFragmentLineProgress(List<MpGpxPoint> mpGpsPoint, MpHike hike, boolean isWayPoint);

        void sendSosMessage(Context context, String numUser);

        void onCguUrlClick(String cguUrl);

        void openFragment(Fragment fragment, boolean b);

        void callPhone(String mpFriendTrackPhone);
    }






    private void showAlertNoConnexion() {

        // The dialog cannot be cancelled, so the user has to tap OK to dismiss it.
        new MaterialDialog.Builder(getActivity()).title(R.string.app_name)
                .positiveText(R.string.ok)
                .cancelable(false)
                .content(R.string.check_internet)
                .positiveText(R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void detailMapIsReady() {

    }

    @Override
    public void onDialogFragmentNeutralClick() {

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onDialogFragmentCancelled() {

    }


    @Override
    public void onDialogFragmentNegativeClick() {


    }
}
