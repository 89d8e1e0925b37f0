/*
 * Declares Realm proxy accessors for one GPX point: string ids for the point and its hike, double
 * elevation, coordinates and orientation, String POI and danger flags, an int success value, and a
 * read-only owners result.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_GpxPointRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$idHike();
    public void realmSet$idHike(String value);
    public String realmGet$idPoint();
    public void realmSet$idPoint(String value);
    public double realmGet$ele();
    public void realmSet$ele(double value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public String realmGet$poiActive();
    public void realmSet$poiActive(String value);
    public String realmGet$dangerActive();
    public void realmSet$dangerActive(String value);
    public int realmGet$successPoint();
    public void realmSet$successPoint(int value);
    /**
     * Only a getter exists because a RealmResults field is a live query result, not stored data
     * that can be assigned.
     */
    public RealmResults<GpxPoiGamingResponseContent> realmGet$owners();
    public double realmGet$orientation();
    public void realmSet$orientation(double value);
}
