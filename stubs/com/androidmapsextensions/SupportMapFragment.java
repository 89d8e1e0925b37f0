// Stand-in for android-maps-extensions (built on Google Maps, Play services; not served): a plain
// stand-in, not a rebuild of it, that keeps what the code gives it. The map fragment, whose map comes
// wrapped in this library's GoogleMap (one per fragment).
package com.androidmapsextensions;

public class SupportMapFragment extends com.google.android.gms.maps.SupportMapFragment {

    private GoogleMap extendedMap;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    /** As getMapAsync: the callback gets the map on the main looper once the view exists. */
    public void getExtendedMapAsync(final OnMapReadyCallback callback) {
        getMapAsync(new com.google.android.gms.maps.OnMapReadyCallback() {
            @Override
            public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
                if (extendedMap == null) {
                    extendedMap = new GoogleMap(googleMap);
                }
                callback.onMapReady(extendedMap);
            }
        });
    }
}
