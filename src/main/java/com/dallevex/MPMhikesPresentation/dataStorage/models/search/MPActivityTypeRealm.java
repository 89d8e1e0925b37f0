/*
 * Realm stores one activity type per object: a main type and a sub type, dark and light picture
 * strings for each, and a numeric main type id. Both constructors set the primary key to a fresh
 * random UUID string, so two objects built from the same values still get different keys unless
 * setIdActivity overwrites one. Serializable lets instances go through Java serialization as well
 * as being stored in Realm.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.search;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;
import java.util.UUID;

@RealmClass
public class MPActivityTypeRealm extends RealmObject implements Serializable {

    /**
     * Realm identifies the stored row by this key, so two objects with the same value can't both
     * sit in the table as separate rows.
     */
    @PrimaryKey
    private String idActivity;
    private String mainType;
    private String subType;
    private String pictureMainTypeDark;
    private String pictureMainTypeLight;
    private String pictureSubTypeDark;
    private String pictureSubTypeLight;
    /**
     * Kept beside the mainType string; the constructor copies both as given and nothing here
     * checks that they agree.
     */
    private int mainTypeId;


    /**
     * Realm needs this no-arg constructor to build instances. It still draws a random key, while
     * the string fields stay null and mainTypeId stays 0 until set.
     */
    public MPActivityTypeRealm() {
        this.idActivity = UUID.randomUUID().toString();
    }

    /**
     * Takes every field except the key, which is always generated here and never taken from the
     * caller.
     */
    public MPActivityTypeRealm(String mainType, String subType, String pictureMainTypeDark, String pictureMainTypeLight, String pictureSubTypeDark, String pictureSubTypeLight, int mainTypeId) {
        this.idActivity = UUID.randomUUID().toString();
        this.mainType = mainType;
        this.subType = subType;
        this.pictureMainTypeDark = pictureMainTypeDark;
        this.pictureMainTypeLight = pictureMainTypeLight;
        this.pictureSubTypeDark = pictureSubTypeDark;
        this.pictureSubTypeLight = pictureSubTypeLight;
        this.mainTypeId = mainTypeId;
    }

    public String getIdActivity() {
        return idActivity;
    }

    public void setIdActivity(String idActivity) {
        this.idActivity = idActivity;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getPictureMainTypeDark() {
        return pictureMainTypeDark;
    }

    public void setPictureMainTypeDark(String pictureMainTypeDark) {
        this.pictureMainTypeDark = pictureMainTypeDark;
    }

    public String getPictureMainTypeLight() {
        return pictureMainTypeLight;
    }

    public void setPictureMainTypeLight(String pictureMainTypeLight) {
        this.pictureMainTypeLight = pictureMainTypeLight;
    }

    public String getPictureSubTypeDark() {
        return pictureSubTypeDark;
    }

    public void setPictureSubTypeDark(String pictureSubTypeDark) {
        this.pictureSubTypeDark = pictureSubTypeDark;
    }

    public String getPictureSubTypeLight() {
        return pictureSubTypeLight;
    }

    public void setPictureSubTypeLight(String pictureSubTypeLight) {
        this.pictureSubTypeLight = pictureSubTypeLight;
    }

    public int getMainTypeId() {
        return mainTypeId;
    }

    public void setMainTypeId(int mainTypeId) {
        this.mainTypeId = mainTypeId;
    }
}
