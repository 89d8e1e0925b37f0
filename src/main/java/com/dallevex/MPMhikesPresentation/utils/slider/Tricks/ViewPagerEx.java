package com.dallevex.MPMhikesPresentation.utils.slider.Tricks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager under the slider: AndroidX's ViewPager, with the page listener type the slider's
 * users name.
 */
public class ViewPagerEx extends ViewPager {

    /** A page listener of the slider (scrolled, selected, scroll state). */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public ViewPagerEx(Context context) {
        super(context);
    }

    /**
     * The form used when the pager is inflated from an XML layout.
     */
    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
