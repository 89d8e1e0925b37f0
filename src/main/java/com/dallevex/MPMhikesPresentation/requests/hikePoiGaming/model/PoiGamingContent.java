package com.dallevex.MPMhikesPresentation.requests.hikePoiGaming.model;

import com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming.PoiGaming;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RealmClass
public class PoiGamingContent implements Serializable, RealmModel {


    /**
     * Identifiant de la randonnée
     */
    @PrimaryKey
    private String hikeId;

    @Ignore
    private List<PoiGaming> poiList;

    private RealmList<PoiGaming> poiListRealm;

    /**
     * url du fichier zip de la randonnee
     */
    private String urlZip;

    public PoiGamingContent() {
        this.poiList = new ArrayList<>();
        this.poiListRealm = new RealmList<>();
    }


    public long prepareRandomId() {
        Random random = new Random();
        return (long) (random.nextDouble() * 1234567);
    }


    public String getHikeId() {
        return this.hikeId;
    }

    public void setHikeId(String rid) {
        this.hikeId = rid;
    }

    public List<PoiGaming> getPoiList() {
        // When poiList is empty, fills it from the stored Realm list. A null poiList together with
        // a non-empty Realm list would throw here.
        if ((this.poiList == null || this.poiList.isEmpty()) && this.poiListRealm != null && !this.poiListRealm.isEmpty()){
            this.poiList.addAll(this.poiListRealm);
        }
        return this.poiList;
    }

    public void setPoiList(List<PoiGaming> poiList) {

        this.poiList = poiList;
        // Appends to the Realm list rather than replacing it, so calling this twice stores each
        // POI twice. A null argument throws here after poiList has already been set to null.
        this.poiListRealm.addAll(poiList);
    }


    public String getUrlZip() {
        return this.urlZip;
    }

    public void setUrlZip(String urlZip) {
        this.urlZip = urlZip;
    }

}
