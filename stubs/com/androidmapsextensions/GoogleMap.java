// Stand-in for android-maps-extensions (built on Google Maps, Play services; not served): a plain
// stand-in, not a rebuild of it, that keeps what the code gives it. The map wraps Google's map
// (camera, projection, UI settings, padding) and keeps its own markers. With clustering on, the
// markers shown (getDisplayedMarkers) are worked out when asked for: the markers are put in a
// grid of clusterSize-dp squares on the map at the camera's whole zoom level, in the order they
// were added, and each square holding two or more makes one cluster marker at their mean
// position, its icon from the ClusterOptionsProvider. The camera-change listener is called on
// the main looper after each camera update.
package com.androidmapsextensions;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoogleMap {

    private final com.google.android.gms.maps.GoogleMap map;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private ClusteringSettings clustering = new ClusteringSettings().enabled(false);
    private List<Marker> displayed;
    private int displayedZoom;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;

    GoogleMap(com.google.android.gms.maps.GoogleMap map) {
        this.map = map;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        displayed = null;
        return marker;
    }

    /** The markers the code added (never the clusters), oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** What the map shows: the added markers, those close together replaced by cluster markers. */
    public List<Marker> getDisplayedMarkers() {
        int zoom = (int) Math.floor(map.getCameraPosition().zoom);
        if (displayed == null || zoom != displayedZoom) {
            displayed = cluster(zoom);
            displayedZoom = zoom;
        }
        return Collections.unmodifiableList(displayed);
    }

    private List<Marker> cluster(int zoom) {
        if (!clustering.enabled) {
            return new ArrayList<>(markers);
        }
        double world = 256 * Math.pow(2, zoom);
        Map<String, List<Marker>> squares = new LinkedHashMap<>();
        for (Marker marker : markers) {
            LatLng p = marker.getPosition();
            double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, p.latitude)));
            double x = (p.longitude + 180) / 360 * world;
            double y = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * world;
            String key = (long) Math.floor(x / clustering.clusterSize) + ":" + (long) Math.floor(y / clustering.clusterSize);
            List<Marker> square = squares.get(key);
            if (square == null) {
                square = new ArrayList<>();
                squares.put(key, square);
            }
            square.add(marker);
        }
        List<Marker> result = new ArrayList<>();
        for (List<Marker> square : squares.values()) {
            if (square.size() == 1) {
                result.add(square.get(0));
                continue;
            }
            double lat = 0;
            double lng = 0;
            for (Marker marker : square) {
                lat += marker.getPosition().latitude;
                lng += marker.getPosition().longitude;
            }
            BitmapDescriptor icon = null;
            if (clustering.clusterOptionsProvider != null) {
                ClusterOptions options = clustering.clusterOptionsProvider.getClusterOptions(Collections.unmodifiableList(square));
                icon = options != null ? options.icon : null;
            }
            result.add(new Marker(new LatLng(lat / square.size(), lng / square.size()), icon, square));
        }
        return result;
    }

    /** Null turns clustering off. */
    public void setClustering(ClusteringSettings clusteringSettings) {
        clustering = clusteringSettings != null ? clusteringSettings : new ClusteringSettings().enabled(false);
        displayed = null;
    }

    public void clear() {
        markers.clear();
        displayed = null;
    }

    public void moveCamera(CameraUpdate update) {
        map.moveCamera(update);
        cameraChanged();
    }

    public void animateCamera(CameraUpdate update) {
        map.animateCamera(update);
        cameraChanged();
    }

    private void cameraChanged() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(map.getCameraPosition());
                }
            }
        });
    }

    public float getMaxZoomLevel() {
        return map.getMaxZoomLevel();
    }

    public Projection getProjection() {
        return map.getProjection();
    }

    public UiSettings getUiSettings() {
        return map.getUiSettings();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        map.setPadding(left, top, right, bottom);
    }

    /** As Google's map: throws SecurityException without a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        map.setMyLocationEnabled(enabled);
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        map.setOnMapLoadedCallback(callback == null ? null : new com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                callback.onMapLoaded();
            }
        });
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    /** Kept; this machine has no location source, so it is not called. */
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    @Override
    public String toString() {
        return "GoogleMap{" + map.getCameraPosition() + ", " + markers.size() + " markers, clustering "
                + (clustering.enabled ? clustering.clusterSize + " dp" : "off") + ", marker clicks to "
                + onMarkerClickListener + ", location to " + onMyLocationChangeListener + "}";
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}
