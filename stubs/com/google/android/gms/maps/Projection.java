// Stand-in for Google Maps (Play services, not served): a plain stand-in, not a rebuild of it,
// that keeps what the code gives it. What the camera shows, from its position and the map
// view's size (north up: the bearing is not applied).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final VisibleRegion visibleRegion;

    /**
     * Tilt is ignored as well, unlike Google Maps, where tilting the camera changes the region
     * shown.
     */
    Projection(CameraPosition camera, int width, int height, float density) {
        double world = Mercator.worldSize(camera.zoom, density);
        double cx = Mercator.x(camera.target.longitude);
        double cy = Mercator.y(camera.target.latitude);
        double halfW = width / 2.0 / world;
        double halfH = height / 2.0 / world;
        double west = Math.max(-180, Mercator.longitude(cx - halfW));
        double east = Math.min(180, Mercator.longitude(cx + halfW));
        double north = Mercator.latitude(Math.max(0, cy - halfH));
        double south = Mercator.latitude(Math.min(1, cy + halfH));
        visibleRegion = new VisibleRegion(new LatLngBounds(
                new LatLng(south, west),
                new LatLng(north, east)));
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
