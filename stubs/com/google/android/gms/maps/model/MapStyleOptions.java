// Stand-in for Google Maps (Play services, not served): a plain stand-in, not a rebuild of it,
// that keeps what the code gives it. The style JSON, kept as given; GoogleMap.setMapStyle
// checks that it parses.
package com.google.android.gms.maps.model;

public final class MapStyleOptions {

    final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }

    /** Read by GoogleMap.setMapStyle: true when the style is a JSON array, as a map style is. */
    public boolean isValidStyle() {
        if (json == null) {
            return false;
        }
        try {
            new org.json.JSONArray(json);
            return true;
        } catch (org.json.JSONException e) {
            return false;
        }
    }
}
