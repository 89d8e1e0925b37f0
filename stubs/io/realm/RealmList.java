/*
 * Stands in for the Realm database engine (in-memory store): a list field of a model. A plain
 * ArrayList (so models stay Serializable); the store copies its model elements into their own
 * tables when the owner is stored.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    private static final long serialVersionUID = 1L;

    public RealmList() {
    }

    /** A query over the elements of this list, as they are when the query runs. */
    public RealmQuery<E> where() {
        // Realm throws here for a list that is not managed; this stub queries any list.
        return new RealmQuery<>(null, () -> new ArrayList<>(this));
    }
}
