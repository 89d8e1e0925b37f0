/*
 * Stands in for the Realm database engine (in-memory store): marks a model class. Kept at run
 * time so that the stand-in could read it; the store itself takes any RealmModel.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmClass {
}
