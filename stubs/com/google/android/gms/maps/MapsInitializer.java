// Stand-in for Google Maps (Play services, not served): a plain stand-in, not a rebuild of it,
// that keeps what the code gives it. There is no map engine to load, so there is nothing to set up.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /**
     * Empty here; Google Maps loads its engine and returns a status code.
     */
    public static void initialize(Context context) {
    }
}
