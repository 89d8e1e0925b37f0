/*
 * Maps a hike reference to a URL as a Realm object, so each pair is stored in the local Realm
 * database.
 */
package com.dallevex.MPMhikesPresentation.download.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class HikeUrl extends RealmObject {

        /**
         * The reference is the primary key, so Realm holds at most one url per reference.
         */
        @PrimaryKey
        private String reference;
        private String url;

        public HikeUrl(String reference, String url) {
            this.reference = reference;
            this.url = url;
        }

        /**
         * Realm needs a public no-arg constructor to build objects it loads from storage.
         */
        public HikeUrl() {
        }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
