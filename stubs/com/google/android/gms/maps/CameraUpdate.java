// Stand-in for Google Maps (Play services, not served): a plain stand-in, not a rebuild of it,
// that keeps what the code gives it. A camera move: the new position it leads to is worked out
// when the map applies it, from the current camera and the map view's size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final CameraPosition position;
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * The camera after this update. width/height: the map view in pixels, less the map's padding.
     * The zoom is not yet kept within the map's limits.
     */
    CameraPosition apply(CameraPosition current, int width, int height, float density) {
        if (position != null) {
            return position;
        }
        if (bounds != null) {
            double x1 = Mercator.x(bounds.southwest.longitude);
            double x2 = Mercator.x(bounds.northeast.longitude);
            double y1 = Mercator.y(bounds.northeast.latitude);
            double y2 = Mercator.y(bounds.southwest.latitude);
            // Bounds across the 180th meridian give a negative span, clamped tiny, so zoom hits
            // the cap. Google Maps fits them.
            double spanX = Math.max(x2 - x1, 1e-12);
            double spanY = Math.max(y2 - y1, 1e-12);
            double availableW = Math.max(1, width - 2 * padding);
            double availableH = Math.max(1, height - 2 * padding);
            double fit = Math.min(availableW / (spanX * 256 * density), availableH / (spanY * 256 * density));
            float fitZoom = (float) (Math.log(fit) / Math.log(2));
            return new CameraPosition(Mercator.latLng((x1 + x2) / 2, (y1 + y2) / 2), fitZoom, 0, 0);
        }
        return new CameraPosition(target != null ? target : current.target,
                zoom != null ? zoom : current.zoom, current.tilt, current.bearing);
    }
}
