// Stand-in for android-maps-extensions (built on Google Maps, Play services; not served): a plain
// stand-in, not a rebuild of it, that keeps what the code gives it.
package com.androidmapsextensions;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
