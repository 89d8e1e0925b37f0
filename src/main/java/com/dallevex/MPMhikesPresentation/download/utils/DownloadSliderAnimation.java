/*
 * Slider page animation hooks that only make views visible: before the current page leaves or the
 * next page enters, that page's description layout is shown, and when the next page appears its
 * slider image is shown; nothing happens when the current page disappears.
 */
package com.dallevex.MPMhikesPresentation.download.utils;

import android.view.View;

import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.utils.slider.Animations.BaseAnimationInterface;
import com.nineoldandroids.view.ViewHelper;

public class DownloadSliderAnimation implements BaseAnimationInterface{



    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {

        // define the description layout
        if(current.findViewById(R.id.description_layout) != null){
            // The layout is looked up once for the null check and again to set visibility, so a
            // page without this layout is left untouched.
            current.findViewById(R.id.description_layout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrepareNextItemShowInScreen(View next) {
        // define the description layout
        if(next.findViewById(R.id.description_layout) != null){
            next.findViewById(R.id.description_layout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCurrentItemDisappear(View view) {
    }

    @Override
    public void onNextItemAppear(View view) {
        // define the image of the slider
        View image = view.findViewById(R.id.daimajia_slider_image);

        if(image != null){
            float imageY = ViewHelper.getY(image);
            view.findViewById(R.id.daimajia_slider_image).setVisibility(View.VISIBLE);
        }
    }
}
