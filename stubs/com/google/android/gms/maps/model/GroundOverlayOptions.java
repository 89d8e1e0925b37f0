// Stand-in for Google Maps (Play services, not served): a plain stand-in, not a rebuild of it,
// that keeps what the code gives it. Only imported by the navigation screens, never used.
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
}
