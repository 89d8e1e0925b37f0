/*
 * A ViewPagerEx subclass whose constructors and setAdapter only pass through to the parent, adding
 * no behaviour of its own.
 */
package com.dallevex.MPMhikesPresentation.utils.slider.Tricks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

public class InfiniteViewPager extends ViewPagerEx{

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hands the adapter to ViewPagerEx unchanged.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }
}
