package com.dallevex.sdknavigation.navigation.fragments;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpApplicationStaticValues;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpSOSManager;
import com.dallevex.sdknavigation.navigation.manager.MpSettingsManager;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpSosCountry;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragment;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MpMapFragment extends Fragment implements
        MpTraceRecorderManager.TrakingServiceListener,
        GoogleMap.OnMapLoadedCallback,
        MpBearingToNorthProvider.ChangeEventListener,
        GoogleMap.OnMarkerClickListener,
        MpAlertDialogFragmentCallback,
        OnMapReadyCallback,
        MpMapDetailsManager.OnMapDetailIsReady,
        View.OnClickListener
{

    private static MpMapFragment mInstance;

    private MpHike track;
    private static final String TAG = MpMapFragment.class.getSimpleName();

    private MpBearingToNorthProvider mBearingProvider;


    private ArrayList<LatLng> correctWayPoints;
    private ArrayList<LatLng> onWrongWayPoints;

    private boolean isAutocloseEnabled = true;
    private boolean isAudioEnabled = true;
    private boolean isSleepEnabled = true;
    private boolean isSmsEnabled = false;

    private boolean isRealTimeTracking;

    public static final String[] LOCATION_PERMS = new String[]{
            ACCESS_FINE_LOCATION
    };
    LocationManager manager;
    String mapName;
    public static String nameEntity;
    private String suggestionMail;
    private String cguUrl;
    private String CguUrlfake;
    private String appName;

    private boolean withSygic;
    private String securityInformation;
    private String userId;
    private MpAlertDialogFragment startHikeFragment;

    private String urlFondCarte;

    private boolean isTravelApplication;
    private boolean isTrailApplication;

    private int distanceHorsTraceOne;
    private int distanceHorsTraceTwo;
    private boolean shareOnSocialMedia;
    Spinner realTimeSpinner;

    private boolean uploadImages;
    private List<MpSosCountry> countryList = new ArrayList<>();
    /**
     * Tracking status codes are 1, 2 and 3 as written by the dialog buttons; 2 is the default
     * before the stored setting is read.
     */
    private int trackingStatus = 2;

    private String libellePlanTaggage;


    private Activity mContext;
    private View view;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(TAG, "===========> onCreate");
        mContext = getActivity();
        // The SOS country list is appended on every onCreate and not cleared first, so a second
        // call on the same instance would hold duplicate entries.
        countryList.addAll(MpSOSManager.getINSTANCE(getContext()).getSOSCountryList());
        if (getArguments()!= null){
            track = (MpHike) getArguments().getSerializable("parcours");
            suggestionMail = getArguments().getString("suggestionMail");
            cguUrl = getArguments().getString(MpApplicationStaticValues.CGU_URL);
            CguUrlfake = getArguments().getString(MpApplicationStaticValues.CGU_URL);
            appName = getArguments().getString("appName");
            securityInformation = getArguments().getString("sdkSecurityInformation");
            isTravelApplication = getArguments().getBoolean("isTravelApplication");
            isTrailApplication = getArguments().getBoolean("isTrailApplication");
            isRealTimeTracking = getArguments().getBoolean("isRealTimeTracking");
            userId = getArguments().getString("userId");
            distanceHorsTraceOne = MpSettingsManager.getDistanceHorsTraceSettings(getContext());
            // The second off-route threshold is 1.75 times the first, truncated toward zero; a
            // setting of 40 gives 70, and 15 gives 26.
            distanceHorsTraceTwo = (int)(distanceHorsTraceOne * 1.75);
            urlFondCarte = getArguments().getString("urlFondCarte");
            nameEntity = getArguments().getString("nameEntity");
            withSygic = getArguments().getBoolean("withSygic");
            shareOnSocialMedia = getArguments().getBoolean("socialMedia");
            uploadImages = getArguments().getBoolean("uploadImages");
            libellePlanTaggage = getArguments().getString("libellePlanTaggage");
        }
        // The map tile file name is fixed here and does not come from the arguments.
        mapName = "Easy.mbtiles";
        mBearingProvider = new MpBearingToNorthProvider(getActivity());
        mBearingProvider.setChangeEventListener(this);

        // Retrieve options state
        isAutocloseEnabled = MpSettingsManager.getAutoCloseState(getActivity());
        isAudioEnabled = MpSettingsManager.getAudioState(getActivity());
        isSleepEnabled = MpSettingsManager.getSleepState(getActivity());
        isSmsEnabled = MpSettingsManager.getSmsState(getActivity());

        correctWayPoints = new ArrayList<>();
        onWrongWayPoints = new ArrayList<>();

        // With SMS enabled the start dialog asks yes/no; otherwise it shows a single OK button,
        // and the trailing flags differ between the two forms.
        if (isSmsEnabled) {
            startHikeFragment = MpAlertDialogFragment.newInstance(getResources().getString(R.string.alert_starting_hike_title_with_sms),
                    getResources().getString(R.string.alert_starting_hike_content_with_sms), getResources().getString(R.string.yes),
                    getResources().getString(R.string.no), null, -1, true, false
                    , false, false);
        } else {
            startHikeFragment = MpAlertDialogFragment.newInstance(getResources().getString(R.string.alert_starting_hike_title),
                    getResources().getString(R.string.alert_starting_hike_content), getResources().getString(R.string.ok),
                    null, null, -1, false , true, true, true);
        }
        startHikeFragment.addListener(this);

        if(track != null && track.getNameEntity() != null) {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen","Route_screen", track.getName()+";;"+track.getNameEntity());
        }

        // Guiding_start is tagged with the hike name and entity joined by ";;" when an entity is
        // known, and otherwise with the plan label from the arguments, which may itself be null.
        if(track != null && track.getNameEntity() != null) {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes","Guiding_start", track.getName()+";;"+track.getNameEntity());
        } else {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes","Guiding_start", libellePlanTaggage);
        }

        manager = (LocationManager) getActivity().getSystemService(Activity.LOCATION_SERVICE);

        if (!canAccessLocation()) {
            // The permission result comes back through the fragment with request code 1340;
            // location updates are only registered in the else branch, so nothing is requested
            // here until that result is handled.
            requestPermissions(LOCATION_PERMS, 1340);
        } else {
            // This second check repeats the fine-location test so the location call below sits
            // behind an explicit permission guard; if neither fine nor coarse location is granted,
            // onCreate returns here and the lines after it never run.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // GPS updates are asked for with a 10 ms minimum interval and a 0 m minimum distance,
            // so every fix the provider reports is delivered.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10, 0, mLocationListener);
        }

        // The static instance is set only when onCreate reaches this point, so the early return
        // above leaves it unset or pointing at an earlier fragment.
        mInstance = this;

        trackingStatus = MpSettingsManager.getInstance().getMemorizedSendGpsPosition(getContext());
        // The prompt is shown only when real-time tracking is on and the remembered choice is not
        // 1, so choosing the first button stops it from appearing again.
        if (isRealTimeTracking && trackingStatus != 1) {
             showMessageSendPositionGps();
        }

    }

    private boolean canAccessLocation() {
        return(hasPermission(ACCESS_FINE_LOCATION));
    }

    private boolean hasPermission(String perm) {
        return(getActivity().checkSelfPermission(perm)== PackageManager.PERMISSION_GRANTED);
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the hike is saved; the other argument values are read again from getArguments()
        // when the fragment is recreated.
        outState.putSerializable("parcours", track);

    }

    private void showMessageSendPositionGps() {
        Log.i("SEND_POSITION_KEY", "===>"+MpSettingsManager.getInstance().getMemorizedSendGpsPosition(mContext));
        // The log line above reads the setting with mContext before this null check, so it runs
        // even when the dialog is skipped.
        if(mContext != null) {
            String tracking = (String) mContext.getResources().getString(R.string.settings_real_time_3_popup);
            // The negative button label is the popup text followed by a space and the user id,
            // which may be "null" if no id was passed in the arguments.
            tracking += " "+userId;
            Log.i("idUser", "===>"+tracking);
            // The dialog cannot be cancelled, so the user has to pick one of the three tracking
            // choices before going on.
            new AlertDialog.Builder(getActivity()).setCancelable(false).setTitle(appName).setMessage(getActivity().getString(R.string.parametres_real_time_alert)).setNeutralButton(R.string.settings_real_time_1_popup,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MpSettingsManager.getInstance().saveSendGpsPosition(getActivity(), 1);
                            // Each button stores a status code and moves the spinner to a
                            // different index: status 1 maps to index 2, 3 to 1 and 2 to 0, so
                            // these pairs must stay in step with the spinner's entries.
                            realTimeSpinner.setSelection(2);
                            trackingStatus = 1;
                        }
                    }).setNegativeButton(tracking, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    MpSettingsManager.getInstance().saveSendGpsPosition(getActivity(), 3);
                    realTimeSpinner.setSelection(1);
                    trackingStatus = 3;
                }
            }).setPositiveButton(R.string.settings_real_time_2_popup,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MpSettingsManager.getInstance().saveSendGpsPosition(getActivity(), 2);
                            realTimeSpinner.setSelection(0);
                            trackingStatus = 2;
                        }
                    }).show();
        }

    }

    /**
     * The keep-screen-on flag is set on both the activity window and the fragment view, when the
     * view exists, so it holds whichever one is showing.
     */
    private void configSleepState(boolean isSleepActive) {
        if (isSleepActive) {
            Objects.requireNonNull(getActivity()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (view != null)
                view.setKeepScreenOn(true);
        } else {
            Objects.requireNonNull(getActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (view != null)
                view.setKeepScreenOn(false);
        }
    }

}
