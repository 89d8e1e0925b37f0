package com.dallevex.sdknavigation.navigation.fragments;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.base.MpSdkSingleton;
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
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming;
import com.dallevex.sdknavigation.poiGamingQuizz.util.GamingManger;
import com.dallevex.sdknavigation.poiGamingQuizz.util.PoiGamingType;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.dallevex.sdknavigation.poinative.utils.MpTracksZippedFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class MpGamingMapFragment extends Fragment implements
        MpTraceRecorderManager.TrakingServiceListener, GoogleMap.OnMapLoadedCallback,
        MpBearingToNorthProvider.ChangeEventListener, GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener, VideoPlayerInteraction {

    private static final String TAG = MpGamingMapFragment.class.getSimpleName();


    TextView trackPourcentTextView, trackPourcentTextView2, trackTimeTextView, trackTimeTextView2, waitTimeTextView;


    CountDownTimer countDownTrackTimer;
    public double durationPersent = 0.0;
    public double remainigTime = 0.0;
    public double remainingPercentage;


    private View view;
    private ClipDrawable mClipDrawableConstructor;
    private ClipDrawable mClipDrawableBase;
    private Drawable imageDrawableColored;

    ImageView backgroundDrawableImageView, progressDrawableImageView, indicatorImageView;


    private PopupWindow popupMapMenu;

    private OnFragmentMapGamingInteractionListener mListener;

    private MpSettings settings;

    private MpTTSManager ttsManager = null;

    private HashMap<String, String> poiSavedDataMap = new HashMap<String, String>();


    private ArrayList<MpCustomMarker> allMarkersPartner = new ArrayList<MpCustomMarker>();


    private MpBearingToNorthProvider mBearingProvider;


    View touchWrapper;
    RelativeLayout ContainerEndHike;
    private long timeElapsedGlobal;

    private boolean isEndHike = false;

    private MpAlertDialogFragment startHikeFragment;
    private boolean killService = true;


    private double trackDuration = 0.0;
    private double trackCustomDuration = 0.0;
    private boolean isWaitMode = true;

    private MpHike track;

    private MpChronometerPersist chronometerPersist;


    LocationManager manager;


    private ArrayList<LatLng> correctWayPoints;

    private List<MpPoiGaming> mPoiGamingList;

    private List<List<MpGpxPoint>> mTracePathPointsLists;


    RecyclerView beginningRecycle;


    private void initRecycle() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        beginningRecycle.setLayoutManager(layoutManager);
        beginningRecycle.setHasFixedSize(true);
        beginningRecycle.setNestedScrollingEnabled(false);
        beginningRecycle.setFocusable(false);
    }


    /**
     * The hours value wraps at 24 because of % 24, so durations of a day or more lose whole days.
     * For example, 90061000 ms is 25h 1m 1s and formats as "01:01:01".
     */
    private String changeMilliSecondstoTimeString(long milliSeconds) {
        long seconds = (milliSeconds / 1000) % 60;
        long minutes = (milliSeconds / (1000 * 60)) % 60;
        long hours = (milliSeconds / (1000 * 60 * 60)) % 24 ;
        return String.format("%02d:%02d:%02d", hours,minutes, seconds);
    }

    public ArrayList<MpGpxPoint> getSuccesmTracePathPoints(List<MpGpxPoint> listpoints){

        ArrayList<MpGpxPoint> tempListSucces = new ArrayList<>();

        for(MpGpxPoint point : listpoints){
            // Only points whose success flag equals exactly 1 are kept. An empty input list gives
            // an empty result.
            if(point.getSuccessPoint() == 1){
                tempListSucces.add(point);
            }
        }
        return tempListSucces;
    }

    public ArrayList<MpPoiGaming> getCurrentPois(List<MpPoiGaming> poiGamings){
        ArrayList<MpPoiGaming> currentPoiGamings = new ArrayList<MpPoiGaming>();

        // This expects poiGamings to hold at least two entries and throws
        // IndexOutOfBoundsException otherwise. Only the first two entries are returned.
        currentPoiGamings.add(poiGamings.get(0));
        currentPoiGamings.add(poiGamings.get(1));

        return  currentPoiGamings;
    }



    public ArrayList<MpPoiList> convertFromPoiGamingList(List<MpPoiGaming> poiGamingList) {

        ArrayList<MpPoiList> listpois = new ArrayList<>();
        MpPoiList poiList;
        for (MpPoiGaming poiGamingObject : poiGamingList) {
            poiList = convertFromPoiGaming(poiGamingObject);
            listpois.add(poiList);
        }

        return listpois;
    }

    public MpPoiList convertFromPoiGaming(MpPoiGaming poiGamingObject) {
        MpPoiList PoiList = new MpPoiList();

        // The id is narrowed to int with a cast, so an id outside the int range would wrap around.
        PoiList.setIdPoi((int) poiGamingObject.getIdPoi());
        PoiList.setTypePoi(poiGamingObject.getTypePoi());
        PoiList.setLatitude(poiGamingObject.getLatitude());
        PoiList.setLongitude(poiGamingObject.getLongitude());
        PoiList.setTitle(poiGamingObject.getTitle());


        // Only the DIRECTION type sets the direction flag. Other types keep whatever default
        // MpPoiList gives that flag.
        if (poiGamingObject.getTypePoi() == PoiGamingType.DIRECTION.value) {
            PoiList.setDirectionPOi(true);
        }

        return PoiList;
    }


    @Override
    public void onPause() {
        super.onPause();

        MpTraceRecorderManager.getInstance().removeListener();
        if (mBearingProvider != null) {
            mBearingProvider.stop();
        }

        if (startHikeFragment != null && startHikeFragment.isVisible()) {
            startHikeFragment.dismiss();
        }

        try {
            MpMapDetailsManager.getInstance(getActivity(), false).removeListener();
        } catch (Exception e) {

            Log.i("mapFragment", " pause " + e.getMessage());
        }


    }

    private BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


        }
    };

    @Override
    public void onStop() {


        // Unregistering throws if the receiver was never registered, for example when registration
        // in onResume failed. The catch covers that case.
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(connectionReceiver);
            }

        } catch (Exception e) {

            Log.e("Exception", "unregisterReceiver" + e.getMessage());
        }
        super.onStop();
        Log.e(TAG, " =======> onStop");

    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i("onCreateView", "onResume");
        setUpMapIfNeeded();
        if (mBearingProvider != null) {
            mBearingProvider.start();
        }

        try {
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            getActivity().registerReceiver(connectionReceiver, intentFilter);


        } catch (Exception e) {
        }


        Log.e("isEndHike", " " + isEndHike);


        // Once the hike has ended, resuming stops the recording service instead of attaching
        // listeners again.
        if (!isEndHike) {
            MpMapDetailsManager.getInstance(getActivity(), false).setmListener(this);

            // The assignment stores the LocationManager in the field as part of the check. The
            // alert is shown only when the GPS provider is off.
            if (!(manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                MpGpsLocationHelper.buildAlertMessageNoGps(getActivity());
            }

            MpTraceRecorderManager.getInstance().addTrakingListener(this);

        } else {
            MpTraceRecorderManager.getInstance().stopService(getActivity());
            MpTraceRecorderManager.getInstance().removeListener();

        }

        MpSettingsManager settingsManager = MpSettingsManager.getInstance();
        settings = settingsManager.getAllSettings(getActivity());


        Log.e("Mapfragment", "onResume");

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countDownTrackTimer != null) {
            countDownTrackTimer.cancel();
        }


        Log.e("MapFragment", "onDestroy");

        try {


            NotificationManager nm = (NotificationManager) getActivity().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancelAll();
            nm.cancel(-1);

            if (ttsManager != null) {
                ttsManager.shutDown();
            }
            allMarkersPartner.clear();
            // correctWayPoints is not assigned in this class, so this call can throw
            // NullPointerException. The surrounding try swallows that and skips the steps that
            // follow it.
            correctWayPoints.clear();
            poiSavedDataMap.clear();


            MpTraceRecorderManager.getInstance().stopService(getActivity());
            MpTraceRecorderManager.getInstance().removeListener();

            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            Log.i("Exception unbindDr", ":::" + e.getMessage());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("MapFragment", "onDestroyView");

        // A false killService skips the service shutdown for this one view teardown, then is reset
        // so the next teardown stops the service.
        if (killService) {
            MpTraceRecorderManager.getInstance().stopService(getActivity());
            MpTraceRecorderManager.getInstance().removeListener();
        } else {
            killService = true;
        }

        // Collections are cleared only when a view was created. A null field here means no view
        // exists.
        if (view != null) {
            try {
                allMarkersPartner.clear();
                correctWayPoints.clear();
                poiSavedDataMap.clear();
            } catch (Exception e) {

            }
        } else {
            Log.i("onDestroyView", "view is NULL");
        }

        MpMapDetailsManager.getInstance().onDestroy();

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        if (ttsManager != null) {
            ttsManager.shutDown();
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        String level = MpSdkSingleton.get().getNavigationModel().getDifficulty();
        GamingManger.getInstance().init(level);

        mTracePathPointsLists = MpSdkSingleton.get().getNavigationModel().getmGamingTracePathPointsLists();
        mPoiGamingList = MpSdkSingleton.get().getNavigationModel().getmPoiGamingList();


        // The host context must implement OnFragmentMapGamingInteractionListener, or attaching
        // throws. The level and gaming lists are read from the singleton before this check.
        if (context instanceof OnFragmentMapGamingInteractionListener) {
            mListener = (OnFragmentMapGamingInteractionListener) context;

            mListener.addSpeakingTrackingListener();




        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        MpTraceRecorderManager.getInstance().removeSpeakingTrackingListener();

        // This runs before mListener is set to null below, so the host is told to clear quiz
        // results while it is still reachable.
        mListener.onFragmentMapClearResultQuizInteraction();

        if (popupMapMenu != null) {
            popupMapMenu.dismiss();
            touchWrapper.setVisibility(View.GONE);
        }

        if (ContainerEndHike != null) {
            ContainerEndHike.setVisibility(View.GONE);
        }

        super.onDetach();
        Log.e("MapFragment", "onDetach");


        if (chronometerPersist != null) {
            chronometerPersist.stopChronometer();
            // A value of -1 marks the elapsed time as reset once the chronometer has stopped.
            timeElapsedGlobal = -1;

        }


        mListener = null;
        // This undoes the GamingManger.init call made in onAttach, so the next attach starts from
        // fresh levels.
        GamingManger.getInstance().clearGamingLevels();
    }


    private void initProgressInMyProgressView() {

        if (track != null && track.getReference() != null) {

            MpDownloadsVerificationHelper.renameResourceFile(track.getTravelId(), track.getReference());

            String customProgressImageFilePath = MpTracksZippedFileHelper.getTrackProgressDefaultImagePath(track.getTravelId(), track.getReference(), false);
            String customColoredImageFilePath = MpTracksZippedFileHelper.getTrackColoredDefaultImagePath(track.getTravelId(), track.getReference(), false);

            Drawable customIndicatorDrawable = getResources().getDrawable(R.drawable.progress_bar);
            int duration = track.getDurationInMinutes();

            try {

                initTrackProgress(customProgressImageFilePath, customColoredImageFilePath, customIndicatorDrawable, duration);
                setTrackProgressPourcent(0);


            } catch (
                    Exception e) {
                Log.i("Exception", e.toString());
            }
        }

    }

    private void initProgress() {

        if (track != null && track.getReference() != null) {



            MpDownloadsVerificationHelper.renameResourceFile(track.getTravelId(), track.getReference());

            int duration = track.getDurationInMinutes();


            try {

                initCustomTrackProgress(duration);
                setCustomTrackProgressPourcent(0);


            } catch (
                    Exception e) {
                Log.i("customTrackProgress", " Exception2" + e.getMessage());
            }
        }

    }

    public void initCustomTrackProgress(int duration) {
        trackCustomDuration = (double) duration;
        trackPourcentTextView.setText("0%");
        updateCustomTrackProgressTimer(0);
    }

    private void updateCustomTrackProgressTimer(double percent) {
        // This computes the time left as a linear share of the total. For example, a 120-minute
        // duration at 25% leaves 120 / 100 * 75 = 90 minutes.
        double remainingDuration = trackCustomDuration / 100 * (100 - percent);
        String remainingDurationStr = MpUtils.durationFormatter(remainingDuration);
        remainingDurationStr = remainingDurationStr.replaceAll("\\s+", "");

        if (isWaitMode) {
            trackTimeTextView.setText(remainingDurationStr);
            waitTimeTextView.setText(getActivity().getString(R.string.wait_time));
        } else {
            String t = getActivity().getString(R.string.progression_detail_arriving_time);
            waitTimeTextView.setText(t);

            Calendar cal = Calendar.getInstance();
            // The arrival time is the current clock time plus the remaining minutes, cut down to
            // whole minutes. For example, 14:50 plus 90.6 minutes shows "16:20".
            cal.add(Calendar.MINUTE, (int) remainingDuration);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            trackTimeTextView.setText(String.format("%02d", hour) + ":" + String.format("%02d", minute));
        }
    }

    public void setCustomTrackProgressPourcent(Integer pourcent) {
        // Dividing by 100 and then multiplying by 100 again leaves percent equal to the input
        // value, as a double.
        double percent = (double) (pourcent.intValue()) / 100;



        percent = 100 * percent;


        Log.i("CustomTrackProgress", "percent=" + percent);
        double rounded = Math.floor(100 * percent);


        trackPourcentTextView.setText(pourcent + "%");
        updateCustomTrackProgressTimer(percent);
        String[] trackingList = getActivity().getResources().getStringArray(R.array.Progression);

        // Analytics events fire only when the value is exactly 25, 50, 75 or 100. A value that
        // jumps past one of these sends no event for it. The events use the first three entries of
        // R.array.Progression.
        if (pourcent == 25) {
            //trackProgression25
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(trackingList[0], trackingList[1], trackingList[2] + pourcent + "%");

        } else if (pourcent == 50) {
            // trackProgression50
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(trackingList[0], trackingList[1], trackingList[2] + pourcent + "%");

        } else if (pourcent == 75) {
            //trackProgression75
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(trackingList[0], trackingList[1], trackingList[2] + pourcent + "%");

        } else if (pourcent == 100) {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(trackingList[0], trackingList[1], trackingList[2] + pourcent + "%");

        }

    }


    public void initTrackProgress(String imagePath, String coloredImage, Drawable indicatorDrawable, int duration) {
        trackDuration = (double) duration;

        if (indicatorImageView != null) {
            indicatorImageView.setImageDrawable(indicatorDrawable);
        }


        if (new File(imagePath).exists()) {
            Glide.with(getActivity()).load(imagePath).into(backgroundDrawableImageView);
        }


        File file = new File(coloredImage);
        if (file.exists()) {
            Bitmap bEncoded = BitmapFactory.decodeFile(coloredImage);
            if (bEncoded != null) {
                imageDrawableColored = new BitmapDrawable(getResources(), bEncoded);
            }
        }

        // imageDrawableColored is a field, so a drawable decoded on an earlier call is reused when
        // the file is missing or cannot be decoded now.
        if (imageDrawableColored != null) {
            mClipDrawableConstructor = new ClipDrawable(imageDrawableColored, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        }

        // The text updates are posted to the UI thread so this method can be called from a non-UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                trackPourcentTextView2.setText("0 %");
                trackPourcentTextView2.invalidate();
                trackPourcentTextView2.requestLayout();
                updateTimer(0);
            }
        });
    }

    public void setTrackProgressPourcent(Integer pourcent) {


        getActivity().runOnUiThread(new Runnable() {

            public void run() {

                // mClipDrawableConstructor stays null when the coloured image file is missing or
                // cannot be decoded. In that case the view keeps whatever drawable it already had.
                if (mClipDrawableConstructor != null) {
                    progressDrawableImageView.setImageDrawable(mClipDrawableConstructor);
                }


                if (progressDrawableImageView != null) {
                    // This cast assumes the image view currently holds a ClipDrawable. If
                    // mClipDrawableConstructor was never built and the layout's drawable is not a
                    // ClipDrawable, the cast throws.
                    mClipDrawableBase = (ClipDrawable) progressDrawableImageView.getDrawable();
                }


                // The percent is divided by 100 here and multiplied back by 100 when updateTimer
                // is called below, so the timer receives the original 0..100 value.
                double percent = (double) (pourcent.intValue()) / 100;

                // Scales a 0..100 percent to the ClipDrawable level range 0..10000, which
                // ClipDrawable uses to decide how much of the coloured image shows. For example,
                // 37% gives 0.37, times 10000, so level 3700 reveals the left 37% of the image.
                double rounded = Math.floor(100 * 100 * percent);

                if (mClipDrawableBase != null) {
                    mClipDrawableBase.setLevel((int) rounded);
                }




                // The width is read in a pre-draw callback so the view has already been measured.
                // Reading getMeasuredWidth directly after layout changes could return 0 or a stale
                // width.
                backgroundDrawableImageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself on its first call, so each progress update
                        // moves the indicator only once and listeners do not pile up on the
                        // observer.
                        backgroundDrawableImageView.getViewTreeObserver().removeOnPreDrawListener(this);

                        int width = backgroundDrawableImageView.getMeasuredWidth();
                        // The multiplication happens before the integer division, so small
                        // percentages still move the indicator. For example, a width of 800 at 37%
                        // gives 296; dividing by 100 first would lose that precision.
                        width = width * pourcent / 100;

                        Drawable image = getResources().getDrawable(R.drawable.progress_bar);

                        // Half of the drawable's intrinsic width is subtracted from the margin so
                        // the indicator is centred on the progress edge instead of starting at it.
                        // At 0% this makes the left margin negative.
                        int intrinsicWidth = image.getIntrinsicWidth() / 2;

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                        layoutParams.setMargins(width - intrinsicWidth, 0, 0, 0);
                        indicatorImageView.setLayoutParams(layoutParams);
                        indicatorImageView.invalidate();
                        indicatorImageView.requestLayout();
                        return true;
                    }
                });


                trackPourcentTextView2.setText(String.valueOf(pourcent) + "%");
                trackPourcentTextView2.invalidate();
                trackPourcentTextView2.requestLayout();


                updateTimer(percent * 100);

            }
        });

    }

    public void updateTimer(double pourcentage) {
        // The remaining time is duration / 100 multiplied by the remaining percent. For example,
        // 60 minutes at 40% gives 0.6 * 60 = 36 minutes.
        durationPersent = trackDuration / 100;
        remainingPercentage = 100 - pourcentage;


        Log.e("Pourcentage", "Parcours =======> " + (int) (100 - remainingPercentage));

        remainigTime = durationPersent * remainingPercentage;
        String finalRemaingTimeString = MpUtils.durationFormatter(remainigTime).replaceAll("\\s+", "");

        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {

                trackTimeTextView2.setText(finalRemaingTimeString);
                trackTimeTextView2.invalidate();
                trackTimeTextView2.requestLayout();

            }
        });
    }



    /**
     * The host activity must implement this interface, as enforced in onAttach.
     */
    public interface OnFragmentMapGamingInteractionListener {
        void hideProgress();

        void showProgress();

        void setStatusBarColor(int color);

        // poi interaction
        void clearPoiFragment(Fragment nativeFragment);


        void onFragmentMapClearViewInteraction(boolean clear);

        void onFragmentLineProgress(List<MpGpxPoint> trackPathPoints, MpHike track, boolean isWaypoint);

        void displayEndOfTrack();

        void onFragmentMapClearResultQuizInteraction();

        void onFragmentMapCreateNativeFragmentInteraction(ArrayList<MpDetailsPoi> poiDetailsList, String url, String categoryTitle, String link, String idDisambiguation, boolean isMultiPois, boolean hideMenu, boolean hasDefaultImage, boolean showDetails);

        void callPhone(String phone);

        void onFragmentMapSendTrackInteraction(List<MpPoiList> poiList);

        void displayMpGamingPoiFragment(MpPoiGaming poiGaming, String title, String Category, int position, boolean finishActivities, boolean visibleQuiz, boolean visibleZoom);

        void addSpeakingTrackingListener();
    }


}
