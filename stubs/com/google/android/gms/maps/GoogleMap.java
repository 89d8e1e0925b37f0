// Stand-in for Google Maps (Play services, not served): a plain stand-in, not a rebuild of it,
// that keeps what the code gives it. Nothing is drawn: the map holds its markers, lines and
// tile overlays, its camera (moved at once by moveCamera and animateCamera) and its settings.
// Listeners are called on the main looper after the change that calls them: the camera
// listeners and the animation callback after each camera update, the map-loaded callback once
// it is set (there is nothing to load).
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_NONE = 0;
    /** The type a map starts with: the plain road map. */
    private static final int MAP_TYPE_NORMAL = 1;
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final SupportMapFragment fragment;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int nextId;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private float maxZoomPreference = MAX_ZOOM;
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions mapStyle;
    private boolean myLocationEnabled;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextId++, options, markers);
        markers.add(marker);
        return marker;
    }

    /** Stand-in only (the map has no such getter): the markers now on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** Stand-in only (the map has no such getter): the tile layers now on the map, oldest first. */
    public List<TileOverlay> getTileOverlays() {
        return Collections.unmodifiableList(tileOverlays);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline("pl" + nextId++, options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay("to" + nextId++, options, tileOverlays);
        tileOverlays.add(overlay);
        return overlay;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        applyCamera(update, null);
    }

    /** The camera is at its end position at once; the callback's onFinish follows on the main looper. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // onCancel is never called here. Google Maps calls it when another camera move or gesture
        // interrupts the animation.
        applyCamera(update, callback);
    }

    private void applyCamera(CameraUpdate update, final CancelableCallback callback) {
        int[] size = viewSize();
        int width = Math.max(1, size[0] - paddingLeft - paddingRight);
        int height = Math.max(1, size[1] - paddingTop - paddingBottom);
        CameraPosition next = update.apply(camera, width, height, density());
        float zoom = Math.max(MIN_ZOOM, Math.min(maxZoomPreference, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraMoveListener != null) {
                    onCameraMoveListener.onCameraMove();
                }
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    public Projection getProjection() {
        int[] size = viewSize();
        // Projection ignores the map's padding. Google Maps offsets the camera target to the
        // centre of the padded area.
        return new Projection(camera, size[0], size[1], density());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    /** False when the style is not a JSON array; null takes the style off. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null && !style.isValidStyle()) {
            return false;
        }
        mapStyle = style;
        return true;
    }

    public float getMaxZoomLevel() {
        // Fixed here. Google Maps gives a value that depends on the location and map type.
        return MAX_ZOOM;
    }

    /** Caps the camera's zoom: a camera closer in than the cap is brought back to it. */
    public void setMaxZoomPreference(float maxZoomPreference) {
        this.maxZoomPreference = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, maxZoomPreference));
        if (camera.zoom > this.maxZoomPreference) {
            camera = new CameraPosition(camera.target, this.maxZoomPreference, camera.tilt, camera.bearing);
        }
    }

    public void resetMinMaxZoomPreference() {
        maxZoomPreference = MAX_ZOOM;
    }

    /** The screen edges the map's controls and camera fits keep clear of, in pixels. */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /**
     * Showing the user's location needs a location permission: without either one this throws
     * SecurityException, as the map does.
     */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = fragment.getContext();
        if (enabled && context != null
                && context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED
                && context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        // Never called here, since nothing is drawn to tap. Google Maps calls it when a marker is
        // tapped.
        onMarkerClickListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    /** The map view's size in pixels; the screen's while the view is not laid out. */
    private int[] viewSize() {
        View view = fragment.getView();
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            return new int[]{view.getWidth(), view.getHeight()};
        }
        // Google Maps throws IllegalStateException for a bounds update before layout. This uses
        // the screen size instead.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public String toString() {
        return "GoogleMap{" + camera + ", type=" + mapType + ", style=" + (mapStyle != null)
                + ", myLocation=" + myLocationEnabled + ", " + markers.size() + " markers, "
                + polylines.size() + " polylines, " + tileOverlays.size() + " tile overlays, marker clicks to "
                + onMarkerClickListener + "}";
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
