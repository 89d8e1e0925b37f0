/*
 * Declares getter and setter pairs for a stored record that holds a Realm list of GpxPoint
 * objects, a long POI gaming id and a boolean flag.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint;

public interface com_dallevex_MPMhikesPresentation_requests_getGpxPoiGaming_model_GpxPoiGamingResponseContentRealmProxyInterface {
    /**
     * The list is typed as RealmList, so its GpxPoint items are held through Realm rather than as
     * a plain Java list.
     */
    public RealmList<GpxPoint> realmGet$listRealmGpxPointGaming();
    public void realmSet$listRealmGpxPointGaming(RealmList<GpxPoint> value);
    public long realmGet$poiGamingId();
    public void realmSet$poiGamingId(long value);
    public boolean realmGet$flag();
    public void realmSet$flag(boolean value);
}
