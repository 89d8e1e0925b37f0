/*
 * Realm schema migration that adds String fields to three existing classes and a string list to
 * one of them when upgrading from schema version 0. From any other starting version it changes
 * nothing.
 */
package com.dallevex.MPMhikesPresentation.utils;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmMigrations implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 0) {
            // schema.get looks classes up by their stored names, so these strings must match the
            // model class names.
            RealmObjectSchema personSchema = schema.get("PartnerRealm");
            RealmObjectSchema hikeGroupSchema = schema.get("HikeGroupRealm");
            RealmObjectSchema mpHikeLanguageSchema = schema.get("MPHikeLanguageRealm");


            personSchema.addField("note", String.class);

            hikeGroupSchema.addField("name", String.class);
            hikeGroupSchema.addField("pictureUrl", String.class);
            hikeGroupSchema.addField("latitude", String.class);
            hikeGroupSchema.addField("longitude", String.class);
            // A list of strings is added as a list field; addField takes only plain types.
            hikeGroupSchema.addRealmListField("refHikes", String.class);
            mpHikeLanguageSchema.addField("state", String.class);
            mpHikeLanguageSchema.addField("Start", String.class);
        }

    }

    @Override
    public boolean equals(Object o) {
        // Every instance equals every other, and hashCode is the class's hash to match, so
        // separately created instances are interchangeable wherever equality is checked.
        return (o != null && o instanceof RealmMigrations);
    }

    @Override
    public int hashCode() {
        return RealmMigrations.class.hashCode();
    }
}
