/*
 * Declares getter and setter pairs for a stored POI variant record: string references to the
 * variant, hike and point, its position and orientation, and two activity fields.
 */
package io.realm;

public interface com_dallevex_MPMhikesPresentation_requests_hikePoiVariante_model_HikePoiVarianteContentRealmProxyInterface {
    public String realmGet$refPoiVariante();
    public void realmSet$refPoiVariante(String value);
    public String realmGet$idHike();
    public void realmSet$idHike(String value);
    public String realmGet$idPoint();
    public void realmSet$idPoint(String value);
    /**
     * Position, elevation and orientation are primitive doubles, so they can never be null.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public double realmGet$ele();
    public void realmSet$ele(double value);
    public double realmGet$orientation();
    public void realmSet$orientation(double value);
    /**
     * The POI and danger activity states are Strings, not booleans, so they can also hold null.
     */
    public String realmGet$poiActive();
    public void realmSet$poiActive(String value);
    public String realmGet$dangerActive();
    public void realmSet$dangerActive(String value);
}
