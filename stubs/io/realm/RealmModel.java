/*
 * Stands in for the Realm database engine (in-memory store): the mark of a model class, whose
 * objects the store keeps in a table of their class.
 */
package io.realm;

public interface RealmModel {
}
