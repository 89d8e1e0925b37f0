/*
 * Records a type and an order value for one point of interest as a Realm object, and PoiRealm
 * keeps a list of these.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.pois;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class PoiItemDetailOrder extends RealmObject {
    /**
     * idPoi is the primary key, so Realm stores at most one of these per idPoi value.
     */
    @PrimaryKey
    private int idPoi;
    private int type;
    private int order;

    public PoiItemDetailOrder() {
    }

    public int getIdPoi() {
        return idPoi;
    }

    public void setIdPoi(int idPoi) {
        this.idPoi = idPoi;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
