// Stand-in for android-maps-extensions (built on Google Maps, Play services; not served): a plain
// stand-in, not a rebuild of it, that keeps what the code gives it. Whether and how the map groups
// markers: those in one square of clusterSize dp (on the map at the camera's whole zoom level)
// make one cluster. Enabled unless enabled(false).
package com.androidmapsextensions;

public class ClusteringSettings {

    boolean enabled = true;
    double clusterSize = 180;
    ClusterOptionsProvider clusterOptionsProvider;

    public ClusteringSettings() {
    }

    public ClusteringSettings enabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ClusteringSettings clusterSize(double clusterSize) {
        this.clusterSize = clusterSize;
        return this;
    }

    public ClusteringSettings clusterOptionsProvider(ClusterOptionsProvider clusterOptionsProvider) {
        this.clusterOptionsProvider = clusterOptionsProvider;
        return this;
    }
}
