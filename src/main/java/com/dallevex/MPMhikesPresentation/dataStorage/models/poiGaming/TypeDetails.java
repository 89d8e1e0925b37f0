/*
 * Holds a points value, an attempt count and an id as a Realm model, with a backlink to the
 * PoiGaming objects whose typeDetails field points to it.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming;

import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class TypeDetails implements Serializable, RealmModel {
    private int points;
    private int attempts;
    /**
     * Not a primary key here, unlike in TypeDetailsRealm, so Realm does not enforce uniqueness.
     */
    private int idTypeDetails;
    @LinkingObjects("typeDetails")
    final RealmResults<PoiGaming> owners = null;
    public TypeDetails() {
    }

    public int getAttempts() {
        return attempts;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getIdTypeDetails() {
        return idTypeDetails;
    }

    public void setIdTypeDetails(int idTypeDetails) {
        this.idTypeDetails = idTypeDetails;
    }
}
