/*
 * Stands in for the Realm database engine (in-memory store): a back-link field, named after the
 * field of the owners that points here. The store keeps no such field (nothing reads them).
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LinkingObjects {
    String value();
}
