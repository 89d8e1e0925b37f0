/*
 * Stores a gaming point of interest in Realm as a RealmObject subclass. It mirrors PoiGaming but
 * holds its content only as a RealmList of ContentPoiRealm and its details as TypeDetailsRealm,
 * with no plain-list copy and no backlink. ListPoiGamingRealm groups these objects, and idPoi keys
 * each row.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class PoiGamingRealm extends RealmObject implements Serializable
{
    @PrimaryKey
    private long idPoi;
    private Long idNextPoiSuccess;
    private Long idNextPoiFail;
    /**
     * This is a plain int, so it is 0 when unset, whereas the coordinates are boxed Doubles that
     * default to null.
     */
    private int typePoi;
    private Double latitude;
    private Double longitude;
    private String title;
    /**
     * The constructor and the setter keep the list they are given by reference; on an instance
     * built with the no-argument constructor it stays null.
     */
    private RealmList<ContentPoiRealm> listContentPoiRealm;
    private TypeDetailsRealm typeDetails;

    /**
     * Realm needs this constructor to create managed instances; it leaves every field at its
     * default, so idPoi is 0.
     */
    public PoiGamingRealm()
    {
    }

    /**
     * Unlike PoiGaming, the content already arrives as a RealmList and is stored as given, with no
     * copy into a second list.
     */
    public PoiGamingRealm(long idPoi, Long idNextPoiSuccess, Long idNextPoiFail, int typePoi, Double latitude, Double longitude, String title, RealmList<ContentPoiRealm> listContentPoiRealm, TypeDetailsRealm typeDetails) {
        this.idPoi = idPoi;
        this.idNextPoiSuccess = idNextPoiSuccess;
        this.idNextPoiFail = idNextPoiFail;
        this.typePoi = typePoi;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.listContentPoiRealm = listContentPoiRealm;
        this.typeDetails = typeDetails;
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

    public int getTypePoi() {
        return typePoi;
    }

    public void setTypePoi(int typePoi) {
        this.typePoi = typePoi;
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

    public RealmList<ContentPoiRealm> getListContentPoiRealm() {
        return listContentPoiRealm;
    }

    public void setListContentPoiRealm(RealmList<ContentPoiRealm> listContentPoiRealm) {
        this.listContentPoiRealm = listContentPoiRealm;
    }

    public TypeDetailsRealm getTypeDetails() {
        return typeDetails;
    }

    public void setTypeDetails(TypeDetailsRealm typeDetails) {
        this.typeDetails = typeDetails;
    }

    @Override
    public String toString() {
        return "PoiGamingRealm{" +
                "idPoi=" + idPoi +
                ", typePoi=" + typePoi +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", title='" + title + '\'' +
                ", listContentPoiRealm=" + listContentPoiRealm +
                ", typeDetails=" + typeDetails +
                '}';
    }
}
