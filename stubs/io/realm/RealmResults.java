/*
 * Stands in for the Realm database engine (in-memory store): the rows a query found, read-only.
 * A snapshot taken when the query ran (rows stored or deleted later do not show), holding the
 * stored objects themselves.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public class RealmResults<E> extends AbstractList<E> implements RandomAccess {
    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }
}
