/*
 * Groups points of interest under a string reference, which is the Realm primary key, so Realm
 * stores at most one list per reference.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.pois;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class ListPoiRealm extends RealmObject {
    @PrimaryKey
    private String reference;
    /**
     * On a new unmanaged object this is null until the setter is called, and Realm stores its
     * PoiRealm items as links to those objects.
     */
    private RealmList<PoiRealm> poiRealmRealmList;

    public ListPoiRealm() {
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public RealmList<PoiRealm> getPoiRealmRealmList() {
        return poiRealmRealmList;
    }

    public void setPoiRealmRealmList(RealmList<PoiRealm> poiRealmRealmList) {
        this.poiRealmRealmList = poiRealmRealmList;
    }
}
