/*
 * Holds one answer for a gaming POI's GPX points, storable in Realm with poiGamingId as its
 * primary key. The flag tells the manager whether more pages follow. The points live in two lists:
 * a plain list that Realm ignores and a RealmList that Realm stores. The setter keeps the given
 * list and appends it to the realm list. The getter falls back to the realm list when the plain
 * one is empty.
 */
package com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model;

import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@RealmClass
public class GpxPoiGamingResponseContent implements Serializable, RealmModel  {

    @PrimaryKey

    private long poiGamingId;
    private boolean flag;

    @Ignore
    private List<GpxPoint> listGpxPointGaming;

    private RealmList<GpxPoint> listRealmGpxPointGaming;


    /**
     * Both lists start empty, so the getter's fallback and the setter's addAll never meet a null
     * on objects made here.
     */
    public GpxPoiGamingResponseContent() {
        listGpxPointGaming = new ArrayList<>();
        listRealmGpxPointGaming = new RealmList<>();
    }

    public List<GpxPoint> getListGpxPointGaming() {
        // Suppose an object has 3 points in the realm list and an empty plain list. The first call
        // copies those 3 in and returns them, and later calls return the same 3 without copying
        // again.
        if (listGpxPointGaming== null || listGpxPointGaming.isEmpty()){
            if (listRealmGpxPointGaming != null && !listRealmGpxPointGaming.isEmpty()){
                listGpxPointGaming.addAll(listRealmGpxPointGaming);
            }
         }
        return listGpxPointGaming;
    }

    public long getPoiGamingId() {
        return poiGamingId;
    }

    public void setPoiGamingId(long poiGamingId) {
        this.poiGamingId = poiGamingId;
    }

    public void setListGpxPointGaming(List<GpxPoint> listGpxPointGaming) {
        this.listGpxPointGaming = listGpxPointGaming;
        // Appends rather than replaces, so two calls leave both lists' points in the realm list.
        // The given list itself is kept by reference.
        this.listRealmGpxPointGaming.addAll(listGpxPointGaming);
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

}
