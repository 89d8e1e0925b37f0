/*
 * Realm stores a region as just a name, keyed by a random UUID string that both constructors
 * assign. MPCountryRealm links to these objects through its administrativeArea list.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.search;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.UUID;

@RealmClass
public class MPRegionRealm extends RealmObject {


    /**
     * Random per instance, so regions with equal names stay distinct by key.
     */
    @PrimaryKey
    private String idRegion;
    private String nameRegion;

    public MPRegionRealm() {
        this.idRegion = UUID.randomUUID().toString();

    }

    public MPRegionRealm(String nameRegion) {
        this.idRegion = UUID.randomUUID().toString();
        this.nameRegion = nameRegion;
    }

    public String getIdRegion() {
        return idRegion;
    }

    public void setIdRegion(String idRegion) {
        this.idRegion = idRegion;
    }

    public String getNameRegion() {
        return nameRegion;
    }

    public void setNameRegion(String nameRegion) {
        this.nameRegion = nameRegion;
    }
}
