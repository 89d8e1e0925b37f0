// Stand-in for android-maps-utils (served, but built on Google Maps / Play services, which is not):
// a plain stand-in, not a rebuild of it. The code never makes a ClusterManager (its clusters come
// from android-maps-extensions); it only implements the item-click listener named here.
package com.google.maps.android.clustering;

public class ClusterManager<T extends ClusterItem> {

    private ClusterManager() {
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }
}
