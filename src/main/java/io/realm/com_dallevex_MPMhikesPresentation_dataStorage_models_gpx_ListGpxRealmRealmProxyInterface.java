/*
 * Declares Realm proxy accessors that pair a reference string with a RealmList of GpxPointRealm,
 * so one record holds an ordered list of GPX points.
 */
package io.realm;

import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPointRealm;

public interface com_dallevex_MPMhikesPresentation_dataStorage_models_gpx_ListGpxRealmRealmProxyInterface {
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public RealmList<GpxPointRealm> realmGet$gpxPointRealmRealmList();
    public void realmSet$gpxPointRealmRealmList(RealmList<GpxPointRealm> value);
}
