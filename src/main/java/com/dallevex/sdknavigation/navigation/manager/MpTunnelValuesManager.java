/*
 * Caches five tunnel and GPS tuning integers in a singleton. Each is loaded lazily from
 * MpTunnelValuesPersisterHelper and written through to it on every set. A field holding -1 means
 * the value has not been loaded yet.
 */
package com.dallevex.sdknavigation.navigation.manager;

import android.content.Context;

public class MpTunnelValuesManager {

   private static MpTunnelValuesManager INSTANCE;

   private int maxBeforPoints = -1;
   private int maxAfterPoints = -1;
   private int tunnelWidth = -1;
   private int gspPrecision = -1;
   private int gpsFilter = -1;

    private MpTunnelValuesManager() {

    }

    public static MpTunnelValuesManager getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new MpTunnelValuesManager();
        }
        return INSTANCE;
    }

    /**
     * The first call reads storage and keeps the value, so later calls skip the preferences. On a
     * fresh install this returns 7.
     */
    public int getMaxBeforPoints(Context c) {
        if(maxBeforPoints == -1){
           maxBeforPoints = MpTunnelValuesPersisterHelper.getMaxTunnelBeforPoint(c);
        }
        return  maxBeforPoints;
    }

    /**
     * Updates the cache before persisting, so the next get returns the value without reading
     * storage. Setting -1 makes each get re-read the stored -1.
     */
    public void setMaxBeforPoints(int value,Context c) {
        this.maxBeforPoints = value;
        MpTunnelValuesPersisterHelper.saveMaxTunnelBeforPoint(value,c);
    }

    public int getMaxAfterPoints(Context c) {
        if(maxAfterPoints == -1){
         maxAfterPoints = MpTunnelValuesPersisterHelper.getMaxTunnelAfterPoint(c);
        }
        return  maxAfterPoints;
    }

    public void setMaxAfterPoints(int value,Context c) {
        this.maxAfterPoints = value;
        MpTunnelValuesPersisterHelper.saveMaxTunnelAfterPoint(value,c);
    }

    /**
     * Loads 35 on a fresh install; precision and filter load 15 and 25.
     */
    public int getTunnelWidth(Context c) {
        if(tunnelWidth == -1){
            tunnelWidth= MpTunnelValuesPersisterHelper.getMaxTunnelWidthPoint(c);
        }
        return  tunnelWidth;
    }

    public void setTunnelWidth(int value,Context c) {
        this.tunnelWidth = value;
        MpTunnelValuesPersisterHelper.saveMaxTunnelWidthPoint(value,c);
    }

    public int getGspPrecision(Context c) {
        if(gspPrecision == -1){
            gspPrecision= MpTunnelValuesPersisterHelper.getMaxTunnelGPSPrecisionPoint(c);
        }
        return gspPrecision;
    }

    public void setGspPrecision(int value, Context c) {
        this.gspPrecision = value;
        MpTunnelValuesPersisterHelper.saveMaxTunnelGPSPrecisionPoint(value,c);
    }

    /**
     * Writes made directly through MpTunnelValuesPersisterHelper do not reach a field that is
     * already loaded, which keeps its cached value until it is set here.
     */
    public int getGspFilter(Context c) {
        if(gpsFilter == -1){
         gpsFilter= MpTunnelValuesPersisterHelper.getMaxTunnelGPSFilter(c);
        }
        return gpsFilter;
    }

    public void setGspFilter(int value,Context c) {
        this.gpsFilter = value;
        MpTunnelValuesPersisterHelper.saveMaxTunnelGPSFilter(value,c);
    }
}
