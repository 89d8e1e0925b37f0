/*
 * Wraps a Google Maps MarkerOptions with the data needed to tell markers apart. That data is the
 * point of interest id, whether the marker is a direction marker or a partner marker, the partner
 * itself, a title and two trigger values. Unlike most models here, it does not implement
 * Serializable, so it is kept in memory rather than passed whole.
 */
package com.dallevex.sdknavigation.navigation.models;

import com.google.android.gms.maps.model.MarkerOptions;

public class MpCustomMarker {

    private MarkerOptions markerOptions;

    private int poiId;

    //determine if is a Direction or Point of interest
    public boolean isDirectionMarker = false;

    //determine if is a partner Marker
    private boolean isPartenerMarker = false;

    private MpPartners partner;

    /**
     * mtitle is public as well as reachable through getMtitle and setMtitle.
     */
    public String mtitle;

    /**
     * Both trigger values default to -1 until a setter replaces them. The distance is a boxed
     * Integer, so setTriggerDistance(null) makes getTriggerDistance() return null.
     */
    private int  triggerNumber = -1;

    private Integer triggerDistance = -1;


    public MpCustomMarker() {
    }

    /**
     * The trigger values are not taken here and keep their -1 defaults.
     */
    public MpCustomMarker(MarkerOptions markerOptions, int poiId, boolean isDirectionMarker, boolean isPartenerMarker, MpPartners partner, String mtitle) {
        this.markerOptions = markerOptions;
        this.poiId = poiId;
        this.isDirectionMarker = isDirectionMarker;
        this.isPartenerMarker = isPartenerMarker;
        this.partner = partner;
        this.mtitle = mtitle;
    }

    public int getTriggerNumber() {
        return triggerNumber;
    }

    public void setTriggerNumber(int triggerNumber) {
        this.triggerNumber = triggerNumber;
    }

    public Integer getTriggerDistance() {
        return triggerDistance;
    }

    public void setTriggerDistance(Integer triggerDistance) {
        this.triggerDistance = triggerDistance;
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    public void setMarkerOptions(MarkerOptions markerOptions) {
        this.markerOptions = markerOptions;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    /**
     * This setter writes the same public field as setIsDirectionMarker, and the field can also be
     * assigned directly, so all three routes give the same result.
     */
    public void setDirectionMarker(boolean directionMarker) {
        isDirectionMarker = directionMarker;
    }

    public int getPoiId() {
        return poiId;
    }

    public String getMtitle() {
        return mtitle;
    }

    public void setMtitle(String mtitle) {
        this.mtitle = mtitle;
    }

    public MpPartners getPartner() {
        return partner;
    }

    public void setPartner(MpPartners partner) {
        this.partner = partner;
    }

    public boolean isPartenerMarker() {
        return isPartenerMarker;
    }

    public void setPartenerMarker(boolean partenerMarker) {
        isPartenerMarker = partenerMarker;
    }

    public boolean isDirectionMarker() {
        return isDirectionMarker;
    }

    public void setIsDirectionMarker(boolean isDirectionMarker) {
        this.isDirectionMarker = isDirectionMarker;
    }




    @Override
    public String toString() {
        // Prints the marker options, poi id, both flags, the partner and the title on separate
        // lines; the two trigger values are not printed.
        return "CustomMarker{" +
                "\n markerOptions=" + markerOptions +
                "\n , poiId='" + poiId + '\'' +
                "\n , isDirectionMarker=" + isDirectionMarker +
                "\n , isPartenerMarker=" + isPartenerMarker +
                "\n , partner=" + partner +
                "\n , mtitle='" + mtitle + '\'' +
                '}';
    }
}
