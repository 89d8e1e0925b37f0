/*
 * Stands in for the Realm database engine (in-memory store): one table's columns. The rows are
 * the model objects themselves, so a table has a column for each field its class declares and
 * adding a column changes nothing in the store.
 */
package io.realm;

public final class RealmObjectSchema {
    private final Class<?> type;

    RealmObjectSchema(Class<?> type) {
        this.type = type;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (fieldName == null || fieldName.isEmpty() || fieldType == null) {
            throw new IllegalArgumentException("A field name and type are required: " + fieldName + " in " + type.getSimpleName());
        }
        if (RealmList.class.isAssignableFrom(fieldType)) {
            throw new IllegalArgumentException("A list is not a plain field, add it with addRealmListField: " + fieldName);
        }
        return this;
    }

    /** A list field of the given element type. */
    public RealmObjectSchema addRealmListField(String fieldName, Class<?> elementType) {
        return addField(fieldName, elementType);
    }
}
