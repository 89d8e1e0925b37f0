/*
 * Each page's key is the slide's own View: instantiateItem adds the view to the pager and returns
 * it, isViewFromObject compares by identity, and destroyItem removes it. A null list gives a pager
 * with no pages.
 */
package com.cytavio.android.utils.slider;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cytavio.android.utils.slider.sliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the slider: one per slide, its view built when the page is shown.
 */
public class SliderAdapter extends PagerAdapter {

    private final List<? extends BaseSliderView> mSliders;

    public SliderAdapter(List<? extends BaseSliderView> sliders) {
        // A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
        mSliders = sliders == null ? new ArrayList<BaseSliderView>() : sliders;
    }

    @Override
    public int getCount() {
        return mSliders.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // getView is called each time the page is instantiated; the view it returns must have no
        // parent, or addView throws IllegalStateException.
        View v = mSliders.get(position).getView();
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
