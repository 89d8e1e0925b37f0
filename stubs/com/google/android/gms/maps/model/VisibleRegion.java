// Stand-in for Google Maps (Play services, not served): a plain stand-in, not a rebuild of it,
// that keeps what the code gives it. The part of the map the camera shows.
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    /**
     * Only the bounds; Google Maps' VisibleRegion also holds the four corner points.
     */
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
