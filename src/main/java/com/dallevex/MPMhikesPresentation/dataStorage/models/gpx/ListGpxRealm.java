/*
 * Realm record that groups GpxPointRealm points under one reference key as an ordered list.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.gpx;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class ListGpxRealm extends RealmObject {

    /**
     * One list per reference; a plain insert with an existing reference fails.
     */
    @PrimaryKey
    private String reference;
    /**
     * RealmList keeps insertion order, and on a managed object it links to stored points rather
     * than copying them.
     */
    private RealmList<GpxPointRealm> gpxPointRealmRealmList;

    public String getReference() { return reference; }

    public void setReference(String reference) { this.reference = reference; }

    public RealmList<GpxPointRealm> getGpxPointRealmRealmList() { return gpxPointRealmRealmList; }

    public void setGpxPointRealmRealmList(RealmList<GpxPointRealm> gpxPointRealmRealmList) { this.gpxPointRealmRealmList = gpxPointRealmRealmList; }
}
