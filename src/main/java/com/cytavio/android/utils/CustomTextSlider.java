/*
 * Slider page that inflates its own layout and shows the slide's title as text along with the
 * image, then hands the image view to the base class to bind and show.
 */
package com.cytavio.android.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavio.android.R;
import com.cytavio.android.utils.slider.sliderTypes.BaseSliderView;

public class CustomTextSlider extends BaseSliderView {
    public CustomTextSlider(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.custum_slider_image, null);
        ImageView target = (ImageView) v.findViewById(R.id.daimajia_slider_image);
        TextView description = (TextView) v.findViewById(R.id.description);
        // A TextView set to marquee ellipsizing scrolls only while selected; setting it has no
        // visible effect otherwise.
        description.setSelected(true);
        description.setText(getTitle());
        bindEventAndShow(v, target);
        v.invalidate();
        return v;
    }
}
