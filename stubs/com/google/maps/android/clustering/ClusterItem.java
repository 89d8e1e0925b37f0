// Stand-in for android-maps-utils (served, but built on Google Maps / Play services, which is not):
// a plain stand-in, not a rebuild of it. The code only names this type, in a click listener.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {

    LatLng getPosition();
}
