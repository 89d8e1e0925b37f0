package com.dallevex.sdknavigation.navigation.fragments;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.detailsPartner.MpDetailsPartnersFragment;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.manager.MpTTSManager;
import com.dallevex.sdknavigation.navigation.models.MpCustomMarker;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpPartners;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.navigation.utils.MpChronometerPersist;
import com.dallevex.sdknavigation.poinative.fragment.MpImageFullFragment;
import com.dallevex.sdknavigation.poinative.fragment.MpPoiFragment;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.dallevex.sdknavigation.poinative.utils.MpMapFunctions;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

// Map fragment for hike navigation: distance-to-trace alerts, point-of-interest and partner
// triggers, and the end-of-hike summary.
public class MpMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener, GoogleMap.OnMapLoadedCallback,
        MpBearingToNorthProvider.ChangeEventListener, GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback,
        OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener {

    private static final String TAG = MpMapFragment.class.getSimpleName();
    public static List<MpPoiList> poiList = new ArrayList<>();

    RelativeLayout ContainerEndHike;
    private Integer aValue;
    RelativeLayout avisLayoutIfIsTravelApp;
    FloatingActionButton btnOpenPopup;
    LinearLayout buttomLayout;
    private MpChronometerPersist chronometerPersist;
    Spinner countrySpn;
    private int distanceHorsTraceOne;
    private int distanceHorsTraceTwo;
    TextView distanceValueTxt;
    private boolean firstQuarter;
    private boolean isTrailApplication;
    private boolean isTravelApplication;
    private String libellePlanTaggage;
    private OnFragmentMapInteractionListener mListener;
    RelativeLayout mapNavigationLayout;
    ImageView mapToolbarIcon;
    TextView monChrono;
    private MpCustomMarker poiMarker;
    private PopupWindow popupMapMenu;
    NestedScrollView progressionContainer;
    Chronometer progressionTimeElapsedValue;
    RelativeLayout quizzLayout;
    TextView quizzValueTextview;
    RelativeLayout relativeChrono;
    View relativeMap;
    private boolean secondQuarter;
    Button sosCallBtn;
    Button sosInfoBtn;
    RelativeLayout sosWebViewContainer;
    private boolean thirdQuarter;
    private Timer timerTaskAlert;
    private Timer timerTaskAlertLongDistance;
    private Timer timerTaskAlertMiddleDistance;
    View touchWrapper;
    private MpHike track;
    private View view;
    RelativeLayout vitesseLayout;
    TextView vitesseValueTextview;
    ImageView warningButton;
    String resultatQuizzFinale = "-1";
    String kmhikeValue = "0";
    String poucentProgress = "";
    int wrongDistance = 0;
    int isWrongDistance = 0;
    private MpTTSManager ttsManager = null;
    private ArrayList<MpCustomMarker> allMarkers = new ArrayList<>();
    private boolean isRunningThread = false;
    private boolean isRunningThreadMiddleDistance = false;
    private boolean isRunningThreadLongDistance = false;
    private boolean isButtonMenuClick = false;
    private boolean isEndHike = false;
    private boolean isGpsEnabled = false;
    private boolean isStartTraking = false;
    private long timeElapsedGlobal = -1L;
    private boolean isEndOfHikeReached = false;

    @Override
    public void onUpdateDistance(double distance) {
        Log.i("onUpdateDistance", " distance === > " + distance);
        Log.i("onUpdateDistance", " wrongDistance === > " + wrongDistance + "distanceHorsTraceOne " + distanceHorsTraceOne + "distanceHorsTraceTwo => " + distanceHorsTraceTwo);
        if (distanceHorsTraceOne == 0) {
            stopAlertOutOfTrace();
            return;
        }

        boolean isSound;

        // Only a growing distance keeps or starts speech: if the reported distance is smaller than
        // the previous one the hiker is coming back toward the trace, so alerts are muted and the
        // TTS engine is shut down; an equal or larger distance re-initialises it.
        if (wrongDistance > distance) {
            isSound = false;
            shutDownTts();
        } else {
            isSound = true;
            ttsManager.init(getActivity());
        }

        // The fractional part is dropped here, so 12.9 m is compared as 12; the previous value
        // read above must be taken before this overwrite.
        wrongDistance = (int) distance;
        try {
            // Classify the distance from the trace into alert levels
            if (wrongDistance > distanceHorsTraceOne && wrongDistance < distanceHorsTraceTwo) {
                isWrongDistance = 1;
            } else if (wrongDistance > distanceHorsTraceTwo && wrongDistance < distanceHorsTraceTwo + 10) {
                isWrongDistance = 2;
            } else if (wrongDistance > distanceHorsTraceTwo + 10) {
                isWrongDistance = 3;
            } else if (wrongDistance < distanceHorsTraceOne) {
                isWrongDistance = 0;
            } else if (distanceHorsTraceOne == 0) {
                isWrongDistance = 0;
            }

            if (isWrongDistance == 1) {
                updateProgressionAnimateView(getActivity().getResources().getColor(R.color.far_from_trace_color), getResources().getDrawable(R.drawable.icon_warning_rouge));
                // Each level has its own running flag, so a level's alert is started once and not
                // restarted on every distance update while it is still active.
                if (!isRunningThread) {
                    updateAlertSound(isSound);
                }

            } else if (isWrongDistance == 2) {
                updateProgressionAnimateView(getActivity().getResources().getColor(R.color.far_from_trace_color), getResources().getDrawable(R.drawable.icon_warning_rouge));
                if (!isRunningThreadMiddleDistance) {
                    updateAlertSoundMiddleDistance(isSound);
                }

            } else if (isWrongDistance == 3) {
                updateProgressionAnimateView(getActivity().getResources().getColor(R.color.far_from_trace_color), getResources().getDrawable(R.drawable.icon_warning_rouge));
                if (!isRunningThreadLongDistance) {
                    updateAlertSoundLongDistance(isSound);
                }
            } else {
                // Back within the first threshold: the warning views are hidden (8 is View.GONE),
                // all three flags are cleared so a later excursion can start alerts again, and
                // every alert timer is cancelled.
                relativeMap.setVisibility(8);
                warningButton.setVisibility(8);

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

    @Override
    public void onPoiReached(int poiId) {
        // poiId is used as an index into the shared static list and into allMarkers, so both lists
        // must be kept in the same order.
        List<MpPoiList> poiList = MpMapFragment.poiList;
        if (poiList != null) {
            int i = poiList.get(poiId).getIdPoi();
            // The point is flagged before any view work so its state is kept even if the UI part
            // below fails.
            poiList.get(poiId).setPassed(true);
            poiList.get(poiId).setChecked(true);
            mListener.onBackFromPartnerDetails(MpDetailsPartnersFragment.getInstance());
            // When a point-of-interest or full-image screen is on top, it is cleared first and the
            // activity is locked back to portrait before the new details are shown.
            if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpPoiFragment.class.getName()) || MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpImageFullFragment.class.getName())) {
                mListener.onFragmentMapClearViewInteraction(true);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            try {
                if (allMarkers != null && !allMarkers.isEmpty()) {
                    poiMarker = allMarkers.get(poiId);
                    // An open map menu is closed and the button tint reset so the details are not
                    // shown under the popup.
                    if (popupMapMenu.isShowing()) {
                        popupMapMenu.dismiss();
                        touchWrapper.setVisibility(View.GONE);
                        btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));

                        isButtonMenuClick = false;
                    }
                    // Details open automatically only while isGpsEnabled is false.
                    if (!isGpsEnabled) {
                        showPoiDetails(i, poiMarker.isDirectionMarker, poiMarker.isDirectionMarker);
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }
        }
    }

    @Override
    public void onPartnerReached(int partnerId) {
        List<MpPartners> partnerList = MpMapDetailsManager.getInstance().getPartnerList();
        if (partnerList != null) {
            MpPartners partners = null;
            for (int i = 0; i < partnerList.size(); i++) {
                // Only the first matching partner that has not yet been triggered is taken, so
                // each partner opens at most once.
                if (partnerList.get(i).getId() == partnerId && !partnerList.get(i).isTriggered()) {
                    partners = partnerList.get(i);
                    break;
                }
            }
            if (MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpPoiFragment.class.getName()) || MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpImageFullFragment.class.getName())) {
                mListener.onFragmentMapClearViewInteraction(true);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // The details screen is not stacked on an already visible partner details screen; the
            // partner is marked triggered only when its screen is actually opened.
            if (!MpMapFunctions.getNameFragmentOnBack((AppCompatActivity) getActivity()).equals(MpDetailsPartnersFragment.class.getName()) && mListener != null && partners != null) {
                mListener.openFragment(new MpDetailsPartnersFragment(partners, track, false), true);
                partners.setTriggered(true);
            }
        }
    }


    @Override
    public void onEndOfTrack() {
        try {

            getActivity().getResources().getStringArray(R.array.Progression);
            mapToolbarIcon.setEnabled(true);

            if (progressionContainer.getVisibility() == View.VISIBLE) {
                progressionContainer.setVisibility(View.GONE);
            }

            if (mListener != null) {
                mListener.onFragmentMapClearViewInteraction(true);
            }
            if (sosWebViewContainer.getVisibility() == View.VISIBLE) {
                sosWebViewContainer.setVisibility(View.GONE);
                buttomLayout.bringToFront();
            }
            // Set before displayEndOfHike so the state is recorded even if the summary fails part
            // way.
            isEndOfHikeReached = true;

            getActivity().getResources().getStringArray(R.array.Fin_du_parcours);
            displayEndOfHike();
            relativeMap.setVisibility(View.GONE);
            warningButton.setVisibility(View.GONE);

            // Setting the running flags to true stops onUpdateDistance from starting any new alert
            // after the end of the hike.
            isRunningThread = true;
            isRunningThreadMiddleDistance = true;
            isRunningThreadLongDistance = true;

            if (timerTaskAlert != null)
                timerTaskAlert.cancel();
            if (timerTaskAlertLongDistance != null)
                timerTaskAlertLongDistance.cancel();
            if (timerTaskAlertMiddleDistance != null)
                timerTaskAlertMiddleDistance.cancel();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    private long getTimeElapsedValueEndOfHike() {
        // Returns 0 when there is no chronometer view or the persisted chronometer is not running;
        // otherwise the time since the chronometer base in milliseconds.
        timeElapsedGlobal = 0;
        if (progressionTimeElapsedValue != null) {
            if (chronometerPersist.isRunning()) {
                timeElapsedGlobal = (SystemClock.elapsedRealtime() - progressionTimeElapsedValue.getBase());
            }
            Log.e("chrono", "====> onEndOfTrack insertChrono" + timeElapsedGlobal);
        }
        return timeElapsedGlobal;
    }

    private void sendEndOfHikeProgress() {
        // An empty progress string means no progression was ever recorded; a recorded progression
        // without tracking started gets the not-started message instead.
        if (!poucentProgress.equals("")) {
            if (isStartTraking) {
                Log.e(TAG, "menuEndHikeLayout isStartTraking True ======> " + isStartTraking);
                getActivity().getResources().getStringArray(R.array.Progression);
                // aValue is an Integer and is unboxed in each comparison, so it must be set before
                // this point. Bands are 0–25, 26–50, 51–75 and 76–100; a value above 100 sends no
                // event.
                if (isStartTraking && aValue <= 25) {
                    // Analytics label is "name + separator + entity" when the hike has an entity
                    // name, otherwise the plan label.
                    if (track != null && track.getNameEntity() != null) {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Route_percentage_at_end_25", track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
                    } else {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Route_percentage_at_end_25", libellePlanTaggage);
                    }
                } else if (aValue > 25 && aValue <= 50) {
                    if (track != null && track.getNameEntity() != null) {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Route_percentage_at_end_50", track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
                    } else {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Route_percentage_at_end_50", libellePlanTaggage);
                    }
                    firstQuarter = true;

                } else if (aValue > 50 && aValue <= 75) {
                    if (track != null && track.getNameEntity() != null) {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Route_percentage_at_end_75", track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
                    } else {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Route_percentage_at_end_75", libellePlanTaggage);
                    }
                    secondQuarter = true;

                } else if (aValue > 75 && aValue <= 100) {
                    if (track != null && track.getNameEntity() != null) {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Route_percentage_at_end_100", track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
                    } else {
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Route_percentage_at_end_100", libellePlanTaggage);
                    }
                    thirdQuarter = true;
                }
            } else {
                Log.e(TAG, "menuEndHikeLayout isStartTraking False ======> " + isStartTraking);
                showAlertHikeLostDataNotStarted(getActivity().getString(R.string.alert_navigation_not_started));
            }
        } else {
            Log.e(TAG, "menuEndHikeLayout poucentProgress ======> " + poucentProgress.equals(""));
            showAlertHikeLostDataNotStarted();
        }
    }

    private void displayEndOfHike() {

        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.analytics_screen_fin_de_parcours));

        long timeElapsed;
        String heures;
        String min;

        configVisibilityEndOfHike(isTravelApplication);

        if (isTrailApplication) {
            if (MpSdkNavigationInteraction.getINSTANCE() != null && MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener() != null) {
                // Sent before the tracking service is stopped below, while the chronometer still
                // reports running.
                MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendChrono(getTimeElapsedValueEndOfHike(), track.getReference());
            }
        }
        sendEndOfHikeProgress();

        isEndHike = true;
        // Stopping the service and removing the listener prevent further distance, point or end
        // callbacks on the finished summary.
        MpTraceRecorderManager.getInstance().stopService(getActivity());
        MpTraceRecorderManager.getInstance().removeListener();
        ContainerEndHike.setVisibility(View.VISIBLE);
        view.findViewById(R.id.distance_layout_saprator).setVisibility(View.VISIBLE);
        ContainerEndHike.bringToFront();
        mapNavigationLayout.setVisibility(View.GONE);
        relativeMap.setVisibility(View.GONE);
        warningButton.setVisibility(View.GONE);

        isRunningThread = true;
        isRunningThreadLongDistance = true;
        isRunningThreadMiddleDistance = true;
        if (timerTaskAlert != null) {
            timerTaskAlert.cancel();
        }
        if (timerTaskAlertLongDistance != null) {
            timerTaskAlertLongDistance.cancel();
        }
        if (timerTaskAlertMiddleDistance != null) {
            timerTaskAlertMiddleDistance.cancel();
        }
        if (ttsManager != null)
            ttsManager.shutDown();
        if (track != null && track.getNameEntity() != null) {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "End_of_route", track.getName() + getResources().getString(R.string.analytic_separator) + track.getNameEntity());
        } else {
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Screen", "End_of_route", libellePlanTaggage);
        }

        // Read again here rather than reusing the value sent above.
        timeElapsed = getTimeElapsedValueEndOfHike();

        if (timeElapsed != 0) {
            Log.e("chrono", "====> displayEndOfHike timeElapsed" + timeElapsed);
            // Splits milliseconds into hours, minutes and seconds, e.g. 5,025,000 ms gives 1 h, 23
            // min, 45 s and is shown as "01:23". Seconds are computed but not displayed.
            int millis_in_hour = (int) (timeElapsed / (60 * 60 * 1000));
            timeElapsed = (timeElapsed - millis_in_hour * 1000 * 60 * 60);
            int millis_in_min = (int) timeElapsed / (60 * 1000);
            timeElapsed = timeElapsed - millis_in_min * 1000 * 60;
            int millis_in_sec = (int) timeElapsed / (1000);
            // Zero hours is not padded, so 45 minutes shows as "0:45".
            if (millis_in_hour < 10 && millis_in_hour > 0) {
                heures = "0" + millis_in_hour;
            } else {
                heures = "" + String.valueOf(millis_in_hour);
            }

            if (millis_in_min < 10) {
                min = "0" + millis_in_min;
            } else {
                min = String.valueOf(millis_in_min);
            }
            monChrono.setText(heures + ":" + min);

        } else {
            // Empty strings here make the speed block below fall back to "0 Km/h".
            monChrono.setText("0:00");
            heures = "";
            min = "";

        }

        // "-1" is the initial quiz result and means no quiz result; the layout is then hidden.
        if (resultatQuizzFinale.equals("-1")) {
            quizzLayout.setVisibility(View.GONE);
        }

        quizzValueTextview.setText(resultatQuizzFinale + getActivity().getResources().getString(R.string.quizz_resultat));

        if (kmhikeValue != null) {
            distanceValueTxt.setText(kmhikeValue + " Km");
        }

        // Speed is skipped when the minute part is "00" (whole hours).
        if (kmhikeValue != null && !min.equals("00")) {
            if (!min.equals("") && !heures.equals("")) {
                // The distance may use a decimal comma, so it is converted to a dot before
                // parsing.
                float kmProgressionvalue = Float.parseFloat(kmhikeValue.replaceAll(",", "."));
                float heureToMiut = (kmProgressionvalue * 60);
                float timeTotal = ((Integer.parseInt(heures) * 60) + Integer.parseInt(min));
                // Speed = km * 60 / total minutes, e.g. 6 km in 1:30 gives 360 / 90 = 4 Km/h.
                float vitesse = heureToMiut / timeTotal;
                vitesseValueTextview.setText(new DecimalFormat("##.##").format(vitesse) + " Km/h");
            } else {
                vitesseValueTextview.setText("0 Km/h");
            }
        } else {
            vitesseValueTextview.setText("0 Km/h");
        }

        // If the map menu is open it is closed and its button tint reset; otherwise the button
        // takes the active tint and the menu state is marked as clicked.
        if (popupMapMenu.isShowing()) {
            popupMapMenu.dismiss();
            touchWrapper.setVisibility(View.GONE);
            btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
            isButtonMenuClick = false;
        } else {
            btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_button_color)));
            isButtonMenuClick = true;

        }

        if (mListener != null) {
            mListener.onFragmentMapClearViewInteraction(true);
        }
    }

    private void configVisibilityEndOfHike(boolean isTravelApp) {
        // The travel flag takes precedence over the trail flag; only a trail build shows the
        // chronometer, and the speed block stays visible only in travel builds.
        if (isTravelApp) {
            avisLayoutIfIsTravelApp.setVisibility(View.GONE);
            quizzLayout.setVisibility(View.GONE);
        } else if (isTrailApplication) {
            relativeChrono.setVisibility(View.VISIBLE);
            avisLayoutIfIsTravelApp.setVisibility(View.VISIBLE);
            vitesseLayout.setVisibility(View.GONE);
        } else {
            avisLayoutIfIsTravelApp.setVisibility(View.VISIBLE);
            quizzLayout.setVisibility(View.VISIBLE);
            vitesseLayout.setVisibility(View.GONE);
        }
    }

    private void configVisibilitySos(boolean isTravel) {
        // Outside travel builds the info button stays INVISIBLE rather than GONE, keeping its
        // layout space, and the call button label gets the 112 emergency number.
        if (isTravel) {
            sosInfoBtn.setVisibility(View.VISIBLE);
            countrySpn.setVisibility(View.VISIBLE);
        } else {
            sosInfoBtn.setVisibility(View.INVISIBLE);
            sosCallBtn.setText(getActivity().getString(R.string.sos_call_allibert) + " 112");
        }
    }

}
