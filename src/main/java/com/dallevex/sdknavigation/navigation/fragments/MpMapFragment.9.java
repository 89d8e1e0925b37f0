package com.dallevex.sdknavigation.navigation.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import br.com.zbra.androidlinq.Linq;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.navigation.adapter.MpPoiListAdapter;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.models.MpCustomMarker;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpVariantContent;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.navigation.utils.MpPixelUtil;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class MpMapFragment extends Fragment
        implements MpTraceRecorderManager.TrakingServiceListener,
        GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener,
        GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback, OnMapReadyCallback,
        MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener {

    private static final String TAG = MpMapFragment.class.getSimpleName();

    private MpHike track;
    private OnFragmentMapInteractionListener mListener;
    private Activity mContext;

    TextView gpsLatitude, gpsLongitude;
    LinearLayout quizzResultLayout;
    RelativeLayout quizzLayout;
    ListView poiListView;
    LatLngBounds mapBounds;
    LatLngBounds.Builder builderToPolyline = new LatLngBounds.Builder();
    public static List<MpPoiList> poiList = new ArrayList<MpPoiList>();
    private List<MpGpxPoint> alltracepoints;
    private LatLng startPoint, lastPoint;
    private MarkerOptions startMarker;

    /**
     * Danger points
     */
    private ArrayList<LatLng> dangerWayPoints = new ArrayList<>();
    private ArrayList<LatLng> myWayPoints = new ArrayList<LatLng>();
    private List<LatLng> latLngListTracage = new ArrayList<>();

    /**
     * listmarkers
     */
    private List<MarkerOptions> lastMarkers = new ArrayList<>();

    /**
     * Poyline
     */

    private PolylineOptions blackLineOptions = new PolylineOptions();
    private List<PolylineOptions> dangerLineOptions = new ArrayList<>();
    private List<PolylineOptions> variantLineOptions = new ArrayList<>();


    private List<MarkerOptions> arrowsList = new ArrayList<>();
    private List<MarkerOptions> arrowsDangerList = new ArrayList<>();


    private ArrayList<MpCustomMarker> allMarkers = new ArrayList<MpCustomMarker>();

    private MpPoiListAdapter poiListAdapter;
    private boolean isLocationSaved = false;
    private List<MpVariantContent> contentVariantList = new ArrayList<MpVariantContent>();


    @Override
    public void onLocationChanged(final double latitude, final double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        myWayPoints.add(point);
        // Every fix is appended to myWayPoints. The labels are refreshed only while no location
        // has been saved, and the text is set on the UI thread.
        if (!isLocationSaved) {
            final Pair<String, String> display = getLatLngToDisplay(latitude, longitude);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gpsLatitude.setText("" + display.first);
                    gpsLongitude.setText("" + display.second);
                }
            });
        }


    }


    /**
     * Formats coordinates with exactly 6 decimals in US format, prefixes a hemisphere letter, then
     * turns the decimal point into a comma. For example, 45.1234567 and -1.5 become "N 45,123457"
     * and "W 1,500000". The test is strictly greater than 0, so 0 shows as S or W.
     */
    private Pair<String, String> getLatLngToDisplay(double latitude, double longitude) {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMinimumFractionDigits(6);
        format.setMaximumFractionDigits(6);
        String locationLatitude;
        String locationLongitude;
        String horizontal;
        String vertical;
        horizontal = longitude > 0 ? "E" : "W";
        vertical = latitude > 0 ? "N" : "S";
        locationLatitude = format.format(Math.abs(latitude));
        locationLongitude = String.format("%s %s", horizontal, format.format(Math.abs(longitude)));
        locationLatitude = String.format("%s %s", vertical, locationLatitude).replace(".", ",");
        locationLongitude = locationLongitude.replace(".", ",");
        return new Pair<>(locationLatitude, locationLongitude);
    }


    public void updateQuizLayout() {
        quizzLayout.setVisibility(View.VISIBLE);
        quizzResultLayout.setVisibility(View.VISIBLE);
        //Analytics on quizz
        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().onSendTrackScreenViewAnalytics(getActivity().getResources().getString(R.string.analytics_screen_quizz_poi));
    }


    private void mapObservable() {
        Log.i("ObservableSDK", "mapObservable");
        // concat subscribes to each source only after the previous one completes, so the stages
        // always run in this order. The path stage (0) fills startPoint, lastPoint and poiList,
        // which the POI stage (2) reads. The service stage (3) runs last, once every point has
        // been added to builderToPolyline. The work runs on the io scheduler, and onNext is
        // delivered on the main thread.
        Observable.concat(getObservablePath(), getObservableVariant(), getObservablePoi(), getObservableService()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getMapObserver());
    }


    private void drawVariantsPoints(List<MpVariantContent> ListpathPoints) {
        Log.i("ObservableSDK", "alltracepoints" + ListpathPoints.size());
        contentVariantList.addAll(ListpathPoints);
        // Each distinct variant reference is drawn as its own line. Matching is case-insensitive,
        // so references that differ only in case fall into the same group.
        List<String> refVariant = Linq.stream(ListpathPoints).select(mpVariantContent -> mpVariantContent.getRefPoiVariante()).distinct().toList();
        for (String ref : refVariant) {
            Log.i("drawPoints", "====>" + (ref));
            List<MpVariantContent> variantGrouped = Linq.stream(ListpathPoints).where(mpVariantContent -> mpVariantContent.getRefPoiVariante().equalsIgnoreCase(ref)).distinct().toList();
            drawVariant(variantGrouped);
        }

    }

    private void drawVariant(List<MpVariantContent> ListpathPoints) {
        ArrayList<LatLng> dangerPoints = new ArrayList<>();
        ArrayList<LatLng> variantPoints = new ArrayList<>();
        int i = 0;
        int baliseIndex = 0;
        // An end marker is added only when the variant's last point has an empty poiActive value.
        if (ListpathPoints != null && !ListpathPoints.isEmpty() && ListpathPoints.get(ListpathPoints.size() - 1).getPoiActive().equalsIgnoreCase("")) {
            MpVariantContent mpVariantContent = ListpathPoints.get(ListpathPoints.size() - 1);
            LatLng point = new LatLng(mpVariantContent.getLatitude(), mpVariantContent.getLongitude());
            MarkerOptions marker = new MarkerOptions().position(point)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.arrive1)).anchor(0.3f, 0.9f)
                    .draggable(false)
                    .flat(false).zIndex(7f);
            // Variant end markers go into the same list as the trace end marker.
            lastMarkers.add(marker);
        }
        for (MpVariantContent contentTrack : ListpathPoints) {
            LatLng point = new LatLng(contentTrack.getLatitude(), contentTrack.getLongitude());
            variantPoints.add(point);
            // Variant points widen the camera bounds just like trace points do.
            builderToPolyline.include(point);
            MarkerOptions marker = new MarkerOptions().position(point)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_selected)).anchor(0.3f, 0.9f)
                    .draggable(false)
                    .flat(false).zIndex(7f);
            // Any value other than "false", compared case-insensitively, marks a danger point.
            if (!contentTrack.getDangerActive().equalsIgnoreCase("false")) {
                // This is the same gap rule as the main trace. Consecutive danger indices share
                // one line, and a larger gap closes it. Here, index 0 alone prevents closing a
                // line.
                int disance = (i - baliseIndex);
                // a gap since the previous danger point closes the current danger line
                if (i != 0 && disance > 1) {
                    PolylineOptions noRoadLineOptions = new PolylineOptions();
                    noRoadLineOptions.addAll(dangerPoints).width(MpPixelUtil.dpToPx(getActivity(), 4))
                            .zIndex(3f)
                            .color(getActivity().getResources().getColor(R.color.far_from_trace_color));
                    dangerLineOptions.add(noRoadLineOptions);
                    dangerPoints = new ArrayList<>();
                    dangerPoints.add(point);
                } else {
                    dangerPoints.add(point);
                }
                baliseIndex = i;
            }

            // In a variant, an arrow needs i to be a multiple of size/10 and also even, and the
            // last point never gets one. For 57 points the step is 5, so arrows fall at 10, 20,
            // 30, 40 and 50. Variants with fewer than 10 points get none.
            if (ListpathPoints.size() > 0 && ListpathPoints.size() / 10 > 0 && i % Math.round(ListpathPoints.size() / 10) == 0 && i != 0) {
                if (i % 2 == 0) {
                    if (i < ListpathPoints.size() - 1)
                        drawArrow(contentTrack.getLatitude(), contentTrack.getLongitude(), contentTrack.getOrientation());
                }

            }


            i++;
        }

        PolylineOptions lineOptionst = new PolylineOptions();
        lineOptionst.addAll(variantPoints).width(MpPixelUtil.dpToPx(getActivity(), 4))
                .zIndex(2f)
                .color(getActivity().getResources().getColor(R.color.gps_label_color));
        // One line per variant group, drawn under danger lines (z 2 against 3) and under arrows (z
        // 4).
        variantLineOptions.add(lineOptionst);

        PolylineOptions noRoadLineOptions = new PolylineOptions();
        noRoadLineOptions.addAll(dangerPoints).width(MpPixelUtil.dpToPx(getActivity(), 4)).zIndex(3f)
                .color(getActivity().getResources().getColor(R.color.far_from_trace_color));
        dangerLineOptions.add(noRoadLineOptions);


    }

    Observable<Integer> getObservableVariant() {
        return Observable.defer(new Callable<Observable<Integer>>() {
            @Override
            public Observable<Integer>
            call() throws Exception {
                drawVariantsPoints(MpMapDetailsManager.getInstance().getVariantList());
                return Observable.just(1);
            }
        });

    }

    Observable<Integer> getObservablePath() {
        return Observable.defer(new Callable<ObservableSource<? extends Integer>>() {
            @Override
            public ObservableSource<? extends Integer>
            call() throws Exception {
                // Size is logged before the null check, so this line needs a non-null list.
                alltracepoints = MpMapDetailsManager.getInstance(getActivity(), false).getmTracePathPoints();
                Log.i("ObservableSDK", "alltracepoints" + alltracepoints.size());

                if (alltracepoints != null && !alltracepoints.isEmpty()) {
                    startPoint = new LatLng(alltracepoints.get(0).getLatitude(), alltracepoints.get(0).getLongitude());
                    lastPoint = new LatLng(alltracepoints.get(alltracepoints.size() - 1).getLatitude(), alltracepoints.get(alltracepoints.size() - 1).getLongitude());

                    /**
                     * balise
                     */


                    int alertStartPoint = 0;
                    int markerIndex = -1;
                    int number = 1;
                    int numberAlert = 1;
                    for (int i = 0; i < alltracepoints.size(); i++) {
                        LatLng point = new LatLng(alltracepoints.get(i).getLatitude(), alltracepoints.get(i).getLongitude());

                        MarkerOptions marker = new MarkerOptions().position(point)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin)).anchor(0.3f, 0.9f)
                                .draggable(false)
                                .flat(false).zIndex(7f);
                        latLngListTracage.add(point);
                        builderToPolyline.include(point);
                        Log.i("dangerWayPoints", "latLngListTracage");
                        markerIndex++;
                        // Arrows are placed every size/10 points, and at most 9 of them because
                        // number starts at 1 and stops at 10. Math.round of an int leaves it
                        // unchanged, so the step is plain integer division. For 57 points the step
                        // is 5, giving arrows at indices 5, 10, … 45. Traces with fewer than 10
                        // points get no arrows.
                        if (alltracepoints.size() / 10 > 0 && markerIndex % Math.round(alltracepoints.size() / 10) == 0 && markerIndex != 0 && number != 10) {
                            number++;
                            drawArrow(alltracepoints.get(i).getLatitude(), alltracepoints.get(i).getLongitude(), alltracepoints.get(i).getOrientation());
                        }
                        if (alltracepoints.get(i).getDangerActive() != null && !alltracepoints.get(i).getDangerActive().isEmpty() && !alltracepoints.get(i).getDangerActive().equals("false")) {
                            // Danger points with consecutive indices stay on one line. A jump of
                            // more than one index closes the current line and starts a new one
                            // with this point. For danger points at 3, 4 and 8, line [3,4] is
                            // closed at 8 and a new line starts there. While alertStartPoint is
                            // still 0, no line is closed.
                            int disance = (i - alertStartPoint);
                            // a gap since the previous danger point closes the current danger line
                            if (alertStartPoint != 0 && disance > 1) {
                                PolylineOptions noRoadLineOptions = new PolylineOptions();
                                noRoadLineOptions.addAll(dangerWayPoints);
                                dangerLineOptions.add(noRoadLineOptions);
                                dangerWayPoints = new ArrayList<>();
                                dangerWayPoints.add(point);
                            } else {
                                dangerWayPoints.add(point);
                            }
                            // Danger arrows use the same step as the trace arrows but have their
                            // own counter, also capped at 9. They appear only where a step index
                            // falls on a danger point.
                            if (alltracepoints.size() / 10 > 0 && markerIndex % Math.round(alltracepoints.size() / 10) == 0 && markerIndex != 0 && numberAlert != 10) {
                                numberAlert++;
                                drawarrowDanger(alltracepoints.get(i));
                            }
                            alertStartPoint = i;

                        }

                    }
                }
                // The last open danger run is added here. It may be empty when the trace has no
                // danger points.
                PolylineOptions noRoadLineOptions = new PolylineOptions();
                noRoadLineOptions.addAll(dangerWayPoints).width(7).zIndex(3f)
                        .color(getActivity().getResources().getColor(R.color.far_from_trace_color));
                dangerLineOptions.add(noRoadLineOptions);
                if (dangerLineOptions != null && !dangerLineOptions.isEmpty()) {
                    // Restyles every danger line collected so far. Lines closed inside the loop
                    // were created without width, z-index or colour. Variant danger lines are
                    // added later by the variant stage, so they keep their own dp width.
                    for (PolylineOptions dangerLine : dangerLineOptions) {
                        dangerLine.width(7).zIndex(3f)
                                .color(getActivity().getResources().getColor(R.color.far_from_trace_color));
                    }
                }

                blackLineOptions.addAll(latLngListTracage).width(MpPixelUtil.dpToPx(getActivity(), 4))
                        .zIndex(2f)
                        .color(getActivity().getResources().getColor(R.color.sdk_trace_color));

                // poiList is static and appended to on each run, so it is shared by all instances
                // of this fragment and keeps earlier entries.
                poiList.addAll(MpMapDetailsManager.getInstance(getActivity(), false).getPoisList());
                return Observable.just(0);
            }
        });
    }

    Observable<Integer> getObservablePoi() {
        return Observable.defer(new Callable<ObservableSource<? extends Integer>>() {
            @Override
            public ObservableSource<? extends Integer>
            call() throws Exception {

                generatePoiMarkers();
                generatePartnerMarkers();
                return Observable.just(2);
            }
        });

    }

    Observable<Integer> getObservableService() {
        return Observable.defer(new Callable<ObservableSource<? extends Integer>>() {
            @Override
            public ObservableSource<? extends Integer>
            call() throws Exception {
                // track must be set before this stage runs, because its reference is passed to the
                // tracking service.
                MpTraceRecorderManager.getInstance().startTrakingService(getActivity(), track.getReference());
                return Observable.just(3);
            }
        });

    }

    private Observer<Integer> getMapObserver() {
        return new Observer<Integer>() {

            @Override
            public void
            onNext(Integer s) {
                Log.i("ObservableSDK", "generate Path ==  onNext====>" + s);
                onNextMapObserver(s);
            }


            @Override
            public void onError(Throwable e) {
                Log.i("ObservableSDK", "generate Path ==  onError====>" + e.getMessage());
                if (mListener != null) {
                    mListener.hideProgress();
                }
            }

            @Override
            public void onComplete() {
                Log.i("ObservableSDK", "generate Path Path ==  onComplete====>");
                if (mListener != null) {
                    mListener.hideProgress();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        };
    }

    /**
     * Values match the concat stages: 0 path, 1 variants, 2 POIs, 3 tracking service.
     */
    private void onNextMapObserver(Integer value) {
        switch (value) {
            case 0:
                if (poiList != null) {
                    poiListAdapter = new MpPoiListAdapter(getActivity(), poiList);
                    poiListView.setAdapter(poiListAdapter);
                    // The list height is set from its children, presumably so it can sit inside a
                    // scrolling parent.
                    setListViewHeightBasedOnChildren(poiListView);
                }

                if (mListener != null) {
                    mListener.onFragmentMapSendTrackInteraction(poiList);
                }

                break;
            case 1:

                break;
            case 2:
                initMarkers();
                break;
            case 3:
                // LatLngBounds.Builder.build() requires at least one included point. Points come
                // from the path and variant stages.
                if (builderToPolyline != null) {
                    mapBounds = builderToPolyline.build();
                }
                moveToBounds();
                break;
        }
    }

    public void
    drawArrow(double lat, double lang, double oriantation) {
        // The arrow bitmap is scaled to 25 dp and then rotated by the point's orientation in
        // degrees. The marker is flat and centre-anchored, so it turns with the map around its own
        // position.
        Bitmap bitmapOrg = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.arrow_navigation_map);
        Matrix matrix = new Matrix();
        matrix.postRotate((float) oriantation);
        LatLng arrowPosition = new LatLng(lat, lang);
        Bitmap resized = Bitmap.createScaledBitmap(bitmapOrg, MpPixelUtil.dpToPx(getActivity(), 25), MpPixelUtil.dpToPx(getActivity(), 25), true);
        Bitmap rotatedBitmap = Bitmap.createBitmap(resized, 0, 0, resized.getWidth(), resized.getHeight(), matrix, true);
        BitmapDrawable ob = new BitmapDrawable(mContext.getResources(), rotatedBitmap);
        MarkerOptions marker = new MarkerOptions().position(arrowPosition)
                .icon(BitmapDescriptorFactory.fromBitmap(ob.getBitmap())).flat(true).anchor(0.5f,
                        0.5f).zIndex(4f);
        arrowsList.add(marker);

    }

    /**
     * Creates a rotated arrow marker for a point of an alert zone
     *
     * @param mpGpxPoint the point the arrow is placed and oriented on
     */
    public void
    drawarrowDanger(MpGpxPoint mpGpxPoint) {
        // Same construction as drawArrow, but the marker goes into the danger arrow list.
        Bitmap bitmapOrg = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.arrow_navigation_map);
        Matrix matrix = new Matrix();
        matrix.postRotate((float) mpGpxPoint.getOrientation());
        LatLng arrowPosition = new LatLng(mpGpxPoint.getLatitude(), mpGpxPoint.getLongitude());
        Bitmap resized = Bitmap.createScaledBitmap(bitmapOrg, MpPixelUtil.dpToPx(getActivity(), 25), MpPixelUtil.dpToPx(getActivity(), 25), true);
        Bitmap rotatedBitmap = Bitmap.createBitmap(resized, 0, 0, resized.getWidth(), resized.getHeight(), matrix, true);
        BitmapDrawable ob = new BitmapDrawable(mContext.getResources(), rotatedBitmap);
        MarkerOptions marker = new MarkerOptions().position(arrowPosition)
                .icon(BitmapDescriptorFactory.fromBitmap(ob.getBitmap())).flat(true).anchor(0.5f,
                        0.5f).zIndex(4f);
        arrowsDangerList.add(marker);

    }

    /**
     * builds the start, end and POI markers before drawing
     */
    private void generatePoiMarkers() {
        // Clears the previous POI markers so a new run does not duplicate them. lastMarkers is not
        // cleared here.
        allMarkers.clear();
        MarkerOptions marker;
        // startPoint and lastPoint are set only by the path stage. This runs after it, in the POI
        // stage.
        startMarker = new MarkerOptions().position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.depart1)).anchor(0.3f, 0.9f)
                .draggable(false)
                .flat(false).zIndex(7f);
        marker = new MarkerOptions().position(lastPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.arrive1)).anchor(0.3f, 0.9f)
                .draggable(false)
                .flat(false).zIndex(7f);
        lastMarkers.add(marker);

        Log.i("ObservableSDK", "alltracepoints" + poiList.size());
        int i = -1;
        MpCustomMarker mpCustomMarker;
        for (MpPoiList poiObject : poiList) {
            i++;
            Log.e(TAG, "generatePoiMarkers : " + i + "/" + poiObject.toString());
            mpCustomMarker = new MpCustomMarker();
            mpCustomMarker.setMtitle(poiObject.getTitle());
            mpCustomMarker.setPoiId(poiObject.getIdPoi());
            MarkerOptions markerPoi = new MarkerOptions().position(new LatLng(poiObject.getLatitude(),
                    poiObject.getLongitude()));
            // icon chosen by POI type
            switch (poiObject.getTypePoi()) {
                case 0:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_nature_transparent));
                    break;
                case 1:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.direction_rond));
                    mpCustomMarker.setIsDirectionMarker(true);
                    break;
                case 2:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_vue_trasparent));
                    break;
                case 3:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_patrimoine_transparent));
                    break;
                case 4:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_info2));
                    mpCustomMarker.setIsDirectionMarker(true);
                    break;
                case 5:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_divers_transparent));
                    break;
                case 6:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.direction_variant));
                    mpCustomMarker.setIsDirectionMarker(true);
                    break;
                case 7:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.junction_icon));
                    mpCustomMarker.setIsDirectionMarker(true);
                    break;
                case 8:
                    markerPoi.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_360_transparent));
                    break;
                default:
                    break;
            }

            mpCustomMarker.setMarkerOptions(markerPoi);
            allMarkers.add(mpCustomMarker);
        }
    }


}
