/*
 * Declares Realm proxy accessors for a hike status record: a reference string, int download states
 * for its zip and GPX data, and int sizes of its POI list and GPX points.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_HikeStatusRealmRealmProxyInterface {
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public int realmGet$downloadZipStatus();
    public void realmSet$downloadZipStatus(int value);
    public int realmGet$downloadGpxStatus();
    public void realmSet$downloadGpxStatus(int value);
    public int realmGet$poiListsize();
    public void realmSet$poiListsize(int value);
    public int realmGet$gpxPointsize();
    public void realmSet$gpxPointsize(int value);
}
