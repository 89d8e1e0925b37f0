/*
 * Serializable data holder for one gaming POI: its id, the ids of the POIs that follow on success
 * and on failure, a type code, a position, a title, type details and its content items. Accessors
 * store and return values as given, with no checks or copies.
 */
package com.dallevex.sdknavigation.poiGamingQuizz.model;

import java.io.Serializable;
import java.util.List;

public class MpPoiGaming implements Serializable {

    private long idPoi;
    /**
     * Boxed Long, so unlike idPoi this may be null, and unboxing a null value throws
     * NullPointerException.
     */
    private Long idNextPoiSuccess;
    private Long idNextPoiFail;
    private int typePoi;
    /**
     * Boxed Double, so latitude and longitude may be null and must be checked before being used as
     * primitives.
     */
    private Double latitude;
    private Double longitude;
    private String title;
    /**
     * Written out with this object, so its runtime class must be serializable or writing fails
     * with NotSerializableException.
     */
    private MpTypeDetails mpTypeDetails;
    /**
     * Kept by reference in the constructor and setter; its runtime list class must also be
     * serializable for the POI to be written out.
     */
    private List<MpContentPoi> listMpContentPoi;

    /**
     * Leaves idPoi and typePoi 0 and every reference null.
     */
    public MpPoiGaming() {
    }


    public MpPoiGaming(long idPoi, Long idNextPoiSuccess, Long idNextPoiFail, int typePoi, Double latitude, Double longitude, String title, MpTypeDetails mpTypeDetails, List<MpContentPoi> listMpContentPoi) {
        this.idPoi = idPoi;
        this.idNextPoiSuccess = idNextPoiSuccess;
        this.idNextPoiFail = idNextPoiFail;
        this.typePoi = typePoi;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.mpTypeDetails = mpTypeDetails;
        this.listMpContentPoi = listMpContentPoi;
    }

    public long getIdPoi() {
        return idPoi;
    }

    public void setIdPoi(long idPoi) {
        this.idPoi = idPoi;
    }

    public Long getIdNextPoiSuccess() {
        return idNextPoiSuccess;
    }

    public void setIdNextPoiSuccess(Long idNextPoiSuccess) {
        this.idNextPoiSuccess = idNextPoiSuccess;
    }

    public Long getIdNextPoiFail() {
        return idNextPoiFail;
    }

    public void setIdNextPoiFail(Long idNextPoiFail) {
        this.idNextPoiFail = idNextPoiFail;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MpContentPoi> getListMpContentPoi() {
        return listMpContentPoi;
    }

    public void setListMpContentPoi(List<MpContentPoi> listMpContentPoi) {
        this.listMpContentPoi = listMpContentPoi;
    }

    public MpTypeDetails getMpTypeDetails() {
        return mpTypeDetails;
    }

    public void setMpTypeDetails(MpTypeDetails mpTypeDetails) {
        this.mpTypeDetails = mpTypeDetails;
    }

    public int getTypePoi() {
        return typePoi;
    }

    public void setTypePoi(int typePoi) {
        this.typePoi = typePoi;
    }
}
