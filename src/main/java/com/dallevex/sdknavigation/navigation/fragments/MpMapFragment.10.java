package com.dallevex.sdknavigation.navigation.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.models.MpCustomMarker;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpPartners;
import com.dallevex.sdknavigation.navigation.models.MpVariantContent;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragment;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.navigation.utils.MpChronometerPersist;
import com.dallevex.sdknavigation.navigation.utils.MpPixelUtil;
import com.dallevex.sdknavigation.poinative.utils.MpTracksZippedFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

/**
 * The map screen for a guided hike. It draws the walked trace, off-trace stretches, variant
 * progress and partner pins, and it drives the camera from tracking callbacks.
 */
public class MpMapFragment extends Fragment
        implements MpTraceRecorderManager.TrakingServiceListener,
        GoogleMap.OnMapLoadedCallback, 
        MpBearingToNorthProvider.ChangeEventListener,
        GoogleMap.OnMarkerClickListener,
        MpAlertDialogFragmentCallback, 
        OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady,
        View.OnClickListener{
    private static final String TAG = MpMapFragment.class.getSimpleName();

    private OnFragmentMapInteractionListener mListener;
    private GoogleMap mGoogleMap;
    List<Polyline> wrongLines = new ArrayList<>();
    Map<String, Polyline> mHashMap = new HashMap<>();
    private MpHike track;
    RelativeLayout playToolbarLayout;
    FloatingActionButton btnOpenPopup;
    ImageView mapToolbarIcon;
    private PopupWindow popupMapMenu;
    View  relativeMap;
    ImageView warningButton;
    View  touchWrapper;
    float maxZoom = 20;
    int  isWrongDistance = 0;
    int oldcorrectposition=0;
    int newcorrectposition;
    int traceFromPosition = 0;
    private MpAlertDialogFragment startHikeFragment;
    private Marker tunnelPositionMarker;
    private PolylineOptions correctLineOptions = new PolylineOptions();
    private PolylineOptions wrongLineOptions = new PolylineOptions();
    private Polyline correctLine;
    private boolean isSonsorActivate = false;
    private float bearing = 0;
    private LatLng cureentLatLng;
    private ArrayList<LatLng> onWrongWayPoints, correctWayPoints;
    private MpChronometerPersist chronometerPersist;
    private ArrayList<MpCustomMarker> allMarkersPartner = new ArrayList<>();
    private String libellePlanTaggage;
    private boolean isRunningThread = false;
    private boolean isRunningThreadMiddleDistance = false;
    private boolean isRunningThreadLongDistance = false;
    private boolean isWarningButtonClicked = false;
    private boolean isButtonMenuClick = false;
    private boolean outOftraceDetectedBefore = false;
    private boolean isOrientationActivated = false;
    private boolean isStartTraking = false;
    private boolean isHorsTraking = false;
    private boolean isSmsEnabled = false;
    private Timer timerTaskAlert;
    private Timer timerTaskAlertMiddleDistance;
    private Timer timerTaskAlertLongDistance;

    private boolean needZoomUpdateProgress = true;
    private boolean needZoomWarningProgress =  true;
    private long timeElapsedGlobal = -1;

    private List<MpGpxPoint> alltracepoints;
    private List<MpVariantContent> contentVariantList = new ArrayList<>();
    private Integer currentPosition = 0;

    private void generatePartnerMarkers() {
        allMarkersPartner.clear();

        for (MpPartners partner : track.getPartnersList()) {
            // Only partners with cell type 2 and non-zero coordinates get a marker. A latitude or
            // longitude of exactly 0.0 is taken to mean no position.
            if (
                    partner.getCellType() == 2 &&
                            partner.getLongitude() != 0.0 &&
                            partner.getLatitude() != 0.0
            ) {
                Log.e(TAG, partner.toString());
                MarkerOptions markerOptions = new MarkerOptions().position(
                        new LatLng(partner.getLatitude(), partner.getLongitude())
                );
                MpCustomMarker mpCustomMarker = new MpCustomMarker();
                mpCustomMarker.setMarkerOptions(markerOptions);
                mpCustomMarker.setPoiId(partner.getId());
                mpCustomMarker.setMtitle(partner.getName());
                // Empty or null picture names, or a picture that cannot be loaded, fall back to
                // the default partner pin.
                if (partner.getPicturePinned() != null && !partner.getPicturePinned().equalsIgnoreCase("")) {
                    if (loadBitmap(partner.getPicturePinned()) != null) {
                        // The icon is scaled to 38 x 47 dp, which is the same size loadBitmap
                        // requests.
                        Bitmap mbitmap = Bitmap.createScaledBitmap(
                                this.loadBitmap(partner.getPicturePinned()),
                                MpPixelUtil.dpToPx(getActivity(), 38),
                                MpPixelUtil.dpToPx(getActivity(), 47),
                                false
                        );
                        // Partner pins sit at z-index 7: above the trace lines (5 and 6) and below
                        // the position marker (8).
                        mpCustomMarker.getMarkerOptions().zIndex(7).icon(BitmapDescriptorFactory.fromBitmap(mbitmap));

                    } else {
                        mpCustomMarker.getMarkerOptions().zIndex(7).icon(BitmapDescriptorFactory.fromResource(R.drawable.default_pin_partner));
                    }
                } else mpCustomMarker.getMarkerOptions().zIndex(7).icon(BitmapDescriptorFactory.fromResource(R.drawable.default_pin_partner));
                mpCustomMarker.setPartenerMarker(true);
                mpCustomMarker.setPartner(partner);
                allMarkersPartner.add(mpCustomMarker);
            }
        }
    }

    /**
     * This blocks the calling thread until Glide has decoded the file. It returns null when the
     * file does not exist or the load fails.
     */
    private Bitmap loadBitmap(String filename) {
        File file;
        Bitmap mbitmap = null;
        try {
            // The icon path is the track's icon folder followed directly by filename.
            file = new File(MpTracksZippedFileHelper.getIconUrL(track.getTravelId(),track.getReference()) +filename);
            if(file.exists()) {
                mbitmap = Glide.with(getActivity())
                        .load(file)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.default_pin_partner)
                        .into(
                                MpPixelUtil.dpToPx(getActivity(), 38),
                                MpPixelUtil.dpToPx(getActivity(), 47)
                        )
                        .get();
            }
        } catch (InterruptedException | ExecutionException e) {
            Log.e(TAG, "loadBitmap=====> "+e.getMessage());
        }
        return mbitmap;
    }

    @Override
    public void onStartTraking(double latitude, double longitude, float orientation) {
        Log.e(TAG, "onStartTraking ===> orientation ==> "+orientation);
        cureentLatLng = new LatLng(latitude, longitude);
        isHorsTraking = false;
        // Before the sensor is active, the camera keeps its current bearing and tilt while moving
        // to the start point. It then jumps to maxZoom.
        if (!isSonsorActivate) {
            if (cureentLatLng != null) {
                CameraPosition cameraPosition = CameraPosition.builder(mGoogleMap.getCameraPosition()).target(cureentLatLng).build();
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cureentLatLng, maxZoom));
            }
        } else
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cureentLatLng, maxZoom));

        Log.e(TAG, "Started LatLng=====> "+cureentLatLng.toString());

        starTraking();
    }

    private void starTraking() {

        getActivity().getResources().getStringArray(R.array.Lancement_du_Guidage);
        if (track != null && track.getNameEntity() != null) {
            // The event label is the track name plus the analytic separator. Without a named
            // entity, the tagging label is sent instead.
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Guiding_start", track.getName() + getResources().getString(R.string.analytic_separator));
        } else
            MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackEventAnalytics("Routes", "Guiding_start", libellePlanTaggage);

        if(mListener!=null)mListener.hideProgress();
           
        isStartTraking = true;
        playToolbarLayout.setEnabled(true);
        playToolbarLayout.setVisibility(View.VISIBLE);
        mapToolbarIcon.setEnabled(true);
        if (startHikeFragment != null) {
            try {
                // An open map menu is closed and its touch overlay hidden before the start dialog
                // is shown, so the two never overlap.
                if (popupMapMenu.isShowing()) {
                    popupMapMenu.dismiss();
                    touchWrapper.setVisibility(View.GONE);
                    btnOpenPopup.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floating_action_menu_button_color)));
                    isButtonMenuClick = false;
                }
                if (!startHikeFragment.isAdded()) {
                    startHikeFragment.showDialog(getActivity());
                }

                if (!isSmsEnabled) {
                    Timer timer = new Timer();
                    // Unless SMS is enabled, the start dialog closes itself after 5000 ms. This
                    // runs on the Timer's thread, and dismissAllowingStateLoss avoids the
                    // exception thrown when state was already saved. Cancelling the timer ends its
                    // thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (startHikeFragment != null) {
                                startHikeFragment.dismissAllowingStateLoss();
                                startHikeFragment = null;
                            }
                            timer.cancel();
                        }
                    }, 5000);
                }

            } catch (Exception e) {
                Log.i("starTraking", "showDialog" + e.toString());
            }
        }
        
        relativeMap.setVisibility(View.GONE);
        warningButton.setVisibility(View.GONE);
        // Any pending out-of-trace alert timers are cancelled, and their flags cleared, so that no
        // stale warning fires once guiding starts.
        isRunningThread = false;
        isRunningThreadLongDistance = false;
        isRunningThreadMiddleDistance = false;
        if (timerTaskAlert != null)
            timerTaskAlert.cancel();
        if (timerTaskAlertLongDistance != null)
            timerTaskAlertLongDistance.cancel();
        if (timerTaskAlertMiddleDistance != null)
            timerTaskAlertMiddleDistance.cancel();
        
        // Setting this lets setSensorActivate switch to sensor mode on the next progress update.
        isOrientationActivated = true;
        mapToolbarIcon.setImageResource(R.drawable.icon_geolocaliser_map);
        
        // The chronometer restarts from zero each time tracking starts, and the global elapsed
        // time is reset to match.
        if (chronometerPersist != null) {
            chronometerPersist.stopChronometer();
            chronometerPersist.startChronometer();
            timeElapsedGlobal = 0;
        }
    }

    @Override
    public void onUpdateProgressVariant(String refpoi, int currentPosition, float cameraBearing) {
        if(refpoi!=null){
            Log.i("onUpdateProgressVariant","====>  "+currentPosition);
            removeAllLineOutOfTrace();
            checkIsStartTracking();
            stopAlertOutOfTrace();
            List<MpVariantContent> mList = new ArrayList<>();
            // Matching on refPoiVariante ignores case. distinct() depends on how MpVariantContent
            // defines equality.
            mList = Linq.stream(this.contentVariantList).where(x -> x.getRefPoiVariante().equalsIgnoreCase(refpoi)).distinct().toList();
            // subList's end is exclusive, so currentPosition + 1 keeps the points up to and
            // including currentPosition. With 5 matching points and currentPosition 3, the first 4
            // are drawn. The size check keeps that end within range.
            if(mList!=null && !mList.isEmpty() && mList.size() > currentPosition)
                drawUpdateProgressVariant(mList.subList(0, currentPosition+1),cameraBearing);
        }
    }

    private void drawUpdateProgressVariant(List<MpVariantContent> sublist, float cameraBearing){
        // The && binds tighter than ||, so this returns if the map is null or if both location
        // permissions are denied. setMyLocationEnabled below requires one of them.
        if (mGoogleMap == null || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The built-in location dot and button are turned off because the fragment draws its own
        // position marker.
        mGoogleMap.setMyLocationEnabled(false);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

        List<LatLng> mListLatLng = new ArrayList<>();
        for (MpVariantContent mVP : sublist){
            LatLng variantPoint= new LatLng(mVP.getLatitude(), mVP.getLongitude());
            mListLatLng.add(variantPoint);
        }
        if(!mListLatLng.isEmpty()){
            cureentLatLng = mListLatLng.get((mListLatLng.size()-1));
            setMarkerPosition(cureentLatLng,cameraBearing);
            setCameraPosition(cureentLatLng);
        }

        setSensorActivate();

        PolylineOptions polylineOptions = new PolylineOptions();
        // Variant progress is drawn as a new polyline on each update, at z-index 5 like the
        // on-trace line.
        polylineOptions.addAll(mListLatLng)
                .width(MpPixelUtil.dpToPx(getActivity(), 4))
                .zIndex(5)
                .color(getActivity().getResources().getColor(R.color.sdk_walking_trace_variante_color));

        if (mGoogleMap != null)
            mGoogleMap.addPolyline(polylineOptions);
    }

    /**
     * This is false when the map is not ready, so setCameraPosition then leaves the camera alone.
     */
    private boolean CheckVisibility(LatLng mLatLng) {
        if(mGoogleMap != null)
            return mGoogleMap.getProjection().getVisibleRegion().latLngBounds.contains(mLatLng);
        else
            return false;
    }

    private void setCameraPosition(LatLng location) {
        // The first call after needZoomUpdateProgress is set snaps to maxZoom. Later calls follow
        // the position only while it is inside the visible region, and they keep the user's
        // current zoom, so someone who panned away is not pulled back.
        if (location != null && needZoomUpdateProgress) {
            needZoomUpdateProgress = false;
            CameraPosition cameraPosition = CameraPosition.builder(mGoogleMap.getCameraPosition()).target(location).zoom(maxZoom).bearing(bearing).build();
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else if (CheckVisibility(location)) {

            CameraPosition cameraPosition = CameraPosition.builder(mGoogleMap.getCameraPosition()).target(location).bearing(bearing).zoom(mGoogleMap.getCameraPosition().zoom).build();
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }

        // This is re-armed on every on-trace update, so the next off-trace detection zooms in
        // again once.
        needZoomWarningProgress = true;
    }

    private void setMarkerPosition(LatLng location, float angle) {
        // Only one position marker is kept; the previous one is removed before the new one is
        // added.
        if (tunnelPositionMarker != null) {
            tunnelPositionMarker.remove();
        }
        tunnelPositionMarker = mGoogleMap.addMarker(new MarkerOptions().position(location).rotation(angle).zIndex(8).icon(BitmapDescriptorFactory.fromResource(R.drawable.position_utilisateur2)).flat(true).draggable(true));
    }

    private void removeAllLineOutOfTrace() {
        correctWayPoints.clear();
        isHorsTraking = false;
        if (mHashMap != null && wrongLines != null) {
            for (Polyline pol : wrongLines) {
                mHashMap.get(pol.getId()).remove();
            }
        }
    }

    /**
     * Tracking starts on the first progress update even if onStartTraking was never received.
     */
    private void checkIsStartTracking() {
        if (!isStartTraking) {
            Log.e(TAG, "Started");
            starTraking();
        }
    }

    /**
     * This resets every out-of-trace alert state: the distance counter, the warning click, the
     * hidden warning views and all three alert timers.
     */
    private void stopAlertOutOfTrace() {
        isWrongDistance = 0;
        isWarningButtonClicked = false;
        
        relativeMap.setVisibility(View.GONE);
        warningButton.setVisibility(View.GONE);
        isRunningThreadLongDistance = false;
        isRunningThreadMiddleDistance = false;
        isRunningThread = false;
        if (timerTaskAlert != null)
            timerTaskAlert.cancel();
        if (timerTaskAlertMiddleDistance != null)
            timerTaskAlertMiddleDistance.cancel();
        if (timerTaskAlertLongDistance != null)
            timerTaskAlertLongDistance.cancel();
    }

    private void setSensorActivate() {
        // Sensor mode is switched on only after orientation has been activated, and it is never
        // switched off here.
        if (isOrientationActivated && !isSonsorActivate)
            isSonsorActivate = true;
    }

    @Override
    public void onUpdateProgress(int currentPosition, int secondPosition, double lat, double lon, float speed, float accuracy, float cameraBearing) {
        Integer curentPositionSection;
        if (mapToolbarIcon != null) {
            mapToolbarIcon.setVisibility(View.VISIBLE);
        }

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        mGoogleMap.setMyLocationEnabled(false);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

        // This clears correctWayPoints first, so each update draws only the new stretch from
        // traceFromPosition onward, not the whole walked path.
        removeAllLineOutOfTrace();

        checkIsStartTracking();

        cureentLatLng = new LatLng(lat, lon);
        setSensorActivate();
        this.currentPosition = currentPosition;
        curentPositionSection = this.currentPosition;

        setCustomTrackProgressPourcent(curentPositionSection);

        setTrackProgressPourcent(this.currentPosition);

        updateMyprogress();

        stopAlertOutOfTrace();

        LatLng positionActualPosition = new LatLng(lat, lon);

        boolean isFindLatlng = false;
        // When no point matches, newcorrectposition keeps the last matched index.
        newcorrectposition = oldcorrectposition;
        if (alltracepoints != null) {
            for (MpGpxPoint gpx : alltracepoints) {
                // A point is matched only when its coordinates are exactly equal to the reported
                // ones; a nearby position leaves isFindLatlng false and nothing is drawn.
                // newcorrectposition comes from indexOf, which returns the first element equal to
                // gpx.
                if (gpx.getLongitude() == positionActualPosition.longitude && gpx.getLatitude() == positionActualPosition.latitude) {
                    isFindLatlng = true;
                    newcorrectposition = alltracepoints.indexOf(gpx);
                    oldcorrectposition = newcorrectposition;
                }
            }
        }
        if (isFindLatlng) {
            // The range is inclusive at both ends. With traceFromPosition 10 and a match at 15,
            // points 10 to 15 (six points) are added. Because traceFromPosition then becomes 15,
            // the next stretch starts on that same point, so consecutive polylines join up.
            for (int i = traceFromPosition; i <= newcorrectposition; i++) {
                LatLng latLng = new LatLng(alltracepoints.get(i).getLatitude(), alltracepoints.get(i).getLongitude());
                correctWayPoints.add(latLng);
            }
            traceFromPosition = newcorrectposition;
            if (!correctWayPoints.isEmpty())
                setMarkerPosition(correctWayPoints.get(correctWayPoints.size() - 1), cameraBearing);

            correctLineOptions = new PolylineOptions()
                    .width(MpPixelUtil.dpToPx(getActivity(), 4))
                    .zIndex(5)
                    .color(getResources().getColor(R.color.path_paint_color))
                    .geodesic(true);

            for (int counter = 0; counter < correctWayPoints.size(); counter++) {
                LatLng point = correctWayPoints.get(counter);
                correctLineOptions.add(point);
            }
            correctLine = mGoogleMap.addPolyline(correctLineOptions);
            Log.e(TAG, "isSonsorActivate ==========> onUpdateProgress " + isSonsorActivate);
            setCameraPosition(cureentLatLng);
        }
    }

    @Override
    public void onWrongWayDetected(ArrayList<LatLng> wrongWayPointsHolder) {
        // wrongWayPointsHolder must hold at least one point; the last one is taken as the current
        // position, and an empty list throws here.
        cureentLatLng = wrongWayPointsHolder.get(wrongWayPointsHolder.size() - 1);
        isHorsTraking = true;
        onWrongWayPoints.clear();
        if (tunnelPositionMarker != null)
            tunnelPositionMarker.remove();
        for (LatLng point : wrongWayPointsHolder)
            onWrongWayPoints.add(point);

        // The marker is added only while the fragment is attached. Otherwise tunnelPositionMarker
        // keeps pointing at the marker removed above.
        if (isAdded())
            tunnelPositionMarker = mGoogleMap.addMarker(new MarkerOptions()
                    .position(cureentLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.tracking_dot2))
                    .flat(true)
                    .anchor(0.5f, 0.5f)
                    .zIndex(8)
                    .draggable(true));

        // Off-trace lines use z-index 6, so they draw above the on-trace line.
        wrongLineOptions = new PolylineOptions().width(MpPixelUtil.dpToPx(getActivity(), 4))
                .zIndex(6)
                .color(getResources().getColor(R.color.far_from_trace_color))
                .geodesic(true);

        // The first four points are left out of the off-trace line
        for (int counter = 4; counter < onWrongWayPoints.size(); counter++) {
            LatLng point = onWrongWayPoints.get(counter);
            wrongLineOptions.add(point);
        }
        // Each off-trace line is stored by id in mHashMap and also listed in wrongLines, so that
        // removeAllLineOutOfTrace can find and remove it.
        Polyline polylin = mGoogleMap.addPolyline(wrongLineOptions);
        mHashMap.put(polylin.getId(), polylin);
        wrongLines.add(polylin);

        if (needZoomWarningProgress ) {
            if (cureentLatLng != null) {
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cureentLatLng, maxZoom));
                needZoomWarningProgress = false;
            }
        }
        // This pairs with needZoomWarningProgress: leaving the trace re-arms the zoom for when
        // progress resumes.
        needZoomUpdateProgress = true;
    }

    @Override
    public void onOutOfTraceDetected() {
        // This only records that an out-of-trace event occurred; nothing else is done here.
        outOftraceDetectedBefore = true;
    }
}
