package com.dallevex.sdknavigation.navigation.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.dallevex.sdknavigation.R;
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
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming;
import com.dallevex.sdknavigation.poiGamingQuizz.util.GamingManger;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

// Map fragment for the gaming route. Builds the map polylines, arrows and markers
// for the route in background observables and handles the observer callbacks.
public class MpGamingMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener,
        GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener, GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener, VideoPlayerInteraction {

    private static final String TAG = MpGamingMapFragment.class.getSimpleName();

    LatLngBounds.Builder builderToPolyline = new LatLngBounds.Builder();
    private PolylineOptions blackLineOptions = new PolylineOptions();
    private ArrayList<LatLng> dangerWayPoints = new ArrayList<>();
    private List<LatLng> latLngListTracage = new ArrayList<>();
    private List<PolylineOptions> dangerLineOptions = new ArrayList<>();
    private List<MarkerOptions> lastMarkers = new ArrayList<>();
    private LatLng startPoint;
    private LatLng lastPoint;
    private MarkerOptions startMarker;
    LatLngBounds mapBounds;
    private List<MarkerOptions> arrowsList = new ArrayList<>();
    private List<MarkerOptions> arrowsDangerList = new ArrayList<MarkerOptions>();
    private List<MpGpxPoint> alltracepoints = new ArrayList<MpGpxPoint>();
    private Activity mContext;
    private List<MpPoiGaming> poiGamingList = new ArrayList<>();
    private List<PolylineOptions> variantLineOptions = new ArrayList<>();
    private List<MpPoiGaming> mPoiGamingList;
    private MpHike track;
    private ArrayList<MpCustomMarker> allMarkers = new ArrayList<>();

    private String gamingHikeDifficulty;
    private MpPoiGaming poiGamingStart;
    private MpPoiListAdapter poiListAdapter;
    private ArrayList<MpPoiList> poiList = new ArrayList<>();
    ListView poiListView;
    private ArrayList<MpPoiList> currentPoiList = new ArrayList<>();

    public interface OnFragmentMapGamingInteractionListener {

        void clearPoiFragment(Fragment fragment);
        void displayMpGamingPoiFragment(MpPoiGaming poiGaming, String url,String title,int position,boolean tracking,boolean isEnd,boolean isTracking);
        void displayEndOfTrack();
        void onFragmentLineProgress(List<MpGpxPoint> allTracePoints, MpHike mHike, boolean tracking);
        void onFragmentMapClearViewInteraction(boolean value);
        void onFragmentMapClearResultQuizInteraction();
        void onFragmentMapCreateNativeFragmentInteraction(ArrayList<MpDetailsPoi> mDetailsPoiList, String title, String text, String value,
                                                          String url, boolean seeMapToPath, boolean addressConect,
                                                          boolean infoPoi, boolean seePath);
        void callPhone(String valuePhone);
        void setStatusBarColor(int value);
        void showProgress();
        void hideProgress();
        void addSpeakingTrackingListener();
        void onFragmentMapSendTrackInteraction(List<MpPoiList> poiList);


    }

    private void drawVariant(List<MpVariantContent> variantContentList) {
        List<LatLng> latLngList = new ArrayList<>();
        List<LatLng> latLngDangerList = new ArrayList<>();

        if (variantContentList != null && !variantContentList.isEmpty()){
            if (variantContentList.get(variantContentList.size() - 1).getPoiActive().equalsIgnoreCase("")){
                MpVariantContent variantStart = variantContentList.get(variantContentList.size() - 1);
                LatLng point = new LatLng(variantStart.getLatitude(), variantStart.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions().position(point)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.gaming_arrive)).anchor(0.3f, 0.9f).draggable(false).flat(false)
                        .zIndex(7.0f);
                lastMarkers.add(markerOptions);
            }
        }

        int startindex = 0;

        int h = 0;
        for (int i = 0; i < variantContentList.size(); i++) {
            MpVariantContent variantContent;
            MarkerOptions markerOptions;
            variantContent = variantContentList.get(i);
            LatLng point = new LatLng(variantContent.getLatitude(), variantContent.getLongitude());
            latLngList.add(point);

            builderToPolyline.include(point);
            markerOptions = new MarkerOptions().position(point)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_selected)).anchor(0.3f, 0.9f).draggable(false).flat(false)
                    .zIndex(7.0f);

            if (!variantContent.getDangerActive().equalsIgnoreCase("false")) {
                // A danger point joins the current danger run when it is the first point seen (h
                // == 0) or sits at most one index after the previous danger point. A larger gap
                // flushes the run as its own polyline and starts a new run with this point.
                if (h == 0 || i - startindex <= 1) {

                    latLngDangerList.add(point);

                } else {
                    // a gap in the danger points closes the current danger line
                    PolylineOptions dangerOptions = new PolylineOptions();

                    dangerOptions.addAll(latLngDangerList).width(MpPixelUtil.dpToPx(getActivity(), 4)).zIndex(3).color(getActivity().getResources().getColor(R.color.far_from_trace_color));
                    dangerLineOptions.add(dangerOptions);


                    latLngDangerList = new ArrayList<>();

                    latLngDangerList.add(point);
                }
                startindex = i;
            }


            // Arrow sampling: the step is size/10 with integer division, clamped to at least 1. An
            // arrow is drawn only at indices that are multiples of the step, even, non-zero and
            // not the last point. Example: 45 points give a step of 4, so arrows land at 4, 8,
            // ..., 44 except the last index; 25 points give a step of 2, so every even index from
            // 2 to 22 gets one.
            if (i % Math.max(1, Math.round(variantContentList.size() / 10)) == 0 && i != 0 && i % 2 == 0 && i < variantContentList.size() - 1) {
                drawArrow(variantContent.getLatitude(), variantContent.getLongitude(), variantContent.getOrientation());
            }

            h++;
        }

        PolylineOptions lineOptions = new PolylineOptions();
        lineOptions.addAll(latLngList).width(MpPixelUtil.dpToPx(getActivity(), 4)).zIndex(2).color(getActivity().getResources().getColor(R.color.gps_label_color));
        variantLineOptions.add(lineOptions);



        PolylineOptions dangerLineOptions = new PolylineOptions();

        dangerLineOptions.addAll(latLngDangerList).width(MpPixelUtil.dpToPx(getActivity(), 4)).zIndex(3).color(getActivity().getResources().getColor(R.color.far_from_trace_color));
        this.dangerLineOptions.add(dangerLineOptions);

    }

    /**
     * Deferred so the variant list is read and drawn only at subscription time, on whatever
     * scheduler the chain subscribes on. The emitted 1 has no case in onNextMapObserver, so it
     * only logs.
     */
    Observable<Integer> getObservableVariant() {
        return Observable.defer(new Callable<Observable<Integer>>() {
            @Override
            public Observable<Integer> call() throws Exception {
                List<MpVariantContent> variantContentList = MpMapDetailsManager.getInstance().getVariantList();
                drawVariantsPoints(variantContentList);
                return Observable.just(1);
            }
        });
    }

    /**
     * Deferred build of the main trace: collects trace points, start poi, danger runs, the trace
     * line and the poi lists, then emits 0. The 0 triggers list-view setup on the observer side.
     * Points accumulate across subscriptions because the lists are only appended to.
     */
    Observable<Integer> getObservablePath() {
        return Observable.defer(new Callable<ObservableSource<? extends Integer>>() {
            @Override
            public ObservableSource<? extends Integer> call() throws Exception {
                alltracepoints.addAll(MpMapDetailsManager.getInstance(getActivity(), false).getmTracePathPoints());
                Log.i("ObservableSDK", "alltracepoints" + alltracepoints.size());

                // The null check comes after addAll has already dereferenced alltracepoints, so
                // only the emptiness test has effect here.
                if (alltracepoints != null && !alltracepoints.isEmpty()) {
                    for (MpPoiGaming poiGaming : mPoiGamingList) {
                        if (poiGaming.getTypePoi() == 9) {
                            startPoint = new LatLng(poiGaming.getLatitude(), poiGaming.getLongitude());
                            poiGamingStart = poiGaming;
                            break;
                        }
                    }


                    // only the first poi is checked here
                    Iterator<MpPoiGaming> iterator = mPoiGamingList.iterator();
                    if (iterator.hasNext()) {
                        MpPoiGaming poiGaming = iterator.next();
                        if (poiGaming.getTypePoi() == 9) {
                            lastPoint = new LatLng(poiGaming.getLatitude(), poiGaming.getLongitude());
                        }
                    }


                    int startindex = 0;
                    for (int i = 0; i < alltracepoints.size(); i++) {

                        LatLng point = new LatLng(alltracepoints.get(i).getLatitude(), alltracepoints.get(i).getLongitude());
                        MarkerOptions markerOptions = new MarkerOptions().position(point)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin)).anchor(0.3f, 0.9f).draggable(false).flat(false)
                                .zIndex(7.0f);
                        // On "difficult" hikes the trace points are not added to the drawn trace
                        // line, but they still extend the map bounds below. gamingHikeDifficulty
                        // must be non-null before this observable runs.
                        if (!gamingHikeDifficulty.equals("difficult")) {
                            latLngListTracage.add(point);
                        }
                        builderToPolyline.include(point);
                        Log.i("dangerWayPoints", "latLngListTracage");
                        if (alltracepoints.get(i).getDangerActive() != null && !alltracepoints.get(i).getDangerActive().isEmpty() && !alltracepoints.get(i).getDangerActive().equals("false")) {
                            // Unlike drawVariant, startindex == 0 stands for "no danger point
                            // yet". A danger point at index 0 leaves startindex at 0, so the next
                            // danger point always joins the run whatever the gap.
                            if (startindex == 0 || i - startindex <= 1) {

                                dangerWayPoints.add(point);
                            } else {
                                // a gap in the danger points closes the current danger line
                                PolylineOptions dangerPolyline = new PolylineOptions();

                                dangerPolyline.addAll(dangerWayPoints);
                                dangerLineOptions.add(dangerPolyline);
                                dangerWayPoints = new ArrayList<>();

                                dangerWayPoints.add(point);
                            }
                            startindex = i;
                        }
                    }
                }

                // The last open danger run is closed here even when alltracepoints is empty, so
                // dangerLineOptions always gains one more polyline, possibly with no points.
                PolylineOptions dangerLine = new PolylineOptions();

                dangerLine.addAll(dangerWayPoints).width(7).zIndex(3).color(getActivity().getResources().getColor(R.color.far_from_trace_color));
                dangerLineOptions.add(dangerLine);

                if(dangerLineOptions != null && !dangerLineOptions.isEmpty()){
                    // Restyling every danger polyline overrides the dp-based width
                    // drawDanger/drawVariant may have set, leaving a fixed 7px width for all of
                    // them.
                    for (PolylineOptions polylineOptions : dangerLineOptions) {

                        polylineOptions.width(7).zIndex(3).color(getActivity().getResources().getColor(R.color.far_from_trace_color));

                    }
                }

                blackLineOptions.addAll(latLngListTracage).width(MpPixelUtil.dpToPx(getActivity(), 4)).zIndex(2).color(getActivity().getResources().getColor(R.color.sdk_trace_color));


                poiGamingList.addAll(MpMapDetailsManager.getInstance(getActivity(), false).getPoiGamingList());
                // poiList and currentPoiList are built from the same level list by separate
                // conversions, so the adapter list and the marker list are distinct list objects.
                poiList.addAll(convertFromPoiGamingList(GamingManger.getInstance().getCurrentmGamingLevel().getmPoiGamingList()));
                currentPoiList = convertFromPoiGamingList(GamingManger.getInstance().getCurrentmGamingLevel().getmPoiGamingList());
                return Observable.just(0);
            }
        });
    }

    /**
     * Emits 2, which makes the observer call initMarkers. This requires startPoint from the path
     * step, since generatePoiMarkers positions the start marker with it.
     */
    Observable<Integer> getObservablePoi() {
        return Observable.defer(new Callable<ObservableSource<? extends Integer>>() {
            @Override
            public ObservableSource<? extends Integer> call() throws Exception {
                generatePoiMarkers();
                generatePartnerMarkers();
                return Observable.just(2);
            }
        });
    }


    /**
     * Starts the tracking service for the hike reference and emits 3, which builds the bounds and
     * moves the camera. It therefore needs every earlier step that includes points in
     * builderToPolyline.
     */
    Observable<Integer> getObservableService() {
        return Observable.defer(new Callable<ObservableSource<? extends Integer>>() {
            @Override
            public ObservableSource<? extends Integer> call() throws Exception {
                MpTraceRecorderManager.getInstance().startTrakingService(getActivity(), track.getReference());
                return Observable.just(3);
            }
        });
    }

    private Observer<Integer> getMapObserver() {
        return new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Integer integer) {
                Log.i("ObservableSDK", "generate Path ==  onNext====>" + integer);
                onNextMapObserver(integer);
            }

            @Override
            public void onError(Throwable e) {
                Log.i("ObservableSDK", "generate Path ==  onError====>" + e.getMessage());
                if (null != mListener)
                    mListener.hideProgress();
            }

            @Override
            public void onComplete() {
                Log.i("ObservableSDK", "generate Path Path ==  onComplete====>");
                if (null != mListener)
                    mListener.hideProgress();

            }
        };
    }


    /**
     * The values are the step codes emitted by the observables: 0 for path done, 2 for pois
     * generated, 3 for service started. Any other value is ignored.
     */
    private void onNextMapObserver(Integer integer) {
        switch (integer) {
            case 0:
                if (poiList != null) {
                    poiListAdapter = new MpPoiListAdapter(getActivity(), poiList);

                    poiListView.setAdapter(poiListAdapter);
                    setListViewHeightBasedOnChildren(poiListView);

                }
                if (mListener != null)
                    mListener.onFragmentMapSendTrackInteraction(poiList);
                break;
            case 2:
                initMarkers();
                break;

            case 3:
                // build() on a LatLngBounds.Builder that never received a point throws
                // IllegalStateException, so this step needs at least one included trace or variant
                // point.
                if (builderToPolyline != null){
                    mapBounds = builderToPolyline.build();

                }
                moveToBounds();
                break;
        }
    }

    private OnFragmentMapGamingInteractionListener mListener;

    /**
     * Rotates the arrow icon by the point orientation in degrees after scaling it to 25dp.
     * Rotation grows the bitmap to fit the rotated square, and the centre anchor keeps the arrow
     * on the point.
     */
    public void drawArrow(double latloDouble, double lngDouble, double orientation) {
        Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.arrow_navigation_map);
        Matrix matrix = new Matrix();
        matrix.postRotate((float) orientation);


        LatLng point = new LatLng(latloDouble, lngDouble);
        bm = Bitmap.createScaledBitmap(bm, MpPixelUtil.dpToPx(getActivity(), 25), MpPixelUtil.dpToPx(getActivity(), 25), true);

        // Rotation comes after scaling so the rotated bitmap is derived from the 25dp square, not
        // from the raw resource size.
        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

        Drawable d = new BitmapDrawable(mContext.getResources(), bm);
        MarkerOptions mMarker = new MarkerOptions().position(point).icon(BitmapDescriptorFactory
                .fromBitmap(((BitmapDrawable) d).getBitmap())).flat(true).anchor(0.5f, 0.5f).zIndex(4f);
        arrowsList.add(mMarker);
    }

    public void drawarrowDanger(MpGpxPoint point) {
        Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.arrow_navigation_map);
        Matrix matrix = new Matrix();
        matrix.postRotate((float) point.getOrientation());


        LatLng mPoint = new LatLng(point.getLatitude(), point.getLongitude());
        bm = Bitmap.createScaledBitmap(bm, MpPixelUtil.dpToPx(getActivity(), 25), MpPixelUtil.dpToPx(getActivity(), 25), true);

        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

        Drawable d = new BitmapDrawable(mContext.getResources(), bm);
        MarkerOptions mMarker = new MarkerOptions().position(mPoint).icon(BitmapDescriptorFactory
                .fromBitmap(((BitmapDrawable) d).getBitmap())).flat(true).anchor(0.5f, 0.5f).zIndex(4f);

        arrowsDangerList.add(mMarker);
    }

    private void generatePoiMarkers() {
        startMarker = new MarkerOptions().position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.depart1)).anchor(0.3f, 0.9f).draggable(false).flat(false)
                .zIndex(7.0f);

        Log.i("ObservableSDK", "alltracepoints" + currentPoiList.size());
        int currentGaminglevel = GamingManger.getInstance().getmCurrentLevel();
        int i = -1;
        // Every quiz marker (types 11-13) shows the same number: the current level plus one, not a
        // per-poi index.
        int quizzNumer = currentGaminglevel + 1;
        for (MpPoiList poiGaming : currentPoiList) {
            i = i + 1;

            Log.e(TAG, "generatePoiMarkers : " + i + "/" + poiGaming.toString());

            MpCustomMarker customMarker = new MpCustomMarker();
            customMarker.setMtitle(poiGaming.getTitle());
            customMarker.setPoiId(poiGaming.getIdPoi());

            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(poiGaming.getLatitude(), poiGaming.getLongitude()));
            int typepoi = poiGaming.getTypePoi();
            // Types 1, 6 and 7 are flagged as direction markers. Unlisted types keep the default
            // marker icon.
            switch (typepoi) {
                case 6:
                    customMarker.setIsDirectionMarker(true);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.direction_variant));
                    break;

                case 7:
                    customMarker.setIsDirectionMarker(true);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.junction_icon));
                    break;

                case 1:
                    customMarker.setIsDirectionMarker(true);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.direction_rond));
                    break;

                case 10:
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.gaming_arrive));
                    break;

                case 11:
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(makeBitmap(Integer.toString(quizzNumer), mContext)));
                    break;

                case 12:
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(makeBitmap(Integer.toString(quizzNumer), mContext)));
                    break;

                case 13:
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(makeBitmap(Integer.toString(quizzNumer), mContext)));

                    break;
                default:
                    break;
            }

            customMarker.setMarkerOptions(markerOptions);
            allMarkers.add(customMarker);
        }
    }

    private Bitmap makeBitmap(String text, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The decoded resource is copied as a mutable ARGB_8888 bitmap because a Canvas can draw
        // only into a mutable bitmap.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.pin_quizz_gaming)
                .copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(context.getResources().getColor(R.color.black)); // Text Color
        paint.setTextSize(18 * scale); // Text Size

        Rect textRect = new Rect();
        // Bounds are measured before the alignment changes. Only the height is used, as the
        // baseline offset from the top.
        paint.getTextBounds(text, 0, text.length(), textRect);
        paint.setTextAlign(Paint.Align.CENTER);

        // For "1" the text is drawn twice: once here and again in the startsWith("1") branch
        // below, at the same spot.
        if (text.equalsIgnoreCase("1")) {
            paint.setTextSize(18 * scale);
            canvas.drawText(text, canvas.getWidth() / 2, textRect.height() + dpToPx(context, 13), paint);
        }

        // Two-digit "10" is drawn 15dp lower than the 13dp used for all other labels.
        if (text.equalsIgnoreCase("10")) {
            canvas.drawText(text, (canvas.getWidth() / 2), textRect.height() + dpToPx(context, 15), paint);
        } else if (text.startsWith("1"))
            canvas.drawText(text, (canvas.getWidth() / 2), textRect.height() + dpToPx(context, 13), paint);
        else {
            canvas.drawText(text, (canvas.getWidth() / 2), textRect.height() + dpToPx(context, 13), paint);
        }

        return bmp;
    }

    /**
     * Scales by the physical horizontal dpi over 160, not by the logical density. Example: xdpi
     * 320 gives a factor of 2.0, so 13dp becomes 26px.
     */
    private float getPixelScaleFactor(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public int dpToPx(Context context, int dp) {
        return Math.round(dp * getPixelScaleFactor(context));
    }

}
