// Stand-in for Google Maps (Play services, not served): a plain stand-in, not a rebuild of it,
// that keeps what the code gives it. The spherical Mercator plane the camera works in: x and y
// run from 0 to 1 across the world (x from 180°W eastwards, y from the north edge southwards),
// and the world is 256 dp wide at zoom 0, twice as wide at each next zoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class Mercator {

    static final double MAX_LATITUDE = 85.05112878;

    private Mercator() {
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    static LatLng latLng(double x, double y) {
        return new LatLng(latitude(y), longitude(x));
    }

    /** The world's width in pixels at a zoom. */
    static double worldSize(float zoom, float density) {
        return 256 * density * Math.pow(2, zoom);
    }
}
