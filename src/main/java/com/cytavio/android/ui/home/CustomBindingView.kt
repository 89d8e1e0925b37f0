package com.cytavio.android.ui.home

import androidx.databinding.BindingAdapter

import com.cytavio.android.utils.slider.SliderAdapter
import com.cytavio.android.utils.slider.sliderTypes.BaseSliderView
import com.cytavio.android.utils.slider.tricks.ViewPagerEx

/**
 * Shows the given slides in the pager; each call gives it a new adapter, so slides added to the
 * list since the last binding are shown too.
 */
@BindingAdapter("app:sliderAdapter")
fun bindSliderAdapter(mSlider: ViewPagerEx, sliders: List<BaseSliderView>?) {
    // A null list becomes an empty one inside SliderAdapter, so the pager then shows no pages
    // instead of throwing.
    mSlider.adapter = SliderAdapter(sliders)
}
