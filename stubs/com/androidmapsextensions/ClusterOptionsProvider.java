// Stand-in for android-maps-extensions (built on Google Maps, Play services; not served): a plain
// stand-in, not a rebuild of it, that keeps what the code gives it.
package com.androidmapsextensions;

import java.util.List;

public interface ClusterOptionsProvider {

    /** The look of a cluster of these markers; read at once, so one options object may be reused. */
    ClusterOptions getClusterOptions(List<Marker> markers);
}
