// Stand-in for android-linq's query object (not served): the operations the code chains after
// Linq.stream(...): where, select, distinct, first, toList. It is also Iterable, so Kotlin's
// collection extensions (filter) apply to it. Each operation builds a new Stream from a list.
package br.com.zbra.androidlinq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;

import br.com.zbra.androidlinq.delegate.Predicate;
import br.com.zbra.androidlinq.delegate.Selector;

public class Stream<T> implements Iterable<T> {

    private final List<T> items;

    Stream(List<T> items) {
        this.items = items;
    }

    /** The elements for which the predicate holds, in their order. */
    public Stream<T> where(Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (predicate.apply(item)) {
                result.add(item);
            }
        }
        return new Stream<>(result);
    }

    /** Each element mapped by the selector, in order. */
    public <R> Stream<R> select(Selector<? super T, ? extends R> selector) {
        List<R> result = new ArrayList<>(items.size());
        for (T item : items) {
            result.add(selector.select(item));
        }
        return new Stream<>(result);
    }

    /** The elements without repeats (by equals), each kept at its first place. */
    public Stream<T> distinct() {
        return new Stream<>(new ArrayList<>(new LinkedHashSet<>(items)));
    }

    /** The first element; throws NoSuchElementException when there is none. */
    public T first() {
        if (items.isEmpty()) {
            throw new NoSuchElementException("The stream has no element");
        }
        return items.get(0);
    }

    /** The elements in a new list the caller may change. */
    public List<T> toList() {
        return new ArrayList<>(items);
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableList(items).iterator();
    }
}
