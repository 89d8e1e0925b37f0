package com.cytavio.android.utils.slider.tricks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager the slider's slides are shown in.
 */
public class ViewPagerEx extends ViewPager {

    public ViewPagerEx(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor when the pager is declared in XML.
     */
    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
