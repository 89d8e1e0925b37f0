// Stand-in for the Matisse picker's Filter (com.zhihu.android:matisse, a fork; not served): the base of
// the app's selection filters. The stand-in picks through Android's own picker, which applies no
// filter, so a filter only needs to be constructed.
package com.zhihu.matisse.filter;

public abstract class Filter {
}
