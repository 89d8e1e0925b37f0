/*
 * Groups PoiGamingRealm objects under one primary key, so a whole set of gaming points can be
 * stored and looked up as a single Realm row.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.poiGaming;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

@RealmClass
public class ListPoiGamingRealm extends RealmObject implements Serializable
{
    @PrimaryKey
    private long idPoiGamingRealm;
    /**
     * The constructor does not create this list, so on an unmanaged instance it stays null until
     * setPoisGamingRealm is called.
     */
    private RealmList<PoiGamingRealm> poisGamingRealm;

    public ListPoiGamingRealm() {
    }

    public RealmList<PoiGamingRealm> getPoisGamingRealm() {
        return poisGamingRealm;
    }

    public void setPoisGamingRealm(RealmList<PoiGamingRealm> poisGamingRealm) {
        this.poisGamingRealm = poisGamingRealm;
    }

    public long getIdPoiGamingRealm() {
        return idPoiGamingRealm;
    }

    public void setIdPoiGamingRealm(long idPoiGamingRealm) {
        this.idPoiGamingRealm = idPoiGamingRealm;
    }
}
