/*
 * Realm model that groups MPHikeRealm objects under one string primary key. The constructor builds
 * that key from the default locale's language and MpSdkListMapApplication.EntityID, so each
 * language and EntityID pair gets its own stored list. The list stays null until setMpHikes is
 * called.
 */
package com.dallevex.MPMhikesPresentation.dataStorage.models.hike;

import com.dallevex.MPMhikesPresentation.base.MpSdkListMapApplication;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;
import java.util.Locale;

@RealmClass
public class ListHikeRealm implements RealmModel, Serializable {

    @PrimaryKey
    private String reference;

    private RealmList<MPHikeRealm> mpHikes;


    public ListHikeRealm() {
        // Example: with a default locale language of "en", the key becomes "HikeRefen" followed by
        // EntityID as text. Changing the locale between saves gives a different key, and so a
        // separate record.
        reference = "HikeRef" + Locale.getDefault().getLanguage()+ MpSdkListMapApplication.EntityID;
    }

    @Override
    public String toString() {
        return "ListHikeRealm{" +
                "reference='" + reference + '\'' +
                ", mpHikes=" + mpHikes +
                '}';
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public RealmList<MPHikeRealm> getMpHikes() {
        return mpHikes;
    }

    public void setMpHikes(RealmList<MPHikeRealm> mpHikes) {
        this.mpHikes = mpHikes;
    }


}
