package com.cytavio.android.utils;

import com.zhihu.matisse.filter.Filter;

/**
 * Picker filter for GIFs: at least minWidth x minHeight pixels and at most maxSize bytes.
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    /**
     * The limits are stored as given; no range is checked here.
     */
    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }
}
