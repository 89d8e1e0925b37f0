package com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model;

import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGamingRealm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

/**
 * Realm object holding a list of PoiGamingRealm entries and the zip url. It has no primary key, so
 * saving it again adds a new row.
 */
@RealmClass
public class PoiGamingContentRealm extends RealmObject implements Serializable {

    private RealmList<PoiGamingRealm> poiGamingRealmList;

    /**
     * url du fichier zip de la randonnee
     */
    private String urlZip;

    public RealmList<PoiGamingRealm> getPoiGamingRealmList() {
        return poiGamingRealmList;
    }

    public void setPoiGamingRealmList(RealmList<PoiGamingRealm> poiGamingRealmList) {
        this.poiGamingRealmList = poiGamingRealmList;
    }

    public String getUrlZip() {
        return urlZip;
    }

    public void setUrlZip(String urlZip) {
        this.urlZip = urlZip;
    }

    public PoiGamingContentRealm(RealmList<PoiGamingRealm> poiGamingRealmList, String urlZip) {
        this.poiGamingRealmList = poiGamingRealmList;
        this.urlZip = urlZip;
    }

    /**
     * The no-argument constructor is required by Realm to create instances.
     */
    public PoiGamingContentRealm() {
    }
}
