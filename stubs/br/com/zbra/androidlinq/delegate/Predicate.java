// Stand-in for android-linq's predicate type (not served), the argument of Stream.where.
package br.com.zbra.androidlinq.delegate;

public interface Predicate<T> {
    boolean apply(T value);
}
