package com.dallevex.MPMhikesPresentation.download.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.utils.slider.SliderLayout;

/**
 * A slide of the download screen: one of the hike's download messages, scrolling along its line
 * when it is longer than the slide.
 */
public class TextDownloadSlider implements SliderLayout.Slide {

    private final Context context;
    private String description;

    public TextDownloadSlider(Context context) {
        this.context = context;
    }

    /**
     * Returns this so calls can be chained. A null description shows as empty text.
     */
    public TextDownloadSlider description(String description) {
        this.description = description;
        return this;
    }

    @Override
    public View getView() {
        // With a null root, the layout parameters of the XML root are dropped.
        View view = LayoutInflater.from(context).inflate(R.layout.custum_slider_image, null);
        TextView text = view.findViewById(R.id.description);
        // A marquee TextView scrolls only while it is selected. Without this, a long message stays
        // cut off.
        text.setSelected(true);
        text.setText(description);
        return view;
    }
}
