package com.dallevex.sdknavigation.navigation.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpApplicationStaticValues;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpSOSManager;
import com.dallevex.sdknavigation.navigation.manager.MpSettingsManager;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpSosCountry;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragment;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MpGamingMapFragment extends Fragment
        implements MpTraceRecorderManager.TrakingServiceListener, GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener,
        GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady,
        View.OnClickListener, VideoPlayerInteraction {
    private static final String TAG = MpGamingMapFragment.class.getSimpleName();

    private static MpGamingMapFragment mInstance;

    Spinner realTimeSpinner;
    private MpHike track;
    private Activity mContext;

    private List<MpSosCountry> countryList = new ArrayList<>();
    private String suggestionMail;
    private String cguUrl;
    private String appName;
    private String securityInformation;

    private boolean isTravelApplication;
    private boolean isTrailApplication;
    private boolean isRealTimeTracking;
    private boolean isAutocloseEnabled = true;
    private boolean isAudioEnabled = true;
    private boolean isSleepEnabled = true;

    private MpAlertDialogFragment startHikeFragment;

    private String userId;

    /**
     * Holds the stored send-position choice as 1, 2 or 3, the values the dialog buttons save.
     */
    private int trackingStatus = 2;

    private int distanceHorsTraceOne;
    private int distanceHorsTraceTwo;

    private String urlFondCarte;
    private String gamingHikeDifficulty;
    private ArrayList<LatLng> correctWayPoints;
    private ArrayList<LatLng> onWrongWayPoints;
    private MpBearingToNorthProvider mBearingProvider;
    private View view;
    String mapName;

    /*
     * LIFECYCLE
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(TAG, "===========> onCreate");

        mContext = getActivity();

        // Adds to the list without clearing it, so running this method twice on one instance
        // duplicates the countries.
        countryList.addAll(MpSOSManager
                .getINSTANCE(getContext()).getSOSCountryList());

        if (getArguments() != null) {
            urlFondCarte = "http://tile.thunderforest.com/cycle/{z}/{x}/{y}.png?apikey=YOUR_API_KEY";

            track = (MpHike) getArguments().getSerializable("parcours");
            suggestionMail = getArguments().getString("suggestionMail");
            cguUrl = getArguments().getString(MpApplicationStaticValues.CGU_URL);
            appName = getArguments().getString("appName");
            securityInformation = getArguments().getString("sdkSecurityInformation");
            isTravelApplication = getArguments().getBoolean("isTravelApplication");
            isTrailApplication = getArguments().getBoolean("isTrailApplication");
            isRealTimeTracking = getArguments().getBoolean("isRealTimeTracking");
            userId = getArguments().getString("userId");
            distanceHorsTraceOne = MpSettingsManager.getDistanceHorsTraceSettings(getContext());
            // The second threshold is 1.75 times the first and is truncated by the int cast, so
            // 100 gives 175 and 30 gives 52.
            distanceHorsTraceTwo = (int) (distanceHorsTraceOne * 1.75);
            gamingHikeDifficulty = getArguments().getString("difficulty");
            // This replaces the tile URL set above whenever arguments exist; a missing
            // "urlFondCarte" key leaves it null.
            urlFondCarte = getArguments().getString("urlFondCarte");

        }

        mapName = "Easy.mbtiles";

        //initialize compass bearing provider.

        mBearingProvider = new MpBearingToNorthProvider(getActivity());
        mBearingProvider.setChangeEventListener(this);

        // Récupération des préférences Fermeture auto, Audio, Mode veille.

        isAutocloseEnabled = MpSettingsManager.getAutoCloseState(getActivity());
        isAudioEnabled = MpSettingsManager.getAudioState(getActivity());
        isSleepEnabled = MpSettingsManager.getSleepState(getActivity());

        // alerts

        correctWayPoints = new ArrayList<>();
        onWrongWayPoints = new ArrayList<>();

        // Built once per creation and kept for later display; this fragment registers as its
        // listener right after.
        startHikeFragment = MpAlertDialogFragment
                .newInstance(
                        getResources().getString(
                                R.string.alert_starting_hike_title),
                        getResources().getString(
                                R.string.alert_starting_hike_content),
                        getResources().getString(R.string.ok), null, null, -1,
                        false, true, true, true);

        startHikeFragment.addListener(this);


        // The static reference points at the most recently created fragment and is set only after
        // the dialog and listeners are ready.
        mInstance = this;

        // The stored choice replaces the default of 2 before the real-time check below reads it.
        trackingStatus = MpSettingsManager.getInstance().getMemorizedSendGpsPosition(getContext());
        // The choice dialog appears only for real-time tracking and only while the stored choice
        // is not 1, so a stored 2 or 3 still prompts on every creation.
        if (isRealTimeTracking && trackingStatus != 1){
            showMessageSendPositionGps();
        }

    }

    private void showMessageSendPositionGps() {

        // Reads the preference again instead of using trackingStatus, so the log shows what is
        // stored.
        Log.i("SEND_POSITION_KEY","===>"+MpSettingsManager.getInstance().getMemorizedSendGpsPosition(mContext));

        // The dialog is built only when an activity was attached at creation; otherwise nothing is
        // shown and the status is unchanged.
        if (mContext != null){

            // The negative button's label joins the localized prefix and the user id, so a null id
            // shows as "null".
            final String idUser = mContext.getResources().getString(R.string.settings_real_time_3_popup) + " " + userId;

            Log.i("idUser","===>"+idUser);

            // A non-cancelable dialog forces one of the three choices before it closes.
            new AlertDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setTitle(appName)
                    .setMessage(getActivity().getString(R.string.parametres_real_time_alert))
                    .setNeutralButton(R.string.settings_real_time_1_popup, new DialogInterface.OnClickListener() {
                        // Each button stores its code, moves the spinner and updates the field:
                        // code 1 selects spinner position 2, code 3 selects position 1 and code 2
                        // selects position 0. The spinner order and these codes must stay matched.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MpSettingsManager.getInstance().saveSendGpsPosition(getActivity(), 1);
                            realTimeSpinner.setSelection(2);
                            trackingStatus = 1;
                        }
                    })
                    .setNegativeButton(idUser, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MpSettingsManager.getInstance().saveSendGpsPosition(getActivity(), 3);
                            realTimeSpinner.setSelection(1);
                            trackingStatus = 3;
                        }
                    })
                    .setPositiveButton(R.string.settings_real_time_2_popup, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MpSettingsManager.getInstance().saveSendGpsPosition(getActivity(), 2);
                            realTimeSpinner.setSelection(0);
                            trackingStatus = 2;
                        }
                    })
                    .show();

        }

    }

    /**
     * Screen sleep mode.
     *
     * @param value true to keep the screen on, false to let it sleep
     */
    private void configSleepState(boolean value) {

        if (value) {

            Objects.requireNonNull(getActivity()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (view != null) {
                view.setKeepScreenOn(true);
            }

        } else {

            Objects.requireNonNull(getActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (view != null) {
                view.setKeepScreenOn(false);
            }

        }

    }

    /*
     * Save Instance State
     */

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the track across recreation under the same "parcours" key that onCreate reads from
        // the arguments.
        outState.putSerializable("parcours", track);
    }

}
