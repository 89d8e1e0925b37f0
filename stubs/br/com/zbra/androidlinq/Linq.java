// Stand-in for android-linq (br.com.zbra:android-linq, not served): the entry point the code calls,
// Linq.stream(collection), over a list copied from the collection.
package br.com.zbra.androidlinq;

import java.util.ArrayList;
import java.util.List;

public final class Linq {

    private Linq() {
    }

    public static <T> Stream<T> stream(Iterable<T> source) {
        List<T> items = new ArrayList<>();
        if (source != null) {
            for (T item : source) {
                items.add(item);
            }
        }
        return new Stream<>(items);
    }
}
