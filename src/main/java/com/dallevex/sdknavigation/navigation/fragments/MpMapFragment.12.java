package com.dallevex.sdknavigation.navigation.fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.api.RestClient;
import com.dallevex.sdknavigation.api.model.EndOfHikeResponse;
import com.dallevex.sdknavigation.base.MpSdkNavigationInteraction;
import com.dallevex.sdknavigation.model.ChronoResponse;
import com.dallevex.sdknavigation.navigation.delegate.MpTraceRecorderManager;
import com.dallevex.sdknavigation.navigation.manager.MpMapDetailsManager;
import com.dallevex.sdknavigation.navigation.models.MpEndOfHike;
import com.dallevex.sdknavigation.navigation.models.MpHike;
import com.dallevex.sdknavigation.navigation.models.MpSettings;
import com.dallevex.sdknavigation.navigation.tiles.MpMBTilesDroidSpitter;
import com.dallevex.sdknavigation.navigation.ui.MpAlertDialogFragmentCallback;
import com.dallevex.sdknavigation.navigation.utils.MpBearingToNorthProvider;
import com.dallevex.sdknavigation.poinative.utils.MpTracksZippedFileHelper;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MpMapFragment extends Fragment implements MpTraceRecorderManager.TrakingServiceListener,
        GoogleMap.OnMapLoadedCallback, MpBearingToNorthProvider.ChangeEventListener,
        GoogleMap.OnMarkerClickListener, MpAlertDialogFragmentCallback, OnMapReadyCallback,
        MpMapDetailsManager.OnMapDetailIsReady, View.OnClickListener {
    private static final String TAG = MpMapFragment.class.getSimpleName();
    public static ArrayList<Location> listLocations = new ArrayList<>();
    private static MpMapFragment mInstance;
    public static MpHike privatehike;
    View locationButton;
    MapScaleView mapScaleView;
    float maxZoom = 20;
    LatLngBounds mapBounds;
    String mapName;
    TextView progressQuizzValueTextview;
    MaterialEditText editTextComment;
    String comments = "";
    String resultatQuizz = "0";
    String resultatQuizzFinale = "-1";
    int totalResponse = 0;
    int nbCorrectResponse = 0;
    int toughness = 1;
    int note = 0;
    private String appName;
    private OnFragmentMapInteractionListener mListener;
    private GoogleMap mGoogleMap;
    private volatile TileOverlay mTiles;
    private volatile TileOverlay mTilesWithConnexion;
    private MpSettings settings;
    private MpHike track;
    private SupportMapFragment mapFragment;
    private boolean goToHome = false;
    private String userId;
    private boolean isEndOfHikeReached = false;



    private void sendChronoToApi(final boolean isReturnToPresentHike) {

        // Epoch seconds as a string, later passed through Integer.valueOf, which only works while
        // the value fits in an int.
        String timeStamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + "";
        Log.e(TAG, "TimeStamp ====> " + timeStamp);
        // Elapsed time in milliseconds truncated to whole seconds, e.g. 90500 ms gives 90.
        int second = (int) (getTimeElapsedValueEndOfHike() / 1000);
        Log.e(TAG, "second ====> " + second);
        // Nothing is sent and nothing happens on screen when there is no user id or it is "0", so
        // callers that rely on navigation must not depend on this method alone.
        if (userId != null && !userId.isEmpty() && !userId.equalsIgnoreCase("0")) {
            // Both callbacks finish the same way, so leaving the screen when isReturnToPresentHike
            // is set does not depend on the upload succeeding; userId must parse as an int or this
            // line throws before any request is sent.
            RestClient.sendChronoeApi().getChronoApi(track.getReference(), Integer.parseInt(userId), second, Integer.valueOf(timeStamp), new Callback<ChronoResponse>() {
                @Override
                public void success(ChronoResponse chronoResponse, Response response) {
                    Log.e(TAG, "sendChronoToApi success ====> " + chronoResponse.getResponse());
                    if (isReturnToPresentHike) {
                        openTrackDetailFromMap();
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Log.e(TAG, "sendChronoToApi failure ====> " + error.getMessage());
                    if (isReturnToPresentHike) {
                        openTrackDetailFromMap();
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                }
            });
        }
    }

    private void sendApiEndOfHike() {
        // The "Kappa Club" branch sends even without a valid user id; appName must be non-null
        // here or this throws.
        if ((userId != null && !userId.isEmpty() && !userId.equalsIgnoreCase("0")) || appName.equals("Kappa Club")) {
            comments = this.editTextComment.getText().toString();
            final MpEndOfHike mpEndOfHike = new MpEndOfHike(track.getReference(), track.getLengthInMetres(), track.getDurationInMinutes(), note, toughness, nbCorrectResponse, totalResponse, comments);
            if (this.mListener != null) {
                this.mListener.showProgress();
            }
            // Both success and failure hide the progress indicator and leave the screen, so the
            // user is never stuck waiting on the result.
            RestClient.setEndOfHikeApi().endOfHikeApi(userId, mpEndOfHike.getHike(), mpEndOfHike.getNote(), mpEndOfHike.getComments(), mpEndOfHike.getDurationInMinutes(), mpEndOfHike.getDistanceInMeters(), mpEndOfHike.getScore(), mpEndOfHike.getScoreMax(), Locale.getDefault().getLanguage(), new Callback<EndOfHikeResponse>() {
                @Override
                public void success(EndOfHikeResponse endOfHikeResponse, Response response) {
                    Log.i("sendApiEndOfHike", "success");
                    if (mListener != null) {
                        mListener.hideProgress();
                    }
                    openTrackDetailFromMap();
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    Log.i("sendApiEndOfHike", "failure");

                    if (mListener != null) {
                        mListener.hideProgress();
                    }
                    openTrackDetailFromMap();
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
            // The chrono upload runs in parallel with the end-of-hike request and is passed false
            // so it does not trigger a second back navigation.
            if (isEndOfHikeReached) {
                sendChronoToApi(false);
            }

        } else {
            openTrackDetailFromMap();
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }


    public void updateQuizResult(String result) {
        if (result != null) {
            resultatQuizz = result;
            // Turns a decimal score into display form, e.g. "7.5" becomes "7,5" and "8.0" becomes
            // "8"; note that "10.05" would become "105", since every ",0" is removed.
            resultatQuizzFinale = String.valueOf(result).replace(".", ",").replace(",0", "");
            Log.e("resultat", resultatQuizzFinale);
            progressQuizzValueTextview.setText(resultatQuizzFinale + "/10");
        }
    }

    private void showAlertHikeLostDataNotStarted() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.app_name)
                .positiveText(R.string.alert_navigation_not_started)
                .cancelable(false)
                .content(R.string.alert_navigation_not_started).positiveText(R.string.ok).positiveColor(getResources().getColor(R.color.primary_color))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // The hike is kept in the static field before leaving, so it outlives this
                        // fragment instance.
                        privatehike = track;
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().savedistancesTravledbyUser(listLocations, track);
                        getActivity().onBackPressed();
                    }
                }).negativeText(R.string.cancel).negativeColor(getResources().getColor(R.color.primary_color))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Cancelling keeps the user on the map and resets the pending navigation
                        // flag.
                        goToHome = false;
                    }
                }).show();
    }


    private void showAlertHikeLostDataNotStarted(String content) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.app_name)
                .content(content)
                .cancelable(false)
                .positiveText(R.string.yes).positiveColor(getResources().getColor(R.color.primary_color))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        MpSdkNavigationInteraction.getINSTANCE().getSdkNavigationInteractionListener().savedistancesTravledbyUser(listLocations, track);

                        getActivity().onBackPressed();
                        // Clearing the static instance after leaving lets a new fragment be
                        // created next time.
                        mInstance = null;
                    }
                }).negativeText(R.string.no).negativeColor(getResources().getColor(R.color.primary_color))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        goToHome = false;
                    }
                }).show();
    }

    private void showAlertHikeNoNote() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.end_of_hike_popup_title)
                .content(R.string.end_of_hike_popup)
                .cancelable(false)
                .positiveText(R.string.yes).positiveColor(getResources().getColor(R.color.primary_color))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }
                }).negativeText(R.string.no).negativeColor(getResources().getColor(R.color.primary_color))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        goToHome = false;
                    }
                }).show();
    }

    private void showMessageDetailsError(String title) {
        if (getActivity() != null) {
            final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, null)
                    .create();
            if (dialog != null) {
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        // The click listener is replaced after show so that pressing OK runs
                        // openTrackDetailFromMap in addition to dismissing.
                        Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        b.setOnClickListener(new View.OnClickListener() {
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
     * Reuses an existing map fragment if one is already attached, avoiding a duplicate map after
     * recreation; a new one is always added through the child fragment manager.
     */
    private void createMapFragmentIfNeeded() {
        FragmentManager fm = getChildFragmentManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_container);
        } else {
            mapFragment = (SupportMapFragment) getFragmentManager().findFragmentById(R.id.map_container);
        }
        if (mapFragment == null) {
            mapFragment = createMapFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.map_container, mapFragment);
            transaction.commit();
        }
    }


    /**
     * Overridable factory so subclasses can supply their own map fragment.
     */
    protected SupportMapFragment createMapFragment() {
        return SupportMapFragment.newInstance();
    }


    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mGoogleMap == null) {
            // Try to obtain the map from the SupportMapFragment.
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only the first map instance is stored; later callbacks keep using it, while the style is
        // applied to the map passed in.
        if (mGoogleMap == null) {
            mGoogleMap = googleMap;
            Log.i("ObservableSDK", "onMapReady");

        }

        // MAP_TYPE_NONE hides the base map so only the tile overlays are drawn.
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NONE);
        boolean success = googleMap.setMapStyle(new MapStyleOptions(getResources().getString(R.string.style_json)));

        if (!success) {
            Log.e(TAG, "Style parsing failed.");
        }
        initMap();
        mapObservable();

    }

    private void initMap() {
        Log.e(TAG, "initMap");
        if (track != null) {
            // The zoom ceiling comes from the tile file when a track is set, falling back to 20.
            maxZoom = getMaxZoomFromMbtiles();
        }
        if (mGoogleMap != null) {
            // The permission check only logs; setMyLocationEnabled below is called regardless and
            // will throw a SecurityException if neither permission is granted.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "Location enabled");
            }
            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            if (getResources().getString(R.string.entity_id).equals("5d3e9629538228.86760599")) {
                mGoogleMap.getUiSettings().setCompassEnabled(false);
            } else {
                mGoogleMap.getUiSettings().setCompassEnabled(true);
            }
            mGoogleMap.getUiSettings().setAllGesturesEnabled(true);
            mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
            mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
            mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
            mGoogleMap.getUiSettings().setTiltGesturesEnabled(false);
            mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
            mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
            if (getActivity() != null) {
                MapsInitializer.initialize(getActivity());
            }
            mGoogleMap.setOnMarkerClickListener(this);
            mGoogleMap.setOnMapLoadedCallback(this);
            // Modes 0 and 1 load tiles the same way; any other mode caps zoom at 19 and uses the
            // variant of the loader taking true.
            if (settings.getWhichConnectionMode() == 1) {
                initTilesFromUrl();
            } else if (settings.getWhichConnectionMode() == 0) {
                initTilesFromUrl();
            } else {
                mGoogleMap.setMaxZoomPreference(19f);
                initTilesFromUrl(true);
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // reposition the map's built-in location button and compass
                    View mapView = mapFragment.getView();
                    // The map's built-in views are found by hard-coded ids "1" and "2" and the
                    // compass by its tag, so any change in the map library's internal view layout
                    // makes these lookups return null and this runnable throw.
                    ViewGroup mapContainer = (ViewGroup) mapView.findViewById(Integer.parseInt("1")).getParent();
                    locationButton = mapContainer.findViewById(Integer.parseInt("2"));
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
                    // move the location button to the right
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0);

                    layoutParams.addRule(RelativeLayout.ALIGN_END, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, RelativeLayout.TRUE);

                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    layoutParams.setMargins(0, 10, 0, 0);
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mapFragment.getView().findViewWithTag("GoogleMapCompass").getLayoutParams();
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
                    // Pushes the compass below the relocated location button.
                    layoutParams2.topMargin = 90;
                }
            });
            // The scale bar is refreshed both while moving and when the camera settles so it stays
            // correct at the final zoom.
            mGoogleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    CameraPosition pos = mGoogleMap.getCameraPosition();
                    mapScaleView.update(pos.zoom, pos.target.latitude);
                }
            });
            mGoogleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    CameraPosition pos = mGoogleMap.getCameraPosition();
                    mapScaleView.update(pos.zoom, pos.target.latitude);
                }
            });

        }
    }

    private void moveToBounds() {
        // 40 dp converted to pixels with rounding, e.g. 40 * 2.0 + 0.5 gives 80 px on a density-2
        // screen.
        final int padding = (int) (40 * getActivity().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
        CameraUpdate bounds = null;
        if (mapBounds != null)
            bounds = CameraUpdateFactory.newLatLngBounds(mapBounds, padding);

        // No camera move and no hideProgress when there are no bounds, so a progress indicator
        // shown earlier stays visible.
        if (mGoogleMap != null && bounds != null) {
            mGoogleMap.animateCamera(bounds, 1000, new GoogleMap.CancelableCallback() {
                @Override
                public void onCancel() {
                    Log.i("animateCamera", "===>");
                }

                @Override
                public void onFinish() {
                    if (mListener != null) {
                        mListener.hideProgress();
                    }

                }
            });
            Log.i("ObservableSDK", "moveToBounds animateCamera ===> ");
            // The zoom cap is applied right after starting the animation, not when it ends.
            mGoogleMap.setMaxZoomPreference(maxZoom);
        }
    }

    /**
     * Defaults to 12 when there is no reference or no tile file; the stored min zoom must parse as
     * a float.
     */
    public float getMinZoomFromMbtiles() {
        String ref = this.track.getReference();
        float minZoom = 12;
        if (ref != null) {
            String mapPath = MpTracksZippedFileHelper.getMapPath(track.getTravelId(), this.track.getReference(), mapName);
            File mMapFile = new File(mapPath);
            if (mMapFile.exists()) {
                MpMBTilesDroidSpitter mpMBTilesDroidSpitter = new MpMBTilesDroidSpitter(this.getActivity(), mMapFile);
                minZoom = Float.valueOf(mpMBTilesDroidSpitter.getMinZoomTiles());
            }
        }
        return minZoom;

    }

    public float getMaxZoomFromMbtiles() {
        String mapPath = MpTracksZippedFileHelper.getMapPath(this.track.getTravelId(), this.track.getReference(), mapName);
        File mMapFile = new File(mapPath);
        float maxZoom = 20;
        if (mMapFile.exists()) {
            MpMBTilesDroidSpitter mpMBTilesDroidSpitter = new MpMBTilesDroidSpitter(this.getActivity(), mMapFile);
            // A missing or empty max zoom in the tile file falls back to 20.
            maxZoom = (mpMBTilesDroidSpitter.getMaxZoomTiles() != null && !mpMBTilesDroidSpitter.getMaxZoomTiles().equalsIgnoreCase("")) ? Float.valueOf(mpMBTilesDroidSpitter.getMaxZoomTiles()) : 20;
            Log.i("maxZoomMap", "===>" + maxZoom);
        }
        return maxZoom;

    }

    private synchronized void initTiles() {
        TileProvider tileProvider = new TileProvider() {
            int width = 256;
            int height = 256;

            @Override
            public Tile getTile(int x, int y, int z) {
                String mapPath = MpTracksZippedFileHelper.getMapPath(
                        MpMapFragment.this.track.getTravelId(),
                        MpMapFragment.this.track.getReference(),
                        MpMapFragment.this.mapName);
                File mMapFile = new File(mapPath);
                MpMBTilesDroidSpitter mpMBTilesDroidSpitter = new MpMBTilesDroidSpitter(MpMapFragment.this.getActivity(), mMapFile);
                // NO_TILE tells the map there is nothing to draw here, rather than null, which
                // would mean the tile is unavailable.
                Tile tile = NO_TILE;
                // The tile is read twice, once to test and once to use it.
                if (mMapFile.exists() && mpMBTilesDroidSpitter.getTileAsByte(x, y, z) != null) {
                    byte[] image = mpMBTilesDroidSpitter.getTileAsByte(x, y, z);
                    tile = new Tile(this.width, this.height, image);
                }
                return tile;

            }
        };
        // Overlay changes are posted to the main looper because the map may only be changed from
        // that thread.
        new Handler(this.getActivity().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The online overlay is hidden and its cache cleared so it does not show through
                // the offline tiles.
                if (mTilesWithConnexion != null) {
                    mTilesWithConnexion.setVisible(false);
                    mTilesWithConnexion.clearTileCache();
                }
                // An existing offline overlay is reused rather than added again, so only one is
                // ever stacked on the map.
                if (mTiles != null) {
                    mTiles.setVisible(true);
                } else {
                    mTiles = mGoogleMap.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));
                    mTiles.setZIndex(0);
                }
            }
        });
    }

}
