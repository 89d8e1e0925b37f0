/*
 * Stores a user's favourite as a Realm row: the numeric id is the key, and objectId plus
 * objectType point at the liked object. Implementing Serializable lets an instance travel in a
 * Bundle or Intent extra.
 */
package com.dallevex.MPMhikesPresentation.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class FavoriteHike extends RealmObject implements Serializable{
    /**
     * Realm treats this as the row identity, so two favourites with the same id map to one stored
     * object.
     */
    @PrimaryKey
    private Integer id ;
    private String objectId;
    private String objectType;
    private Integer userId;

    /**
     * Realm needs a public no-argument constructor to create managed instances, so it must stay.
     */
    public FavoriteHike() {
    }

    /**
     * Sets all four fields at once; nothing is validated, so any of them may be null.
     */
    public FavoriteHike(Integer id, String objectId, String objectType, Integer userId) {
        this.id = id;
        this.objectId = objectId;
        this.objectType = objectType;
        this.userId = userId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
