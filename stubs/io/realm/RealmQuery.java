/*
 * Stands in for the Realm database engine (in-memory store): conditions on the fields of a
 * table's rows (or of a RealmList's elements), read by Java field name when the query runs.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {
    /** The table's class; null for a list's query, whose fields are looked up row by row. */
    private final Class<?> type;
    private final Supplier<List<E>> source;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Class<?> type, Supplier<List<E>> source) {
        this.type = type;
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> sameNumber(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, v -> sameNumber(v, value));
    }

    /** The field's text holds value (case-sensitive). */
    public RealmQuery<E> contains(String fieldName, String value) {
        return condition(fieldName, v -> v instanceof String && value != null && ((String) v).contains(value));
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E row : source.get()) {
            if (matches(row)) {
                found.add(row);
            }
        }
        return new RealmResults<>(found);
    }

    /** The first matching row in insertion order, or null. */
    public E findFirst() {
        for (E row : source.get()) {
            if (matches(row)) {
                return row;
            }
        }
        return null;
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        // Table queries check the field name here, as Realm does; a list's query checks it only
        // when a row is tested.
        final Field known = type == null ? null : RealmStore.field(type, fieldName);
        conditions.add(row -> {
            Field field = known != null ? known : RealmStore.field(row.getClass(), fieldName);
            return test.test(RealmStore.get(field, row));
        });
        return this;
    }

    private boolean matches(E row) {
        if (row == null) {
            return false;
        }
        for (Predicate<Object> condition : conditions) {
            if (!condition.test(row)) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameNumber(Object fieldValue, Number value) {
        if (value == null || fieldValue == null) {
            return value == fieldValue;
        }
        return fieldValue instanceof Number && ((Number) fieldValue).longValue() == value.longValue();
    }
}
