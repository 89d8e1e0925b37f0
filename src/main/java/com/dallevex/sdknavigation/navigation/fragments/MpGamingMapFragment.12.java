package com.dallevex.sdknavigation.navigation.fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.api.RestClient;
import com.dallevex.sdknavigation.api.model.EndOfHikeResponse;
import com.dallevex.sdknavigation.model.ChronoResponse;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.models.MpEndOfHike;
import com.dallevex.sdknavigation.navigation.models.MpGpxPoint;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpSettings;
import com.dallevex.sdknavigation.navigation.tiles.MpMBTilesDroidSpitter;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpPoiGaming;
import com.dallevex.sdknavigation.poiGamingQuizz.util.GamingManger;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi;
import com.dallevex.sdknavigation.poinative.model.MpPoiList;
import com.dallevex.sdknavigation.poinative.utils.MpTracksZippedFileHelper;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MpGamingMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener,
        GoogleMap.OnMapLoadedCallback,
        MpBearingToNorthProvider.ChangeEventListener, GoogleMap.OnMarkerClickListener,
        MpAlertDialogFragmentCallback, OnMapReadyCallback, MpMapDetailsManager.OnMapDetailIsReady,
        View.OnClickListener, VideoPlayerInteraction {

    private static final String TAG = MpGamingMapFragment.class.getSimpleName();
    private GoogleMap mGoogleMap;
    private volatile TileOverlay mTiles;
    private volatile TileOverlay mTilesWithConnexion;
    String resultatQuizz = "0";
    String resultatQuizzFinale = "-1";
    String comments = "";
    int nbCorrectResponse = 0;
    int totalResponse = 0;
    int toughness = 1;
    int note = 0;
    private String userId;
    private boolean goToHome = false;
    private boolean isEndOfHikeReached = false;

    MaterialEditText editTextComment;
    TextView gamingPoints;
    TextView progressQuizzValueTextview;

    /**
     * Listener for interactions with the host activity
     */
    public interface OnFragmentMapGamingInteractionListener {
        void onFragmentMapCreateNativeFragmentInteraction(final ArrayList<MpDetailsPoi> mpDetails, final String urlAudio, final String urlVideo, final String urlTextAudio, final String commentText, final boolean zipFileContainsOneAudio, final boolean hasQuestions, final boolean hasPhotos, final boolean hasVideos);

        void onFragmentLineProgress(final List<MpGpxPoint> trackCoordinates, final MpHike item, final boolean refresh);

        void onFragmentMapClearViewInteraction(final boolean isFromBackPressed);

        void onFragmentMapSendTrackInteraction(final List<MpPoiList> pois);

        void addSpeakingTrackingListener();

        void callPhone(final String number);

        void setStatusBarColor(int color);

        void onFragmentMapClearResultQuizInteraction();

        void clearPoiFragment(Fragment myFragment);

        void showProgress();

        void hideProgress();

        void displayEndOfTrack();

        void displayMpGamingPoiFragment(MpPoiGaming mpPoiGaming, String audioPath, String audioText, int timeLeft, boolean autoPlay, boolean isFinalAnswer,boolean isPremiumQuiz);
    }


    /**
     * Current hike
     */
    private MpHike track;
    String mapName;

    /**
     * Map view
     */
    private SupportMapFragment mapFragment;

    /**
     * Listener interface
     */
    private OnFragmentMapGamingInteractionListener mListener;

    /**
     * Param app to check favm gpx and mbtils files
     */
    private MpSettings settings;
    LatLngBounds mapBounds;

    /**
     * Difined max zoom to prevent exception zoom
     */
    float maxZoom = 20;

    MapScaleView mapScaleView;

    private String urlFondCarte;


    /**
     * Send the chrono to api
     *
     * @param isReturnToPresentHike
     */

    private void sendChronoToApi(final boolean isReturnToPresentHike) {
        // Timestamp is Unix time in seconds; Integer.valueOf keeps it within int until early 2038,
        // after which it throws.
        String timeStamp = "" + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        Log.e(TAG, "TimeStamp ====> " + timeStamp);
        // Elapsed milliseconds are truncated to whole seconds, so 90999 ms gives 90.
        int second = (int) (getTimeElapsedValueEndOfHike() / 1000);
        Log.e(TAG, "second ====> " + second);
        // A null, empty or "0" userId means no connected user, and then nothing is sent and no
        // navigation happens.
        if (userId != null && !userId.isEmpty() && !userId.equalsIgnoreCase("0")){ //is user connected or not
            RestClient.sendChronoeApi().getChronoApi(this.track.getReference(), Integer.parseInt(userId), second, Integer.valueOf(timeStamp), new Callback<ChronoResponse>() {
                @Override
                public void success(ChronoResponse s, Response response) {
                    Log.e(TAG, "sendChronoToApi success ====> " + s.getResponse());
                    // Success and failure do the same thing, so leaving the map never depends on
                    // the chrono call succeeding.
                    if (isReturnToPresentHike) {
                        openTrackDetailFromMap();
                        if (getActivity() != null)
                            getActivity().onBackPressed();
                    }
                }

                @Override
                public void failure(RetrofitError e) {
                    Log.e(TAG, "sendChronoToApi failure ====> " + e.getMessage() + "");
                    if (isReturnToPresentHike) {
                        openTrackDetailFromMap();
                        if (getActivity() != null)
                            getActivity().onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * Send information about
     * end of hike with api
     */
    private void sendApiEndOfHike() {
        // Without a connected user, the fragment returns to the track detail at once and skips
        // both API calls.
        if (userId != null && !userId.isEmpty() && !userId.equalsIgnoreCase("0")){//is user connected or not


                // editTextComment must be bound before this runs, since its text is read without a
                // null check.
                comments = editTextComment.getText().toString();
                MpEndOfHike endOfHike = new MpEndOfHike(track.getReference(), track.getLengthInMetres(),
                        track.getDurationInMinutes(), note, toughness, nbCorrectResponse, totalResponse, comments);

                if (mListener != null)
                {

                    mListener.showProgress();

                    }
                RestClient.setEndOfHikeApi().endOfHikeApi(
                        userId,
                        endOfHike.getHike(),
                        endOfHike.getNote(),
                        endOfHike.getComments(),
                        endOfHike.getDurationInMinutes(),
                        endOfHike.getDistanceInMeters(),
                        endOfHike.getScore(),
                        endOfHike.getScoreMax(), Locale.getDefault().getLanguage(),
                        new Callback<EndOfHikeResponse>() {
                            @Override
                            public void success(EndOfHikeResponse response, Response response2) {
                                Log.i("sendApiEndOfHike", "success");
                                if (mListener != null)
                                    mListener.hideProgress();
                                openTrackDetailFromMap();
                                if (getActivity() != null)
                                    getActivity().onBackPressed();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                Log.i("sendApiEndOfHike", "failure");
                                if (mListener != null)
                                    mListener.hideProgress();
                                openTrackDetailFromMap();
                                if (getActivity() != null)
                                    getActivity().onBackPressed();
                            }
                        });


            // The chrono call passes false so it never navigates; only the end-of-hike callbacks
            // leave the screen, which avoids a second back press.
            if (isEndOfHikeReached)
                sendChronoToApi(false);
        } else {
            openTrackDetailFromMap();
            if (getActivity() != null)
                getActivity().onBackPressed();
        }
    }


    public void updateQuizResult(String resultatQuizz) {
        if (resultatQuizz != null) {
            this.resultatQuizz = resultatQuizz;
            // Turns "7.0" into "7" and "7.5" into "7,5" for display as a score out of 10; any ",0"
            // is removed, so "10.05" would become "105".
            this.resultatQuizzFinale = String.valueOf(resultatQuizz).replace(".", ",").replace(",0", "");
            Log.e("resultat", this.resultatQuizzFinale);
            this.progressQuizzValueTextview.setText(this.resultatQuizzFinale + "/10");
        }
    }

    /**
     * This alert is displayed when the user leaves the trip without the end of the trip
     */

    private void showAlertHikeLostDataNotStarted() {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.app_name)
                .positiveText(R.string.alert_navigation_not_started)
                .cancelable(false)
                .content(R.string.alert_navigation_not_started)
                .positiveText(R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // Positive leaves the screen via back press; negative only resets goToHome
                        // so the user stays.
                        getActivity().onBackPressed();
                    }
                })
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        goToHome = false;
                    }
                })
                .show();
    }

    /**
     * This alert is displayed when the user leaves the journey without the end of the trip
     *
     * @param message
     */

    private void showAlertHikeLostDataNotStarted(String message) {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.app_name)
                .content(message)
                .cancelable(false)
                .positiveText(R.string.yes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                            // Playback is stopped before leaving so audio or video does not
                            // continue after the back press.
                            stopAudioOrVideo();
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }
                })
                .negativeText(R.string.no)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        goToHome = false;
                    }
                })
                .show();
    }

    /**
     * This alert is displayed when the user leaves the trip without the end of the trip
     * and without rating
     */
    private void showAlertHikeNoNote() {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.end_of_hike_popup_title)
                .content(R.string.end_of_hike_popup)
                .cancelable(false)
                .positiveText(R.string.yes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }
                })
                .negativeText(R.string.no)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        goToHome = false;
                    }
                })
                .show();
    }

    private void showMessageDetailsError(String log) {
        if (getActivity() != null) {
            final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(log)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, null)
                    .create();

            if (dialog != null) {
                // The positive button's listener is replaced on show so that a press both
                // dismisses the dialog and returns to the track detail.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {

                        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                openTrackDetailFromMap();
                            }
                        });
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * The fragment is added only when none is found, so a map restored after recreation is reused
     * instead of duplicated.
     */
    private void createMapFragmentIfNeeded() {
        FragmentManager fm = getChildFragmentManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up the map is looked up among child fragments, otherwise in the outer
            // fragment manager, but a new one is always added to the child manager.
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_container);
        } else {
            mapFragment = (SupportMapFragment) getFragmentManager().findFragmentById(R.id.map_container);
        }
        if (mapFragment == null) {
            mapFragment = createMapFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.map_container, mapFragment);
            ft.commit();
        }
    }

    /**
     * Create a new map fragment
     *
     * @return
     */
    protected SupportMapFragment createMapFragment() {
        return SupportMapFragment.newInstance();
    }

    /**
     * Initialize map instance
     */
    private void setUpMapIfNeeded() {
        // getMapAsync is requested only until a map is held; onMapReady keeps the first instance.
        if (mGoogleMap == null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        gamingPoints.setText( "Points : 0 " );
        // Only the first map instance is kept; the style call below uses the passed map, which
        // after the first launch may not be mGoogleMap.
        if (mGoogleMap == null) { //first launch
            mGoogleMap = googleMap;
            Log.i("ObservableSDK", "onMapReady");
        }
        // MAP_TYPE_NONE hides the Google base map so only the tile overlays supply the background.
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NONE);

        // Customise the styling of the base map using a JSON string resource.
        boolean success =
                googleMap.setMapStyle(new MapStyleOptions(getResources().getString(R.string.style_json)));

        if (!success) {
            Log.e(TAG, "Style parsing failed.");
        }


        initMap();

        // Level data is loaded after initMap so the map listeners and overlays are set up before
        // the level is drawn.
        loadLevelData(GamingManger.getInstance().getCurrentmGamingLevel().getmTracePathPoints(),GamingManger.getInstance().getCurrentmGamingLevel().getmPoiList());
    }

    /**
     * This function configure map to display tailes
     */
    private void initMap() {

        Log.e(TAG, "initMap");

            // Max zoom is read from the MBTiles file only when a track exists; otherwise the
            // default of 20 stays.
            if (this.track != null)
                this.maxZoom = getMaxZoomFromMbtiles();

        if (this.mGoogleMap != null) {
            // When both location permissions are missing, only a log is written;
            // setMyLocationEnabled below still runs either way.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "Location enabled");
            }

            this.mGoogleMap.setMyLocationEnabled(true);
            this.mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            this.mGoogleMap.getUiSettings().setCompassEnabled(true);
            this.mGoogleMap.getUiSettings().setAllGesturesEnabled(true);
            this.mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
            this.mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
            this.mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
            this.mGoogleMap.getUiSettings().setTiltGesturesEnabled(false);
            this.mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
            this.mGoogleMap.getUiSettings().setMapToolbarEnabled(false);


            if (getActivity() != null) {
                MapsInitializer.initialize(getActivity());
            }
            this.mGoogleMap.setOnMarkerClickListener(this);


            this.mGoogleMap.setOnMapLoadedCallback(this);

            // Connection mode 1 uses only the MBTiles file, 0 only the URL template, and any other
            // value sets up both, URL last so its main-thread post runs after the offline one.
            if (this.settings.getWhichConnectionMode() == 1) {
                initTiles();        //init Mbtiles file
            } else if (this.settings.getWhichConnectionMode() == 0) {
                initTilesFromUrl(); //init URL as map default

            } else { // case if all config anable (mbtiles and url)
                initTiles();        //init Mbtiles file
                initTilesFromUrl(); //init URL as map default
            }


          // Both move and idle update the scale bar, so it tracks the camera during gestures and
          // is right after flings end.
          this.mGoogleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {

                public void onCameraMove() {
                    CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
                    mapScaleView.update(cameraPosition.zoom, cameraPosition.target.latitude);
                }
            });

            this.mGoogleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {

                public void onCameraIdle() {
                    CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
                    mapScaleView.update(cameraPosition.zoom, cameraPosition.target.latitude);

                }
            });


        }
    }


    private void moveToBounds() {
        // Padding is 40dp converted to pixels and rounded; at density 2.0 it is (int)(80.5) = 80
        // px.
        final float scale = getActivity().getApplicationContext().getResources().getDisplayMetrics().density;
        int MAP_PADDING = (int) (40 * scale + 0.5f);
        CameraUpdate cu = null;
        if (this.mapBounds != null)
            cu = CameraUpdateFactory.newLatLngBounds(mapBounds, MAP_PADDING);
        // Without bounds no camera move happens, and the progress hidden in onFinish stays
        // visible.
        if (this.mGoogleMap != null && cu != null) {
            this.mGoogleMap.animateCamera(cu,1000,new GoogleMap.CancelableCallback(){

                @Override
                public void onCancel() {
                    Log.i("animateCamera","===>");
                }

                @Override
                public void onFinish() {
                    if (mListener != null)
                        mListener.hideProgress();
            }});
            Log.i("ObservableSDK", "moveToBounds animateCamera ===> ");
            // The zoom cap is applied right after the camera animation starts, so the fitted
            // camera can briefly zoom in past maxZoom before the cap applies.
            this.mGoogleMap.setMaxZoomPreference(maxZoom);
        }
    }

    /**
     * Get minimum zoom included in Mbtiles file
     *
     * @return
     */
    public float getMinZoomFromMbtiles() {
        // Defaults to zoom 12 when the track has no reference or the MBTiles file is missing.
        float zoom = 12;
        if (this.track.getReference() != null) {
            String pathMbtiles = MpTracksZippedFileHelper.getMapPath(this.track.getTravelId(), this.track.getReference(), this.mapName);
            File f = new File(pathMbtiles);
            if (f.exists()) {
                MpMBTilesDroidSpitter Tiles = new MpMBTilesDroidSpitter(getActivity(), f);
                zoom = Float.valueOf(Tiles.getMinZoomTiles());
            }
        }
        return zoom;
    }

    /**
     * Get maximum zoom included in Mbtiles file
     *
     * @return
     */
    public float getMaxZoomFromMbtiles() {
        String pathMbtiles = MpTracksZippedFileHelper.getMapPath(this.track.getTravelId(), this.track.getReference(), this.mapName);
        File f = new File(pathMbtiles);
        float zoom = 20;
        if (f.exists()) {
            MpMBTilesDroidSpitter Tiles = new MpMBTilesDroidSpitter(getActivity(), f);
            // An empty or null max zoom in the file keeps the default of 20; a non-numeric value
            // makes Float.valueOf throw.
            if (Tiles.getMaxZoomTiles() != null && !Tiles.getMaxZoomTiles().equalsIgnoreCase(""))
                zoom = Float.valueOf(Tiles.getMaxZoomTiles());
            Log.i("maxZoomMap","===>"+zoom);
        }
        return zoom;

    }

    /**
     * Implement tile provider allow get tiles form local file(Mbtiles)
     * {@link TileProvider}
     */
    private synchronized void initTiles() {

        // Every tile request reopens the MBTiles file by path, so a file replaced on disk is
        // picked up on the next tile without rebuilding the provider.
        TileProvider tileProvider = new TileProvider() {
            int width = 256;
            int height = 256;

            public Tile getTile(int x, int y, int zoom) {
                String pathMbtiles = MpTracksZippedFileHelper.getMapPath(track.getTravelId(), track.getReference(), mapName);
                File f = new File(pathMbtiles);
                MpMBTilesDroidSpitter Tiles = new MpMBTilesDroidSpitter(getActivity(), f);
                byte[] bytes;
                // NO_TILE tells the map that no tile exists here, so it stops asking, unlike
                // returning null.
                Tile tile = NO_TILE;
                // The tile bytes are read twice; both reads must see the same data for the null
                // check to guard the second read.
                if (f.exists() && Tiles.getTileAsByte(x, y, zoom) != null) {
                    bytes = Tiles.getTileAsByte(x, y, zoom);
                    tile = new Tile(this.width, this.height, bytes);
                }
                return tile;
            }
        };
        Handler mainThread = new Handler(getActivity().getMainLooper());
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // Switching to offline tiles hides the online layer and clears its cache so stale
                // network tiles do not show over local ones.
                if (mTilesWithConnexion != null) {
                    mTilesWithConnexion.setVisible(false);
                    mTilesWithConnexion.clearTileCache();
                }
                // The overlay is created once and then only toggled, so repeated calls do not
                // stack duplicate overlays.
                if (mTiles != null) {
                    mTiles.setVisible(true);
                } else {
                    mTiles = mGoogleMap.addTileOverlay(new TileOverlayOptions()
                            .tileProvider(tileProvider));
                    mTiles.setZIndex(0);
                }
            }
        });

    }

    /**
     * Implement tile provider allow get tiles form web service(URL)
     * {@link UrlTileProvider}
     */
    private synchronized void initTilesFromUrl() {
        // Tiles are requested as 256x256 images; the provider reads urlFondCarte on every call, so
        // it must be set before the overlay is added and must not be null.
        TileProvider tileProviderWithConnexion = new UrlTileProvider(256, 256) {
            @Override
            public URL getTileUrl(int x, int y, int z) {

                // Starts empty, so a template without "{x}" yields a URL built from "" plus only
                // the y/z substitutions, and new URL then throws and null is returned, meaning no
                // tile for that cell.
                String fondCarteUrlUpdated = "";

                // Each placeholder is replaced once per call; for x=3, y=5, z=12 a template
                // ".../{z}/{x}/{y}.png" becomes ".../12/3/5.png".
                if (urlFondCarte.contains("{x}"))
                    fondCarteUrlUpdated = urlFondCarte.replace("{x}", String.valueOf(x));

                if (urlFondCarte.contains("{y}"))
                    fondCarteUrlUpdated = fondCarteUrlUpdated.replace("{y}", String.valueOf(y));

                if (urlFondCarte.contains("{z}"))
                    fondCarteUrlUpdated = fondCarteUrlUpdated.replace("{z}", String.valueOf(z));

                // A malformed URL is logged and mapped to null rather than thrown, so one bad tile
                // does not stop the overlay.
                try {
                    return new URL(fondCarteUrlUpdated);
                } catch (Exception e) {
                    Log.e(TAG, "exception to connect " + e.toString());
                    return null;
                }
            }
        };

        // Overlay changes go through the main looper because tile overlay calls on GoogleMap must
        // run on the main thread.
        if (getActivity() != null && getActivity().getMainLooper() != null) {
            final Handler mainThread = new Handler(getActivity().getMainLooper());
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Switching to the online layer hides the offline one and drops its cache, so
                    // only one base layer is visible at a time.
                    if (mTiles != null) {
                        mTiles.setVisible(false);
                        mTiles.clearTileCache();
                    }
                    if (mTilesWithConnexion != null) {
                        mTilesWithConnexion.setVisible(true);
                    } else {
                        // The URL overlay gets z-index 1, above the MBTiles overlay at 0, for the
                        // case where both end up visible.
                        mTilesWithConnexion = mGoogleMap.addTileOverlay(new TileOverlayOptions()
                                .tileProvider(tileProviderWithConnexion));
                        mTilesWithConnexion.setZIndex(1);
                    }
                }
            };
            // The online overlay is only added when connected; when offline in URL-only mode a
            // warning is shown, and in mixed mode nothing happens so the MBTiles layer stays.
            if (isConnected()) {  //If device is connected with internet load as default fond carte type
                mainThread.post(runnable);
            } else if (this.settings.getWhichConnectionMode() == 0) { //If device is disconnected show Warning alert
                showWarningSneaker();
            }
        }
    }

}
