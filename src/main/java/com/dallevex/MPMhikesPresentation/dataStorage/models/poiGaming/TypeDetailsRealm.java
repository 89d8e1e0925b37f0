/*
 * Stores points, an attempt count and an id as a Realm object keyed by idTypeDetails; it mirrors
 * TypeDetails but has no backlink.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class TypeDetailsRealm extends RealmObject implements Serializable {
    private int points;
    private int attempts;
    @PrimaryKey
    private int idTypeDetails;

    /**
     * Arguments come as id, attempts, points, not in field order: new TypeDetailsRealm(3, 2, 10)
     * stores id 3, attempts 2, points 10.
     */
    public TypeDetailsRealm(int idTypeDetails,int attempts,int points){
        this.idTypeDetails = idTypeDetails ;
        this.attempts = attempts ;
        this.points = points ;
    }
    /**
     * Required by Realm to create instances.
     */
    public TypeDetailsRealm() {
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
