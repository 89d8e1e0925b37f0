// Stand-in for android-maps-extensions (built on Google Maps, Play services; not served): a plain
// stand-in, not a rebuild of it, that keeps what the code gives it. A marker the code added, or a cluster
// marker the map made for markers that lie close together (isCluster, getMarkers).
package com.androidmapsextensions;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;

public class Marker {

    private final LatLng position;
    private final List<Marker> clustered;
    private BitmapDescriptor icon;
    private final float zIndex;

    /** A marker the code adds; takes a copy of the options. */
    Marker(MarkerOptions options) {
        if (options.position == null) {
            throw new IllegalArgumentException("a marker needs a position");
        }
        position = options.position;
        icon = options.icon;
        zIndex = options.zIndex;
        clustered = null;
    }

    /** A cluster of markers. */
    Marker(LatLng position, BitmapDescriptor icon, List<Marker> clustered) {
        this.position = position;
        this.icon = icon;
        this.zIndex = 0;
        this.clustered = Collections.unmodifiableList(clustered);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public boolean isCluster() {
        return clustered != null;
    }

    /** For a cluster, the markers in it; for a plain marker, none. */
    public List<Marker> getMarkers() {
        return clustered != null ? clustered : Collections.<Marker>emptyList();
    }

    @Override
    public String toString() {
        return (clustered != null ? "Cluster{" + clustered.size() + " markers" : "Marker{zIndex=" + zIndex)
                + " at " + position + ", icon=" + icon + "}";
    }
}
