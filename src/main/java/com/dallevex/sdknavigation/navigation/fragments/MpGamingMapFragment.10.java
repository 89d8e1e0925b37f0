package com.dallevex.sdknavigation.navigation.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zbra.androidlinq.Linq;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.adapter.MpContentPoiAdapter;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.models.MpCustomMarker;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpPartners;
import com.dallevex.sdknavigation.navigation.models.MpVariantContent;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.navigation.utils.MpPixelUtil;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpContentPoi;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.dallevex.sdknavigation.poinative.utils.MpTracksZippedFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ExecutionException;

public class MpGamingMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener, GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener, GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady
        , View.OnClickListener, VideoPlayerInteraction {

    private static final String TAG = MpGamingMapFragment.class.getSimpleName();
    private OnFragmentMapGamingInteractionListener mListener;
    View relativeMap;
    RelativeLayout startLayout;
    TextView negative_value;

    ImageView warningButton;
    ImageView mapToolbarIcon;
    Chronometer progressionTimeElapsedValue;
    TextView gamingQuizzBeginningTitle;
    Button startButton;
    RecyclerView beginningRecycle;

    private LatLng cureentLatLng;
    private GoogleMap mGoogleMap;
    private LatLng startPoint;
    private MarkerOptions startMarker;
    private List<MpPoiGaming> mPoiGamingList;
    private MpHike track;
    private ArrayList<LatLng> correctWayPoints;
    private Marker tunnelPositionMarker;
    private Timer timerTaskAlert, timerTaskAlertLongDistance, timerTaskAlertMiddleDistance;
    CountDownTimer countDownTrackTimer;
    List<Polyline> wrongLines = new ArrayList<Polyline>();
    Map<String, Polyline> mHashMap = new HashMap<String, Polyline>();

    float maxZoom = 20;
    int isWrongDistance = 0;
    private boolean isSonsorActivate = false;
    private float bearing = 0;
    private MpContentPoiAdapter mpContentStartPoiAdapter;
    private ArrayList<MpCustomMarker> allMarkers = new ArrayList<>();
    private ArrayList<MpCustomMarker> allMarkersPartner = new ArrayList<>();

    private boolean isRunningThread = false, isRunningThreadMiddleDistance = false, isRunningThreadLongDistance = false,
            isWarningButtonClicked = false, isOrientationActivated = false /* icon click */, isStartTraking = false /*is start traking*/,
            isHorsTraking = false /* is hors traking*/, needZoomUpdateProgress = true, needZoomWarningProgress = true;
    private List<MpVariantContent> contentVariantList = new ArrayList<>();
    private boolean isEndOfHikeReached = false;
    private boolean istimeExceeded = false;
    private MpPoiGaming poiGamingStart;

    private long countDownElapsedTime = 0;


    @Override
    @SuppressWarnings("ConstantConditions")
    public void onStartTraking(double startedLat, double startedLong, float seekArc) {
        Log.e(TAG, "onStartTraking ===> orientation ==> " + seekArc);
        gamingQuizzBeginningTitle.setText(poiGamingStart.getTitle());
        gamingQuizzBeginningTitle.setSelected(true);
        List<MpContentPoi> listMpContentPoi = poiGamingStart.getListMpContentPoi();
        startLayout.setVisibility(View.VISIBLE);
        startLayout.bringToFront();
        if (listMpContentPoi != null && !listMpContentPoi.isEmpty()) {
            // The adapter is only created when the start POI has content. Otherwise the list keeps
            // whatever adapter it had before.
            mpContentStartPoiAdapter = new MpContentPoiAdapter(getActivity(), track.getReference(), listMpContentPoi, null, 9);
            mpContentStartPoiAdapter.setVideoPlayerInteraction(this);
            beginningRecycle.setAdapter(mpContentStartPoiAdapter);
            mpContentStartPoiAdapter.notifyDataSetChanged();
            initRecycle();
            beginningRecycle.setVisibility(View.VISIBLE);
            beginningRecycle.smoothScrollToPosition(0);
        }

        // The listener is replaced on every call, so only the latest start coordinates and bearing
        // are used when the button is pressed.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAudioOrVideo();
                // The camera is placed at the coordinates captured when tracking was offered, not
                // at a position read when the button is pressed.
                cureentLatLng = new LatLng(startedLat, startedLong);
                isHorsTraking = false;
                if (!isSonsorActivate) {
                    if (cureentLatLng != null) {
                        CameraPosition position = CameraPosition.builder(
                                mGoogleMap.getCameraPosition())
                                .bearing(seekArc)
                                .target(cureentLatLng)
                                .build();
                        // The animated move toward the given bearing is followed at once by an
                        // instant move to the same target at maximum zoom. The instant move
                        // therefore decides the final camera position.
                        mGoogleMap.animateCamera(
                                CameraUpdateFactory.newCameraPosition(position)
                        );
                        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cureentLatLng, maxZoom));
                    }

                } else {
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cureentLatLng, maxZoom));
                }

                Log.e(TAG, "Started LatLng=====> " + cureentLatLng.toString());
                startLayout.setVisibility(View.GONE);
                starTraking();
            }

        });

    }

    @SuppressWarnings({"ConstantConditions", "deprecation"})
    private void starTraking() {
        // The analytics arrays are read by index 0 to 2, so each resource array must hold at least
        // three entries.
        final String[] analyticsProgression = getActivity().getResources().getStringArray(R.array.Progression);
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(analyticsProgression[0], analyticsProgression[1],
                analyticsProgression[2] + "Progression 0-25%");


        // Track duration is given in minutes and converted to milliseconds, so a 90-minute track
        // gives 5,400,000 ms. The multiplication is done in long only if getDurationInMinutes
        // returns a long; with an int result it is done in int first.
        final long trackDuration = track.getDurationInMinutes() * 60 * 1000;
        countDownTrackTimer = new CountDownTimer(trackDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated. The elapsed time is derived from the truncated
                // value, so it moves in one-second steps. For a 600,000 ms track with 599,400 ms
                // left, progress is 599 and the elapsed time is 1,000 ms.
                long progress = millisUntilFinished / 1000;
                countDownElapsedTime = trackDuration - (progress * 1000);
                negative_value.setVisibility(View.INVISIBLE);
                String time = changeMilliSecondstoTimeString(millisUntilFinished);
                progressionTimeElapsedValue.setText(time);
                // The remaining-time alert fires only on the tick where 300 whole seconds (five
                // minutes) are left. It is skipped once the end of the hike has been reached. A
                // tick that skips past second 300 produces no alert.
                if (progress == 300 && !isEndOfHikeReached) {
                    showAlert(getActivity().getResources().getString(R.string.remaining_time), progress);
                }
            }

            @Override
            public void onFinish() {
                // The time-exceeded state is set only if the hike end was not reached first. The
                // elapsed time is then pinned to the full track duration, so it never exceeds it.
                if (!isEndOfHikeReached) {
                    istimeExceeded = true;
                    showAlert(getActivity().getResources().getString(R.string.exceeded_time), 0);
                    countDownElapsedTime = trackDuration;
                    cancel();
                }
            }
        };

        countDownTrackTimer.start();

        final String[] analytics = getActivity().getResources().getStringArray(R.array.Lancement_du_Guidage);
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics(analytics[0], analytics[1],
                analytics[2]);
        if (mListener != null) mListener.hideProgress();
        isStartTraking = true;
        mapToolbarIcon.setEnabled(true);

        relativeMap.setVisibility(View.GONE);
        warningButton.setVisibility(View.GONE);
        isRunningThread = false;
        isRunningThreadLongDistance = false;
        isRunningThreadMiddleDistance = false;
        // Starting tracking cancels all three off-trace alert timers and clears their running
        // flags, so no earlier alert survives into the tracked session.
        if (timerTaskAlert != null)
            timerTaskAlert.cancel();
        if (timerTaskAlertLongDistance != null)
            timerTaskAlertLongDistance.cancel();
        if (timerTaskAlertMiddleDistance != null)
            timerTaskAlertMiddleDistance.cancel();
        // activer l 'icon d'orientation
        isOrientationActivated = true;
        mapToolbarIcon.setImageResource(R.drawable.icon_geolocaliser_map_select);

    }


    @Override
    public void onUpdateProgressVariant(String refPoiVariante, int currentIndice, float azimuth) {
        if (refPoiVariante == null) return;

        Log.i("onUpdateProgressVariant", "====>  " + currentIndice);
        // Any progress update on a variant clears the off-trace lines and alerts before the
        // progress is drawn.
        removeAllLineOutOfTrace();
        checkIsStartTracking();
        stopAlertOutOfTrace();
        List<MpVariantContent> subList = new ArrayList<>();
        // Only variant points whose reference matches, ignoring case, are kept, with duplicates
        // removed. The list order is what the index refers to.
        List<MpVariantContent> result = Linq.stream(contentVariantList).where(mpVariantContent -> mpVariantContent.getRefPoiVariante().equalsIgnoreCase(refPoiVariante)).distinct().toList();

        // The index must be within the filtered list. The sublist is inclusive of currentIndice,
        // so index 2 draws the first three points.
        if (result != null && !result.isEmpty() && result.size() > currentIndice) {
            subList = result.subList(0, currentIndice + 1);
            drawUpdateProgressVariant(subList, azimuth);
            return;
        }

    }

    private void drawUpdateProgressVariant(List<MpVariantContent> subList, float azimuth) {
        if (mGoogleMap != null && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The built-in location dot and button are turned off because a custom rotated marker
        // shows the position instead.
        mGoogleMap.setMyLocationEnabled(false);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        List<LatLng> points = new ArrayList<>();
        for (MpVariantContent mpContent : subList
        ) {
            points.add(new LatLng(mpContent.getLatitude(), mpContent.getLongitude()));
        }

        if (!points.isEmpty()) {
            // The last point drawn becomes the current position, and the marker and camera follow
            // it.
            cureentLatLng = points.get(points.size() - 1);
            setMarkerPosition(cureentLatLng, azimuth);
            setCameraPosition(cureentLatLng);
        }
        setSensorActivate();

        PolylineOptions polylineOptions = new PolylineOptions();

        // The line is drawn at z-index 5, below the position marker at 8 and the POI and partner
        // markers at 7.
        polylineOptions.addAll(points)
                .width(MpPixelUtil.dpToPx(getActivity(), 4))
                .zIndex(5)
                .color(getActivity().getResources().getColor(R.color.sdk_walking_trace_variante_color));
        if (mGoogleMap != null) mGoogleMap.addPolyline(polylineOptions);


    }

    private boolean CheckVisibility(LatLng latLng) {
        // This is false when the map is not ready, so no camera move happens in that case.
        return mGoogleMap != null && mGoogleMap.getProjection().getVisibleRegion().latLngBounds.contains(latLng);
    }

    private void setCameraPosition(LatLng latLng) {
        // The first update after needZoomUpdateProgress is set zooms to maxZoom. Later updates
        // recenter only if the point is already visible, and they keep the user's zoom.
        if (latLng != null && needZoomUpdateProgress) {
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, maxZoom));
            needZoomUpdateProgress = false;
        } else if (CheckVisibility(latLng)) {// --> si le point est visible on va appliquer le zoom courant de la map
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, mGoogleMap.getCameraPosition().zoom));
        }
        needZoomWarningProgress = true;
    }

    private void setMarkerPosition(LatLng latLng, float azimuth) {

        // Only one position marker exists at a time; the old one is removed before a new one is
        // added.
        if (tunnelPositionMarker != null)
            tunnelPositionMarker.remove();
        tunnelPositionMarker = mGoogleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .rotation(azimuth)
                .zIndex(8)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.position_utilisateur2))
                .flat(true)
                .draggable(true));

    }


    private void checkIsStartTracking() {

        if (!isStartTraking) {
            Log.e(TAG, "Started");
            return;
        }
    }


    private void removeAllLineOutOfTrace() {

        // Clearing the correct waypoints resets the off-trace tracking together with the lines
        // drawn for it.
        correctWayPoints.clear();
        isHorsTraking = false;
        if (mHashMap != null && wrongLines != null) {
            for (Polyline pl : wrongLines
            ) {
                // Each wrong line must have an entry in mHashMap keyed by its id. The list itself
                // is not emptied here.
                mHashMap.get(pl.getId()).remove();
            }
        }
    }


    private void stopAlertOutOfTrace() {

        // This resets the off-trace distance counter and the warning UI, and cancels every alert
        // timer.
        isWrongDistance = 0;
        isWarningButtonClicked = false;
        relativeMap.setVisibility(View.GONE);
        warningButton.setVisibility(View.GONE);
        isRunningThreadLongDistance = false;
        isRunningThreadMiddleDistance = false;
        isRunningThread = false;
        if (timerTaskAlert != null) timerTaskAlert.cancel();
        if (timerTaskAlertMiddleDistance != null) timerTaskAlertMiddleDistance.cancel();
        if (timerTaskAlertLongDistance != null) timerTaskAlertLongDistance.cancel();
    }

    private void setSensorActivate() {
        // The sensor flag only ever goes from false to true here, and only after orientation was
        // enabled.
        if (isOrientationActivated && !isSonsorActivate) {
            isSonsorActivate = true;
        }
    }


    private void initPoiMarkers() {
        allMarkers.clear();
        startMarker = new MarkerOptions()
                .position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.depart1))
                .anchor(0.3f, 0.9f);


        startMarker = startMarker
                .draggable(false)
                .flat(false)
                .zIndex(7.0f);


        ArrayList<MpPoiList> list = convertFromPoiGamingList(mPoiGamingList);

        // only the first two POIs get a marker
        for (int i = 0; i < 2; i++) {
            MpCustomMarker markerOption = new MpCustomMarker();
            // ajoue du titre
            markerOption.setMtitle(list.get(i).getTitle());
            markerOption.setPoiId(list.get(i).getIdPoi());

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()));

            // The numeric POI type picks the icon. Types 1, 4, 6 and 7 are also flagged as
            // direction markers. Any other type keeps the default marker icon.
            switch (list.get(i).getTypePoi()) {

                case 3:
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_patrimoine_transparent));
                    break;
                case 0:
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_nature_transparent));
                    break;
                case 5:
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_divers_transparent));
                    break;
                case 8:
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_360_transparent));
                    break;
                case 2:
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_vue_trasparent));
                    break;
                case 4:
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_info2));
                    markerOption.setIsDirectionMarker(true);
                    break;
                case 1:
                    markerOption.setIsDirectionMarker(true);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.direction_rond));
                    break;
                case 6:
                    markerOption.setIsDirectionMarker(true);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.direction_variant));
                    break;
                case 7:
                    markerOption.setIsDirectionMarker(true);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.junction_icon));
                    break;

            }
            markerOption.setMarkerOptions(markerOptions);
            allMarkers.add(markerOption);
        }


    }


    private void generatePartnerMarkers() {
        allMarkersPartner.clear();
        for (MpPartners partner : track.getPartnersList()
        ) {
            // Only partners with cell type 2 and both coordinates non-zero get a marker. A partner
            // exactly on the equator or prime meridian is skipped.
            if (partner.getCellType() == 2)
                if (partner.getLongitude() != 0 && partner.getLatitude() != 0) {
                    Log.e(TAG, partner.toString());
                    MarkerOptions markerOption = new MarkerOptions()
                            .position(new LatLng(partner.getLatitude(), partner.getLongitude()));
                    MpCustomMarker mpCustomMarker = new MpCustomMarker();
                    mpCustomMarker.setMarkerOptions(markerOption);
                    mpCustomMarker.setPoiId(partner.getId());
                    mpCustomMarker.setMtitle(partner.getName());
                    // An empty or missing picture id falls back to the default pin, and so does a
                    // picture that fails to load.
                    if (partner.getPicturePinnedFromId() == null || partner.getPicturePinnedFromId().equalsIgnoreCase("")) {
                        mpCustomMarker.getMarkerOptions()
                                .zIndex(7.0f)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.default_pin_partner));
                    } else {
                        // loadBitmap is called twice here, once to test the result and once to use
                        // it.
                        if (loadBitmap(partner.getPicturePinnedFromId()) != null) {
                            // The bitmap is scaled to 38 by 47 dp, the same size requested from
                            // Glide.
                            Bitmap bitmap = Bitmap.createScaledBitmap(loadBitmap(partner.getPicturePinnedFromId()), MpPixelUtil.dpToPx(getActivity(), 38), MpPixelUtil.dpToPx(getActivity(), 47), false);

                            mpCustomMarker.getMarkerOptions()
                                    .zIndex(7.0f)
                                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));

                        } else {
                            mpCustomMarker.getMarkerOptions()
                                    .zIndex(7.0f)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.default_pin_partner));
                        }
                    }
                    mpCustomMarker.setPartenerMarker(true);
                    mpCustomMarker.setPartner(partner);
                    allMarkersPartner.add(mpCustomMarker);
                }


        }


    }

    private Bitmap loadBitmap(String logo) {
        Bitmap myBitmap = null;
        try {
            // The icon path is the track's icon directory joined with the picture id. A missing
            // file returns null.
            File imgFile = new File(MpTracksZippedFileHelper.getIconUrL(track.getTravelId(), track.getReference()) + logo);
            if (imgFile.exists()) {
                // get() blocks until Glide finishes, so this must not run on the main thread. A
                // failed or interrupted load is logged and yields null.
                myBitmap = Glide.with(getActivity()).load(imgFile)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.default_pin_partner)
                        .into(MpPixelUtil.dpToPx(getActivity(), 38), MpPixelUtil.dpToPx(getActivity(), 47))
                        .get();

            }
        } catch (InterruptedException | ExecutionException e) {
            Log.e(TAG, "loadBitmap=====> " + e.getMessage());
        }
        return myBitmap;
    }

    public interface OnFragmentMapGamingInteractionListener {
        void onFragmentLineProgress(List<MpGpxPoint> gpxPointList, MpHike myTrack, boolean isGetStarted);

        void onFragmentMapClearViewInteraction(boolean displayProgression);

        void onFragmentMapCreateNativeFragmentInteraction(ArrayList<MpDetailsPoi> detailsPoi, String title, String reference, String video,
                                                   String partenire, boolean isFromPartner, boolean shouldShowFavouritesAndInformationIcon, boolean isPoiGaming, boolean isQuizMode);

        void clearPoiFragment(Fragment poiNativeDetailsFragment);

        void onFragmentMapSendTrackInteraction(List<MpPoiList> poiList);

        void displayEndOfTrack();

        void onFragmentMapClearResultQuizInteraction();

        void hideProgress();

        void showProgress();

        void displayMpGamingPoiFragment(MpPoiGaming mpPoiGaming, String reference, String partenire, int size, boolean isGetStarted, boolean isComingFromStartFrechLevel, boolean isFromPartner);

        void callPhone(String phone);

        void setStatusBarColor(int color);

        void addSpeakingTrackingListener();
    }


}
