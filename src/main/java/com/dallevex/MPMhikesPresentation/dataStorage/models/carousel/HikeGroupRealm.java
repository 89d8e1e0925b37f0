/*
 * Realm-stored group keyed by name, holding a picture URL, a position kept as two strings, and a
 * list of reference strings, with plain accessors only.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.carousel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class HikeGroupRealm extends RealmObject {
    /**
     * Group names must be unique among stored groups, since Realm rejects a duplicate primary key
     * on a plain insert.
     */
    @PrimaryKey
    private String name;
    private String pictureUrl;
    /**
     * Latitude and longitude are strings, so they must be parsed before any numeric use.
     */
    private String latitude;
    private String longitude;
    /**
     * References are plain strings, not Realm links, so no stored object is tied to them.
     */
    private RealmList<String> refHikes;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getPictureUrl() { return pictureUrl; }

    public void setPictureUrl(String pictureUrl) { this.pictureUrl = pictureUrl; }

    public String getLatitude() { return latitude; }

    public void setLatitude(String latitude) { this.latitude = latitude; }

    public String getLongitude() { return longitude; }

    public void setLongitude(String longitude) { this.longitude = longitude; }

    public RealmList<String> getRefHikes() { return refHikes; }

    public void setRefHikes(RealmList<String> refHikes) { this.refHikes = refHikes; }
}
