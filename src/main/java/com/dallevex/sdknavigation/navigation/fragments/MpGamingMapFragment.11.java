package com.dallevex.sdknavigation.navigation.fragments;
import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpTTSManager;
import com.dallevex.sdknavigation.navigation.models.MpCustomMarker;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.navigation.utils.MpChronometerPersist;
import com.dallevex.sdknavigation.navigation.utils.MpPixelUtil;
import com.dallevex.sdknavigation.poiGamingQuizz.fragments.MpGamingPoiFragment;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming;
import com.dallevex.sdknavigation.poinative.fragment.MpImageFullFragment;
import com.dallevex.sdknavigation.poinative.fragment.MpPoiFragment;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.dallevex.sdknavigation.poinative.utils.MpMapFunctions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Map screen for a gaming hike. It draws the part of the trace already walked and the off-trace
 * path, raises distance alerts, opens POI content when a POI is reached and shows the win or lose
 * panel at the end of the track.
 */
public class MpGamingMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener,
        GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener,
        GoogleMap.OnMarkerClickListener,
        MpAlertDialogFragmentCallback,
        OnMapReadyCallback,
        MpMapDetailsManager.OnMapDetailIsReady,
        View.OnClickListener,
        VideoPlayerInteraction {
    private static final String TAG = MpGamingMapFragment.class.getSimpleName();


    View relativeMap;
    View touchWrapper;

    ImageView mapToolbarIcon, warningButton, winOrLostMark;
    RelativeLayout avisLayoutIfIsTravelApp;
    RelativeLayout endHikeLayout;
    RelativeLayout quizzLayout;
    RelativeLayout relativeChrono;
    RelativeLayout vitesseLayout;
    TextView winOrLost, winOrLostMessage, winOrLostText;
    TextView elapsedTimeText;
    TextView hikeEndTitle;
    TextView pointsNumberText;
    Chronometer progressionTimeElapsedValue;
    Button sosCallBtn;
    Button sosInfoBtn;
    Spinner countrySpn;
    FloatingActionButton btnOpenPopup;
    private PopupWindow popupMapMenu;
    private Polyline correctLine;
    List<Polyline> wrongLines = new ArrayList<>();
    // Maintain a dictionary of polyline and their IDs.
    Map<String,Polyline> mHashMap= new HashMap<String, Polyline>();
    // Max zoom value on the map
    float maxZoom = 20;

    private PolylineOptions correctLineOptions = new PolylineOptions(), wrongLineOptions = new PolylineOptions();

    private Marker tunnelPositionMarker ;

    private LatLng cureentLatLng;

    private int distanceHorsTraceOne = 0;
    private int distanceHorsTraceTwo = 0;
    int wrongDistance = 0;
    int isWrongDistance = 0;


    private MpCustomMarker poiMarker;

    int oldcorrectposition = 0;
    int newcorrectposition;
    int traceFromPosition = 0;
    private MpHike track;

    private MpChronometerPersist chronometerPersist;

    private long timeElapsedGlobal;

    private boolean isSonsorActivate = false;
    private ArrayList<LatLng> correctWayPoints, onWrongWayPoints;
    private MpTTSManager ttsManager = null;
    private List<MpGpxPoint> alltracepoints = new ArrayList<>();
    private ArrayList<MpCustomMarker> allMarkers = new ArrayList<>();
    private Timer timerTaskAlert, timerTaskAlertMiddleDistance, timerTaskAlertLongDistance;
    private boolean isRunningThread = false,
            isRunningThreadMiddleDistance = false,
            isRunningThreadLongDistance = false;

    private boolean isButtonMenuClick = false;
    private boolean isGpsEnabled = false;
    private boolean outOftraceDetectedBefore = false;
    private boolean isStartTraking = false;
    private boolean isHorsTraking = false;
    private boolean needZoomUpdateProgress = true;
    private boolean needZoomWarningProgress = true;
    private String gamingHikeDifficulty;

    private OnFragmentMapGamingInteractionListener mListener;
    private MpGamingPoiFragment mpGamingPoiFragment;
    private GoogleMap mGoogleMap;
    private boolean isTrailApplication;

    private ArrayList<MpPoiList> poiList = new ArrayList<>();

    private Integer currentPosition = 0;
    private boolean isEndOfHikeReached = false;
    private boolean istimeExceeded = false;
    private int totalPoints = 0;
    private long countDownElapsedTime = 0;
    CountDownTimer countDownTrackTimer;


    @Override
    public void onUpdateProgress(int position, int index, double latitude, double longitude, float bearing, float speed, float neddle) {
        if (mapToolbarIcon != null)
            mapToolbarIcon.setVisibility(View.VISIBLE);
        // Returns before any drawing unless fine or coarse location is granted. The
        // setMyLocationEnabled call below needs one of these permissions.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        // The built-in blue dot and its button are turned off because the position is shown with
        // this fragment's own marker.
        mGoogleMap.setMyLocationEnabled(false);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

        removeAllLineOutOfTrace();
        checkIsStartTracking();

        cureentLatLng = new LatLng(latitude, longitude) ;

        setSensorActivate();

        currentPosition = position;
        setTrackProgressPourcent(position);
        updateMyprogress();
        stopAlertOutOfTrace();

        LatLng endLatLng = new LatLng(latitude, longitude);

        // Defaults to the last matched index so an unmatched position keeps the previous progress.
        newcorrectposition = oldcorrectposition;

        boolean isFound = false;

        // Coordinates are matched with exact double equality, so a reported position only advances
        // the trace if it is exactly one of the trace points. If several points match, the last
        // one checked wins. When nothing matches, nothing is drawn for this update.
        if (alltracepoints != null) {
            for (MpGpxPoint p : alltracepoints) {
                if (p.getLongitude() == endLatLng.longitude && p.getLatitude() == endLatLng.latitude) {
                    newcorrectposition = alltracepoints.indexOf(p);
                    oldcorrectposition = newcorrectposition;
                    isFound = true;
                }
            }
        }else{
            // With no trace points there is nothing to draw or follow.
            return;
        }

        if (isFound) {
            // The range includes both ends. Because traceFromPosition is then set to the end
            // index, the boundary point is added again on the next update. For example, matches at
            // 3 and then 7 add points 0–3 and then 3–7.
            for (int i = traceFromPosition; i <= newcorrectposition; i++) {
                LatLng myLatTemp = new LatLng(alltracepoints.get(i).getLatitude(),
                        alltracepoints.get(i).getLongitude());
                correctWayPoints.add(myLatTemp);
            }
            traceFromPosition = newcorrectposition;

            if (!correctWayPoints.isEmpty()) {
                setMarkerPosition(correctWayPoints.get(correctWayPoints.size() - 1), neddle);
            }

            // The walked line is rebuilt from every point gathered so far. Its zIndex of 5 keeps
            // it under the wrong-way line (6) and the position marker (8).
            correctLineOptions = new PolylineOptions()
                    .width(MpPixelUtil.dpToPx(getActivity(), 4))
                    .zIndex(5)
                    .color(getResources().getColor(R.color.path_paint_color))
                    .geodesic(true);

            for (int z = 0; z < correctWayPoints.size(); z++) {
                LatLng point = correctWayPoints.get(z);
                correctLineOptions.add(point);
            }

            correctLine = mGoogleMap.addPolyline(correctLineOptions);
            Log.e(TAG, "isSonsorActivate ==========> onUpdateProgress " + isSonsorActivate);

            setCameraPosition(cureentLatLng);

        }


    }


    @Override
    public void onWrongWayDetected(ArrayList<LatLng> tracks) {
        // tracks must not be empty; its last point is taken as the current position.
        cureentLatLng = tracks.get(tracks.size()-1);
        isHorsTraking = true;

        // Replace the wrong-way points with the new ones
        onWrongWayPoints.clear();

        // Only one position marker exists at a time; the old one is removed before a new one is
        // added.
        if (tunnelPositionMarker != null) {
            tunnelPositionMarker.remove();
        }

        for (LatLng position : tracks) {
            onWrongWayPoints.add(position);
        }

        // The marker is added only while the fragment is attached, since it needs resources and
        // the map.
        if (isAdded()) {
            //add a marker
            tunnelPositionMarker = mGoogleMap.addMarker(
                    new MarkerOptions()
                            .position(cureentLatLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.tracking_dot2))
                            .flat(true)
                            .anchor(0.5f, 0.5f)  // Anchors the marker on the center of the sprite
                            .zIndex(8)
                            .draggable(true)

            );

        }


        // Only easy and medium hikes draw the off-trace line. "easy" is matched case-sensitively
        // and "medium" ignoring case. gamingHikeDifficulty must be set before this callback
        // arrives.
        if (gamingHikeDifficulty.equals("easy") || gamingHikeDifficulty.equalsIgnoreCase("medium")) {

            wrongLineOptions = new PolylineOptions()
                    .width(MpPixelUtil.dpToPx(getActivity(), 4))
                    .zIndex(6)
                    .color(getResources().getColor(R.color.far_from_trace_color))
                    .geodesic(true);

            // The wrong-way line starts from the fifth point
            for (int z = 4; z < onWrongWayPoints.size(); z++) {
                LatLng point = onWrongWayPoints.get(z);
                wrongLineOptions.add(point);
            }

            Polyline polyline = mGoogleMap.addPolyline(wrongLineOptions);

            // Each wrong-way line is kept by its map id as well as in the list, so it can be found
            // again later.
            mHashMap.put(polyline.getId(),polyline);
            wrongLines.add(polyline);

        }

        // The camera zooms to the current position only once per off-trace episode.
        if (needZoomWarningProgress) {
            if (cureentLatLng != null) {
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cureentLatLng, maxZoom));
                needZoomWarningProgress = false;
            }
        }
        // Re-arms the zoom for the next on-trace progress update.
        needZoomUpdateProgress = true;
    }

    @Override
    public void onOutOfTraceDetected() {
        outOftraceDetectedBefore = true;
    }

    @Override
    public void onUpdateDistance(double distance) {

        // Distance alerts run only for easy and medium hikes.
        if (gamingHikeDifficulty.equals("easy" )|| gamingHikeDifficulty.equalsIgnoreCase("medium")) {
            Log.i("onUpdateDistance", " distance === > " + distance);
            Log.i("onUpdateDistance", " wrongDistance === > " + wrongDistance + "distanceHorsTraceOne " + distanceHorsTraceOne + "distanceHorsTraceTwo => " + distanceHorsTraceTwo);
            // A first threshold of 0 turns the distance alerts off and clears any alert already
            // running.
            if (distanceHorsTraceOne == 0) {
                stopAlertOutOfTrace();
                return;
            }
            boolean isValidateToSpeak = false;

            // This compares against the previous distance before it is replaced. Moving back
            // toward the trace shuts speech down. Staying level or moving away starts the speech
            // engine and allows speaking.
            if (wrongDistance > distance) {
                shutDownTts();
                isValidateToSpeak = false;
            } else {
                ttsManager.init(getActivity());
                isValidateToSpeak = true;
            }

            // The distance is cut to whole units, so for example 20.9 becomes 20.
            wrongDistance = (int) distance;

            try {
                // The levels use the two thresholds. With one = 20 and two = 50: 30 gives level 1,
                // 55 gives level 2 (up to 60), 70 gives level 3 and 10 gives level 0. The exact
                // values 20, 50 and 60 match no branch, so the previous level is kept.
                if (wrongDistance > distanceHorsTraceOne && wrongDistance < distanceHorsTraceTwo) {
                    isWrongDistance = 1;
                } else if (wrongDistance > distanceHorsTraceTwo && wrongDistance < (distanceHorsTraceTwo + 10)) {
                    isWrongDistance = 2;
                }else if(wrongDistance > (distanceHorsTraceTwo + 10) ){
                    isWrongDistance = 3;
                } else if (wrongDistance < distanceHorsTraceOne) {
                    isWrongDistance = 0;
                } else if (distanceHorsTraceOne == 0) {
                    isWrongDistance = 0;
                }

                if (isWrongDistance == 1) { // hors trace, between the two thresholds
                    updateProgressionAnimateView(getActivity().getResources().getColor(R.color.far_from_trace_color),
                            getResources().getDrawable(R.drawable.icon_warning_rouge));

                    // The running flags keep each alert level from starting a second timer while
                    // one is already active.
                    if (isRunningThread == false) {
                        updateAlertSound(isValidateToSpeak);
                    }

                } else if (isWrongDistance == 2) { // hors trace, just beyond the second threshold
                    updateProgressionAnimateView(getActivity().getResources().getColor(R.color.far_from_trace_color),
                            getResources().getDrawable(R.drawable.icon_warning_rouge));
                    if (isRunningThreadMiddleDistance == false) {
                        updateAlertSoundMiddleDistance(isValidateToSpeak);
                    }
                } else if (isWrongDistance == 3) { // hors trace long distance
                    updateProgressionAnimateView(getActivity().getResources().getColor(R.color.far_from_trace_color),
                            getResources().getDrawable(R.drawable.icon_warning_rouge));
                    if (isRunningThreadLongDistance == false) {
                        updateAlertSoundLongDistance(isValidateToSpeak);
                    }
                }else {

                    // Back within the first threshold: the warning views are hidden, all alert
                    // flags are cleared and every alert timer is cancelled, so each level can fire
                    // again later.
                    relativeMap.setVisibility(View.GONE);
                    warningButton.setVisibility(View.GONE);
                    isRunningThreadLongDistance = false;
                    isRunningThreadMiddleDistance = false;
                    isRunningThread = false;

                    if (timerTaskAlert != null)
                        timerTaskAlert.cancel();
                    if (timerTaskAlertLongDistance != null)
                        timerTaskAlertLongDistance.cancel();
                    if (timerTaskAlertMiddleDistance != null)
                        timerTaskAlertMiddleDistance.cancel();
                }

            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }
        }


    }

    /**
     * At the end of the hike the notice and quiz panels are hidden. Before that, trail apps show
     * the chronometer instead of the quiz panel, and neither case shows the speed panel.
     */
    private void configVisibilityEndOfHike(boolean isEndOfHikeReached) {
        if (isEndOfHikeReached) {
            avisLayoutIfIsTravelApp.setVisibility(View.GONE);
            quizzLayout.setVisibility(View.GONE);
        } else {
            if (isTrailApplication) {
                relativeChrono.setVisibility(View.VISIBLE);
                avisLayoutIfIsTravelApp.setVisibility(View.VISIBLE);
                vitesseLayout.setVisibility(View.GONE);
            } else {
                avisLayoutIfIsTravelApp.setVisibility(View.VISIBLE);
                quizzLayout.setVisibility(View.VISIBLE);
                vitesseLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onPoiReached(int position) {

        // POIs only count once tracking has started.
        if (isStartTraking) {

            if (poiList != null) {
                // POIs of type 10 are never marked as passed and never open details.
                if (poiList.get(position).getTypePoi() != 10) {
                    int poiID = poiList.get(position).getIdPoi();
                    poiList.get(position).setPassed(true);
                    poiList.get(position).setChecked(true);

                    String namelastpoi = MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity());

                    if (namelastpoi.equals(MpPoiFragment.class.getName()) ||
                            namelastpoi.equals(MpImageFullFragment.class.getName())) {
                        mListener.onFragmentMapClearViewInteraction(true);
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    try {
                        if (allMarkers != null && !allMarkers.isEmpty()) {

                            // position indexes both poiList and allMarkers, so both lists must be
                            // in the same order.
                            poiMarker = allMarkers.get(position);

                            // The map menu is closed first so the POI details do not open beneath
                            // it. The button tint and click flag are reset to match.
                            if (popupMapMenu.isShowing()) {
                                popupMapMenu.dismiss();
                                touchWrapper.setVisibility(View.GONE);
                                btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                                isButtonMenuClick = false;

                            }

                            if (isGpsEnabled == false) {
                                // Details open automatically only when isGpsEnabled is false.
                                showPoiDetails(poiID, poiMarker.isDirectionMarker, poiMarker.isDirectionMarker);
                            }

                        }
                    } catch (Exception e) {
                        Log.e("Exception", e.toString());
                    }
                }
            }
        }
    }

    @Override
    public void onEndOfTrack() {
        isEndOfHikeReached = true;
        displayEndOfHike();

    }

    /**
     * The total is the countdown time already used plus the chronometer's current run. It is 0
     * when the chronometer is not running.
     */
    private long getTimeElapsedValueEndOfHike() {
        timeElapsedGlobal = 0;
        if (chronometerPersist != null && chronometerPersist.isRunning()) {
            long timeElapsedValue = SystemClock.elapsedRealtime() - progressionTimeElapsedValue.getBase();
            timeElapsedGlobal = countDownElapsedTime + timeElapsedValue;
        }
        Log.e("chrono", "====> onEndOfTrack insertChrono" + timeElapsedGlobal);
        return timeElapsedGlobal;
    }

    private void displayEndOfHike() {
        mpGamingPoiFragment = MpGamingPoiFragment.getInstance();
        // An open gaming POI of type 1 is removed before the end panel is shown.
        if ((null != mpGamingPoiFragment && mpGamingPoiFragment.getPoi().getTypePoi() == 1)) {
            if (mListener != null) {
                mListener.clearPoiFragment(mpGamingPoiFragment);
            }
        }

        // countDownTrackTimer must already exist here.
        countDownTrackTimer.cancel();

        // Stopping the service and removing the listener ends further tracking callbacks to this
        // fragment.
        MpTraceRecorderManager.getInstance().stopService(getActivity());
        MpTraceRecorderManager.getInstance().removeListener();

        endHikeLayout.setVisibility(View.VISIBLE);
        hikeEndTitle.setText(getResources().getString(R.string.end_of_hike_title) + " " + track.getName());
        pointsNumberText.setText(getResources().getString(R.string.end_of_hike_marks) + ": " + totalPoints);
        String elapsedTime;
        // When time ran out, the shown time includes the chronometer run that followed the
        // countdown. Otherwise only the countdown time is shown.
        if (istimeExceeded) {
            winOrLostMark.setBackground(getResources().getDrawable(R.drawable.exclamation_mark_red_finish));
            elapsedTime = changeMilliSecondstoTimeString(getTimeElapsedValueEndOfHike());
            elapsedTimeText.setText(getResources().getString(R.string.end_of_hike_time) + " " + elapsedTime);
            winOrLostText.setText(R.string.end_of_hike_congratulation_lost);
            winOrLost.setText(R.string.end_of_hike_lost);
            winOrLostMessage.setText(track.getEndFailure());
        } else {
            elapsedTime = changeMilliSecondstoTimeString(countDownElapsedTime);
            elapsedTimeText.setText(getResources().getString(R.string.end_of_hike_time) + " " + elapsedTime);
            winOrLostMark.setBackground(getResources().getDrawable(R.drawable.check_mark_green_finish));
            winOrLostText.setText(R.string.end_of_hike_congratulation);
            winOrLost.setText(R.string.end_of_hike_win);
            winOrLostMessage.setText(track.getEndSuccess());
        }

        // The Progression array needs at least three entries.
        String[] analytique = getActivity().getResources().getStringArray(R.array.Progression);
        // The 50%, 75% and 100% progress events are all sent when the end is reached.
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(analytique[0], analytique[1], analytique[2] + "Progression 50%");
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(analytique[0], analytique[1], analytique[2] + "Progression 75%");
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(analytique[0], analytique[1], analytique[2] + "Progression 100%");
    }


    /**
     * At the end of the hike the SOS info button is shown. Before that it is hidden but keeps its
     * space, and the call button gets the 112 number.
     */
    private void configVisibilitySos(boolean isEndOfHikeReached) {
        if (isEndOfHikeReached) {
            sosInfoBtn.setVisibility(View.VISIBLE);
            countrySpn.setVisibility(View.VISIBLE);
        } else {
            sosInfoBtn.setVisibility(View.INVISIBLE);
            countrySpn.setVisibility(View.VISIBLE);
            sosCallBtn.setText(getActivity().getString(R.string.sos_call_allibert) + " " + "112");
        }
    }

    /**
     * Callbacks to the host for progress UI, POI screens, the status bar colour, the end of the
     * track and phone calls.
     */
    public interface OnFragmentMapGamingInteractionListener {

        void hideProgress();

        void showProgress();

        void onFragmentLineProgress(List<MpGpxPoint> mpGpxPositions, MpHike track, boolean needNewTrack);

        void onFragmentMapSendTrackInteraction(List<MpPoiList> poiList);

        void addSpeakingTrackingListener();

        void onFragmentMapClearViewInteraction(boolean needSetToNull);

        void onFragmentMapClearResultQuizInteraction();

        void onFragmentMapCreateNativeFragmentInteraction(ArrayList<MpDetailsPoi> detailsPoi, String wwwDir1, String nameToDisplay, String poiID, String poiCopyright, boolean isAlternate, boolean isisBeforeQuiz, boolean isShowQuiz, boolean isOnProgress);

        void clearPoiFragment(Fragment mpGamingPoiFragment);
        void displayMpGamingPoiFragment(
                MpPoiGaming poiData,
                String idPoi,
                String poiSubtitle,
                int poiType,
                boolean isFromGamingHike,
                boolean isDirectionMarker, boolean isFromMap);

        void setStatusBarColor(int colorId);

        void displayEndOfTrack();

        void callPhone(String number);

    }


}
