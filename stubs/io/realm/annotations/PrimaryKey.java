/*
 * Stands in for the Realm database engine (in-memory store): the field whose value keys the rows
 * of its model's table, so that an update by copyToRealmOrUpdate/insertOrUpdate replaces a row.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
