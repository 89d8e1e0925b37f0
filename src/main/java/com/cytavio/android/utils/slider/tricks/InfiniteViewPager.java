/*
 * Subclasses ViewPagerEx with its two standard view constructors; setAdapter only passes the
 * adapter to the parent, so paging behaves as in ViewPagerEx.
 */
package com.cytavio.android.utils.slider.tricks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

public class InfiniteViewPager extends ViewPagerEx {
    public InfiniteViewPager(Context context) {
        super(context);
    }
    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

}
