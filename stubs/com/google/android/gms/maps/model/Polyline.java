// Stand-in for Google Maps (Play services, not served): a plain stand-in, not a rebuild of it,
// that keeps what the code gives it. A line on the map, made by GoogleMap.addPolyline.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {

    private final String id;
    private final List<Polyline> owner;
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final float zIndex;
    private final boolean geodesic;

    /** Made by GoogleMap.addPolyline: takes a copy of the options; owner is the map's line list. */
    public Polyline(String id, PolylineOptions options, List<Polyline> owner) {
        this.id = id;
        this.owner = owner;
        points = Collections.unmodifiableList(new ArrayList<>(options.points));
        color = options.color;
        width = options.width;
        zIndex = options.zIndex;
        geodesic = options.geodesic;
    }

    public String getId() {
        return id;
    }

    /** Takes the line off the map; later calls do nothing. */
    public void remove() {
        owner.remove(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return "Polyline{" + id + ", " + points.size() + " points, color=#" + Integer.toHexString(color)
                + ", width=" + width + ", zIndex=" + zIndex + (geodesic ? ", geodesic" : "") + "}";
    }
}
