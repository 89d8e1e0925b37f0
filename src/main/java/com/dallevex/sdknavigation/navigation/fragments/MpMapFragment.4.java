package com.dallevex.sdknavigation.navigation.fragments;

import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpSettingsManager;
import com.dallevex.sdknavigation.navigation.manager.MpTTSManager;
import com.dallevex.sdknavigation.navigation.models.MpCustomMarker;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpSettings;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragment;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.navigation.utils.MpChronometerPersist;
import com.dallevex.sdknavigation.navigation.utils.MpDownloadsVerificationHelper;
import com.dallevex.sdknavigation.navigation.utils.MpGpsLocationHelper;
import com.dallevex.sdknavigation.navigation.utils.MpUtils;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.dallevex.sdknavigation.poinative.utils.MpTracksZippedFileHelper;
import com.wafflecopter.multicontactpicker.RxContacts.PhoneNumber;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Classe qui permet de gérer les différentes aspects liés à la carte, dessin des parcours, des poi...
 * Et qui gérent les différentes actions de l'utilisateur sur la vue de la carte.
 */
public class MpMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener,
        GoogleMap.OnMapLoadedCallback,
        MpBearingToNorthProvider.ChangeEventListener,
        GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback,
        OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener {

    private static final String TAG = MpMapFragment.class.getSimpleName();

    private ArrayList<LatLng> correctWayPoints;
    private ArrayList<MpCustomMarker> allMarkers = new ArrayList<>();
    private ArrayList<MpCustomMarker> allMarkersPartner = new ArrayList<>();
    private HashMap<String, String> poiSavedDataMap = new HashMap<>();

    private MpBearingToNorthProvider mBearingProvider;

    private ClipDrawable mClipDrawableConstructor;
    private ClipDrawable mClipDrawableBase;

    private  View view;
    private MpTTSManager ttsManager = null;

    private long timeElapsedGlobal = -1;

    public double remainingPercentage, durationPersent = 0, remainigTime = 0;

    public static boolean isForeground = false;
    private boolean isEndHike = false;
    private boolean killService = true;
    private boolean firstQuarter, secondQuarter, thirdQuarter, fourthQuarter;
    private MpSettings settings;
    private  String libellePlanTaggage;

    public static boolean readPoiTitle = true;
    private OnFragmentMapInteractionListener mListener;
    private List<MpGpxPoint> alltracepoints;
    private MpChronometerPersist chronometerPersist;
    private MpHike track;
    private MpAlertDialogFragment startHikeFragment;
    public static List<MpPoiList> poiList = new ArrayList<>();

    private PopupWindow popupMapMenu;
    View touchWrapper;

    /**
     * Contacts
     **/
    private List<PhoneNumber> getContacts = new ArrayList<>();
    private Integer aValue;

    private double trackDuration = 0, trackCustomDuration = 0;
    private boolean isStartTraking = false;

    RelativeLayout ContainerEndHike,progressionPointsListLayout;

    private Drawable imageDrawableColored;
    private boolean isWaitMode = true;
    private boolean isFirstProgress = true;
    private int initialProgressValue = 0;
    private boolean catchUpProgress = false;
    ImageView backgroundDrawableImageView, progressDrawableImageView, indicatorImageView;
    TextView trackPourcentTextView, trackPourcentTextView2, trackTimeTextView, trackTimeTextView2, waitTimeTextView;
    LocationManager manager;

    @Override
    public void onPause() {
        super.onPause();
        if (mBearingProvider != null) {
            mBearingProvider.stop();
        }
        if (startHikeFragment != null) {
            if (startHikeFragment.isVisible()) {
                startHikeFragment.dismiss();
            }
        }
        try {
            MpMapDetailsManager.getInstance(getActivity(), false).removeListener();
        } catch (Exception e) {
            Log.i("mapFragment", " pause " + e.getMessage());

        }

    }

    @Override
    public void onStop() {

        try {
            if (getActivity() != null)
                getActivity().unregisterReceiver(connectionReceiver);
        } catch (Exception e) {
            Log.e("Exception", "unregisterReceiver" + e.getMessage());
        }
        super.onStop();
        Log.e(TAG, " =======> onStop");
        // isForeground is set to true on stop and false on resume, the opposite of what its name
        // says; code that reads it relies on this inverted meaning.
        isForeground = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.i("onCreateView", "onResume");

        isForeground = false;

        // Points reached while the screen was in the background are replayed here, and the static
        // ids are reset to 0 so each one is handled only once. A POI replayed this way does not
        // have its title read aloud.
        if (MpTraceRecorderManager.idPoiBackground != 0) {
            readPoiTitle = false;
            onPoiReached(MpTraceRecorderManager.idPoiBackground);
            MpTraceRecorderManager.idPoiBackground = 0;

        }
        if (MpTraceRecorderManager.idPartnerBackground != 0) {

            onPartnerReached(MpTraceRecorderManager.idPartnerBackground);
            MpTraceRecorderManager.idPartnerBackground = 0;

        }

        setUpMapIfNeeded();
        if (mBearingProvider != null) {
            mBearingProvider.start();
        }

        // The connectivity receiver is registered on every resume and unregistered in onStop. A
        // failure to register is ignored.
        try {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(connectionReceiver, intentFilter);
        } catch (Exception e) {

        }

        Log.e("isEndHike", " " + isEndHike);
        // After a hike has ended, resuming stops the recording service instead of listening to it
        // again.
        if (!isEndHike) {
            MpMapDetailsManager.getInstance(getActivity(), false).setmListener(this);
            manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                MpGpsLocationHelper.buildAlertMessageNoGps(getActivity());
            }
            MpTraceRecorderManager.getInstance().addTrakingListener(this);
        } else {
            MpTraceRecorderManager.getInstance().stopService(getActivity());
            MpTraceRecorderManager.getInstance().removeListener();
        }

        settings = MpSettingsManager.getInstance().getAllSettings(getActivity());
        mListener.hideProgress();

        progressionPointsListLayout.setVisibility(View.VISIBLE);

        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().relaunchCQMessageRealTime();
        Log.e("Mapfragment","onResume");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("MapFragment","onDestroy");
        poiList.clear();

        isForeground = false;
        try {

            // Every notification from the app is cancelled when the fragment is destroyed. Any
            // exception here, such as a detached activity, is logged, and the cleanup steps after
            // it are skipped.
            NotificationManager nMgr = (NotificationManager) getActivity().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            nMgr.cancelAll();
            nMgr.cancel(-1);
            if (ttsManager != null) {
                ttsManager.shutDown();
            }
            allMarkers.clear();
            allMarkersPartner.clear();
            alltracepoints.clear();
            correctWayPoints.clear();
            poiSavedDataMap.clear();
            getContacts.clear();


            MpTraceRecorderManager.getInstance().stopService(getActivity());
            MpTraceRecorderManager.getInstance().removeListener();

            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        } catch (Exception e) {
            Log.i("Exception unbindDr", ":::" + e.getMessage());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("MapFragment","onDestroyView");
        // killService set to false keeps the recording service running across a single view
        // destruction; the flag is then set back so the next destruction stops it.
        if (killService) {
            MpTraceRecorderManager.getInstance().stopService(getActivity());
            MpTraceRecorderManager.getInstance().removeListener();
            MpTraceRecorderManager.idPoiBackground = 0;
        } else {
            killService = true;
        }
        if (view == null) {
            Log.i("onDestroyView", "view is NULL");
        }
        MpMapDetailsManager.getInstance().onDestroy();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (ttsManager != null)
            ttsManager.shutDown();

    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host activity must implement OnFragmentMapInteractionListener; attaching to any
        // other host fails right away.
        if (activity instanceof OnFragmentMapInteractionListener) {
            mListener = (OnFragmentMapInteractionListener) activity;
            mListener.addSpeakingTrackingListener();
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        MpTraceRecorderManager.getInstance().removeSpeakingTrackingListener();
        mListener.onFragmentMapClearResultQuizInteraction();
        if (popupMapMenu != null) {
            popupMapMenu.dismiss();
            touchWrapper.setVisibility(View.GONE);
        }
        if (ContainerEndHike != null)
            ContainerEndHike.setVisibility(View.GONE);

        super.onDetach();
        Log.e("MapFragment","onDetach");
        if (chronometerPersist != null) {
            chronometerPersist.stopChronometer();
            timeElapsedGlobal = -1;
        }

        // mListener is null after detach, so callbacks that arrive later must not use it.
        mListener = null;
    }

    private void initProgressInMyProgressView() {
        // Progress images are read only for a track with a reference. The resource files are
        // renamed first so the image paths built next point to existing files.
        if (track != null && track.getReference() != null) {
            MpDownloadsVerificationHelper.renameResourceFile(track.getTravelId(), track.getReference());
            String imagePathProgressColored = MpTracksZippedFileHelper.getTrackProgressDefaultImagePath(track.getTravelId(), track.getReference(), false);
            String imagePathColored = MpTracksZippedFileHelper.getTrackColoredDefaultImagePath(track.getTravelId(), track.getReference(), false);
            Drawable progressDrawable = getResources().getDrawable(R.drawable.progress_bar);
            int trackDuration = track.getDurationInMinutes();
            try {
                initTrackProgress(imagePathProgressColored, imagePathColored, progressDrawable, trackDuration);
                setTrackProgressPourcent(0);
            } catch (Exception e) {
                Log.i("Exception", e.toString());
            }
        }
    }
    private void initProgress() {
        if (track != null && track.getReference() != null) {
            MpDownloadsVerificationHelper.renameResourceFile(track.getTravelId(), track.getReference());
            int trackDuration = track.getDurationInMinutes();
            try {
                initCustomTrackProgress(trackDuration);
                setCustomTrackProgressPourcent(0);
            } catch (Exception e) {
                Log.i("customTrackProgress", " Exception2" + e.getMessage());

            }
        }
    }
    public void initCustomTrackProgress(int duration) {
        trackCustomDuration = duration;

        trackPourcentTextView.setText("0%");
        updateCustomTrackProgressTimer(0);
    }

    private void updateCustomTrackProgressTimer(double percentage) {
        // Remaining minutes scale linearly with the unfinished share: a 120 minute track at 30 %
        // gives 120 / 100 * 70 = 84 minutes.
        double remainingDuration = trackCustomDuration / 100.0 * (100.0 - percentage);
        String finalRemaingTimeString = MpUtils.durationFormatter(remainingDuration);
        finalRemaingTimeString = finalRemaingTimeString.replaceAll("\\s+", "");

        if (isWaitMode) {
            trackTimeTextView.setText(finalRemaingTimeString);
            waitTimeTextView.setText(getActivity().getString(R.string.wait_time));
        } else {
            waitTimeTextView.setText(getActivity().getString(R.string.progression_detail_arriving_time));
            Calendar calendar = Calendar.getInstance();
            // The arrival time is now plus the remaining minutes, truncated to whole minutes,
            // shown as a 24-hour HH:mm clock, wrapping past midnight through Calendar.
            calendar.add(Calendar.MINUTE, (int) remainingDuration);
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            trackTimeTextView.setText((String.format("%02d", hours) + ":" + String.format("%02d", minutes)));
        }

    }

    public void setCustomTrackProgressPourcent(Integer increase) {
        // Only the first strictly positive progress value is kept as the starting point, so
        // progress that starts at 0 does not count as a catch-up.
        if (isFirstProgress && increase > 0) {
            initialProgressValue = increase;
            isFirstProgress = false;
        }

        aValue = increase;

        // Dividing by 100 and multiplying back gives the same percentage as a double.
        double f = increase.intValue() / 100.0;
        double percentage = f * 100.0;
        Log.i("CustomTrackProgress", "percent=" + percentage);
        trackPourcentTextView.setText(increase + "%");
        updateCustomTrackProgressTimer(percentage);

        getActivity().getResources().getStringArray(R.array.Progression);
        // If tracking began at 25 % or more, the first update replays the quarter events up to the
        // current value once; catchUpProgress makes sure this catch-up happens a single time.
        if (initialProgressValue >= 25 && !catchUpProgress) {
            catchUpProgress = true;
            setTrackProgressAnalytics(true);
        } else {
            setTrackProgressAnalytics(false);
        }
    }

    private void setTrackProgressAnalytics(boolean initialRating) {
        // Each quarter event is sent either during the catch-up, for every quarter already
        // reached, or when progress enters that quarter's band while its flag is still false. Once
        // a flag is set, the band condition no longer fires for that quarter.
        if (initialRating && aValue >= 0 || isStartTraking && aValue < 25 && !firstQuarter) {
            firstQuarter = true;

            if (track != null && track.getNameEntity() != null)
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Progression_0_25",
                        track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
            else
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Progression_0_25", libellePlanTaggage);
        }
        if (initialRating && aValue >= 25 || aValue >= 25 && aValue < 50 && !secondQuarter) {
            secondQuarter = true;
            if (track != null && track.getNameEntity() != null)
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Progression_0_50",
                        track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
            else
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Progression_0_50", libellePlanTaggage);
        }
        if (initialRating && aValue >= 50 || aValue >= 50 && aValue < 75 && !thirdQuarter) {
            thirdQuarter = true;
            if (track != null && track.getNameEntity() != null)
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Progression_0_75",
                        track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
            else
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Progression_0_75", libellePlanTaggage);
        }
        // A value of 100 or more never matches the band check, so the last event is sent only
        // during the catch-up or while progress is between 75 and 99.
        if (initialRating && aValue >= 75 || aValue >= 75 && aValue < 100 && !fourthQuarter) {
            fourthQuarter = true;
            if (track != null && track.getNameEntity() != null)
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Progression_0_100",
                        track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
            else
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Progression_0_100", libellePlanTaggage);

        }
    }

    /**
     * Initialize the track progress images, the indicator and the timer
     *
     * @param imagePathProgressColored
     * @param imagePathWhite
     */
    public void initTrackProgress(String imagePathProgressColored, String imagePathWhite, Drawable progressDrawable, int duration) {
        trackDuration = duration;
        if (indicatorImageView != null)
            indicatorImageView.setImageDrawable(progressDrawable);
        File f;
        f = new File(imagePathProgressColored);
        // A missing image file leaves the view unchanged rather than failing the load.
        if (f.exists())
            Glide.with(getActivity()).load(imagePathProgressColored).into(backgroundDrawableImageView);

        f = new File(imagePathWhite);
        if (f.exists()) {
            Bitmap bm = BitmapFactory.decodeFile(imagePathWhite);
            if (bm != null)
                imageDrawableColored = new BitmapDrawable(getResources(), bm);
        }
        if (imageDrawableColored != null) {
            mClipDrawableConstructor = new ClipDrawable(imageDrawableColored, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        }
        // The text and timer changes are posted to the UI thread because progress updates may
        // arrive from the tracking callbacks.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                trackPourcentTextView2.setText("0 %");
                trackPourcentTextView2.invalidate();
                trackPourcentTextView2.requestLayout();
                updateTimer(0);
            }
        });
    }

    /**
     * Set progress according to the progress of the track
     *
     * @param increase
     */
    public void setTrackProgressPourcent(final Integer increase) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mClipDrawableConstructor != null) {
                    progressDrawableImageView.setImageDrawable(mClipDrawableConstructor);
                }
                if (progressDrawableImageView != null) {
                    // The cast assumes the view's drawable is a ClipDrawable; it holds once
                    // mClipDrawableConstructor has been set on it, otherwise it depends on what
                    // the layout put there.
                    mClipDrawableBase = (ClipDrawable) progressDrawableImageView.getDrawable();
                }

                double f = increase.intValue() / 100.0;
                // clip level ranges from 0 to 10000
                int value = (int) Math.floor(10000.0 * f);

                if (mClipDrawableBase != null) {
                    mClipDrawableBase.setLevel(value);
                }

                backgroundDrawableImageView.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {

                            @Override
                            public boolean onPreDraw() {
                                // The listener removes itself on its first call, so each progress
                                // update positions the indicator once, after layout has given the
                                // background a measured width. Without the removal, listeners
                                // would pile up across updates.
                                backgroundDrawableImageView.getViewTreeObserver()
                                        .removeOnPreDrawListener(this);

                                // Indicator position is a fraction of the background's measured
                                // width: at 600 px and 40 %, width = 600 * 40 / 100 = 240, so the
                                // indicator's left margin is 240 minus half the indicator's
                                // intrinsic width, centring it on the progress edge. Integer math
                                // truncates before the division.
                                int width = (backgroundDrawableImageView.getMeasuredWidth() * increase) / 100;
                                int bitmapWidth = getResources().getDrawable(R.drawable.progress_bar).getIntrinsicWidth();
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.setMargins((width - (bitmapWidth / 2)), 0, 0, 0);

                                indicatorImageView.setLayoutParams(params);
                                indicatorImageView.invalidate();
                                indicatorImageView.requestLayout();
                                return true;
                            }
                        });

                trackPourcentTextView2.setText(String.valueOf(increase) + "%");
                trackPourcentTextView2.invalidate();
                trackPourcentTextView2.requestLayout();
                updateTimer(f * 100.0);
            }
        });


    }


    /**
     * Updates the remaining time display
     */

    public void updateTimer(double percentage) {

        // Remaining time uses the same linear rule as the custom timer: durationPersent is minutes
        // per percent and remainigTime is minutes still to go.
        durationPersent = trackDuration / 100.0;
        remainingPercentage = (100.0 - percentage);
        Log.e("Pourcentage", "Parcours =======> " + (int) (100.0 - remainingPercentage));
        remainigTime = (durationPersent * remainingPercentage);

        String finalRemaingTimeString = MpUtils.durationFormatter(remainigTime);
        // All whitespace is removed from the formatted duration so it fits on one line in the
        // timer view.
        finalRemaingTimeString = finalRemaingTimeString.replaceAll("\\s+", "");

        final String finalRemaingTimeString1 = finalRemaingTimeString;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                trackTimeTextView2.setText(finalRemaingTimeString1);
                trackTimeTextView2.invalidate();
                trackTimeTextView2.requestLayout();
            }
        });
    }

}
