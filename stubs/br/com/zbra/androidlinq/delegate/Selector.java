// Stand-in for android-linq's mapping type (not served), the argument of Stream.select; the code
// only passes lambdas to it.
package br.com.zbra.androidlinq.delegate;

public interface Selector<T, R> {
    R select(T value);
}
