/*
 * Stands in for the Realm database engine (in-memory store): a field the store does not keep;
 * stored objects and copies out of the store have it as their no-argument constructor left it.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
